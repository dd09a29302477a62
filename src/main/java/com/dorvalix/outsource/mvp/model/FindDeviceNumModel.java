/*
 * Holds a reply listing device numbers as plain strings inside a nested holder. Reading it takes
 * getResult() and then getList(), and either may be null.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 设备号
 */
public class FindDeviceNumModel extends BaseModel implements Serializable {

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
         * Entries are raw strings, with no de-duplication or format check.
         */
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
