package com.rallalio.mylibrary.bean;

/**
 * The support QQ number.
 */
public class CustomerServiceResponse {
    /**
     * Filled by Gson from the key info and kept as text, not a number.
     */
    private String info;

    public String getInfo() {
        return info;
    }
}
