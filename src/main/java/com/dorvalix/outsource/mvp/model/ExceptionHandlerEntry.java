/*
 * Serializable record of one attendance exception: its handling id, exception type text, sign-in
 * or sign-out time as a string, processing state and the related sign-in id.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class ExceptionHandlerEntry extends BaseModel implements Serializable {

    private int exception_id;//异常处理id
    /**
     * Held as free text rather than ExceptionTypeEnum; ExceptionTypeEnum.get(String) maps a
     * matching Chinese label to a constant and returns null otherwise.
     */
    private String exception_type;//异常类型
    /**
     * Kept as an unparsed string, so its format and time zone are whatever the producer supplied.
     */
    private String sign_date;//签到/签退时间
    private String processing_state;
	private int sign_id;//签到id

    public int getSign_id() {
		return sign_id;
	}

	public void setSign_id(int sign_id) {
		this.sign_id = sign_id;
	}

	public String getProcessing_state() {
        return processing_state;
    }

    public void setProcessing_state(String processing_state) {
        this.processing_state = processing_state;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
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
}
