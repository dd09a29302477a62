/*
 * Serializable holder for the same core fields as ApprovalCheckInModel, without the time range,
 * document type, missed-punch fields or duration. It can therefore be passed wherever
 * java.io.Serializable is required. Each field is set and returned unchanged.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 补卡流程中
 */
public class ApprovalDetialVo implements Serializable {
    private String checker;
    private String reter;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int exception_id;
    private String employee_name;
    private String exception_type; //补卡类型
    private String reason; //补卡原因
    private String am_SignIN;//签到时间
    private String am_IN_location;//签到地点
    private String pm_SignOUT;//签到离开时间
    private String pm_OUT_location;//签到离开地点
    /**
     * Java serialization of this object succeeds only if the List instance assigned here is itself
     * serializable, or the field is null.
     */
    private List<String> list;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getException_id() {
        return exception_id;
    }

    public void setException_id(int exception_id) {
        this.exception_id = exception_id;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    /**
     * Hands back the stored list itself, not a copy; it is null until setList is called.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getException_type() {
        return exception_type;
    }

    public void setException_type(String exception_type) {
        this.exception_type = exception_type;
    }

    public String getAm_SignIN() {
        return am_SignIN;
    }

    public void setAm_SignIN(String am_SignIN) {
        this.am_SignIN = am_SignIN;
    }

    public String getAm_IN_location() {
        return am_IN_location;
    }

    public void setAm_IN_location(String am_IN_location) {
        this.am_IN_location = am_IN_location;
    }

    public String getPm_SignOUT() {
        return pm_SignOUT;
    }

    public void setPm_SignOUT(String pm_SignOUT) {
        this.pm_SignOUT = pm_SignOUT;
    }

    public String getPm_OUT_location() {
        return pm_OUT_location;
    }

    public void setPm_OUT_location(String pm_OUT_location) {
        this.pm_OUT_location = pm_OUT_location;
    }

    public String getReter() {
        return reter;
    }

    public void setReter(String reter) {
        this.reter = reter;
    }

}
