/*
 * Decodes the "my messages" list reply, where ResultBean pairs count with a list of Push entries;
 * all values are read-only.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的消息列表
 */
public class PushResult extends BaseModel implements Serializable {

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
         * Not derived from list, so it may differ from that list's size, and nothing ties the two
         * together.
         */
        private int count;
        private List<Push> list;

        public int getCount() {
            return count;
        }

        public List<Push> getList() {
            return list;
        }
    }
}
