/*
 * Holds the reply naming the device currently bound to the employee: one devno string inside a
 * nested holder. An absent holder or devno shows up as null through the getters.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 当前绑定设备
 */
public class CurrentEmpDevnoModel extends BaseModel implements Serializable {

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

        private String devno;

        public String getDevno() {
            return devno;
        }
    }
}
