/*
 * Wraps the user's own fee and reimbursement records: a total count and a list of MyFeeApplyVo
 * entries inside FeeRecordsResultBean.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 费用/报销申请记录
 */
public class FeeRecordModel extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private FeeRecordsResultBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public FeeRecordsResultBean getResult() {
        return result;
    }

    public static class FeeRecordsResultBean implements Serializable {

        /**
         * A separate total for all records, so it may be larger than feeList when only one page
         * arrives.
         */
        private int feeCount;
        private List<MyFeeApplyVo> feeList;

        public int getFeeCount() {
            return feeCount;
        }

        public List<MyFeeApplyVo> getFeeList() {
            return feeList;
        }
    }
}
