/*
 * Fills collect_item rows from DataBean items, all of which are shown as already saved, so the
 * collect icon is always drawn selected. The icon is registered as a child click view, so its taps
 * go to the adapter's child-click listener rather than to a handler here.
 */
package com.rallalio.urdu.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.urdu.R;
import com.rallalio.urdu.bean.DataBean;

public class CollectAdapter extends BaseQuickAdapter<DataBean,BaseViewHolder> {
    public CollectAdapter() {
        super(R.layout.collect_item);
        addChildClickViewIds(R.id.collectIcon);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean dataBean) {
        ImageView playImg = helper.getView(R.id.playImg);
        TextView textView = helper.getView(R.id.chineseName);
        // The chineseName view shows getBurmeseName and laosName shows getChineseName; the copy
        // handler reads the chineseName view back.
        helper.setText(R.id.chineseName, dataBean.getBurmeseName());
        helper.setText(R.id.laosName, dataBean.getChineseName());
        helper.setText(R.id.forName, dataBean.getFayinName());
        playImg.setColorFilter(Color.parseColor("#13AD66"));
        //收藏
        helper.getView(R.id.collectIcon).setSelected(true);

        helper.getView(R.id.copyImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies three lines: the displayed text, then the raw fayin name and the chinese
                // name, joined by newlines.
                AppUtil.copyTxt(getContext(),
                        textView.getText().toString() +
                                "\n" +
                                dataBean.getFayinName() +
                                "\n" +
                                dataBean.getChineseName());
                ToastUtils.show("复制成功");
            }
        });

        //设置播放的消息
        if (dataBean.isPlaying()) {
            // Only a playing item has the GIF loaded through Glide, which animates it; otherwise
            // the same resource is set directly.
            Glide.with(getContext()).load(R.drawable.play_gif).into(playImg);
        } else {
            playImg.setImageResource(R.drawable.play_gif);
        }
    }
}
