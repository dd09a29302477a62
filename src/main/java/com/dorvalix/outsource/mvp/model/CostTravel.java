/*
 * Carries one business-trip expense claim: place, begin and end times, cost type with a separate
 * value, total amount, reason, remark, approval data and an optional embedded Employee. It is a
 * Serializable bean with no logic beyond getters and setters.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class CostTravel implements Serializable {
    /**
     * Boxed Integers stay null until set, and unboxing an unset one throws a NullPointerException.
     */
    private Integer cost_travel_id;
    private Integer employee_id;//申请人ID
    private String doc_number;//单据号
    private String travel_place;//出差地点
    /**
     * Times are strings; nothing here checks their format or that end_time follows begin_time.
     */
    private String begin_time;//开始时间
    private String end_time;//结束时间
    private String cost_type;//费用类型
    /**
     * Kept next to cost_type but set independently; neither setter updates the other.
     */
    private String cost_type_value;
    /**
     * A boxed Double that is null when no total was given.
     */
    private Double money;//出差总额
    private String reason;//出差理由
    private String remark;//备注
    private String checker;//需要评审的审批人
    private String checktime;//审核时间
    private Integer operater;
    /**
     * Stored as the enum; CheckStatusEnum.get maps a code or label onto it.
     */
    private CheckStatusEnum check_status;//审批状态
    private String reply;//回复
    private String applytime;//申请时间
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

    public Integer getCost_travel_id() {
        return cost_travel_id;
    }

    public void setCost_travel_id(Integer cost_travel_id) {
        this.cost_travel_id = cost_travel_id;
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

    public String getTravel_place() {
        return travel_place;
    }

    public void setTravel_place(String travel_place) {
        this.travel_place = travel_place;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getCost_type_value() {
        return cost_type_value;
    }

    public void setCost_type_value(String cost_type_value) {
        this.cost_type_value = cost_type_value;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getCost_type() {
        return cost_type;
    }

    public void setCost_type(String cost_type) {
        this.cost_type = cost_type;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
