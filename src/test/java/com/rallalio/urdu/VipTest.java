/*
 * Checks the VIP gate on the home grid and VipCenterActivity's plans, pay rows and payment
 * answers. Gate tests tap grid items or rows, then read the next started activity or the latest
 * dialog. center() logs a mobile in and waits for the three plans to bind before anything is
 * checked. The Alipay outcome is taken from the main looper's queue before the activity handles
 * it. WeChat Pay is reached by registering a package with the SDK's expected signature and then
 * answering through WXPayEntryActivity.
 */
package com.rallalio.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.liys.dialoglib.LDialog;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.urdu.adapter.VipDetailAdapter;
import com.rallalio.urdu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** The VIP gate on the home screen and the VIP center: plans, pay types, Alipay, WeChat Pay, leaving. */
public class VipTest extends AppTestCase {

    @Test
    public void gateLetsFirstCategoryThroughAndAsksLoginThenVip() throws Exception {
        MainActivity main = home();
        // The first category is open to everyone and starts SessionDetailActivity directly.
        tapCategory(main, 0);
        assertEquals(SessionDetailActivity.class.getName(), started(main));
        // Each of the three routes must show a new login dialog while signed out and start
        // nothing. Comparing against the dialog that was latest before the tap proves this tap
        // made it.
        for (int target : new int[]{-1, R.id.vipLayout, R.id.vipRemoveAd}) { // -1: the second category
            Dialog before = ShadowDialog.getLatestDialog();
            if (target < 0) {
                tapCategory(main, 1);
            } else {
                main.findViewById(target).performClick();
            }
            Dialog login = ShadowDialog.getLatestDialog();
            assertTrue(login != before && login instanceof LDialog && login.isShowing());
            assertNull(started(main));
        }

        // After login the home screen masks the mobile, keeping the first three and last four
        // digits. Waiting for that name ensures the user info has loaded before the gate is tried.
        int uid = loginAs("13900000611");
        MainActivity user = launch(MainActivity.class);
        TextView name = user.findViewById(R.id.tvUserName);
        waitFor(() -> name.getText().toString().equals("139****0611"));
        // Signed in but not VIP, the locked category first asks in a dialog. Only confirming it
        // opens the VIP center.
        tapCategory(user, 1);
        assertNull(started(user));
        tapDialog(user, R.id.sureButton);
        assertEquals(VipCenterActivity.class.getName(), started(user));
        for (int row : new int[]{R.id.vipLayout, R.id.vipRemoveAd}) {
            user.findViewById(row).performClick();
            assertEquals(VipCenterActivity.class.getName(), started(user));
        }

        // Once the server marks the user VIP, a fresh home screen stores that in SPUtils and the
        // locked category opens.
        server.setVip(uid, true);
        MainActivity vip = launch(MainActivity.class);
        waitFor(() -> SPUtils.isVip(vip));
        tapCategory(vip, 1);
        assertEquals(SessionDetailActivity.class.getName(), started(vip));
    }

    @Test
    public void plansFromServerWithThirdChosenForNonVip() throws Exception {
        VipCenterActivity c = center("13900000621");
        // For a non-VIP user the third plan is preselected. Its price shows in both pay rows and
        // in the level line, and the expiry line stays hidden.
        assertEquals("[false, false, true]", selection(c));
        assertEquals("年度会员", plans(c).getData().get(2).getName());
        assertPrices(c, "¥198.00", "充值: 年度会员");
        assertEquals("您还不是vip会员，没有自动续费，请放心购买", text(c, R.id.tvVipLevel));
        assertEquals(View.INVISIBLE, c.findViewById(R.id.mTvExpiredTime).getVisibility());
    }

    @Test
    public void tappingPlanChoosesItAndShowsItsPrices() throws Exception {
        VipCenterActivity c = center("13900000631");
        // Tapping a plan's view moves the single selection to it, and the price labels follow.
        grid(c).getChildAt(0).performClick();
        idle();
        assertEquals("[true, false, false]", selection(c));
        assertPrices(c, "¥30.00", "充值: 月度会员");
    }

    @Test
    public void payTypesFromServerShowTheirRowsAndChooseThatWay() throws Exception {
        // Pay types are held by the shared server, so finally restores both ways for later tests
        // even when an assertion fails.
        try {
            server.setPayTypes("alipay");
            VipCenterActivity ali = center("13900000632");
            // The rows change only after the pay-type answer arrives, so the test waits for the
            // hidden row. With Alipay alone, Alipay is the marked choice.
            waitFor(() -> ali.findViewById(R.id.wechatLayout).getVisibility() == View.GONE);
            assertPayRows(ali, View.VISIBLE, R.mipmap.vip_selected, View.GONE, R.mipmap.vip_unselected);

            server.setPayTypes("wechat");
            VipCenterActivity wx = launch(VipCenterActivity.class);
            // Waiting for three plan views as well keeps assertPayRows from reading the first plan
            // of an unbound grid.
            waitFor(() -> wx.findViewById(R.id.aliLayout).getVisibility() == View.GONE && grid(wx).getChildCount() == 3);
            assertPayRows(wx, View.GONE, R.mipmap.vip_unselected, View.VISIBLE, R.mipmap.vip_selected);

            server.setPayTypes("alipay", "wechat");
            VipCenterActivity both = launch(VipCenterActivity.class);
            waitFor(() -> grid(both).getChildCount() == 3);
            // With both ways offered, Alipay is the default choice.
            assertPayRows(both, View.VISIBLE, R.mipmap.vip_selected, View.VISIBLE, R.mipmap.vip_unselected);
        } finally {
            server.setPayTypes("alipay", "wechat");
        }
    }

    @Test
    public void alipayAnswerOtherThan9000LeavesUserUnpaid() throws Exception {
        VipCenterActivity c = center("13900000641");
        // Alipay is the default way, so the pay button starts an Alipay request. Its answer is
        // intercepted before the activity handles it.
        c.findViewById(R.id.tvPay).performClick();
        Map<?, ?> result = nextAlipayResult();
        assertNotEquals("9000", result.get("resultStatus"));
        // Idling lets the activity handle the answer it was given before the stored VIP state is
        // read.
        idle();
        assertFalse(SPUtils.isVip(c));
        // Back while unpaid shows the leave dialog instead of finishing.
        c.onBackPressed();
        idle();
        assertTrue(c.getSupportFragmentManager().findFragmentByTag("dialog") instanceof DialogFragment);
        assertFalse(c.isFinishing());
    }

    @Test
    public void wechatPaySendsServerOrderAndOnlySuccessRefreshesUser() throws Exception {
        installWeChat();
        VipCenterActivity c = center("13900000651");
        // Choosing the WeChat row first makes the pay button send a WeChat request. That request
        // is built from the server's order, so the test waits for the intent to be started.
        c.findViewById(R.id.wechatLayout).performClick();
        c.findViewById(R.id.tvPay).performClick();
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        Intent sent = shadowOf(c).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        PayReq req = new PayReq();
        // fromBundle reads the intent's extras back into a PayReq so the order fields sent can be
        // checked.
        req.fromBundle(sent.getExtras());
        assertEquals("standin", req.partnerId);
        assertTrue(req.prepayId.matches("wx\\d+") && req.sign.length() == 32);
        assertEquals("Sign=WXPay", req.packageValue);

        // An answer of -2 still finishes the entry activity. Confirming the leave dialog keeps the
        // center open, as in backBeforePaymentOffersStayOrLeave.
        assertTrue(answerPay(-2).isFinishing());
        c.onBackPressed();
        idle();
        tapDialog(c, R.id.sureButton);
        // Only once the server marks the user VIP does an answer of 0 refresh the center into the
        // VIP text with a dated expiry.
        server.setVip(server.userIdByMobile("13900000651"), true);
        assertTrue(answerPay(0).isFinishing());
        waitFor(() -> text(c, R.id.tvVipLevel).equals("尊贵的VIP会员"));
        assertTrue(text(c, R.id.mTvExpiredTime).matches("到期时间:\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(View.VISIBLE, c.findViewById(R.id.mTvExpiredTime).getVisibility());
        assertTrue(SPUtils.isVip(c));
        // Once VIP, back finishes at once with no dialog.
        c.onBackPressed();
        assertTrue(c.isFinishing());
    }

    @Test
    public void backBeforePaymentOffersStayOrLeave() throws Exception {
        VipCenterActivity c = center("13900000661");
        // The back icon and the back key both raise the leave dialog. Confirming keeps the center
        // open, while cancelling finishes it.
        c.findViewById(R.id.imgBack).performClick();
        idle();
        tapDialog(c, R.id.sureButton);
        assertNull(c.getSupportFragmentManager().findFragmentByTag("dialog"));
        assertFalse(c.isFinishing());
        c.onBackPressed();
        idle();
        tapDialog(c, R.id.cancelButton);
        assertTrue(c.isFinishing());
    }

    private void tapCategory(MainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.recycleView);
        // Adapter position 0 is the header, so category n sits at n + 1. That row must already be
        // laid out, or the view holder lookup returns null.
        grid.findViewHolderForAdapterPosition(position + 1).itemView.performClick();
        idle();
    }

    private void tapDialog(FragmentActivity a, int button) {
        // Both screens show their dialog under the tag "dialog". If none is showing the lookup is
        // null and getView throws.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getView().findViewById(button).performClick();
        idle();
    }

    private static String started(Activity a) {
        // getNextStartedActivity consumes the intent, so each call reports only what was started
        // since the previous call; null means nothing was.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private VipCenterActivity center(String mobile) throws Exception {
        loginAs(mobile);
        VipCenterActivity c = launch(VipCenterActivity.class);
        // Three bound plan views show the plan list has arrived from the server and been laid out.
        waitFor(() -> grid(c).getChildCount() == 3);
        return c;
    }

    private static RecyclerView grid(Activity c) {
        return c.findViewById(R.id.recycleView);
    }

    private static VipDetailAdapter plans(Activity c) {
        return (VipDetailAdapter) grid(c).getAdapter();
    }

    private static String selection(Activity c) {
        StringBuilder s = new StringBuilder();
        for (PayConfigResponse.InfoBean plan : plans(c).getData()) {
            // Builds the same text as Arrays.toString, for example "[false, false, true]" when the
            // third plan is selected. An empty list yields only "]".
            s.append(s.length() == 0 ? "[" : ", ").append(plan.isSelected());
        }
        return s.append("]").toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity c, int id) {
        // Searching from the decor view lets one helper read text views found anywhere in the
        // window.
        return text(c.getWindow().getDecorView(), id);
    }

    private static void assertPrices(Activity c, String price, String level) {
        // Each pay row has its own amount label, and both must show the selected plan's single
        // price.
        assertEquals(price, text(c.findViewById(R.id.aliLayout), R.id.tvAliAmount));
        assertEquals(price, text(c.findViewById(R.id.wechatLayout), R.id.tvWechatAmount));
        assertEquals(level, text(c, R.id.tvRechargeLevel));
    }

    /** The pay rows' visibility and marks, and the plans' matching price columns. */
    private static void assertPayRows(Activity c, int ali, int aliMark, int wx, int wxMark) {
        assertEquals(ali, c.findViewById(R.id.aliLayout).getVisibility());
        assertEquals(wx, c.findViewById(R.id.wechatLayout).getVisibility());
        // The selection marks are background drawables, and their source resource id tells which
        // mark is set.
        assertEquals(aliMark, shadowOf(c.findViewById(R.id.aliSelected).getBackground()).getCreatedFromResId());
        assertEquals(wxMark, shadowOf(c.findViewById(R.id.wechatSelected).getBackground()).getCreatedFromResId());
        // Only the first plan's view is checked; its two price columns must match the pay rows'
        // visibility.
        View plan = grid(c).getChildAt(0);
        assertEquals(ali, plan.findViewById(R.id.tvAliAmount).getVisibility());
        assertEquals(wx, plan.findViewById(R.id.tvWechatAmount).getVisibility());
    }

    /**
     * Runs the main looper until the VIP center's Alipay result message (what 1000) is next and returns
     * its result map, unhandled: only executable messages ahead of it are run.
     */
    private static Map<?, ?> nextAlipayResult() throws Exception {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // The queue head is read through the private mMessages field, under the queue's lock, so
        // the result can be seen without being dispatched.
        Field messages = MessageQueue.class.getDeclaredField("mMessages");
        messages.setAccessible(true);
        // The deadline is ten seconds of real time, measured with System.nanoTime.
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            Message head;
            synchronized (queue) {
                head = (Message) messages.get(queue);
            }
            // The check on the target's enclosing class means only a handler nested in
            // VipCenterActivity matches. A what of 1000 from any other handler is run like any
            // other message.
            if (head != null && head.what == 1000 && head.getTarget() != null
                    && head.getTarget().getClass().getEnclosingClass() == VipCenterActivity.class) {
                return (Map<?, ?>) head.obj;
            }
            // Only a head that is already due is run, one task at a time. An empty queue or a head
            // not yet due means sleeping 20 ms and looking again.
            if (head != null && head.getWhen() <= SystemClock.uptimeMillis()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(20);
            }
        }
        throw new AssertionError("no Alipay result in 10 s");
    }

    /** Makes WeChat (its SDK's own signature, with a pay entry) seem installed, so sendReq sends its intent. */
    private void installWeChat() throws Exception {
        // Reads, from the SDK's own class, the signature it compares installed WeChat against, so
        // the registered package passes that check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // The signature is built from the string read from that field.
        wx.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        // The pay-entry class name in the metadata is what the SDK looks for before it sends a pay
        // request.
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(app().getPackageManager()).installPackage(wx);
    }

    private WXPayEntryActivity answerPay(int errCode) {
        // Only errCode is set, and the answer is delivered to WXPayEntryActivity as if WeChat had
        // returned it.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return answerFromWeChat(resp, WXPayEntryActivity.class);
    }
}
