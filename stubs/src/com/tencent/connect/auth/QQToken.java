// Stand-in for the QQ sign-in SDK (not on Maven Central). Written from the app's calls, not from
// the vendor's code.
package com.tencent.connect.auth;

/**
 * The signed-in account's openid.
 */
public class QQToken {
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
