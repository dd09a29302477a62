/*
 * Holds one exception record tied to an employee: the exception's id and type, its processing
 * state, a push message and the related sign id. Accessors store and return values unchanged.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and older serialized copies then fail to load.
 */
public class ResultUnusualBean implements Serializable{

    private int employee_id;
    private String exception_type;
    private int exception_id;
    private String processing_state;
    private String push_Message;
    private int sign_id;

    public int getSign_id() {
        return sign_id;
    }

    public void setSign_id(int sign_id) {
        this.sign_id = sign_id;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getException_type() {
        return exception_type;
    }

    public void setException_type(String exception_type) {
        this.exception_type = exception_type;
    }

    public int getException_id() {
        return exception_id;
    }

    public void setException_id(int exception_id) {
        this.exception_id = exception_id;
    }

    public String getProcessing_state() {
        return processing_state;
    }

    public void setProcessing_state(String processing_state) {
        this.processing_state = processing_state;
    }

    public String getPush_Message() {
        return push_Message;
    }

    public void setPush_Message(String push_Message) {
        this.push_Message = push_Message;
    }
}
