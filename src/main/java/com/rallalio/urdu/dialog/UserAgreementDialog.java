/*
 * Displays agreement text in dialog_user_agreement with cancel and sure buttons, taking both the
 * text and the click listener in its constructor. initView shows the text with LinkMovementMethod
 * so link spans in the CharSequence respond to taps. initData wires both buttons.
 */
package com.rallalio.urdu.dialog;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.urdu.R;

public class UserAgreementDialog extends BaseDialog {

    private UserAgreementDialog.OnClickListener onClickListener;
    private CharSequence showContent;

    private TextView tvContent, cancel, sure;

    @Override
    protected int getLayout() {
        return R.layout.dialog_user_agreement;
    }

    public UserAgreementDialog(CharSequence content, UserAgreementDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        showContent = content;
    }

    @Override
    protected void initView(View inflate) {
        tvContent = inflate.findViewById(R.id.tv_content);
        cancel = inflate.findViewById(R.id.tv_cancel);
        sure = inflate.findViewById(R.id.tv_sure);
        tvContent.setText(showContent);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        // Each button dismisses first and then calls the listener. The listener is called without
        // a null check, so it must be non-null.
        cancel.setOnClickListener(view -> {
            dismiss();
            onClickListener.cancelClick();
        });
        sure.setOnClickListener(view -> {
            dismiss();
            onClickListener.sureClick();
        });
    }


    public interface OnClickListener {

        void cancelClick();

        void sureClick();
    }

}
