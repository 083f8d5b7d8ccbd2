/*
 * Binds payment plan items to vip_item rows. Each row shows the plan name and its wechat and
 * alipay amounts, a highlighted background for the selected plan, and a badge when the item's show
 * flag is set. Two adapter-wide flags decide whether each amount column is shown, for every row at
 * once.
 */
package com.rallalio.urdu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.urdu.R;

public class VipDetailAdapter extends BaseQuickAdapter<PayConfigResponse.InfoBean, BaseViewHolder> {

    /**
     * Read only in convert, so a change made through the setters shows only after rows are
     * rebound.
     */
    private boolean hasAli = true;
    private boolean hasWx = true;

    public VipDetailAdapter() {
        super(R.layout.vip_item);
    }


    public boolean isHasAli() {
        return hasAli;
    }

    public void setHasAli(boolean hasAli) {
        this.hasAli = hasAli;
    }

    public boolean isHasWx() {
        return hasWx;
    }

    public void setHasWx(boolean hasWx) {
        this.hasWx = hasWx;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayConfigResponse.InfoBean infoEntity) {
        if (hasWx) {
            // setGone collapses the amount view entirely when its payment method is off, while
            // imgVip below uses setVisible, which keeps its space when hidden.
            helper.setGone(R.id.tvWechatAmount, false);
        } else {
            helper.setGone(R.id.tvWechatAmount, true);
        }
        if (hasAli) {
            helper.setGone(R.id.tvAliAmount, false);
        } else {
            helper.setGone(R.id.tvAliAmount, true);
        }
        helper.setText(R.id.tvVipLevel, infoEntity.getName());
        helper.setText(R.id.tvWechatAmount, infoEntity.getWechat_amount());
        helper.setText(R.id.tvAliAmount, infoEntity.getAlipay_amount());
        if (infoEntity.isSelected()) {
            helper.setBackgroundResource(R.id.itemLayout, R.drawable.bg_232df_corners);
        } else {
            helper.setBackgroundResource(R.id.itemLayout, R.drawable.bg_f3f3f3_5corners);
        }
        if (infoEntity.isShow()) {
            helper.setVisible(R.id.imgVip, true);
        } else {
            helper.setVisible(R.id.imgVip, false);
        }
    }
}
