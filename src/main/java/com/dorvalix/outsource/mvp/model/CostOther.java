/*
 * Carries one general expense claim: applicant, document number, purpose, remark, amount, checker,
 * check time, status, reply and apply time, plus an optional embedded Employee. It is a
 * Serializable bean whose getters return each field as last set.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class CostOther implements Serializable{
    /**
     * Boxed Integers are null until set, and unboxing an unset one throws a NullPointerException.
     */
    private Integer cost_other_id;
    private Integer employee_id;//申请人ID
    private String doc_number;//单据号
    private String  purpose;//申请理由
    private String   remark;//招待理由
    /**
     * A boxed Double; null means no amount was given, so check it before doing arithmetic.
     */
    private Double money;
    private String checker;
    private String checktime;
    private Integer operater;
    /**
     * Uses CheckStatusEnum directly; CheckStatusEnum.get turns a code or label into this value.
     */
    private CheckStatusEnum check_status;
    private String reply;
    private String applytime;
    /**
     * Java serialization of this object works only if Employee is Serializable or this field is
     * null.
     */
    private Employee employee;

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public Integer getCost_other_id() {
        return cost_other_id;
    }

    public void setCost_other_id(Integer cost_other_id) {
        this.cost_other_id = cost_other_id;
    }

    public Integer getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(Integer employee_id) {
        this.employee_id = employee_id;
    }

    public String getDoc_number() {
        return doc_number;
    }

    public void setDoc_number(String doc_number) {
        this.doc_number = doc_number;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public String getChecktime() {
        return checktime;
    }

    public void setChecktime(String checktime) {
        this.checktime = checktime;
    }

    public Integer getOperater() {
        return operater;
    }

    public void setOperater(Integer operater) {
        this.operater = operater;
    }

    public CheckStatusEnum getCheck_status() {
        return check_status;
    }

    public void setCheck_status(CheckStatusEnum check_status) {
        this.check_status = check_status;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }
}
