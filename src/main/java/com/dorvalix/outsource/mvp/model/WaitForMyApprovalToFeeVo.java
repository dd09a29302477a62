/*
 * Holds one pending fee item: the task id, amount, application time, document number, applicant
 * name, fee kind and the record's primary key id, each stored and returned unchanged.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 功能: 待我审批Bean对象类
 */
public class WaitForMyApprovalToFeeVo implements Serializable{

    private String taskId;
    /**
     * A boxed Double, so unlike the primitive fields it can be null; unboxing a null, as in double
     * d = getMoney(), throws NullPointerException.
     */
    private Double money;
    private String applytime;
    private String doc_number;
    private String emolyee_name;
    private String fee_enum;
    /**
     * A primitive int defaulting to 0, so an unset key cannot be told apart from a key of 0.
     */
    private int primaryKey_id;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getPrimaryKey_id() {
        return primaryKey_id;
    }

    public void setPrimaryKey_id(int primaryKey_id) {
        this.primaryKey_id = primaryKey_id;
    }

    public String getFee_enum() {
        return fee_enum;
    }

    public void setFee_enum(String fee_enum) {
        this.fee_enum = fee_enum;
    }

    public String getDoc_number() {
        return doc_number;
    }

    public void setDoc_number(String doc_number) {
        this.doc_number = doc_number;
    }

    public Double  getMoney() {
        return money;
    }

    public void setMoney(Double  money) {
        this.money = money;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getEmolyee_name() {
        return emolyee_name;
    }

    public void setEmolyee_name(String emolyee_name) {
        this.emolyee_name = emolyee_name;
    }
}
