/*
 * Receives WeChat's payment answer: a successful pay response is posted on EventBus as
 * WxPaySuccess, and the screen closes whatever the answer was.
 */
package com.rallalio.urdu.wxapi;

import com.rallalio.mylibrary.bean.WxPaySuccess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat delivers its payment answer here; a paid order is posted as WxPaySuccess.
 */
public class WXPayEntryActivity extends WXHandlerActivity {

    public WXPayEntryActivity() {
        super("WX_APP_ID_PLACEHOLDER");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Non-pay responses and failed or cancelled payments post nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxPaySuccess());
        }
        finish();
    }
}
