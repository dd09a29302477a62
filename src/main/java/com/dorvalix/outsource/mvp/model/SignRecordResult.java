/*
 * Read-only response for one day's sign records: a result code, a message, and a nested bean with
 * a count and a list of SignList entries.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 某日打卡记录
 */
public class SignRecordResult extends BaseModel implements Serializable {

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
         * signListCount is a separate field from list, so nothing here keeps it equal to
         * list.size(); list may also be null.
         */
        private int signListCount;
        private List<SignList> list;

        public int getSignListCount() {
            return signListCount;
        }

        public List<SignList> getList() {
            return list;
        }
    }
}
