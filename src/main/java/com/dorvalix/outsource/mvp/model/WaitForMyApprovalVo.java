/*
 * Holds one pending exception item: the task id, applicant name, application time, exception id
 * and type, sign id and document type, with plain accessors.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 功能: 待我审批Bean对象类
 */
public class WaitForMyApprovalVo implements Serializable{

    private String taskId;
    private String employee_name;
    private String applytime;
    /**
     * exception_id and sign_id are primitive ints defaulting to 0, so an item filled without them
     * reads 0 rather than null.
     */
    private int exception_id;
    private int sign_id;
    /**
     * doc_type and exception_type are free strings with no enum behind them here, so matching them
     * needs equals on the exact text.
     */
    private String doc_type;
    private String exception_type;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getException_type() {
        return exception_type;
    }

    public void setException_type(String exception_type) {
        this.exception_type = exception_type;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public int getException_id() {
        return exception_id;
    }

    public void setException_id(int exception_id) {
        this.exception_id = exception_id;
    }

    public int getSign_id() {
        return sign_id;
    }

    public void setSign_id(int sign_id) {
        this.sign_id = sign_id;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }
}
