/*
 * Binds MainBean items to main_item tiles. Each tile gets its title from the bean, plus an icon
 * and a background colour chosen by the item's position in the list. Two parallel arrays hold
 * those resources, so the tile at position n uses entry n of each. The adapter therefore supports
 * at most as many items as the arrays hold.
 */
package com.rallalio.urdu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.urdu.R;
import com.rallalio.urdu.bean.MainBean;

public class MainAdapter extends BaseQuickAdapter<MainBean,BaseViewHolder> {

    public MainAdapter() {
        super(R.layout.main_item);
    }

    /**
     * Icon per position, 39 entries; gongzuo appears at both index 2 and index 29, so those two
     * tiles share an icon. Must keep the same length and order as bgColors.
     */
    private int[] srcImg = {
            R.mipmap.huanying,
            R.mipmap.xiongdong,
            R.mipmap.gongzuo,
            R.mipmap.biaoda,
            R.mipmap.shijian,
            R.mipmap.shuzi,
            R.mipmap.gouwu,
            R.mipmap.fuzhuang,
            R.mipmap.yanse,
            R.mipmap.tianqi,
            R.mipmap.dongwu,
            R.mipmap.xingzhi,
            R.mipmap.pengren,
            R.mipmap.canting,
            R.mipmap.canying,
            R.mipmap.jiankang,
            R.mipmap.zhufang,
            R.mipmap.ren,
            R.mipmap.shenti,
            R.mipmap.xuexi,
            R.mipmap.ti,
            R.mipmap.yundong,
            R.mipmap.youke,
            R.mipmap.xingquaihao,
            R.mipmap.changgui,
            R.mipmap.yule,
            R.mipmap.meishu,
            R.mipmap.jiudian,
            R.mipmap.xuexiao,
            R.mipmap.gongzuo,
            R.mipmap.jishu,
            R.mipmap.shequ,
            R.mipmap.zhen,
            R.mipmap.yunshu,
            R.mipmap.chengzhenzhouwei,
            R.mipmap.shangye,
            R.mipmap.peijian,
            R.mipmap.fangxiang,
            R.mipmap.moshi
    };

    /**
     * Background colour per position, 39 entries, paired index by index with srcImg: position 0
     * gets main_bg_1 with huanying, and position 38 gets main_bg_39 with moshi.
     */
    private int[] bgColors = {
            R.color.main_bg_1,
            R.color.main_bg_2,
            R.color.main_bg_3,
            R.color.main_bg_4,
            R.color.main_bg_5,
            R.color.main_bg_6,
            R.color.main_bg_7,
            R.color.main_bg_8,
            R.color.main_bg_9,
            R.color.main_bg_10,
            R.color.main_bg_11,
            R.color.main_bg_12,
            R.color.main_bg_13,
            R.color.main_bg_14,
            R.color.main_bg_15,
            R.color.main_bg_16,
            R.color.main_bg_17,
            R.color.main_bg_18,
            R.color.main_bg_19,
            R.color.main_bg_20,
            R.color.main_bg_21,
            R.color.main_bg_22,
            R.color.main_bg_23,
            R.color.main_bg_24,
            R.color.main_bg_25,
            R.color.main_bg_26,
            R.color.main_bg_27,
            R.color.main_bg_28,
            R.color.main_bg_29,
            R.color.main_bg_30,
            R.color.main_bg_31,
            R.color.main_bg_32,
            R.color.main_bg_33,
            R.color.main_bg_34,
            R.color.main_bg_35,
            R.color.main_bg_36,
            R.color.main_bg_37,
            R.color.main_bg_38,
            R.color.main_bg_39
    };

    @Override
    protected void convert(BaseViewHolder helper, MainBean mainBean) {
        // getItemPosition looks the bean up in the data list. If the list is longer than 39 items,
        // or the bean is not found and -1 comes back, the array access throws
        // ArrayIndexOutOfBoundsException.
        helper.setImageResource(R.id.image, srcImg[getItemPosition(mainBean)]);
        helper.setText(R.id.titleName, mainBean.getName());
        helper.setBackgroundResource(R.id.bgImageView, bgColors[getItemPosition(mainBean)]);
    }
}
