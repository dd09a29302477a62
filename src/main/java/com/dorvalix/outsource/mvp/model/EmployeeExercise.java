/*
 * Wraps an activity-list reply. Its payload holds a total count and a list of EmployeeExerciseBean
 * items. Callers check the result code, then read getResult(), then the count and the list.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 活动列表
 */
public class EmployeeExercise extends BaseModel implements Serializable {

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
         * A separate total, not derived from activityList, so it can exceed the size of the page
         * received.
         */
        private int count;
        private List<EmployeeExerciseBean> activityList;

        public int getCount() {
            return count;
        }

        public List<EmployeeExerciseBean> getActivityList() {
            return activityList;
        }
    }
}
