/*
 * Lists the phrases of one book from a bundled SQLite file and plays them in a chain. Each stage
 * starts from the previous stage's completion callback: the item's Chinese text is spoken twice by
 * the shared speech synthesizer, then its raw audio resource is played twice. The static
 * Constant.isPlaying flag, currentPlayIndex and each item's playing flag are the state shared by
 * the click handler and the stages. Clearing the flag makes the raw-audio stages return early.
 * After the last stage the chain repeats the same item, or with the stored auto-play setting on,
 * moves to the next one.
 */
package com.rallalio.urdu;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.urdu.adapter.SessionDetailAdapter;
import com.rallalio.urdu.bean.DataBean;
import com.rallalio.urdu.dao.UrduDatabase;
import com.rallalio.urdu.databinding.ActivityCourseDetailBinding;
import com.rallalio.urdu.util.AudioPlayer;
import com.rallalio.urdu.util.ChinePlayUtil;
import com.rallalio.urdu.util.Constant;
import com.rallalio.urdu.util.tts.MessageListener;

import java.util.ArrayList;
import java.util.List;

public class SessionDetailActivity extends BaseActivity<ActivityCourseDetailBinding> {

    private SessionDetailAdapter sessionDetailAdapter;
    private String bookName;
    private String title;
    /**
     * Adapter position of the item in the playback chain; the click handler compares against it
     * and playAudioTwo advances it.
     */
    private int currentPlayIndex;
    /**
     * One shared player from AudioPlayer.getPlayer(); checkPlayingInList compares its current
     * resource id with this list's items.
     */
    private AudioPlayer audioPlayer;

    /**
     * bookName becomes the cateId value that queryData matches; title is only shown in the header.
     */
    public static void goToSessionDetailActivity(Context context, String bookName, String title) {
        Intent intent = new Intent(context, SessionDetailActivity.class);
        intent.putExtra("bookName", bookName);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        bookName = getIntent().getStringExtra("bookName");
        title = getIntent().getStringExtra("title");
        binding.title.setText(title);
        // The player is fetched before getSessionData, because checkPosition may compare and pause
        // it; the adapter from initRecycleView must exist before getSessionData fills it and
        // initListener hooks its clicks.
        audioPlayer = AudioPlayer.getPlayer();
        initRecycleView();
        getSessionData();
        initListener();
    }

    private void initRecycleView() {
        sessionDetailAdapter = new SessionDetailAdapter();
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(sessionDetailAdapter);
        // Icon and label follow the stored auto-play setting; the muluImg click handler sets the
        // same pairs, so both places must change together.
        if (SPUtils.getIsAutoPlay(this)) {
            binding.muluImg.setImageResource(R.mipmap.mulu_icon);
            binding.playTips.setText("顺序");
        } else {
            binding.muluImg.setImageResource(R.mipmap.once_play);
            binding.playTips.setText("循环");
        }
    }

    private void getSessionData() {
        String[] cateId = {bookName};
        List<DataBean> dataBeans = queryData(cateId);
        sessionDetailAdapter.setList(setStateByCollect(dataBeans));
        checkPosition();
    }

    public List<DataBean> queryData(String[] cateId) {
        // Opens the file by path in the app's databases directory and creates it if absent, in
        // which case the query fails on the missing table and the catch below yields an empty
        // list.
        final SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(getDatabasePath("learnurdu.sqlite"), null);
        List<DataBean> datas = new ArrayList<>();
        try {
            // The column order here fixes the getString indexes below and the DataBean
            // constructor's argument order.
            final Cursor cursor = database.rawQuery("select persian,audio,pinyin,chinese from korean where cateId=?", cateId);
            while (cursor.moveToNext()) {
                String persian = cursor.getString(0);
                String audio = cursor.getString(1);
                String pinyin = cursor.getString(2);
                String chinese = cursor.getString(3);
                DataBean data = new DataBean(persian, audio, pinyin, chinese);
                datas.add(data);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.close();
        }
        return datas;
    }

    private List<DataBean> setStateByCollect(List<DataBean> sessionBeans) {
        // Marks each phrase as collected when its audio name matches a saved entry; the break
        // keeps a true flag once set. Example: saved [x, y] and phrase y gives false at j=0, then
        // true at j=1. With no saved entries the inner loop never runs and the flags are left as
        // they were.
        List<DataBean> collectSessions = UrduDatabase.getInstance(this).getCollectDao().getCollectList();
        for (int i = 0; i < sessionBeans.size(); i++) {
            for (int j = 0; j < collectSessions.size(); j++) {
                if (sessionBeans.get(i).getAudioName().equals(collectSessions.get(j).getAudioName())) {
                    sessionBeans.get(i).setCollect(true);
                    break;
                } else {
                    sessionBeans.get(i).setCollect(false);
                }
            }
        }
        return sessionBeans;
    }

    private void checkPosition() {
        // The static flag outlives this screen, so it is set whenever playback was left running,
        // and only then is the list searched for the playing item.
        if (Constant.isPlaying) {
            if (checkPlayingInList()) {
                sessionDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    private boolean checkPlayingInList() {
        List<DataBean> course = sessionDetailAdapter.getData();
        boolean isMatch = false;
        for (int i = 0; i < course.size(); i++) {
            // getIdentifier maps the audio name to a raw resource id, or 0 when none has that
            // name. On a match, playback is paused and restarted from the spoken stage for that
            // item. The loop does not stop at a match, so currentPlayIndex ends on the last one.
            int resId = getApplicationContext().getResources().getIdentifier(course.get(i).getAudioName(), "raw", getApplicationContext().getPackageName());
            if (resId == audioPlayer.getPath()) {
                currentPlayIndex = i;
                pauseAudio();
                playChineAudioOne(course.get(currentPlayIndex));
                isMatch = true;
            }
        }
        return isMatch;
    }

    /**
     * Releases the player and leaves Constant.isPlaying untouched, unlike pauseAudio, which clears
     * the flag so the raw-audio stages return early. Both methods swallow any exception.
     */
    private void resetAudio() {
        try {
            if (ChinePlayUtil.synthesizer != null) {
                ChinePlayUtil.synthesizer.pause();
            }
            audioPlayer.release();
        } catch (Exception e) {
        }
    }

    private void pauseAudio() {
        Constant.isPlaying = false;
        try {
            if (ChinePlayUtil.synthesizer != null) {
                ChinePlayUtil.synthesizer.pause();
            }
            audioPlayer.pause();
        } catch (Exception e) {
        }
    }

    private void initListener() {
        binding.imgBack.setOnClickListener(view -> finish());
        sessionDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every item is unmarked and the audio is reset before deciding. Tapping the item
                // already in playback while the flag is set stops playback. Any other tap starts
                // the tapped item from the spoken stage.
                DataBean dataBean = sessionDetailAdapter.getItem(position);
                resetAllState();
                resetAudio();
                if (Constant.isPlaying && currentPlayIndex == position) {
                    dataBean.setPlaying(false);
                    pauseAudio();
                    return;
                }
                currentPlayIndex = position;
                Constant.isPlaying = true;
                playChineAudioOne(dataBean);
                dataBean.setPlaying(true);
                sessionDetailAdapter.notifyDataSetChanged();
            }
        });

        // Flips the stored auto-play setting. playAudioTwo reads it only when an item finishes, so
        // a change made during playback takes effect after the current item.
        binding.muluImg.setOnClickListener(view -> {
            if (!SPUtils.getIsAutoPlay(SessionDetailActivity.this)) {
                ToastUtils.show("已开启自动播放");
                binding.playTips.setText("顺序");
                binding.muluImg.setImageResource(R.mipmap.mulu_icon);
                SPUtils.setIsAutoPlay(SessionDetailActivity.this, true);
            } else {
                ToastUtils.show("已关闭自动播放");
                binding.playTips.setText("循环");
                binding.muluImg.setImageResource(R.mipmap.once_play);
                SPUtils.setIsAutoPlay(SessionDetailActivity.this, false);
            }
        });
    }

    /**
     * First stage: marks the item playing and speaks its Chinese text. When speech finishes it
     * waits 500 ms on the callback's thread, then continues only if ChinePlayUtil.isFastClick()
     * returns true. The spoken stages never read Constant.isPlaying.
     */
    private void playChineAudioOne(DataBean dataBean) {
        dataBean.setPlaying(true);
        ChinePlayUtil.synthesizer.speak(dataBean.getChineseName(), new MessageListener.SpeakInterface() {
            @Override
            public void speakFinished(String message) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (ChinePlayUtil.isFastClick()) {
                    Log.e("mxyang", message);
                    playChineAudioTwo(dataBean);
                }
            }
        });
    }

    private void playChineAudioTwo(DataBean dataBean) {
        // The second spoken stage sets the flag, so the raw-audio stages that follow will run.
        Constant.isPlaying = true;
        ChinePlayUtil.synthesizer.speak(dataBean.getChineseName(), new MessageListener.SpeakInterface() {
            @Override
            public void speakFinished(String message) {
                //回调返回信息，表明此次语音合成顺利完成
                try {
                    Thread.sleep(500);//500ms延迟
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (ChinePlayUtil.isFastClick()) {
                    Log.e("mxyang", message);
                    playAudioOne(dataBean);
                }
            }
        });
    }

    /**
     * Third stage: plays the item's raw resource once without looping. It registers a callback for
     * this play whose completion waits 500 ms and starts the fourth stage.
     */
    private void playAudioOne(DataBean dataBean) {
        if (!Constant.isPlaying) {
            return;
        }
        int resId = getApplicationContext().getResources().getIdentifier(dataBean.getAudioName(), "raw", getApplicationContext().getPackageName());
        audioPlayer.play(resId);
        audioPlayer.setLooping(false);
        audioPlayer.setAudioCallback(new AudioPlayer.AudioCallback() {
            @Override
            public void playDuration(int duration) {
            }

            @Override
            public void playProgress(int currentPosition, int duration) {
            }

            @Override
            public void playTrial() {
                Log.e("mxyang", "playTrial");
            }

            @Override
            public void playError(String msg) {
                Log.e("mxyang", "playError");
                ToastUtils.show("播放失败");
            }

            @Override
            public void playComplete() {
                Log.e("mxyang2", "playComplete1");
                Log.e("mxyang2", "playComplete11");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                playAudioTwo(dataBean);
            }
        });
    }

    /**
     * Fourth stage: plays the same resource again. On completion, with auto-play on, it clears all
     * flags and advances the index, wrapping at the end (with 5 items, index 4 goes to 0). With
     * auto-play off the index is unchanged, so the same item starts over from the first stage.
     */
    private void playAudioTwo(DataBean dataBean) {
        if (!Constant.isPlaying) {
            return;
        }
        int resId = getApplicationContext().getResources().getIdentifier(dataBean.getAudioName(), "raw", getApplicationContext().getPackageName());
        audioPlayer.play(resId);
        audioPlayer.setLooping(false);
        audioPlayer.setAudioCallback(new AudioPlayer.AudioCallback() {
            @Override
            public void playDuration(int duration) {
            }

            @Override
            public void playProgress(int currentPosition, int duration) {
            }

            @Override
            public void playTrial() {
                Log.e("mxyang", "playTrial");
            }

            @Override
            public void playError(String msg) {
                Log.e("mxyang", "playError");
                ToastUtils.show("播放失败");
            }

            @Override
            public void playComplete() {
                if (ChinePlayUtil.isFastClick()) {
                    if (SPUtils.getIsAutoPlay(SessionDetailActivity.this)) {
                        resetAllState();
                        dataBean.setPlaying(false);
                        if (currentPlayIndex < sessionDetailAdapter.getData().size() - 1) {
                            currentPlayIndex++;
                        } else {
                            currentPlayIndex = 0;
                        }
                    }
                    playChineAudioOne(sessionDetailAdapter.getItem(currentPlayIndex));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the lesson stops its playback, and the shared player lets go of this screen.
        pauseAudio();
        audioPlayer.setAudioCallback(null);
    }

    /**
     * Clears every item's playing flag and redraws the whole list, so at most the item marked
     * afterwards shows as playing.
     */
    private void resetAllState() {
        List<DataBean> dataList = sessionDetailAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setPlaying(false);
        }
        sessionDetailAdapter.notifyDataSetChanged();
    }
}
