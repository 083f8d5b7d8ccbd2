/*
 * Base for the WeChat entry screens: onCreate builds the SDK API for the subclass's app id and
 * passes it the launching intent, and onNewIntent does the same for later intents, so the SDK
 * calls the subclass's onResp or this class's onReq.
 */
package com.rallalio.urdu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands each intent from WeChat to the SDK, which calls onResp; a request from WeChat just
 * closes the screen.
 */
abstract class WXHandlerActivity extends Activity implements IWXAPIEventHandler {
    private final String appId;
    private IWXAPI api;

    WXHandlerActivity(String appId) {
        this.appId = appId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent being handled; api is already set because
        // onNewIntent only follows onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }
}
