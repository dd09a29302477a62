/*
 * Carries one hospitality-expense claim: who applied, the guests and their company, the type,
 * amount, approval status and replies, plus an optional embedded Employee. It is a Serializable
 * bean with no logic. Each getter returns its field as last set, and every boxed field is null
 * until set.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class CostEtertain implements Serializable{
    /**
     * Boxed Integer ids stay null until set, so unboxing an unset one into an int throws a
     * NullPointerException.
     */
    private Integer cost_etertain_id;
    private Integer employee_id;//申请人ID
    private String doc_number;//单据号
    private String entertain_guests;//招待客人
    private String entertain_company;//招待公司
    private String entertain_type;//招待类型
    private String remark;//招待理由
    private String reason;//拒绝原因
    /**
     * A boxed Double that is null when no amount was given; unboxing it then throws.
     */
    private Double money;//金额
    private String checker;//需要评审的审批人
    private String checktime;//审核时间
    private Integer operater;
    /**
     * Stored as the enum, not as its code or label; CheckStatusEnum.get turns either of those
     * forms into this value.
     */
    private CheckStatusEnum check_status;//审批状态
    private String reply;//回复
    private String applytime;//申请时间
    /**
     * Stored separately from entertain_type; no setter keeps the two in step.
     */
    private String entertain_type_value;
    private String accompany_emp;// 陪同人员
    private String guest_position;// 宾客职位
    /**
     * Java serialization of this object succeeds only if Employee is Serializable or this field is
     * null.
     */
    private Employee employee;

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public Integer getCost_etertain_id() {
        return cost_etertain_id;
    }

    public void setCost_etertain_id(Integer cost_etertain_id) {
        this.cost_etertain_id = cost_etertain_id;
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

    public String getEntertain_guests() {
        return entertain_guests;
    }

    public void setEntertain_guests(String entertain_guest) {
        this.entertain_guests = entertain_guest;
    }

    public String getEntertain_company() {
        return entertain_company;
    }

    public void setEntertain_company(String entertain_company) {
        this.entertain_company = entertain_company;
    }

    public String getEntertain_type() {
        return entertain_type;
    }

    public void setEntertain_type(String entertain_type) {
        this.entertain_type = entertain_type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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

    /**
     * Accepts null, which leaves the status unset.
     */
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

    public String getEntertain_type_value() {
        return entertain_type_value;
    }

    public void setEntertain_type_value(String entertain_type_value) {
        this.entertain_type_value = entertain_type_value;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getAccompany_emp() {
        return accompany_emp;
    }

    public void setAccompany_emp(String accompany_emp) {
        this.accompany_emp = accompany_emp;
    }

    public String getGuest_position() {
        return guest_position;
    }

    public void setGuest_position(String guest_position) {
        this.guest_position = guest_position;
    }
}
