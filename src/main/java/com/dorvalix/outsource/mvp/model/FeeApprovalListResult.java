/*
 * Holds the list of fee requests waiting for this user's approval, plus a count, inside a nested
 * holder. Callers reach the entries through getResult().getList(), null-checking each step.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 待我审批的费用申请
 */
public class FeeApprovalListResult extends BaseModel implements Serializable {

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
         * Held apart from list, so it can be shown as a badge without counting the entries.
         */
        private int approvalCount;
        private List<WaitForMyApprovalToFeeVo> list;

        public int getApprovalCount() {
            return approvalCount;
        }

        public List<WaitForMyApprovalToFeeVo> getList() {
            return list;
        }
    }
}
