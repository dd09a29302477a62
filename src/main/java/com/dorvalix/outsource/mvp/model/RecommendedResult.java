/*
 * Decodes the referral record list. ResultBean pairs count with recommendList, whose entries give
 * recommend_id, recommended, position_name, recruitment, recommend_status and update_time. Every
 * level implements Serializable, so a whole list reply can be serialized in one pass.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 内推记录
 */
public class RecommendedResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Stored separately from recommendList, so it need not match the list's size; defaults to
         * 0 when absent.
         */
        private int count;
        private List<recommendListBean> recommendList;

        public int getCount() {
            return count;
        }

        public List<recommendListBean> getRecommendList() {
            return recommendList;
        }

        public static class recommendListBean implements Serializable {

            /**
             * 0 when absent, the same value a real id of 0 would have.
             */
            private int recommend_id;
            private String recommended;
            private String position_name;
            private String recruitment;
            /**
             * Free text rather than an enum, so callers must compare the exact strings the reply
             * uses.
             */
            private String recommend_status;
            private String update_time;

            public int getRecommend_id() {
                return recommend_id;
            }

            public String getRecommended() {
                return recommended;
            }

            public String getPosition_name() {
                return position_name;
            }

            public String getRecruitment() {
                return recruitment;
            }

            public String getRecommend_status() {
                return recommend_status;
            }

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
