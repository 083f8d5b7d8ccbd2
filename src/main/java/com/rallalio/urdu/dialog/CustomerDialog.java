/*
 * Shows a confirm dialog built from dialog_customer, with a content text and two buttons whose
 * labels come from setters. Button clicks are forwarded to an optional DialogClickListener.
 * initView finds the views and wires the clicks, and initData copies content, cancelName and
 * sureName into those views. initData therefore relies on initView having run, and the values must
 * be set before initData runs.
 */
package com.rallalio.urdu.dialog;

import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.base.BaseDialog;
import com.rallalio.urdu.R;

public class CustomerDialog extends BaseDialog {

    @Override
    protected int getLayout() {
        return R.layout.dialog_customer;
    }

    private DialogClickListener dialogClickListener;

    private String content;
    private String cancelName;
    private String sureName;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCancelName() {
        return cancelName;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public String getSureName() {
        return sureName;
    }

    public void setSureName(String sureName) {
        this.sureName = sureName;
    }

    private TextView tvTitle,tvContent,cancelButton,sureButton;

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    protected void initView(View inflate) {
        tvTitle=inflate.findViewById(R.id.title);
        tvContent=inflate.findViewById(R.id.tvContent);
        cancelButton=inflate.findViewById(R.id.cancelButton);
        sureButton=inflate.findViewById(R.id.sureButton);
        // Clicks only notify the listener; nothing here dismisses the dialog, so closing it is up
        // to the listener. With no listener set, both buttons do nothing.
        cancelButton.setOnClickListener(v -> {
            if(dialogClickListener!=null){
                dialogClickListener.cancelClick();
            }
        });
        sureButton.setOnClickListener(v -> {
            if(dialogClickListener!=null){
                dialogClickListener.sureClick();
            }
        });
    }

    @Override
    protected void initData() {
        // Values are passed without checks, so a field left unset puts null into setText, which
        // shows empty text.
        tvContent.setText(getContent());
        cancelButton.setText(getCancelName());
        sureButton.setText(getSureName());
    }


    public interface DialogClickListener {
        /**
         * 点击取消按钮时触发
         */
        void cancelClick();

        /**
         * 点击确定按钮时触发
         */
        void sureClick();
    }


}
