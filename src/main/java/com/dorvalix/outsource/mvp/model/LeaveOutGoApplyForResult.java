/*
 * Response wrapper for go-out application results: a result code and message around a nested bean
 * holding a count and a list of ExceptionEntity items.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * description: 外出申请结果处理
 */
public class LeaveOutGoApplyForResult extends BaseModel implements Serializable {

    private String message;
    private LeaveOutGoApplyForBean result;
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LeaveOutGoApplyForBean getResult() {
        return result;
    }

    public void setResult(LeaveOutGoApplyForBean result) {
        this.result = result;
    }


    /**
     * Unlike ExceptionHandlerResult's nested bean, neither class here overrides isNull, so any
     * null check uses what BaseModel defines.
     */
    public static class LeaveOutGoApplyForBean extends BaseModel implements Serializable {

        /**
         * rebCount is stored as given and not computed from the list, so it can differ from
         * list.size().
         */
        private int rebCount;
        private List<ExceptionEntity> list;


        public List<ExceptionEntity> getList() {
            return list;
        }

        public void setList(List<ExceptionEntity> list) {
            this.list = list;
        }

        public int getRebCount() {
            return rebCount;
        }

        public void setRebCount(int rebCount) {
            this.rebCount = rebCount;
        }
    }
}
