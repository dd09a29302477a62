/*
 * Wraps a course-list reply whose payload holder contains a list of RuankoCourse items. Reaching
 * the courses takes two null-prone steps, getResult() and then getList(), after the result code is
 * checked.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表
 */
public class CourseResult extends BaseModel implements Serializable {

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
         * Stays null, not empty, when the reply omits it; callers iterating it must check first.
         */
        private List<RuankoCourse> list;

        public List<RuankoCourse> getList() {
            return list;
        }
    }
}
