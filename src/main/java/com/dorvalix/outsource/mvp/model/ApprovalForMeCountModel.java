/*
 * Answer with counts of items waiting for the current user's approval, one count per kind.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 待我审批数量
 */
public class ApprovalForMeCountModel extends BaseModel implements Serializable {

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
         * The counts are primitive ints, so a missing count parses as 0 and a badge built from
         * these values never sees null.
         */
        private int overtimeCount;
        private int exceptionCount;
        private int reimburseCount;
        private int feeApplyCount;

        public int getOvertimeCount() {
            return overtimeCount;
        }

        public int getExceptionCount() {
            return exceptionCount;
        }

        public int getReimburseCount() {
            return reimburseCount;
        }

        public int getFeeApplyCount() {
            return feeApplyCount;
        }
    }
}
