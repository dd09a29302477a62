/*
 * Serializable reimbursement claim. It holds header fields for document numbers, project, apply
 * and check times, checker, reply and creator, plus a CheckStatusEnum status, the applicant
 * Employee and a list of ReimbursementDetail lines. Amount fields cover company and personal sums,
 * pre-loan, refund and actual payment. All members are plain get/set pairs, so nothing here
 * computes, checks or links one field to another.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

public class ReimbursementNew implements Serializable {

	/**
	 * Detail lines can arrive as this text or as detailList; the two are stored independently, and
	 * setting one does not update the other.
	 */
	private String detailListStr;
	/**
	 * Each ReimbursementDetail refers back to a claim through its own reimbursement_new_id; this
	 * class does not check that the lines in detailList carry this id.
	 */
	private int reimbursement_new_id;
	private int employee_id;
	private String doc_number;
	private String project;
	private String cost_doc_number;
	/**
	 * Apply and check times are text; nothing here parses or orders them.
	 */
	private String applytime;
	private String remark;
	private String checker;
	private String checktime;
	/**
	 * Primitive, so it reads 0 when never set, as do the two id fields above.
	 */
	private int operater;
	private String reply;
	private String createName;

	private CheckStatusEnum check_status;
	
	private Employee employee; // 报销申请人（操作人）信息
	private List<ReimbursementDetail> detailList;

	/**
	 * Sums are stored as given, not added up from detailList, so they can disagree with the lines;
	 * each is a Double that may be null.
	 */
	private Double company_money_sum;
	private Double personal_money_sum;
	/**
	 * No formula here links pre_loan, refund and actual_payment to each other or to the sums.
	 */
	private Double pre_loan;
	private Double refund;
	private Double actual_payment;

	/**
	 * Free text; this class defines no fixed values for it.
	 */
	private String task;

	public String getDetailListStr() {
		return detailListStr;
	}

	public void setDetailListStr(String detailListStr) {
		this.detailListStr = detailListStr;
	}

	public int getReimbursement_new_id() {
		return reimbursement_new_id;
	}

	public void setReimbursement_new_id(int reimbursement_new_id) {
		this.reimbursement_new_id = reimbursement_new_id;
	}

	public int getEmployee_id() {
		return employee_id;
	}

	public void setEmployee_id(int employee_id) {
		this.employee_id = employee_id;
	}

	public String getDoc_number() {
		return doc_number;
	}

	public void setDoc_number(String doc_number) {
		this.doc_number = doc_number;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getCost_doc_number() {
		return cost_doc_number;
	}

	public void setCost_doc_number(String cost_doc_number) {
		this.cost_doc_number = cost_doc_number;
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

	public int getOperater() {
		return operater;
	}

	public void setOperater(int operater) {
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

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	public List<ReimbursementDetail> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<ReimbursementDetail> detailList) {
		this.detailList = detailList;
	}

	public String getTask() {
		return task;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public String getCreateName() {
		return createName;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public Double getCompany_money_sum() {
		return company_money_sum;
	}

	public void setCompany_money_sum(Double company_money_sum) {
		this.company_money_sum = company_money_sum;
	}

	public Double getPersonal_money_sum() {
		return personal_money_sum;
	}

	public void setPersonal_money_sum(Double personal_money_sum) {
		this.personal_money_sum = personal_money_sum;
	}

	public Double getPre_loan() {
		return pre_loan;
	}

	public void setPre_loan(Double pre_loan) {
		this.pre_loan = pre_loan;
	}

	public Double getRefund() {
		return refund;
	}

	public void setRefund(Double refund) {
		this.refund = refund;
	}

	public Double getActual_payment() {
		return actual_payment;
	}

	public void setActual_payment(Double actual_payment) {
		this.actual_payment = actual_payment;
	}

}
