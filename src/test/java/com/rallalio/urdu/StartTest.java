/*
 * Checks start-up end to end. The launcher intent must resolve to SplashActivity, which hands over
 * to MainActivity and its category grid after three seconds of main-looper time. The bundled
 * SQLite database must keep local edits across a repeated onCreate. The first-open agreement
 * dialog either records consent or closes the app, and back has to be pressed twice to exit. The
 * main looper is driven by hand, so idleFor advances simulated time rather than waiting.
 */
package com.rallalio.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.urdu.adapter.MainAdapter;
import com.rallalio.urdu.bean.MainBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start: launcher, splash, home screen with the bundled categories; first-open agreement; back to exit. */
public class StartTest extends AppTestCase {

    /** Launches as a device would and prints the home screen; `mvn -q test -Dtest=StartTest` is the start command. */
    @Test
    public void launcherPassesSplashToHomeWithCategories() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(launch, 0);
        // Resolving the launcher intent as the platform would checks that the manifest marks
        // SplashActivity as the launcher, not merely that it can be started.
        assertEquals(SplashActivity.class.getName(), launchers.get(0).activityInfo.name);
        SplashActivity splash = launch(SplashActivity.class, launch.setClassName(app(), launchers.get(0).activityInfo.name));

        // Before the delay has elapsed nothing has been started. Idling the main looper for three
        // seconds then lets the delayed hand-off run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        MainActivity main = follow(splash, MainActivity.class);

        RecyclerView grid = main.findViewById(R.id.recycleView);
        MainAdapter adapter = (MainAdapter) grid.getAdapter();
        // The header and footer wrap the categories, which is why VipTest's tapCategory offsets
        // grid positions by one.
        assertTrue(adapter.hasHeaderLayout());
        assertTrue(adapter.hasFooterLayout());
        List<String> names = new ArrayList<>();
        for (MainBean bean : adapter.getData()) {
            names.add(bean.getName());
        }
        assertTrue(names.size() >= 3);
        // At least three categories are expected, and this one must come first in the order the
        // adapter holds them.
        assertEquals("问候", names.get(0));
        System.out.println("Home screen of " + app().getString(R.string.app_name) + ": " + String.join(", ", names));
    }

    @Test
    public void databaseIsCopiedOnFirstRunAndNeverOverwritten() {
        // Flags 0 opens the copied file read-write. The row inserted next marks this copy, so a
        // later re-copy would lose it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("learnurdu.sqlite").getPath(), null, 0);
        assertTrue(DatabaseUtils.queryNumEntries(db, "korean") > 0);
        db.execSQL("insert into cate(cateId, chinese) values (?, ?)", new Object[]{"99", "新的"});
        db.close();
        // Running onCreate again repeats start-up. If the database were copied over again, the
        // inserted row would vanish and the last category would not be the new one.
        app().onCreate();
        MainActivity main = home();
        List<MainBean> categories = main.queryMain();
        assertEquals("新的", categories.get(categories.size() - 1).getName());
    }

    @Test
    public void agreeingToFirstOpenDialogStoresItAndDecliningCloses() {
        MainActivity main = launch(MainActivity.class);
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        // Confirming clears the first-open flag, so a fresh launch shows no dialog and the
        // activity stays open.
        dialog.getView().findViewById(R.id.tv_sure).performClick();
        idle();
        assertFalse(SPUtils.getIsFirstOpen(main));
        assertFalse(main.isFinishing());
        assertNull(launch(MainActivity.class).getSupportFragmentManager().findFragmentByTag("dialog"));

        // Setting the flag again makes the next launch show the dialog. Declining it finishes the
        // activity and leaves the flag set.
        SPUtils.setIsFirstOpen(main, true);
        MainActivity again = launch(MainActivity.class);
        again.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(again.isFinishing());
        assertTrue(SPUtils.getIsFirstOpen(again));
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsOnceOnlyHints() {
        MainActivity main = home();
        // The first press only toasts the hint. The second, immediately after, falls inside the
        // exit window and finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
