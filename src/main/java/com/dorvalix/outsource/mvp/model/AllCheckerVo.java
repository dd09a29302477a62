/*
 * Holds one approver's entry for a request: employee id, name, picture, reply and a status string,
 * with plain getters and setters.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 所有审批人实体文件
 */
public class AllCheckerVo implements Serializable{
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int employee_id;
    private String reply;
    private String starus;
    private String employee_pic;
    private String employee_name;

    /**
     * Returns "2" when no status was set, so callers never get null here; any non-null value is
     * returned unchanged.
     */
    public String getStarus() {
        if(starus==null){
            return "2";
        }
        return starus;
    }

    public void setStarus(String starus) {
        this.starus = starus;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEmployee_pic() {
        return employee_pic;
    }

    public void setEmployee_pic(String employee_pic) {
        this.employee_pic = employee_pic;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
