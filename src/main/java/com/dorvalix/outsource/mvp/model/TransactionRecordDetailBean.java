/*
 * Holds one bill entry: the bill id, employee id, bill type, the amount changed and a creation
 * time string.
 */
package com.dorvalix.outsource.mvp.model;

public class TransactionRecordDetailBean {


    private int bill_id;
    private int employee_id;
    private String bill_type;
    /**
     * A float keeps about seven significant digits, so 12345.67 reads back as the nearest float
     * value; its sign is whatever was stored.
     */
    private float money_change;
    private String create_time;

    public int getBill_id() {
        return bill_id;
    }

    public void setBill_id(int bill_id) {
        this.bill_id = bill_id;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getBill_type() {
        return bill_type;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public float getMoney_change() {
        return money_change;
    }

    public void setMoney_change(float money_change) {
        this.money_change = money_change;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
