/*
 * Gson fills info with one InfoBean per plan; prices stay as strings, one per pay channel, and the
 * two booleans stay false until the app sets them.
 */
package com.rallalio.mylibrary.bean;

import java.util.List;

/**
 * The VIP plans on offer; selected and show are view state set by the app.
 */
public class PayConfigResponse {
    /**
     * Null when the reply has no info field.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String name;
        /**
         * Price strings per channel; which one applies depends on the pay type chosen.
         */
        private String alipay_amount;
        private String wechat_amount;
        private boolean selected;
        private boolean show;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAlipay_amount() {
            return alipay_amount;
        }

        public String getWechat_amount() {
            return wechat_amount;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Mutable, unlike the server fields, so the app can mark a plan as chosen in place.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
