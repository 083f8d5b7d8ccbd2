/*
 * Translates text between Urdu and Chinese with the Baidu translate API. The button picks the
 * direction from the label's text and signs the request with a salt. OkHttp then sends it as a GET
 * on its own thread. Both outcomes reach a main-looper Handler as a Message, which hides the
 * progress bar and shows either the failure text or the joined results. Two more buttons copy the
 * source or the result to the clipboard.
 */
package com.rallalio.urdu;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.urdu.bean.TranslateResult;
import com.rallalio.urdu.databinding.ActivityTranslateBinding;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TranslateActivity extends BaseActivity<ActivityTranslateBinding> {

    private String fromLanguage = "urd";
    private String toLanguage = "zh";
    /**
     * Built on the main looper so handleMessage may touch views. what=0 marks a transport failure
     * and what=1 carries the raw response body.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            binding.progress.setVisibility(View.GONE);
            switch (msg.what) {
                case 0:
                    binding.translateResultTv.setText("翻译失败");
                    break;
                case 1:
                    Gson json = new Gson();
                    // One result comes back for each line of the text. A body that is no
                    // translation (an error page, or an error code with no results) is a failure.
                    StringBuilder dst = new StringBuilder();
                    try {
                        TranslateResult translateResult = json.fromJson(msg.obj.toString(), TranslateResult.class);
                        for (TranslateResult.TransResultBean result : translateResult.getTrans_result()) {
                            // A newline goes only between results; results "a" and "b" give
                            // "a\nb".
                            dst.append(dst.length() > 0 ? "\n" : "").append(result.getDst());
                        }
                    } catch (Exception e) {
                        dst = new StringBuilder("翻译失败");
                    }
                    binding.translateResultTv.setText(dst);
                    break;
            }

        }
    };

    @Override
    protected void initData() {
        initListener();
    }

    private void initListener() {
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });

        binding.copy2.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.translateResultTv.getText().toString())) {
                ToastUtils.show("暂无内容可复制");
                return;
            }
            AppUtil.copyTxt(TranslateActivity.this, binding.translateResultTv.getText().toString());
            ToastUtils.show("复制成功");
        });

        binding.copy1.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.originEt.getText().toString())) {
                ToastUtils.show("暂无内容可复制");
                return;
            }
            AppUtil.copyTxt(TranslateActivity.this, binding.originEt.getText().toString());
            ToastUtils.show("复制成功");
        });

        binding.translateButton.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.originEt.getText())) {
                ToastUtils.show("请输入翻译原文");
                return;
            }
            // Both codes come from the same label: the exact text "乌译中" gives urd to zh, and any
            // other text gives zh to urd. The defaults in the fields are overwritten on every tap.
            fromLanguage = TextUtils.equals(binding.translateTv.getText(), "乌译中") ? "urd" : "zh";
            toLanguage = TextUtils.equals(binding.translateTv.getText(), "乌译中") ? "zh" : "urd";
            translation(binding.originEt.getText().toString());
        });

        binding.translateTv.setOnClickListener(view -> {
            if (TextUtils.equals(binding.translateTv.getText(), "乌译中")) {
                binding.translateTv.setText("中译乌");
            } else {
                binding.translateTv.setText("乌译中");
            }
        });
    }

    private void translation(String tx) {
        binding.progress.setVisibility(View.VISIBLE);
        if (!tx.isEmpty() || !"".equals(tx)) {
            // The same salt goes into both the signature and the URL, so the two must use this one
            // value.
            String salt = AppUtil.num(1);
            String secretKey = "YOUR_SECRET_KEY";
            String appId = "YOUR_APP_ID";
            String key = appId + tx + salt + secretKey;
            // The signature is the MD5 of appId, raw text, salt and key joined in that order. The
            // URL carries the text encoded with Uri.encode, but the signature uses it unencoded.
            String sign = AppUtil.stringToMD5(key);
            asyncGet(tx, fromLanguage, toLanguage, salt, sign);
        }
    }

    private void asyncGet(String q, String from, String to, String salt, String sign) {
        String appId = "YOUR_APP_ID";
        OkHttpClient okHttpClient1 = new OkHttpClient();
        final String requsetType = "http://api.fanyi.baidu.com/api/trans/vip/translate?";
        String url = requsetType + "appid=" + appId + "&q=" + Uri.encode(q) + "&from=" + from + "&to=" + to + "&salt=" + salt + "&sign=" + sign;
        Log.e("mxyang", "url->" + url);
        Request request1 = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient1.newCall(request1);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls onFailure when the request never got a response; no body is sent.
                Message message = Message.obtain();
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final Message message = Message.obtain();
                message.what = 1;
                // The body is read here on OkHttp's thread, not in the handler on the main thread.
                // Any HTTP status, an error page included, arrives as what=1.
                message.obj = response.body().string();
                handler.sendMessage(message);
            }
        });
    }
}
