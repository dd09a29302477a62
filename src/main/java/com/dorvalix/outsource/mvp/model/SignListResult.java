/*
 * Decodes the sign records with exceptions. result is a list of ResultBean rows, and each row
 * pairs a sign_id with a SignList object.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 打卡记录及异常
 */
public class SignListResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private List<ResultBean> result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        /**
         * 0 when absent.
         */
        private int sign_id;
        /**
         * Null when the row carries no SignList; the getter returns the held reference unchanged.
         */
        private SignList signList;

        public int getSign_id() {
            return sign_id;
        }

        public SignList getSignList() {
            return signList;
        }
    }
}
