/*
 * Holds a parsed over-time record response: a result code and message beside one
 * OverTimeRecordForBean payload, which in turn carries a count and a list of WorkOvertime entries.
 * All members are plain get/set pairs with no checks. Callers should read resultCode and message
 * before relying on result, which stays null if it is never set.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

public class OverTimeRecordResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private OverTimeRecordForBean result;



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

    public OverTimeRecordForBean getResult() {
        return result;
    }

    public void setResult(OverTimeRecordForBean result) {
        this.result = result;
    }





    /**
     * Payload of the response; rebCount reads 0 and list reads null when their setters are never
     * called.
     */
    public static class OverTimeRecordForBean extends BaseModel implements Serializable{
        private int rebCount;
        private List<WorkOvertime> list;

        public List<WorkOvertime> getList() {
            return list;
        }

        public void setList(List<WorkOvertime> list) {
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
