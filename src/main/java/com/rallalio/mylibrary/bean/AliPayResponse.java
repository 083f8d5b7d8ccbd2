package com.rallalio.mylibrary.bean;

/**
 * The Alipay order string handed to PayTask.
 */
public class AliPayResponse {
    /**
     * Filled by Gson from the key info; null when the key is absent.
     */
    private String info;

    public String getInfo() {
        return info;
    }
}
