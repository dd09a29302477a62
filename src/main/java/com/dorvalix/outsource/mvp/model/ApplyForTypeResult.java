/*
 * Answer holding a list of types, each with an English code and a Chinese label.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 申请类型列表(请假、外出、报销类型)
 */
public class ApplyForTypeResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private List<ApplyForType> result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<ApplyForType> getResult() {
        return result;
    }

    public static class ApplyForType implements Serializable {

        /**
         * enDes and chDes are two names for the same type; each getter returns its field exactly
         * as it was parsed.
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
