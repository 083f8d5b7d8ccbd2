/*
 * Exercises TranslateActivity's translate and copy buttons, MainActivity's ad overlay, and the
 * drawer's ad and recommend switches. Translation requests go through the HTTP proxy named by the
 * http.proxyPort system property. The server answering there tags each line with its target
 * language code, as in [zh] or [urd]. Pointing that property at a closed port or at a 502 page
 * checks the failure text. Ad views are found by tag, and a tap is checked against the server's
 * statistics count. The switch tests step from signed out to signed in to VIP, using SPUtils and
 * the server's VIP flag.
 */
package com.rallalio.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.liys.dialoglib.LDialog;
import com.rallalio.mylibrary.util.SPUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

/** The translator against the stand-in; the home screen's ad; the drawer's ad and recommend switches. */
public class TranslateAndAdTest extends AppTestCase {

    /** Types text, taps translate and waits for the answer (the progress bar hides). */
    private String translate(TranslateActivity t, String text) {
        ((TextView) t.findViewById(R.id.originEt)).setText(text);
        // The progress view is read before the click so its state can be checked on both sides of
        // the request.
        View progress = t.findViewById(R.id.progress);
        t.findViewById(R.id.translateButton).performClick();
        // Progress must show as soon as the button is clicked. Its hiding is then the only signal
        // the helper waits on before reading the result.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        return ((TextView) t.findViewById(R.id.translateResultTv)).getText().toString();
    }

    @Test
    public void translatesBothDirectionsThroughStandIn() {
        TranslateActivity t = launch(TranslateActivity.class);
        TextView direction = t.findViewById(R.id.translateTv);
        // The default direction translates into Chinese, so the reply comes back tagged zh. Each
        // tap on the direction label flips the direction.
        assertEquals("[zh] سلام", translate(t, "سلام"));
        direction.performClick();
        assertEquals("中译乌", direction.getText().toString());
        // Spaces, the ampersand and the question mark must come back unchanged. Multi-line source
        // comes back tagged line by line, joined with newlines.
        assertEquals("[urd] 你好 & 再见?", translate(t, "你好 & 再见?"));
        assertEquals("[urd] 你好\n[urd] 再见", translate(t, "你好\n再见"));
        direction.performClick();
        assertEquals("乌译中", direction.getText().toString());
    }

    @Test
    public void emptyTextOnlyAsksForIt() {
        TranslateActivity t = launch(TranslateActivity.class);
        // With nothing typed, the click only toasts and the progress view never shows.
        t.findViewById(R.id.translateButton).performClick();
        assertEquals("请输入翻译原文", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, t.findViewById(R.id.progress).getVisibility());
    }

    /** Translates through another proxy port than the stand-in's. */
    private String translateThrough(int port) {
        // The previous port is put back in finally, so later tests reach the usual server even if
        // this translation fails an assertion.
        String proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(port));
        try {
            return translate(launch(TranslateActivity.class), "سلام");
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    @Test
    public void failedRequestOrErrorPageSaysSo() throws Exception {
        int closed;
        // Port 0 lets the system pick a free port. Closing the socket at once leaves that port
        // with nothing listening, so the request cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertEquals("翻译失败", translateThrough(closed));

        // A local server answers every path with status 502 and an HTML body. This checks that an
        // error page is reported as a failure rather than shown as a translation.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", ex -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        try {
            assertEquals("翻译失败", translateThrough(gateway.getAddress().getPort()));
        } finally {
            // stop(0) closes the server without a grace period. It runs in finally so a failed
            // assertion does not leave the server bound.
            gateway.stop(0);
        }
    }

    @Test
    public void copyButtonsCopyTheirTextOrSayThereIsNone() {
        TranslateActivity t = launch(TranslateActivity.class);
        // Before any translation, both copy buttons only toast and the clipboard stays empty.
        t.findViewById(R.id.copy1).performClick();
        assertEquals("暂无内容可复制", ShadowToast.getTextOfLatestToast());
        t.findViewById(R.id.copy2).performClick();
        assertEquals("暂无内容可复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());

        translate(t, "شکریہ");
        // copy1 copies the source and copy2 the translation. Each overwrites the primary clip, so
        // the source is checked before copy2 is pressed.
        t.findViewById(R.id.copy1).performClick();
        assertEquals("شکریہ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        t.findViewById(R.id.copy2).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[zh] شکریہ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private View ad(MainActivity main, String tag) {
        // The search starts from the window's decor view, so tagged views added anywhere in the
        // window are found. It returns null once the view is gone.
        return main.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void adIsShownClosedAndTappedOpensItsPageAndReportsOnce() {
        MainActivity first = home();
        // On the first home screen, closing the overlay removes it and starts no activity.
        waitFor(() -> ad(first, "ad_overlay") != null);
        ad(first, "ad_close").performClick();
        assertNull(ad(first, "ad_overlay"));
        assertNull(shadowOf(first).getNextStartedActivity());

        // The statistics count is taken just before the tap, so the checks below can tell this
        // tap's report apart from earlier ones.
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> ad(main, "ad_overlay") != null);
        int before = server.statisticalCount();
        ad(main, "ad_image").performClick();
        assertNull(ad(main, "ad_overlay"));
        Intent page = shadowOf(main).getNextStartedActivity();
        // Tapping the ad image closes the overlay and opens H5Activity with the ad page's URL on
        // the local server's port.
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.port() + "/page/ad", page.getStringExtra("url"));
        // The test waits until the count rises, then idles and checks it rose by exactly one. This
        // catches a duplicate report posted after the first.
        waitFor(() -> server.statisticalCount() > before);
        idle();
        assertEquals(before + 1, server.statisticalCount());
        // The report carries type 1 and the device's model and SDK level.
        assertEquals("1", server.lastStatistical().get("type"));
        assertEquals(Build.MODEL, server.lastStatistical().get("model"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), server.lastStatistical().get("sdkInt"));
    }

    @Test
    public void noAdWhenSwitchedOff() throws Exception {
        // Logging in gives the home screen something visible to wait for. Once the name ends in
        // the mobile's last four digits, the ad's absence can be asserted.
        loginAs("13900057101");
        SPUtils.setAdShow(app(), false);
        MainActivity off = home();
        // user-info is asked after the ad would have been
        waitFor(() -> ((TextView) off.findViewById(R.id.tvUserName)).getText().toString().endsWith("7101"));
        assertNull(ad(off, "ad_overlay"));
    }

    private static void assertIcon(int mipmap, ImageView view) {
        // getCreatedFromResId tells which mipmap the drawable was loaded from, so switch state is
        // checked through its icon.
        assertEquals(mipmap, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static void assertLoginDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only an LDialog that is still showing passes. It is dismissed so the next tap starts
        // from a clear screen.
        assertTrue(dialog instanceof LDialog && dialog.isShowing());
        dialog.dismiss();
    }

    @Test
    public void adSwitchNeedsLoginThenVipThenTogglesAds() throws Exception {
        MainActivity main = home();
        ImageView slide = main.findViewById(R.id.imgSlide);
        // Signed out, tapping the ad switch only asks for login.
        slide.performClick();
        assertLoginDialog();

        int uid = loginAs("13900057102");
        // Signed in but not VIP, the tap opens VipCenterActivity and ads stay on.
        slide.performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SPUtils.isAdShow(main));

        // VIP is set both on the server and in SPUtils before the tap. The tap then turns ads off,
        // and the slide_open icon goes with ads hidden.
        server.setVip(uid, true);
        SPUtils.setVip(app(), 1);
        slide.performClick();
        assertIcon(R.mipmap.slide_open, slide);
        assertFalse(SPUtils.isAdShow(main));
        assertNull(shadowOf(main).getNextStartedActivity());

        // the next start shows the stored "off", and one tap turns ads on
        ImageView again = launch(MainActivity.class).findViewById(R.id.imgSlide);
        assertIcon(R.mipmap.slide_open, again);
        again.performClick();
        assertIcon(R.mipmap.slide_close, again);
        // The setting is read through the first activity, which shows it lives in shared stored
        // settings rather than in the new activity.
        assertTrue(SPUtils.isAdShow(main));
    }

    @Test
    public void recommendSwitchNeedsLoginThenToggles() throws Exception {
        MainActivity main = home();
        ImageView slide = main.findViewById(R.id.tuiJianSlide);
        // Signed out, the recommend switch asks for login and leaves the setting on. Once logged
        // in, no VIP is needed, and each tap flips the setting and its icon.
        slide.performClick();
        assertLoginDialog();
        assertTrue(SPUtils.isTuiJianShow(main));

        loginAs("13900057103");
        slide.performClick();
        assertIcon(R.mipmap.slide_open, slide);
        assertFalse(SPUtils.isTuiJianShow(main));
        slide.performClick();
        assertIcon(R.mipmap.slide_close, slide);
        assertTrue(SPUtils.isTuiJianShow(main));
    }
}
