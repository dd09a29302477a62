package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 报销记录
 */
public class ReimbursementRecordResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ReimbursementRecordBean result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ReimbursementRecordBean getResult() {
        return result;
    }

    public static class ReimbursementRecordBean implements Serializable {

        private int rebCount;
        private List<Reimbursement> list;

        public int getRebCount() {
            return rebCount;
        }

        public List<Reimbursement> getList() {
            return list;
        }
    }
}
