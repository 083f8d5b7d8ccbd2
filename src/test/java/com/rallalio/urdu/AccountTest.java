/*
 * Drives the account features end to end against the shared test server: the authentication header
 * the app sends, the channel read from the installed APK, phone-code login and its refusals, the
 * drawer's user name, VIP date and logout, the support QQ row and the agreement links. Most tests
 * log in directly through loginAs, each with its own phone number, then launch screens and wait
 * for the server's answers. installApkOfChannel writes an APK whose signing block carries a
 * channel and points the app at that file.
 */
package com.rallalio.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.urdu.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Authentication header, phone login, the drawer's user, logout, support and agreement rows. */
public class AccountTest extends AppTestCase {
    /**
     * The header expected with no user; a logged-in header appends the uid and the token to it.
     */
    private static final String GUEST = "211-vivo-wuerdu";

    @Test
    public void requestsCarryUserThenGuestAuthentication() throws Exception {
        SPUtils.setIsFirstOpen(app(), false);
        // The user header joins GUEST, the uid and the stored token with dashes, for example
        // GUEST-17-abc for uid 17 and token abc.
        String user = GUEST + "-" + loginAs("13900040001") + "-" + SPUtils.getAccessToken(app());
        launch(MainActivity.class);
        // waitFor polls because the request leaves on a network thread; after clearUser, the
        // second launch must fall back to the bare guest value.
        waitFor(() -> user.equals(server.lastAuthentication()));
        SPUtils.clearUser(app());
        launch(MainActivity.class);
        waitFor(() -> GUEST.equals(server.lastAuthentication()));
    }

    /** Installs a channel-packed APK: the signing block (id 0x71777777) before the central directory names the channel. */
    private void installApkOfChannel(String channel) throws Exception {
        // A minimal one-entry zip with no archive comment, so its end-of-central-directory record
        // is the file's final 22 bytes.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[]{1, 2, 3});
        }
        ByteBuffer apk = ByteBuffer.wrap(zip.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // Start of that record: 22 is its fixed size when there is no comment.
        int eocd = apk.capacity() - 22;
        // Offset 16 of the record holds where the central directory starts, which is also where
        // the new block is inserted.
        int centralDirectory = apk.getInt(eocd + 16);
        byte[] value = ("{\"channel\":\"" + channel + "\"}").getBytes(StandardCharsets.UTF_8);
        // Layout of an APK Signing Block: 8-byte size, one pair made of an 8-byte length, a 4-byte
        // id and the value, then the size again and the 16-byte magic. For a six-letter channel
        // the value is 20 bytes, so capacity is 8+12+20+24 = 64, both size fields hold 56 and the
        // pair length is 24.
        ByteBuffer block = ByteBuffer.allocate(8 + 12 + value.length + 24).order(ByteOrder.LITTLE_ENDIAN);
        // Both size fields leave out the leading size itself, hence capacity - 8; the pair length
        // counts the 4-byte id plus the value.
        block.putLong(block.capacity() - 8).putLong(4 + value.length).putInt(0x71777777).put(value)
                .putLong(block.capacity() - 8).put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // The directory moves forward by the block's size, so its recorded offset grows by the
        // same amount.
        apk.putInt(eocd + 16, centralDirectory + block.capacity());
        File file = new File(app().getCacheDir(), "channel.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Entries, then the block, then the central directory and the record, so the block
            // sits directly before the directory.
            out.write(apk.array(), 0, centralDirectory);
            out.write(block.array());
            out.write(apk.array(), centralDirectory, apk.capacity() - centralDirectory);
        }
        // The application's source path now names the new file, which the header test below
        // expects the channel to come from.
        app().getApplicationInfo().sourceDir = file.getPath();
    }

    @Test
    public void headerCarriesTheChannelOfTheInstalledApk() throws Exception {
        installApkOfChannel("huawei");
        home();
        // The header's middle part becomes the file's channel in place of the one in GUEST.
        waitFor(() -> "211-huawei-wuerdu".equals(server.lastAuthentication()));
    }

    @Test
    public void drawerShowsRemoveAdRowAndRecommendRowOnlyForVivo() throws Exception {
        MainActivity plain = home();
        assertEquals(View.VISIBLE, plain.findViewById(R.id.vipRemoveAd).getVisibility());
        // Without a channel-packed file, tuiJianLayout is gone; once a file naming the same
        // channel as GUEST is installed, a fresh MainActivity shows it.
        assertEquals(View.GONE, plain.findViewById(R.id.tuiJianLayout).getVisibility());
        installApkOfChannel("vivo");
        assertEquals(View.VISIBLE, launch(MainActivity.class).findViewById(R.id.tuiJianLayout).getVisibility());
    }

    @Test
    public void codeRequestRefusesBadNumbersThenCountsDown() {
        MainActivity main = home();
        // loginLayout opens a dialog whose phoneLogin button starts LoginActivity, which follow
        // then launches.
        main.findViewById(R.id.loginLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.phoneLogin).performClick();
        View screen = loginScreen(follow(main, LoginActivity.class));
        TextView phone = screen.findViewById(R.id.phoneEdit);
        TextView getCode = screen.findViewById(R.id.getCodeTv);
        getCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits are refused before any request, so the server holds no code for that number.
        phone.setText("1390004000");
        getCode.performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode("1390004000"));

        phone.setText("13900040002");
        getCode.performClick();
        // The label may read 60 or 59, depending on whether a tick has passed before the check.
        waitFor(() -> getCode.getText().toString().matches("还剩(59|60)秒"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.smsCode("13900040002"));
        // Advances the paused main looper's clock by 60 s, running the countdown to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取!!!", getCode.getText().toString());
    }

    @Test
    public void loginRefusesMissingFieldsUntickedBoxAndWrongCode() {
        // Launched on its own, without the home screen behind it.
        LoginActivity login = launch(LoginActivity.class);
        View screen = loginScreen(login);
        TextView phone = screen.findViewById(R.id.phoneEdit);
        View loginButton = screen.findViewById(R.id.loginTv);
        loginButton.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13900040003");
        loginButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.getCodeTv).performClick();
        waitFor(() -> server.smsCode("13900040003") != null);
        ((TextView) screen.findViewById(R.id.codeEdit)).setText("99999");
        // The entered code is not the server's, but the box is still unticked, so the first
        // refusal is about the agreement.
        loginButton.performClick();
        assertEquals("请同意相关用户协议", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.agreeCheck).performClick();
        loginButton.performClick();
        // The progress dialog shown while the login request runs; its hiding marks the server's
        // answer.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.isLogin(app()));
        // A refused login keeps LoginActivity open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void rightCodeSavesUserTellsMainAndFinishes() throws Exception {
        String mobile = "13900040004";
        // loginAs, setVip and clearUser give a known uid that is VIP at the server while the app
        // starts logged out.
        int uid = loginAs(mobile);
        server.setVip(uid, true);
        SPUtils.clearUser(app());
        MainActivity main = home();
        // MainActivity stays alive under LoginActivity, so the test can watch it react to the
        // login.
        LoginActivity login = launch(LoginActivity.class);
        View screen = loginScreen(login);
        ((TextView) screen.findViewById(R.id.phoneEdit)).setText(mobile);
        screen.findViewById(R.id.getCodeTv).performClick();
        waitFor(() -> server.smsCode(mobile) != null);
        ((TextView) screen.findViewById(R.id.codeEdit)).setText(server.smsCode(mobile));
        screen.findViewById(R.id.agreeCheck).performClick();
        screen.findViewById(R.id.loginTv).performClick();
        waitFor(login::isFinishing);
        TextView name = main.findViewById(R.id.tvUserName);
        // The shown name keeps the first three and last four digits: 13900040004 becomes
        // 139****0004.
        waitFor(() -> "139****0004".equals(name.getText().toString()));

        assertTrue(SPUtils.isLogin(app()));
        assertFalse(SPUtils.getAccessToken(app()).isEmpty());
        assertEquals(uid, SPUtils.getUid(app()));
        // VIP was only ever set at the server, so this flag must come from the login flow.
        assertTrue(SPUtils.isVip(app()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginOutLayout).getVisibility());
    }

    @Test
    public void drawerShowsServerUserAndVipDueDate() throws Exception {
        int uid = loginAs("13900040005");
        // Thirty days in seconds: 30 * 24 * 3600 = 2,592,000.
        long month = 30L * 24 * 3600;
        // The date is computed before and after setVip, so a day boundary crossed between the two
        // still matches one of them.
        String before = AppUtil.formatTime(System.currentTimeMillis() / 1000 + month) + "到期";
        server.setVip(uid, true);
        String after = AppUtil.formatTime(System.currentTimeMillis() / 1000 + month) + "到期";
        MainActivity main = home();
        TextView name = main.findViewById(R.id.tvUserName);
        waitFor(() -> "139****0005".equals(name.getText().toString()));
        TextView due = main.findViewById(R.id.tvExpiredTime);
        assertEquals(View.VISIBLE, due.getVisibility());
        String shown = due.getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(after));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loginOutLayout).getVisibility());

        // the next start shows the stored name at once, even when user-info then fails
        SPUtils.setAccessToken(app(), "stale");
        // Checked without waitFor, so the name must come from stored data before any request
        // answers.
        assertEquals("139****0005", ((TextView) launch(MainActivity.class).findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void logoutAndCancelAccountClearTheUser() throws Exception {
        SPUtils.setIsFirstOpen(app(), false);
        // Both rows, logout and account cancellation, open the confirm dialog tagged loginOut;
        // each round logs in again first.
        for (int row : new int[]{R.id.loginOutLayout, R.id.zhuxiaozhanghao}) {
            loginAs("13900040006");
            MainActivity main = launch(MainActivity.class);
            TextView name = main.findViewById(R.id.tvUserName);
            waitFor(() -> "139****0006".equals(name.getText().toString()));
            main.findViewById(row).performClick();
            // idle lets the dialog fragment commit before it is looked up.
            idle();
            main.getSupportFragmentManager().findFragmentByTag("loginOut").getView().findViewById(R.id.sureButton).performClick();
            idle();
            assertFalse(SPUtils.isLogin(main));
            assertEquals("", SPUtils.getAccessToken(main));
            assertEquals("未登录", name.getText().toString());
            assertEquals(View.INVISIBLE, main.findViewById(R.id.loginOutLayout).getVisibility());
        }
        // Only the last round's toast is checked, the one from cancellation.
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportRowShowsAndCopiesServerQq() {
        MainActivity main = home();
        TextView qq = main.findViewById(R.id.customerTv);
        // The row shows "QQ:" followed by whatever number the server returns, so the expected text
        // is read from the server.
        waitFor(() -> ("QQ:" + server.customerService()).equals(qq.getText().toString()));
        main.findViewById(R.id.customerLayout).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping copies the bare number, without the prefix.
        assertEquals(server.customerService(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    /** The first-open dialog's links, the drawer rows and the login screen's links; with no network only a toast. */
    @Test
    public void agreementLinksOpenServerPagesOnlyWithNetwork() {
        // Launched without home(), so the first-open dialog tagged dialog is shown and its content
        // text holds links.
        MainActivity main = launch(MainActivity.class);
        LoginActivity login = launch(LoginActivity.class);
        List<Runnable> taps = new ArrayList<>();
        // Tap order: the dialog's links, the agreement row, the privacy row, then the login
        // screen's links.
        links(main.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.tv_content), taps);
        taps.add(() -> main.findViewById(R.id.agreementLayout).performClick());
        taps.add(() -> main.findViewById(R.id.privacyLayout).performClick());
        links(loginScreen(login).findViewById(R.id.userTipsTv), taps);
        // The activity each tap starts from, by index: four from main, two from login.
        Activity[] from = {main, main, main, main, login, login};
        for (int i = 0; i < taps.size(); i++) {
            Intent[] next = new Intent[1];
            int tap = i;
            // The addresses arrive with the agreement request; tap until they have.
            waitFor(() -> {
                taps.get(tap).run();
                // getNextStartedActivity consumes the intent, so a round without a URL leaves
                // nothing behind for the next one.
                next[0] = shadowOf(from[tap]).getNextStartedActivity();
                return next[0] != null && next[0].getStringExtra("url") != null;
            });
            // The taps alternate agreement then privacy, so odd indexes expect the privacy title
            // and URL.
            boolean privacy = i % 2 == 1;
            assertEquals(privacy ? "隐私协议" : "用户协议", next[0].getStringExtra("title"));
            assertEquals(privacy ? server.privacyUrl() : server.agreementUrl(), next[0].getStringExtra("url"));
        }
        // Opens the page directly to check that H5Activity sets its title and loads the URL into
        // the WebView it places first in app_h5_fl_root.
        H5Activity page = launch(H5Activity.class, new Intent(app(), H5Activity.class)
                .putExtra("title", "用户协议").putExtra("url", server.agreementUrl()));
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.app_h5_fl_root)).getChildAt(0);
        assertEquals(server.agreementUrl(), shadowOf(web).getLastLoadedUrl());

        // With no active network every tap only toasts and starts no activity.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (int i = 0; i < taps.size(); i++) {
            // Reset so the toast checked comes from this tap and not an earlier one.
            ShadowToast.reset();
            taps.get(i).run();
            assertEquals("请确认网络连接", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(from[i]).getNextStartedActivity());
        }
    }

    /** Adds a tap on each link of that text, as LinkMovementMethod would. */
    private static void links(TextView text, List<Runnable> taps) {
        for (ClickableSpan link : ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)) {
            taps.add(() -> link.onClick(text));
        }
    }

    private static View loginScreen(LoginActivity login) {
        // The login form is the view of the navigation host's current child fragment.
        return login.getSupportFragmentManager().findFragmentById(R.id.garden_nav_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }
}
