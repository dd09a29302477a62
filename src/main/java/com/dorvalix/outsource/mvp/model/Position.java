/*
 * One job position as received: a numeric position_id plus string fields such as position_name,
 * reward, workplace, email and puttime. All fields are read-only, and the type implements
 * Serializable so it can travel inside the serializable reply wrappers.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 职位
 */
public class Position implements Serializable {

    /**
     * 0 when absent.
     */
    private int position_id;
    private String position_name;
    private String recruitment;
    private String icon;
    /**
     * Kept as text, so any arithmetic on it needs parsing by the caller.
     */
    private String reward;
    private String responsibility;
    private String requirs;
    private String workplace;
    private String email;
    private String puttime;

    public int getPosition_id() {
        return position_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public String getRecruitment() {
        return recruitment;
    }

    public String getIcon() {
        return icon;
    }

    public String getReward() {
        return reward;
    }

    public String getResponsibility() {
        return responsibility;
    }

    public String getRequirs() {
        return requirs;
    }

    public String getWorkplace() {
        return workplace;
    }

    public String getEmail() {
        return email;
    }

    public String getPuttime() {
        return puttime;
    }
}
