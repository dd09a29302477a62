/*
 * Collects the fields for a profile update. It is write-only: every field has a setter and none
 * has a getter, so it is filled in and then handed on whole. A field left unset goes out as null,
 * or as 0 for employee_id. The caller must set both the id and the token.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 修改个人信息的请求体
 */
public class EmployeeUserInfo implements Serializable {

    /**
     * Primitive, so forgetting setEmployee_id sends 0 rather than null.
     */
    private int employee_id;
    private String employee_name;
    private String email;
    private String sex;
    private String mobile;
    private String station;
    /**
     * Stored by reference as given; the object passed in is not copied.
     */
    private UserAppToken userAppToken;

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setUserAppToken(UserAppToken userAppToken) {
        this.userAppToken = userAppToken;
    }
}
