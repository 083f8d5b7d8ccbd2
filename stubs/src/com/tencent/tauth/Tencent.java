// Stand-in for the QQ sign-in SDK (not on Maven Central). Written from the app's calls, not from
// the vendor's code.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * QQ sign-in without QQ: login completes with an account made once for this device (its openid
 * kept in the "qq_standin" preferences) and a fresh access token.
 */
public class Tencent {
    private final Context context;
    private final QQToken qqToken;

    private Tencent(String appId, Context context) {
        this.context = context;
        this.qqToken = new QQToken();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** Answers on the main looper with {ret, openid, access_token, expires_in}. */
    public void login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences preferences = context.getSharedPreferences("qq_standin", Context.MODE_PRIVATE);
        String openId = preferences.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
            preferences.edit().putString("openid", openId).apply();
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("ret", 0);
        answer.put("openid", openId);
        answer.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US));
        answer.put("expires_in", "7776000");
        JSONObject json = new JSONObject(answer);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(json));
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    /** The stand-in's profile needs only the openid, so the token is not kept. */
    public void setAccessToken(String token, String expires) {
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** The stand-in's login answers without an activity result, so there is none to handle. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
