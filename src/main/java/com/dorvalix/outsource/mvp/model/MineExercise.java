/*
 * Decodes the "my activities" reply. It wraps RequestExercise, which pairs a count with
 * activityByIdList of EmployeeExerciseBean entries; every field has a getter only.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的活动
 */
public class MineExercise extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private RequestExercise result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public RequestExercise getResult() {
        return result;
    }

    public static class RequestExercise implements Serializable {

        /**
         * Held apart from activityByIdList and never checked against its size; defaults to 0 when
         * absent.
         */
        private int count;
        private List<EmployeeExerciseBean> activityByIdList;

        public int getCount() {
            return count;
        }

        public List<EmployeeExerciseBean> getActivityByIdList() {
            return activityByIdList;
        }
    }
}
