/*
 * Describes the person who started an activity: name, picture and mobile, all read-only strings.
 * ExerciseDetailBean holds it in its createActivityEmployee field.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 活动发起人
 */
public class CreateActivityEmployee implements Serializable {

    private String employee_name;
    private String employee_pic;
    private String mobile;

    public String getEmployee_name() {
        return employee_name;
    }

    public String getEmployee_pic() {
        return employee_pic;
    }

    public String getMobile() {
        return mobile;
    }
}
