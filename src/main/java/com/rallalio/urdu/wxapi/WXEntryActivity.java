/*
 * Receives WeChat's sign-in answer: the code of a successful SendAuth response is exchanged
 * through HttpEngine.getAccessToken, and the returned login is saved and announced on EventBus
 * before the screen closes. Any other response closes the screen at once, and a failed exchange
 * closes it after showing its message.
 */
package com.rallalio.urdu.wxapi;

import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.urdu.net.HttpEngine;
import com.rallalio.urdu.util.QqUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat delivers its sign-in answer here; an authorized code becomes the app's login.
 */
public class WXEntryActivity extends WXHandlerActivity {

    public WXEntryActivity() {
        super("YOUR_WX_APP_ID");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types, and sign-ins that were cancelled or refused, end here without any
        // request.
        if (!(baseResp instanceof SendAuth.Resp) || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        HttpEngine.getAccessToken(((SendAuth.Resp) baseResp).code, new BaseObserver<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                QqUtils.saveLoginUser(WXEntryActivity.this, loginResponse);
                // A new, empty LoginResponse is posted rather than the saved one, so it only
                // signals that a login happened.
                EventBus.getDefault().post(new LoginResponse());
                finish();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
                finish();
            }
        });
    }
}
