/*
 * One reimbursement form. Setters cover the fields a caller fills in, while getters cover fields
 * such as reimbursement_type_CN, applytime, doc_number and the check status values. Several fields
 * have only a setter (name, type, remark, checker, employee id and name) and others only a getter,
 * so the fields callers write are largely different from those they read.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 报销单
 */
public class Reimbursement implements Serializable {

    private int reimbursement_id;
    private String reimbursement_name;
    /**
     * Written through its setter but read back only as the separate _CN field; setting one never
     * updates the other.
     */
    private String reimbursement_type;
    private String reimbursement_type_CN;
    private String reimbursement_time;
    /**
     * Held as a String, so any arithmetic or comparison needs parsing first. As text, "12.50" and
     * "12.5" are not equal.
     */
    private String reimbursement_amount;
    private String applytime;
    private String purpose;
    private String remark;
    private String checker;
    private String doc_number;
    /**
     * Typed as CheckStatusEnum, while check_status_CN keeps a text form; the two fields are
     * independent.
     */
    private CheckStatusEnum check_status;
    private String check_status_CN;
    private List<String> statusList;
    /**
     * Has a setter but no getter, so outside code can set it but not read it back; it defaults to
     * 0.
     */
    private int employee_id;
    private String employee_name;

    public int getReimbursement_id() {
        return reimbursement_id;
    }

    public void setReimbursement_name(String reimbursement_name) {
        this.reimbursement_name = reimbursement_name;
    }

    public void setReimbursement_type(String reimbursement_type) {
        this.reimbursement_type = reimbursement_type;
    }

    public String getReimbursement_type_CN() {
        return reimbursement_type_CN;
    }

    public String getReimbursement_time() {
        return reimbursement_time;
    }

    public void setReimbursement_time(String reimbursement_time) {
        this.reimbursement_time = reimbursement_time;
    }

    public String getReimbursement_amount() {
        return reimbursement_amount;
    }

    public void setReimbursement_amount(String reimbursement_amount) {
        this.reimbursement_amount = reimbursement_amount;
    }

    public String getApplytime() {
        return applytime;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getDoc_number() {
        return doc_number;
    }

    public CheckStatusEnum getCheck_status() {
        return check_status;
    }

    public String getCheck_status_CN() {
        return check_status_CN;
    }

    public List<String> getStatusList() {
        return statusList;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }
}
