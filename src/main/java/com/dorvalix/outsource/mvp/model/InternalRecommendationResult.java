/*
 * Wraps a position-list reply: the code and message sit beside a Result whose positionList holds
 * Position entries, with count kept separately. Result and Position both implement Serializable,
 * so the whole tree can be serialized together.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 职位列表
 */
public class InternalRecommendationResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private Result result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        /**
         * Not computed from positionList, so it may differ from that list's size; this class never
         * reconciles the two.
         */
        private int count;
        private List<Position> positionList;

        public int getCount() {
            return count;
        }

        public List<Position> getPositionList() {
            return positionList;
        }
    }
}
