/*
 * Describes one activity in full: its id, title, image, address, text and state strings, several
 * time windows, and two plan URLs. It also holds the creator as a CreateActivityEmployee and
 * sign-ups as a list of Details, each wrapping an Employee. Every value is read-only and every
 * time is a raw string, so comparing sign-up windows against the current time happens in the
 * caller.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 活动详情
 */
public class ExerciseDetailBean implements Serializable {

    private int activity_id;
    private String activity_title;
    private String activity_img;
    private String activity_address;
    private String activity_desc;
    /**
     * Kept as a String, not a number, so callers must parse it before any arithmetic.
     */
    private String expeople;
    /**
     * A String code exposed as is; nothing here maps it to fixed values.
     */
    private String userstate;
    private String starttime;
    private String endtime;
    /**
     * signup_starttime and signup_endtime form a window separate from starttime and endtime, and
     * nothing here checks that the two are ordered.
     */
    private String signup_starttime;
    private String signup_endtime;
    private String sign_time;
    /**
     * Two separate links; either may be null independently.
     */
    private String activityPlanUrl;
    private String activityPlanEmployeeUrl;
    private CreateActivityEmployee createActivityEmployee;
    /**
     * Null when absent. Each element's getActivityEmployee() may itself be null.
     */
    private List<Details> detailsList;

    public int getActivity_id() {
        return activity_id;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public String getExpeople() {
        return expeople;
    }

    public String getUserstate() {
        return userstate;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getSignup_starttime() {
        return signup_starttime;
    }

    public String getSignup_endtime() {
        return signup_endtime;
    }

    public String getSign_time() {
        return sign_time;
    }

    public String getActivityPlanUrl() {
        return activityPlanUrl;
    }

    public String getActivityPlanEmployeeUrl() {
        return activityPlanEmployeeUrl;
    }

    public CreateActivityEmployee getCreateActivityEmployee() {
        return createActivityEmployee;
    }

    public List<Details> getDetailsList() {
        return detailsList;
    }
}
