/*
 * Drives the login dialog opened from the home screen's login row through its QQ and WeChat
 * buttons. It also hands WeChat auth answers straight to WXEntryActivity. After each step it
 * checks the login state stored in SPUtils and the user name shown in the drawer. openLoginDialog
 * relies on Robolectric's latest dialog, so it must run right after the click that shows the
 * dialog.
 */
package com.rallalio.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.urdu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** QQ login from the drawer's login dialog; WeChat login without the app and WeChat's answers to WXEntryActivity. */
public class SocialLoginTest extends AppTestCase {

    /**
     * Clicking the login row is what shows the dialog. ShadowDialog.getLatestDialog returns
     * whichever dialog was shown last, so any dialog opened after this click would be returned
     * instead.
     */
    private Dialog openLoginDialog(MainActivity main) {
        main.findViewById(R.id.loginLayout).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void qqLoginFromDialogShowsServersUserInDrawer() {
        MainActivity main = home();
        Dialog dialog = openLoginDialog(main);
        dialog.findViewById(R.id.qqLogin).performClick();
        // The dialog closes itself once QQ login starts. The user name arrives later, so it is
        // polled with waitFor rather than read at once.
        assertFalse(dialog.isShowing());
        TextView name = main.findViewById(R.id.tvUserName);
        // user-info answers only for the uid and token saved, with the nickname QQ gave the server
        waitFor(() -> name.getText().toString().startsWith("QQ用户"));
        assertTrue(SPUtils.isLogin(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginOutLayout).getVisibility());
    }

    @Test
    public void weChatWithoutTheAppOnlySaysSo() {
        MainActivity main = home();
        Dialog dialog = openLoginDialog(main);
        dialog.findViewById(R.id.wxLogin).performClick();
        // WeChat is not registered as installed here, so the button only toasts and closes the
        // dialog, and nothing is stored.
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertFalse(SPUtils.isLogin(main));
    }

    /**
     * Builds an auth answer with the given error code and auth code and delivers it to
     * WXEntryActivity as WeChat would; a cancelled answer passes a null code.
     */
    private WXEntryActivity answerAuth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return answerFromWeChat(resp, WXEntryActivity.class);
    }

    @Test
    public void weChatAuthCodeLogsInAndHomeShowsUser() {
        MainActivity main = home();
        WXEntryActivity entry = answerAuth(BaseResp.ErrCode.ERR_OK, "wx-code-571");
        // The stored-state assertions below are read only after the entry activity has finished.
        waitFor(entry::isFinishing);
        assertTrue(SPUtils.isLogin(app()));
        assertTrue(SPUtils.getUid(app()) > 0);
        TextView name = main.findViewById(R.id.tvUserName);
        waitFor(() -> name.getText().toString().startsWith("微信用户"));
    }

    @Test
    public void cancelledWeChatAnswerSavesNothingAndFinishes() {
        // A cancelled answer carries no code. The entry must already be finishing without any
        // wait, and the stored token must stay empty.
        WXEntryActivity entry = answerAuth(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(entry.isFinishing());
        assertFalse(SPUtils.isLogin(app()));
        assertEquals("", SPUtils.getAccessToken(app()));
    }
}
