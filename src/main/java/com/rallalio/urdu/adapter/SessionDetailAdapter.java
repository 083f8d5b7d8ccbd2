/*
 * Binds DataBean entries to course_detail_item rows and lets the user save or unsave each entry,
 * copy its text, and see whether its audio is playing. The collect icon's selected state mirrors
 * the bean's collect flag. Tapping the icon checks the database by audio name, updates the flag
 * and the stored collection, posts a "collect" event on the default EventBus, and rebinds the row.
 */
package com.rallalio.urdu.adapter;

import android.graphics.Color;
import android.text.Html;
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
import com.rallalio.urdu.dao.UrduDatabase;

import org.greenrobot.eventbus.EventBus;

public class SessionDetailAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public SessionDetailAdapter() {
        super(R.layout.course_detail_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataBean courseDetailBean) {
        ImageView playImg = helper.getView(R.id.playImg);
        TextView textView = helper.getView(R.id.chineseName);
        ImageView imageView = helper.getView(R.id.collectIcon);
        helper.setText(R.id.chineseName, courseDetailBean.getBurmeseName());
        helper.setText(R.id.laosName, courseDetailBean.getChineseName());
        // fayinName is parsed as HTML for display, while the copy handler below copies the
        // unparsed string.
        helper.setText(R.id.forName, Html.fromHtml(courseDetailBean.getFayinName()));
        playImg.setColorFilter(Color.parseColor("#13AD66"));
        //收藏
        imageView.setSelected(courseDetailBean.isCollect());
        //设置播放的消息
        if (courseDetailBean.isPlaying()) {
            Glide.with(getContext()).load(R.drawable.play_gif).into(playImg);
        } else {
            playImg.setImageResource(R.drawable.play_gif);
        }
        //复制
        helper.getView(R.id.copyImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.copyTxt(getContext(),
                        textView.getText().toString() +
                                "\n" +
                                courseDetailBean.getFayinName() +
                                "\n" +
                                courseDetailBean.getChineseName());
                ToastUtils.show("复制成功");
            }
        });
        //收藏
        imageView.setOnClickListener( view ->{
            // The choice to save or remove comes from the database record for this audio name, not
            // from the bean's isCollect flag. A flag that is out of step with storage is therefore
            // corrected on the next tap.
            if (UrduDatabase.getInstance(getContext()).getCollectDao().getCollectByAudioRes(courseDetailBean.getAudioName())==null){
                courseDetailBean.setCollect(true);
                ToastUtils.show("收藏成功");
                UrduDatabase.getInstance(getContext()).getCollectDao().collect(courseDetailBean);
            }else {
                ToastUtils.show("已取消收藏");
                courseDetailBean.setCollect(false);
                UrduDatabase.getInstance(getContext()).getCollectDao().unCollectByAudioRes(courseDetailBean.getAudioName());
            }
            // Posted after either branch, so listeners hear about saves and removals alike.
            EventBus.getDefault().post("collect");
            // Rebinds this row so convert reapplies setSelected from the updated flag.
            notifyItemChanged(getItemPosition(courseDetailBean));
        });
    }
}
