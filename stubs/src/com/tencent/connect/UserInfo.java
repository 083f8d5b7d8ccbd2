// Stand-in for the QQ sign-in SDK (not on Maven Central). Written from the app's calls, not from
// the vendor's code.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in account's profile; no network: the nickname is made from the openid.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Answers on the main looper with {ret, nickname, figureurl_qq_2}. */
    public void getUserInfo(IUiListener listener) {
        Map<String, Object> info = new HashMap<>();
        info.put("ret", 0);
        info.put("nickname", "QQ用户" + token.getOpenId().substring(0, 4));
        info.put("figureurl_qq_2", "");
        JSONObject json = new JSONObject(info);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(json));
    }
}
