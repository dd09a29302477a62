/*
 * Carries a cash withdrawal request: the employee id, the amount as a float and the payment way.
 */
package com.dorvalix.outsource.mvp.model;

public class DrawCashVO {
	private int employee_id;
	private float cash;
	private PayWay payWay;

	/**
	 * As the only declared constructor it removes Java's default no-argument one, so every
	 * instance is built with all three values passed in.
	 */
	public DrawCashVO(int employee_id, float cash, PayWay payWay) {
		super();
		this.employee_id = employee_id;
		this.cash = cash;
		this.payWay = payWay;
	}

	public int getEmployee_id() {
		return employee_id;
	}

	public void setEmployee_id(int employee_id) {
		this.employee_id = employee_id;
	}

	public float getCash() {
		return cash;
	}

	public void setCash(float cash) {
		this.cash = cash;
	}

	public PayWay getPayWay() {
		return payWay;
	}

	public void setPayWay(PayWay payWay) {
		this.payWay = payWay;
	}

}
