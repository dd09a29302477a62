/*
 * Answer with four counters for the user's page, all held in one ResultBean.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 我的页面各项待处理数量
 */
public class ChecherAllCount extends BaseModel implements Serializable {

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
         * All four counters are primitive ints, so any missing one reads as 0. The names are used
         * as they stand because Gson matches them to the JSON keys.
         */
        private int exceptCount;
        private int puchCount;
        private int myTaskCount;
        private int approvalCount;

        public int getExceptCount() {
            return exceptCount;
        }

        public int getPuchCount() {
            return puchCount;
        }

        public int getMyTaskCount() {
            return myTaskCount;
        }

        public int getApprovalCount() {
            return approvalCount;
        }
    }
}
