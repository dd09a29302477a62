/*
 * Fee application summary: an id, the application and fee types as strings, a document number, an
 * amount, the application time and the check status.
 */
package com.dorvalix.outsource.mvp.model;

public class MyFeeApplyVo {
	private int primaryKey_id;

	private String feeApplyType_enum;

	private String doc_number;

	/**
	 * A boxed Double, so it reads as null when never set, and unboxing that into a double throws
	 * NullPointerException.
	 */
	private Double money;

	private String applytime;

	private String check_status;
	
	private String fee_enum;
	
	/**
	 * getId and setId read and write primaryKey_id, so JavaBeans property access sees this field
	 * as id.
	 */
	public int getId() {
		return primaryKey_id;
	}

	public void setId(int primaryKey_id) {
		this.primaryKey_id = primaryKey_id;
	}

	public String getFeeApplyType_enum() {
		return feeApplyType_enum;
	}

	public void setFeeApplyType_enum(String feeApplyType_enum) {
		this.feeApplyType_enum = feeApplyType_enum;
	}

	public String getDoc_number() {
		return doc_number;
	}

	public void setDoc_number(String doc_number) {
		this.doc_number = doc_number;
	}

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public String getApplytime() {
		return applytime;
	}

	public void setApplytime(String applytime) {
		this.applytime = applytime;
	}

	public String getCheck_status() {
		return check_status;
	}

	public void setCheck_status(String check_status) {
		this.check_status = check_status;
	}

	public String getFee_enum() {
		return fee_enum;
	}

	public void setFee_enum(String fee_enum) {
		this.fee_enum = fee_enum;
	}

}
