/*
 * Adds an "authentication" header to every outgoing OkHttp request, built from the app id, the
 * install channel and, when the stored login flag is set, the stored user id and access token. The
 * channel comes from WalleChannelReader and the login state from SPUtils, so each request carries
 * whatever SPUtils.setHasLogin, setUid and setAccessToken last stored.
 */
package com.rallalio.mylibrary.net.intercepter;

import android.text.TextUtils;

import com.rallalio.mylibrary.BuildConfig;
import com.rallalio.mylibrary.MyLibraryApp;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.util.Base64Utils;
import com.rallalio.mylibrary.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 每个接口增加头部内容
 */

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取渠道包环境号
        String channel= WalleChannelReader.getChannel(MyLibraryApp.getApplication());
        // A missing or empty channel falls back to "vivo", so the header always has a channel
        // part.
        if(TextUtils.isEmpty(channel)){
            channel="vivo";
        }

        String content;
        Request request;
        // When logged in, the fields are joined by "-" in the order app id, channel, the fixed
        // "wuerdu" literal, uid and token. For example, 211, "vivo", uid 5 and token "t" give
        // "211-vivo-wuerdu-5-t" before encoding. If the flag is set before the uid and token are
        // stored, uid 0 and an empty token are sent.
        if (SPUtils.isLogin(MyLibraryApp.getApplication())) {
            //如果已经登录,增加token和用户id
            String accessToken = SPUtils.getAccessToken(MyLibraryApp.getApplication());
            int uid = SPUtils.getUid(MyLibraryApp.getApplication());
            content = Base64Utils.encodeToString(BuildConfig.APP_ID + "-" + channel + "-" + "wuerdu"+ "-" + uid + "-" + accessToken).trim();
            request = chain.request().newBuilder()
                    .addHeader("authentication", "user " + content)
                    .build();
        } else {
            //游客身份
            content = Base64Utils.encodeToString(BuildConfig.APP_ID + "-" + channel + "-" + "wuerdu").trim();
            // A guest carries only the first three fields, for example "211-vivo-wuerdu" before
            // encoding.
            request = chain.request().newBuilder()
                    .addHeader("authentication", "user " + content)
                    .build();
        }
        // addHeader appends rather than replaces, so a request that already has this header goes
        // out with both values.
        return chain.proceed(request);
    }
}
