/*
 * Presents a two-button tips dialog from dialog_vip_detain; setters can override its content and
 * button labels before it is shown. initView only looks up the views. initData applies the
 * non-empty texts and installs click handlers that notify a DialogClickInterface and dismiss the
 * dialog.
 */
package com.rallalio.urdu.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.urdu.R;

public class NoVipTipsDialog extends BaseDialog {

    @Override
    protected int getLayout() {
        return R.layout.dialog_vip_detain;
    }

    private DialogClickInterface dialogClickInterface;

    public void setDialogClickInterface(DialogClickInterface dialogClickInterface){
        this.dialogClickInterface = dialogClickInterface;
    }

    private String tipsContent;

    private TextView cancelButton;
    private TextView sureButton;
    private TextView tvContent;
    private String sureText;
    private String cancelText;

    @Override
    protected void initView(View inflate) {
        cancelButton = inflate.findViewById(R.id.cancelButton);
        sureButton = inflate.findViewById(R.id.sureButton);
        tvContent = inflate.findViewById(R.id.tvContent);
    }

    @Override
    protected void initData() {
        // Each text is applied only when non-empty, so null or "" keeps the label defined in the
        // layout. For example, setting only sureText changes just the sure button.
        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(tipsContent)) {
            tvContent.setText(tipsContent);
        }
        // Cancel always dismisses, with or without an interface. The sure button below notifies
        // and dismisses only when an interface has been set; with none, it does nothing.
        cancelButton.setOnClickListener(view -> {
            if (dialogClickInterface != null) dialogClickInterface.cancelIsClick();
            dismissAllowingStateLoss();
        });
        sureButton.setOnClickListener(view -> {
            if (dialogClickInterface != null) {
                dialogClickInterface.sureIsClick();
                dismissAllowingStateLoss();
            }
        });
    }


    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public interface DialogClickInterface {
        void cancelIsClick();
        void sureIsClick();
    }

}
