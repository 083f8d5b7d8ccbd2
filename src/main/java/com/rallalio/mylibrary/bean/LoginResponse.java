package com.rallalio.mylibrary.bean;

/**
 * A login reply: the token and the account it belongs to. Also posted on EventBus after a login.
 */
public class LoginResponse {
    private String access_token;
    /**
     * Null when the reply has no client; saveLoginUser reads it without a check.
     */
    private Client client;

    public String getAccess_token() {
        return access_token;
    }

    public Client getClient() {
        return client;
    }

    public static class Client {
        private int id;
        /**
         * An int flag, 0 when missing.
         */
        private int is_vip;

        public int getId() {
            return id;
        }

        public int getIs_vip() {
            return is_vip;
        }
    }
}
