/*
 * Base for the app's Robolectric tests: each instance takes the shared test server, resets app
 * statics before a test, and afterwards destroys the activities it launched, newest first.
 * Activities are created through launch, which records their controllers and runs the main looper.
 * waitFor polls that looper against real time, so answers from the HTTP server on other threads
 * can arrive. loginAs and post talk to the server directly to set up a logged-in user without
 * going through any screen.
 */
package com.rallalio.urdu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.standin.SharedServer;
import com.rallalio.standin.StandInServer;
import com.rallalio.urdu.dao.UrduDatabase;
import com.rallalio.urdu.util.Constant;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs the app in Robolectric against the shared stand-in server; closes what a test opened. */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {
    protected final StandInServer server = SharedServer.get();
    /**
     * Every controller that launch creates, in creation order; closeActivities walks it backwards.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void resetAppStatics() throws Exception {
        // Statics outlive Robolectric's per-test application: the Room instance would keep the last test's file.
        Field instance = UrduDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // Constant.isPlaying is another static that a test, such as LearningTest's playback, can
        // leave set.
        Constant.isPlaying = false;
    }

    @After
    public void closeActivities() {
        // Newest first, so an activity is torn down before the one that started it; activities
        // already destroyed, as by back, are skipped.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isDestroyed()) {
                controllers.get(i).pause().stop().destroy();
            }
        }
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** The home screen, past the first-open agreement. */
    protected MainActivity home() {
        SPUtils.setIsFirstOpen(app(), false);
        return launch(MainActivity.class);
    }

    /** Delivers a WeChat answer as WeChat does: its bundle in the SDK's own message envelope, with its checksum. */
    protected <T extends Activity> T answerFromWeChat(BaseResp resp, Class<T> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // toBundle writes the response's fields and the token key marks the bundle as a message;
        // MMessageActV2.send then starts it toward the entry class and returns false when it
        // refuses.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        if (!MMessageActV2.send(app(), args)) {
            fail("the WeChat SDK refused the answer");
        }
        // The intent the SDK started is taken from the shadow application and launched, so the
        // entry activity's handleIntent sees exactly what was sent.
        return launch(entry, shadowOf(app()).getNextStartedActivity());
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume to visible; idle then runs
        // work it posted before the test looks at it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Launches the activity that {@code from} started last, which must be of the given type. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started, or when the last start went to another class.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return launch(type, next);
    }

    /** Leaves the activity as the back key does: it finishes and is destroyed. */
    protected void back(Activity activity) {
        activity.onBackPressed();
        // The controller is destroyed whatever onBackPressed did, so an activity that wants two
        // presses must get the first one from the caller, as LearningTest does with the home
        // screen.
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().stop().destroy();
            }
        }
        idle();
    }

    protected void idle() {
        // Runs only main-looper tasks that are already due; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as answers from the server arrive. */
    protected void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall time (10,000,000,000 ns), since the server answers on real threads;
        // each round idles, checks, then sleeps 20 ms.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested after the condition, so a condition met in the last round
            // still passes.
            if (System.nanoTime() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in a user of that number at the server, as the phone login does, and stores it as the app does. */
    protected int loginAs(String mobile) throws Exception {
        // The first post makes the server issue a code, which server.smsCode reads back, so no
        // phone is involved.
        post("/api/v1/sms", "mobile=" + mobile);
        String reply = post("/api/v1/mobile-login", "mobile=" + mobile + "&code=" + server.smsCode(mobile));
        // The first access_token string and the first numeric id field in the JSON reply are
        // taken, whatever object holds the id.
        Matcher token = Pattern.compile("\"access_token\"\\s*:\\s*\"([^\"]+)\"").matcher(reply);
        Matcher id = Pattern.compile("\"id\"\\s*:\\s*(\\d+)").matcher(reply);
        if (!token.find() || !id.find()) {
            fail("login failed: " + reply);
        }
        int uid = Integer.parseInt(id.group(1));
        // Only the login flag, token and uid are stored; the VIP flag and the shown name are left
        // unset here.
        SPUtils.setHasLogin(app(), true);
        SPUtils.setAccessToken(app(), token.group(1));
        SPUtils.setUid(app(), uid);
        return uid;
    }

    private String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Every request carries the guest form of the header: "user " plus the Base64 of the same
        // string AccountTest holds in GUEST.
        c.setRequestProperty("authentication", "user " + java.util.Base64.getEncoder()
                .encodeToString("211-vivo-wuerdu".getBytes(StandardCharsets.UTF_8)));
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an HTTP error status, so a refused request fails the calling
        // test.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
