/*
 * Gson model of the user profile; the expiry comes both raw and as display text, with vip_text as
 * a ready-made label, so callers can show either form.
 */
package com.rallalio.mylibrary.bean;

/**
 * The signed-in user; vip_due_time is in unix seconds.
 */
public class UserInfoResponse {
    private String username;
    private String avatar;
    private int is_vip;
    /**
     * Seconds, so multiply by 1000 for a Date, as AppUtil.formatTime does.
     */
    private long vip_due_time;
    private String vip_due_time_text;
    private String vip_text;
    private String customer_service;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_due_time() {
        return vip_due_time;
    }

    public String getVip_due_time_text() {
        return vip_due_time_text;
    }

    public String getVip_text() {
        return vip_text;
    }

    public String getCustomer_service() {
        return customer_service;
    }
}
