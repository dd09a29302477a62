/*
 * Holds a generic dictionary reply as a flat list of pairs, each with an enDes and a chDes string.
 * The same shape serves several kinds of lists.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 类型字典(费用、招待、差旅、学历、求职状态)
 */
public class FeeTypeResult extends BaseModel implements Serializable {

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
         * Used as the key that callers send back, while chDes is the label they display. Neither
         * is checked for uniqueness here.
         */
        private String enDes;
        private String chDes;

        public String getEnDes() {
            return enDes;
        }

        public String getChDes() {
            return chDes;
        }
    }
}
