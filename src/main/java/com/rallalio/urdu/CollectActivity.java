/*
 * Lists the collected items read from the local database. Tapping an item plays it as a four-step
 * chain: the synthesizer speaks the Chinese name twice, then the shared AudioPlayer plays the
 * item's raw audio twice. Each step starts the next from its own completion callback, gated by
 * ChinePlayUtil.isFastClick, and the two audio steps are also gated by Constant.isPlaying. The
 * tapped item's playing flag is set when it is tapped and cleared only when the fourth step
 * completes. Tapping the collect icon asks for confirmation, deletes the item by its audio name
 * and reloads the list.
 */
package com.rallalio.urdu;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.urdu.adapter.CollectAdapter;
import com.rallalio.urdu.bean.DataBean;
import com.rallalio.urdu.dao.UrduDatabase;
import com.rallalio.urdu.databinding.ActivityCollectBinding;
import com.rallalio.urdu.dialog.TipsDialog;
import com.rallalio.urdu.util.AudioPlayer;
import com.rallalio.urdu.util.ChinePlayUtil;
import com.rallalio.urdu.util.Constant;
import com.rallalio.urdu.util.tts.MessageListener;

import java.util.List;

public class CollectActivity extends BaseActivity<ActivityCollectBinding> {

    private CollectAdapter collectAdapter;
    /**
     * The shared player from AudioPlayer.getPlayer(). Each audio step installs its own callback on
     * it, and onDestroy sets the callback to null.
     */
    private AudioPlayer audioPlayer;

    @Override
    protected void initData() {

        audioPlayer = AudioPlayer.getPlayer();
        // initRecycleView creates collectAdapter, and initListener then registers its listeners on
        // it, so these two calls must stay in this order.
        initRecycleView();

        initListener();
    }

    private void initListener() {

        binding.imgBack.setOnClickListener(v -> finish());

        collectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.collectIcon) {
                    //播放时禁止操作,避免音频问题
                    if (audioPlayer.isPlaying()) {
                        ToastUtils.show("\u6b63\u5728\u64ad\u653e,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        return;
                    }
                    showTipsDialog(collectAdapter.getItem(position));
                }
            }
        });
        collectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap stops any speech, releases the player, clears every row's flag, starts the
                // new chain and then marks the tapped row. The single notifyDataSetChanged call
                // redraws all rows.
                resetAudio();
                resetAllState();
                playChineAudioOne(collectAdapter.getItem(position));
                collectAdapter.getItem(position).setPlaying(true);
                collectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Pausing the synthesizer and releasing the shared player halts both sources, so a chain that
     * is still running stops producing sound.
     */
    private void resetAudio() {
        ChinePlayUtil.synthesizer.pause();
        audioPlayer.release();
    }


    private void showTipsDialog(DataBean dataBean) {
        TipsDialog tipsDialog = new TipsDialog(new TipsDialog.MyDialogInterface() {
            @Override
            public void sureIsClick() {

                // Deletes by the item's audio name rather than by list position, then re-reads the
                // list so the adapter matches the database.
                UrduDatabase.getInstance(CollectActivity.this).getCollectDao().unCollectByAudioRes(dataBean.getAudioName());
                getCollectList();
            }

            @Override
            public void cancelIsClick() {
            }

        });
        tipsDialog.setCancelText("\u53d6\u6d88");
        tipsDialog.setSureText("\u786e\u8ba4");
        tipsDialog.setTipsContent("\u786e\u8ba4\u53d6\u6d88\u6536\u85cf\uff1f");
        tipsDialog.show(getSupportFragmentManager(), "aa");
    }

    private void initRecycleView() {
        collectAdapter = new CollectAdapter();
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleView.setAdapter(collectAdapter);

        getCollectList();
    }

    /**
     * A null or empty result clears the adapter and installs the empty-state layout, so deleting
     * the last item shows that layout at once.
     */
    private void getCollectList() {
        List<DataBean> dataList = UrduDatabase.getInstance(this).getCollectDao().getCollectList();

        if (dataList != null && dataList.size() != 0) {
            collectAdapter.setList(dataList);
        } else {
            collectAdapter.setList(null);
            collectAdapter.setEmptyView(getEmptyView());
        }
    }

    private void playChineAudioOne(DataBean dataBean) {
        //停止播放上一个
        if (ChinePlayUtil.synthesizer != null) {
            ChinePlayUtil.synthesizer.stop();
        }
        dataBean.setPlaying(true);
        ChinePlayUtil.synthesizer.speak(dataBean.getChineseName(), new MessageListener.SpeakInterface() {
            @Override
            public void speakFinished(String speakMessage) {
                try {
                    // The half-second sleep blocks whichever thread delivers this callback and
                    // spaces the two spoken passes apart.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The next step runs only when isFastClick returns true. Otherwise the chain ends
                // here and the row keeps its playing flag set.
                if (ChinePlayUtil.isFastClick()) {
                    Log.e("devlog", speakMessage);
                    playChineAudioTwo(dataBean);
                }
            }
        });
    }

    private void playChineAudioTwo(DataBean dataBean) {
        // Set before the second spoken pass, because both audio steps return early unless it is
        // true.
        Constant.isPlaying = true;
        ChinePlayUtil.synthesizer.speak(dataBean.getChineseName(), new MessageListener.SpeakInterface() {
            @Override
            public void speakFinished(String speakMessage) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (ChinePlayUtil.isFastClick()) {
                    Log.e("devlog", speakMessage);
                    playAudioOne(dataBean);
                }
            }
        });
    }

    private void playAudioOne(DataBean dataBean) {
        if (!Constant.isPlaying) return;
        // Looks up the raw resource whose name equals the stored audio name. getIdentifier returns
        // 0 when nothing matches, and that 0 is passed to play unchanged.
        int resId = getApplicationContext().getResources()
                .getIdentifier(dataBean.getAudioName(), "raw", getApplicationContext().getPackageName());
        audioPlayer.play(resId);
        audioPlayer.setLooping(false);
        // This step's callback moves the chain on to playAudioTwo, which installs the callback
        // that ends it.
        audioPlayer.setAudioCallback(new AudioPlayer.AudioCallback() {
            @Override
            public void playProgress(int progress, int totalTime) {

            }

            @Override
            public void playError(String msg) {
                Log.e("devlog", "playError");
                ToastUtils.show("\u64ad\u653e\u5931\u8d25");
            }

            @Override
            public void playDuration(int duration) {
            }

            @Override
            public void playComplete() {
                Log.e("devlog2", "playComplete1");
                // Unlike in the speech steps, the isFastClick check here comes before the sleep.
                if (ChinePlayUtil.isFastClick()) {
                    Log.e("devlog2", "playComplete11");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    playAudioTwo(dataBean);
                }
            }

            @Override
            public void playTrial() {
                Log.e("devlog", "playTrial");
            }
        });
    }

    private void playAudioTwo(DataBean dataBean) {
        if (!Constant.isPlaying) return;
        int resId = getApplicationContext().getResources()
                .getIdentifier(dataBean.getAudioName(), "raw", getApplicationContext().getPackageName());
        audioPlayer.play(resId);
        audioPlayer.setLooping(false);
        audioPlayer.setAudioCallback(new AudioPlayer.AudioCallback() {
            @Override
            public void playProgress(int progress, int totalTime) {

            }

            @Override
            public void playError(String msg) {
                Log.e("devlog", "playError");
                ToastUtils.show("\u64ad\u653e\u5931\u8d25");
            }

            @Override
            public void playDuration(int duration) {
            }

            @Override
            public void playComplete() {
                // Only this fourth step clears the flag. After a playError the row stays marked as
                // playing.
                dataBean.setPlaying(false);
                collectAdapter.notifyDataSetChanged();
            }

            @Override
            public void playTrial() {
                Log.e("devlog", "playTrial");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the list stops its playback, and the shared player lets go of this screen.
        resetAudio();
        audioPlayer.setAudioCallback(null);
    }

    /**
     * Clears every row's playing flag before a new chain starts, so only the newly tapped row is
     * marked afterwards.
     */
    private void resetAllState() {
        List<DataBean> dataList = collectAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setPlaying(false);

        }
        collectAdapter.notifyDataSetChanged();
    }


    /**
     * Inflated with the RecyclerView as parent but not attached (false), so it takes its layout
     * params from the list while the adapter adds it.
     */
    private View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.collect_empty_view, binding.recycleView, false);
    }
}
