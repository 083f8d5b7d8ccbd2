package com.rallalio.urdu.bean;

import java.util.List;

/**
 * The translation API's answer, filled by Gson.
 */
public class TranslateResult {
    /**
     * Null when the answer lacks trans_result, so check it before reading dst.
     */
    private List<TransResultBean> trans_result;

    public List<TransResultBean> getTrans_result() {
        return trans_result;
    }

    public static class TransResultBean {
        private String dst;

        public String getDst() {
            return dst;
        }
    }
}
