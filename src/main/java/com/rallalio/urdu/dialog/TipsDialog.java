/*
 * Shows dialog_tips with a content line and two buttons, taking its click callback through the
 * constructor and its texts through setters. initView resolves the three TextViews, and initData
 * fills them and wires the buttons. The setters therefore take effect only if called before
 * initData runs.
 */
package com.rallalio.urdu.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.urdu.R;

public class TipsDialog extends BaseDialog {


    private MyDialogInterface myDialogInterface;

    /**
     * The callback is fixed at construction; no setter replaces it later.
     */
    public TipsDialog(MyDialogInterface myDialogInterface) {
        this.myDialogInterface = myDialogInterface;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tips;
    }


    private String tipsContent;

    private TextView tcContent,cancelButton,sureButton;
    private String sureText;
    private String cancelText;


    @Override
    protected void initView(View inflate) {
        tcContent = inflate.findViewById(R.id.tcContent);
        cancelButton = inflate.findViewById(R.id.cancelButton);
        sureButton = inflate.findViewById(R.id.sureButton);
    }

    @Override
    protected void initData() {
        // Empty or null strings are skipped so the layout's own text remains; TextUtils.isEmpty
        // treats both the same.
        if (!TextUtils.isEmpty(tipsContent)) {
            tcContent.setText(tipsContent);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        if (!TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureText);
        }
        // Both buttons call the interface first and then dismiss with state loss allowed. If the
        // constructor received null, clicks neither notify nor dismiss.
        cancelButton.setOnClickListener(view -> {
            if (myDialogInterface != null) {
                myDialogInterface.cancelIsClick();
                dismissAllowingStateLoss();
            }
        });
        sureButton.setOnClickListener(view -> {
            if (myDialogInterface != null) {
                myDialogInterface.sureIsClick();
                dismissAllowingStateLoss();
            }
        });

    }


    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }


    public interface MyDialogInterface {
        void cancelIsClick();

        void sureIsClick();
    }

}
