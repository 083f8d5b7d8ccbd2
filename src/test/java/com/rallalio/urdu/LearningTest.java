/*
 * Exercises lesson playback against Robolectric's TextToSpeech and MediaPlayer shadows: each
 * phrase is spoken twice and its clip played twice, then playback moves on, wraps or repeats
 * according to the auto-play setting. Every clip is given a length of 200 ms, and clip() advances
 * the main looper 250 ms to finish one. Other tests cover leaving a lesson, speaking after the
 * home screen has closed, collecting and copying phrases, and the favourites list.
 */
package com.rallalio.urdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.urdu.adapter.CollectAdapter;
import com.rallalio.urdu.adapter.SessionDetailAdapter;
import com.rallalio.urdu.bean.DataBean;
import com.rallalio.urdu.dao.CollectDao;
import com.rallalio.urdu.dao.UrduDatabase;
import com.rallalio.urdu.util.AudioPlayer;
import com.rallalio.urdu.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** A category's phrases, their playback, collect and copy, and the favourites screen. */
public class LearningTest extends AppTestCase {
    private MainActivity main;
    private final AudioPlayer player = AudioPlayer.getPlayer();

    @Before
    public void clips() {
        // Every data source gets a 200 ms clip with no preparation delay, so one 250 ms idleFor
        // always ends a clip.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Opens the first category from the home grid as a tap does. */
    private SessionDetailActivity openDetail() {
        main = home();
        row(main, 1).performClick(); // position 0 is the banner header
        return follow(main, SessionDetailActivity.class);
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // Scrolling first lays the row out, since findViewHolderForAdapterPosition finds only rows
        // that are laid out; idle lets that layout run.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> spoken() {
        // Reads the shadow of the most recently created engine, so after the synthesizer starts a
        // new engine the list begins empty again.
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        return tts.getSpokenTextList();
    }

    /** Lets the playing clip run to its end. */
    private void clip() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    @Test
    public void firstCategoryOpensWithItsTitleAndPhrases() {
        SessionDetailActivity detail = openDetail();
        assertEquals("问候", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        RecyclerView list = detail.findViewById(R.id.recycleView);
        // Five phrases; row 0 shows its three lines in chineseName, forName and laosName, the same
        // three lines the copy test expects.
        assertEquals(5, list.getAdapter().getItemCount());
        View first = row(detail, 0);
        assertEquals("السلام علیکم", ((TextView) first.findViewById(R.id.chineseName)).getText().toString());
        assertEquals("nǐ hǎo", ((TextView) first.findViewById(R.id.forName)).getText().toString());
        assertEquals("你好", ((TextView) first.findViewById(R.id.laosName)).getText().toString());
    }

    @Test
    public void phraseSpeaksAndPlaysTwiceThenNextOrWrapsWithAutoPlayElseRepeatsAndTapStops() {
        SessionDetailActivity detail = openDetail();
        SessionDetailAdapter adapter = (SessionDetailAdapter) ((RecyclerView) detail.findViewById(R.id.recycleView)).getAdapter();
        // Starts at row 3 of 5, so the run reaches the last row and wraps within the test.
        row(detail, 3).performClick();
        assertTrue(adapter.getItem(3).isPlaying());
        waitFor(player::isPlaying);
        assertEquals(List.of("你叫什么名字？", "你叫什么名字？"), spoken());
        assertEquals(R.raw.u_1_4, player.getPath());
        clip();
        // After one clip the same clip plays again and nothing new is spoken: two plays per
        // phrase.
        assertTrue(player.isPlaying());
        assertEquals(2, spoken().size());
        clip();
        // The second clip ends the phrase; with auto-play on, row 4 is spoken twice and its clip
        // starts, so four texts in total.
        waitFor(() -> spoken().size() == 4 && player.isPlaying());
        assertEquals("再见", spoken().get(3));
        assertEquals(R.raw.u_1_5, player.getPath());
        assertFalse(adapter.getItem(3).isPlaying());
        assertTrue(adapter.getItem(4).isPlaying());
        clip();
        clip();
        // Two clips for row 4, the last row, then playback wraps to row 0's clip u_1_1.
        waitFor(() -> spoken().size() == 6 && player.isPlaying());
        assertEquals(R.raw.u_1_1, player.getPath());

        ImageView mode = detail.findViewById(R.id.muluImg);
        TextView tips = detail.findViewById(R.id.playTips);
        assertEquals("顺序", tips.getText().toString());
        // Turns auto-play off; the label and icon switch to repeat.
        mode.performClick();
        assertFalse(SPUtils.getIsAutoPlay(app()));
        assertEquals("循环", tips.getText().toString());
        assertEquals(R.mipmap.once_play, shadowOf(mode.getDrawable()).getCreatedFromResId());
        clip();
        clip();
        // Now row 0 repeats itself after its two clips, speaking its text again.
        waitFor(() -> spoken().size() == 8 && player.isPlaying());
        assertEquals("你好", spoken().get(7));
        assertEquals(R.raw.u_1_1, player.getPath());

        // Tapping the playing row stops it: no speech or clip follows across two clip lengths.
        row(detail, 0).performClick();
        assertFalse(Constant.isPlaying);
        assertFalse(adapter.getItem(0).isPlaying());
        clip();
        clip();
        assertFalse(player.isPlaying());
        assertEquals(8, spoken().size());

        // A second tap turns auto-play back on, with its label and icon.
        mode.performClick();
        assertTrue(SPUtils.getIsAutoPlay(app()));
        assertEquals("顺序", tips.getText().toString());
        assertEquals(R.mipmap.mulu_icon, shadowOf(mode.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingThePlayingLessonStopsIt() {
        SessionDetailActivity detail = openDetail();
        row(detail, 0).performClick();
        waitFor(player::isPlaying);
        // back destroys the detail screen; the player stops at once and stays stopped past two
        // clip lengths, with only the first two texts spoken.
        back(detail);
        assertFalse(player.isPlaying());
        clip();
        clip();
        assertFalse(player.isPlaying());
        assertEquals(2, spoken().size());
    }

    @Test
    public void lessonsStillSpeakAfterHomeIsClosedAndOpenedAgain() {
        // Closing home releases the synthesizer's engine, so the next speak has to start a new
        // one.
        MainActivity first = home();
        first.onBackPressed();
        back(first); // the second press within 2 s closes it
        SessionDetailActivity detail = openDetail();
        row(detail, 0).performClick();
        // The new engine's shadow does not report ready by itself, so onInit is called by hand;
        // the pending speak runs in that callback.
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        waitFor(player::isPlaying);
        // Only the new engine is read, so its list holds just this lesson's two texts.
        assertEquals(List.of("你好", "你好"), spoken());
    }

    @Test
    public void collectIconTogglesTheStoredPhraseAndCopyTakesItsThreeLines() {
        SessionDetailActivity detail = openDetail();
        CollectDao dao = UrduDatabase.getInstance(app()).getCollectDao();
        // Collecting stores the phrase under its audio resource name, u_1_1 for row 0.
        row(detail, 0).findViewById(R.id.collectIcon).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("你好", dao.getCollectByAudioRes("u_1_1").getChineseName());
        assertTrue(row(detail, 0).findViewById(R.id.collectIcon).isSelected());
        // A second detail screen from the same intent reads the stored state: row 0 selected, row
        // 1 not.
        SessionDetailActivity again = launch(SessionDetailActivity.class, detail.getIntent());
        assertTrue(row(again, 0).findViewById(R.id.collectIcon).isSelected());
        assertFalse(row(again, 1).findViewById(R.id.collectIcon).isSelected());

        // Tapping again removes the phrase from the database.
        row(again, 0).findViewById(R.id.collectIcon).performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertNull(dao.getCollectByAudioRes("u_1_1"));
        assertFalse(row(again, 0).findViewById(R.id.collectIcon).isSelected());

        row(again, 0).findViewById(R.id.copyImg).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        // Copy joins row 0's three lines with newlines, in the order the row shows them.
        assertEquals("السلام علیکم\nnǐ hǎo\n你好", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void favouritesListNewestFirstPlayOneAndRemoveAfterConfirmUntilEmpty() throws Exception {
        SessionDetailActivity detail = openDetail();
        row(detail, 0).findViewById(R.id.collectIcon).performClick();
        row(detail, 1).findViewById(R.id.collectIcon).performClick();
        main.findViewById(R.id.collectTv).performClick();
        CollectActivity collect = follow(main, CollectActivity.class);
        CollectAdapter adapter = (CollectAdapter) ((RecyclerView) collect.findViewById(R.id.recycleView)).getAdapter();
        // Collected in the order u_1_1 then u_1_2, listed newest first.
        assertEquals(List.of("u_1_2", "u_1_1"), adapter.getData().stream().map(DataBean::getAudioName).collect(Collectors.toList()));

        // Row 1 is the older entry, u_1_1.
        row(collect, 1).performClick();
        assertTrue(adapter.getItem(1).isPlaying());
        waitFor(player::isPlaying);
        assertEquals(List.of("你好", "你好"), spoken());
        assertEquals(R.raw.u_1_1, player.getPath());
        row(collect, 0).findViewById(R.id.collectIcon).performClick(); // refused while a clip plays
        idle();
        // No confirm dialog, tagged aa, was shown.
        assertNull(collect.getSupportFragmentManager().findFragmentByTag("aa"));
        Thread.sleep(500); // a clip lasts in real time; the app's isFastClick guard needs 500 ms
        clip();
        assertTrue(player.isPlaying());
        clip();
        // Two clips end this phrase, and in favourites nothing follows, so the player stops after
        // one phrase.
        assertFalse(player.isPlaying());
        assertFalse(adapter.getItem(1).isPlaying());
        assertEquals(2, spoken().size());

        // Cancel keeps both entries; sure then removes the top one, u_1_2, from both the list and
        // the database.
        remove(collect, 0, R.id.cancelButton);
        assertEquals(2, adapter.getData().size());
        remove(collect, 0, R.id.sureButton);
        assertEquals("u_1_1", adapter.getData().get(0).getAudioName());
        assertNull(UrduDatabase.getInstance(app()).getCollectDao().getCollectByAudioRes("u_1_2"));
        remove(collect, 0, R.id.sureButton);
        assertTrue(adapter.getData().isEmpty());
        assertTrue(adapter.hasEmptyView());
        // With no data the adapter's empty view takes position 0; the first child of its first
        // child holds the empty text.
        ViewGroup empty = (ViewGroup) ((ViewGroup) row(collect, 0)).getChildAt(0);
        assertEquals("暂无收藏", ((TextView) empty.getChildAt(0)).getText().toString());
    }

    private void remove(CollectActivity collect, int position, int button) {
        // Opens the confirm dialog tagged aa from the row's collect icon, taps the given button,
        // and checks the dialog is gone whichever button closed it.
        row(collect, position).findViewById(R.id.collectIcon).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) collect.getSupportFragmentManager().findFragmentByTag("aa");
        dialog.getView().findViewById(button).performClick();
        idle();
        assertNull(collect.getSupportFragmentManager().findFragmentByTag("aa"));
    }
}
