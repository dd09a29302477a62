/*
 * Read-only response for items waiting on the current user's approval: a result code, a message,
 * and a nested bean with a count and a list of WaitForMyApprovalVo entries.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 待我审批
 */
public class WaitForMyApprovalVoResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private WaitForMyApprovalVoBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public WaitForMyApprovalVoBean getResult() {
        return result;
    }

    public static class WaitForMyApprovalVoBean implements Serializable {

        /**
         * approvalCount is its own field and is not computed from list, so the two can disagree;
         * use list.size() for what was actually received.
         */
        private int approvalCount;
        private List<WaitForMyApprovalVo> list;

        public int getApprovalCount() {
            return approvalCount;
        }

        public List<WaitForMyApprovalVo> getList() {
            return list;
        }
    }
}
