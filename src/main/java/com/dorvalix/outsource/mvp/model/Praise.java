/*
 * Plain serializable record of one like on an activity, with get/set pairs and no checks or
 * derived values.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class Praise implements Serializable{
    /**
     * Key of this like record itself, separate from activity_id and employee_id; like the other
     * int fields it reads 0 until set.
     */
    private int activity_praise_id;

    private int activity_id;  //对应的活动id
    private int employee_id; //点赞用户的id
    /**
     * Stored as text; this class defines no allowed values for it.
     */
    private String praise;  //点赞状态
    /**
     * Plain numeric time value; this class does not fix its unit.
     */
    private long create_time;  //点赞的时间

    public int getActivity_praise_id() {
        return activity_praise_id;
    }

    public void setActivity_praise_id(int activity_praise_id) {
        this.activity_praise_id = activity_praise_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
