package com.rallalio.mylibrary.bean;

/**
 * Addresses of the privacy policy and the user agreement pages.
 */
public class AgreeMentResponse {
    /**
     * Gson fills fields by name, so they must match the JSON keys.
     */
    private String privacy_policy;
    private String user_agreement;

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getUser_agreement() {
        return user_agreement;
    }
}
