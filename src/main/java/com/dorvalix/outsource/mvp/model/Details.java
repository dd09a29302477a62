/*
 * Wraps one sign-up entry of an activity around an Employee. ExerciseDetailBean keeps a list of
 * these in detailsList.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 活动报名明细
 */
public class Details implements Serializable {

    private Employee activityEmployee;

    public Employee getActivityEmployee() {
        return activityEmployee;
    }
}
