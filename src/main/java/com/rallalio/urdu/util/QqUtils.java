/*
 * Runs QQ sign-in as a chain of callbacks: login() creates the Tencent client and starts the SDK
 * login; its completion stores the openid and token on the client and asks for the QQ profile,
 * whose completion sends nickname, avatar and openid to the app server. A server success saves the
 * token, uid and VIP flag and posts a LoginResponse on EventBus. The calling activity must forward
 * onActivityResult here, because the SDK reports through it to the stored listener.
 */
package com.rallalio.urdu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.urdu.net.HttpEngine;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ sign-in: the QQ account, then its nickname and avatar, then the app's own login.
 */
public class QqUtils {
    private static final String APP_ID = "QQ_APP_ID_PLACEHOLDER";
    /**
     * Single shared instance; tencent and loginListener are replaced on each login().
     */
    private static QqUtils instance;
    private Tencent tencent;
    private IUiListener loginListener;

    public static synchronized QqUtils getInstance() {
        if (instance == null) {
            instance = new QqUtils();
        }
        return instance;
    }

    public void login(Activity activity) {
        // Application context for the client, while the activity is still used to show the SDK's
        // screens.
        tencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        loginListener = new QqListener() {
            @Override
            public void onComplete(Object response) {
                try {
                    JSONObject json = (JSONObject) response;
                    String openId = json.getString("openid");
                    tencent.setOpenId(openId);
                    // Token and expiry go onto the client so getQQToken() below carries them into
                    // the profile request.
                    tencent.setAccessToken(json.getString("access_token"), json.getString("expires_in"));
                    getUserInfo(activity, openId);
                } catch (JSONException e) {
                    // A reply missing openid, access_token or expires_in lands here.
                    ToastUtils.show("QQ登录失败");
                }
            }
        };
        tencent.login(activity, "all", loginListener);
    }

    private void getUserInfo(Activity activity, String openId) {
        new UserInfo(activity, tencent.getQQToken()).getUserInfo(new QqListener() {
            @Override
            public void onComplete(Object response) {
                JSONObject json = (JSONObject) response;
                // optString gives an empty string for a missing field instead of failing.
                HttpEngine.qqLogin(json.optString("nickname"), json.optString("figureurl_qq_2"), openId, new MyObserver<LoginResponse>(activity) {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        saveLoginUser(activity, loginResponse);
                        // Subscribers get a fresh object, not the server reply; the saved values
                        // live in SPUtils.
                        EventBus.getDefault().post(new LoginResponse());
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.show(msg);
                    }
                });
            }
        });
    }

    /**
     * Hands a QQ result that came back to the activity over to the SDK.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // loginListener stays null until login() has run.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }

    /**
     * Saves a logged-in user as the phone login does; the WeChat login uses it too.
     */
    public static void saveLoginUser(Context context, LoginResponse loginResponse) {
        // Marks the user logged in first, then stores the token, uid and VIP flag from the reply's
        // client.
        SPUtils.setHasLogin(context, true);
        SPUtils.setAccessToken(context, loginResponse.getAccess_token());
        SPUtils.setUid(context, loginResponse.getClient().getId());
        SPUtils.setVip(context, loginResponse.getClient().getIs_vip());
    }

    /** Errors and cancels of both QQ steps only show a toast. */
    private abstract static class QqListener implements IUiListener {
        @Override
        public void onError(UiError uiError) {
            ToastUtils.show("QQ登录失败");
        }

        @Override
        public void onCancel() {
            ToastUtils.show("已取消QQ登录");
        }
    }
}
