package com.rallalio.mylibrary.bean;

/**
 * A pay type on offer, e.g. "alipay" or "wechat".
 */
public class PayType {
    /**
     * Filled by Gson from the key code and compared as text.
     */
    private String code;

    public String getCode() {
        return code;
    }
}
