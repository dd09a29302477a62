/*
 * Response wrapper for an exception-handling list: a result code and message around a nested bean
 * holding two counts and the ExceptionHandlerEntry records. Both levels override isNull, so a
 * missing payload can be tested at each level.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 异常处理结果列表
 */
public class ExceptionHandlerResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ExceptionHandlerBean result;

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

    public ExceptionHandlerBean getResult() {
        return result;
    }

    public void setResult(ExceptionHandlerBean result) {
        this.result = result;
    }

    /**
     * Reports only whether the nested result is null; a present result with a null list still
     * returns false here, so the nested bean's isNull needs checking as well.
     */
    @Override
    public boolean isNull() {
        return result == null;
    }

    public static class ExceptionHandlerBean extends BaseModel implements Serializable{

        /**
         * aplyCount and exceptionCount are stored as given and not derived from the list, so they
         * may differ from list.size().
         */
        private int aplyCount;
        private int exceptionCount;
        private List<ExceptionHandlerEntry> list;

        public List<ExceptionHandlerEntry> getList() {
            return list;
        }

        public void setList(List<ExceptionHandlerEntry> list) {
            this.list = list;
        }

        @Override
        public boolean isNull() {
            // True only when the list is null; an empty list returns false.
            return list == null;
        }

        public int getAplyCount() {
            return aplyCount;
        }

        public void setAplyCount(int aplyCount) {
            this.aplyCount = aplyCount;
        }

        public int getExceptionCount() {
            return exceptionCount;
        }

        public void setExceptionCount(int exceptionCount) {
            this.exceptionCount = exceptionCount;
        }
    }
}
