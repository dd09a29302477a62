/*
 * Carries one reimbursement request: applicant, checker, purpose, amount, name, time, type, remark
 * and a list of process steps. Each value passes through its getter and setter unchanged, and the
 * class is not Serializable.
 */
package com.dorvalix.outsource.mvp.model;

import java.util.List;

/**
 * 报销流程
 */

public class ApprovalReimburseModel {
    private String checker;
    private String employee_name;

    private String purpose; //用途
    /**
     * Held as a String, not a number, so any sum or comparison needs parsing first. Text that is
     * not a number is stored as is.
     */
    private String reimbursement_amount;//报销金额
    /**
     * A primitive int, so it is 0 when never set.
     */
    private int reimbursement_id;//报销ID
    private String reimbursement_name; //报销名称
    private String reimbursement_time;//报销时间
    private String reimbursement_type;//报销类型
    private String remark;//备注

    private List<String> list;//报销申请流程

    /**
     * Returns the stored list itself, not a copy; it is null until setList is called.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getReimbursement_amount() {
        return reimbursement_amount;
    }

    public void setReimbursement_amount(String reimbursement_amount) {
        this.reimbursement_amount = reimbursement_amount;
    }

    public int getReimbursement_id() {
        return reimbursement_id;
    }

    public void setReimbursement_id(int reimbursement_id) {
        this.reimbursement_id = reimbursement_id;
    }

    public String getReimbursement_name() {
        return reimbursement_name;
    }

    public void setReimbursement_name(String reimbursement_name) {
        this.reimbursement_name = reimbursement_name;
    }

    public String getReimbursement_time() {
        return reimbursement_time;
    }

    public void setReimbursement_time(String reimbursement_time) {
        this.reimbursement_time = reimbursement_time;
    }

    public String getReimbursement_type() {
        return reimbursement_type;
    }

    public void setReimbursement_type(String reimbursement_type) {
        this.reimbursement_type = reimbursement_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
