/*
 * Decodes one referral record's history. ResultBean joins processList, the sequence of status
 * entries with their update times, and recommendVo, which holds position and recruitment details.
 * The two parts are independent fields, so a reply can fill one and leave the other null.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 内推记录详情
 */
public class RecommendHistoryModel extends BaseModel implements Serializable {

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
         * Keeps exactly the order received; nothing here sorts entries by update_time.
         */
        private List<ProcessListBean> processList;
        private RecommendVoBean recommendVo;

        public List<ProcessListBean> getProcessList() {
            return processList;
        }

        public RecommendVoBean getRecommendVo() {
            return recommendVo;
        }

        public static class ProcessListBean implements Serializable {

            /**
             * A string status, so any value passes through unchecked.
             */
            private String recommend_status;
            private String update_time;

            public String getRecommend_status() {
                return recommend_status;
            }

            public String getUpdate_time() {
                return update_time;
            }
        }

        /**
         * Read-only like its siblings; all four fields are strings, and each is null when absent.
         */
        public static class RecommendVoBean implements Serializable {

            private String position_name;
            private String recruitment;
            private String recommended;
            private String icon;

            public String getPosition_name() {
                return position_name;
            }

            public String getRecruitment() {
                return recruitment;
            }

            public String getRecommended() {
                return recommended;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
