/*
 * Serializable line of a reimbursement claim. It records the claim it belongs to through
 * reimbursement_new_id, the item text, the company and personal amounts and a type, all through
 * get/set pairs with no checks.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class ReimbursementDetail implements Serializable {

	/**
	 * Key of this line itself; reimbursement_new_id points to the owning claim.
	 */
	private int rel_reimbursement_id;
	private int reimbursement_new_id;
	private String reimbursement_item;
	/**
	 * Amounts are Double, so either may be null; unboxing a null to double throws
	 * NullPointerException, and nothing here adds the two.
	 */
	private Double company_money;
	private Double personal_money;
	private String reimbursement_type; // 报销类型

	/**
	 * Kept as separate text beside reimbursement_type; this class ties neither field to
	 * ReimbursementEnum.
	 */
	private String reimburse_enumStr;

	public String getReimburse_enumStr() {
		return reimburse_enumStr;
	}

	public void setReimburse_enumStr(String reimburse_enumStr) {
		this.reimburse_enumStr = reimburse_enumStr;
	}

	public int getRel_reimbursement_id() {
		return rel_reimbursement_id;
	}

	public void setRel_reimbursement_id(int rel_reimbursement_id) {
		this.rel_reimbursement_id = rel_reimbursement_id;
	}

	public int getReimbursement_new_id() {
		return reimbursement_new_id;
	}

	public void setReimbursement_new_id(int reimbursement_new_id) {
		this.reimbursement_new_id = reimbursement_new_id;
	}

	public String getReimbursement_item() {
		return reimbursement_item;
	}

	public void setReimbursement_item(String reimbursement_item) {
		this.reimbursement_item = reimbursement_item;
	}

	public Double getCompany_money() {
		return company_money;
	}

	public void setCompany_money(Double company_money) {
		this.company_money = company_money;
	}

	public Double getPersonal_money() {
		return personal_money;
	}

	public void setPersonal_money(Double personal_money) {
		this.personal_money = personal_money;
	}

	public String getReimbursement_type() {
		return reimbursement_type;
	}

	public void setReimbursement_type(String reimbursement_type) {
		this.reimbursement_type = reimbursement_type;
	}

}
