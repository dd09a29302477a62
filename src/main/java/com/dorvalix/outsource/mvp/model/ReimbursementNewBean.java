/*
 * Carries one reimbursement claim as plain fields: identifiers, document numbers, money totals,
 * approval data and its line items. Each getter returns exactly what its setter last stored, with
 * no checks, conversion or derived values, so the totals, the payment figures and the item list
 * never update one another. Several fields are typed Object, so they accept any value and a reader
 * must test the runtime type before casting. A static nested type holds item-level fields with
 * whole-number amounts.
 */
package com.dorvalix.outsource.mvp.model;

import java.util.List;

public class ReimbursementNewBean {

    /**
     * A primitive int, so an instance that was never set reads 0 rather than null, and an unset id
     * cannot be told apart from an id of 0.
     */
    private int reimbursement_new_id;
    private int employee_id;
    private String doc_number;
    private String project;
    /**
     * Amounts in yuan with their decimals (the form sends them rounded to two places).
     */
    private double company_money_sum;
    /**
     * The company and personal sums are stored separately, and no method adds them or checks them
     * against the item amounts, so a caller computes any total itself: 120.5 company plus 30.25
     * personal gives 150.75.
     */
    private double personal_money_sum;
    private String cost_doc_number;
    /**
     * pre_loan, refund and actual_payment are three independent doubles; the setters accept any
     * value, zero or negative included, and nothing here keeps actual_payment consistent with the
     * other two.
     */
    private double pre_loan;
    private double refund;
    private double actual_payment;
    private String remark;
    private String checker;
    /**
     * Declared Object, so it may hold a string, a number or null depending on what filled it; read
     * it with an instanceof check before casting.
     */
    private Object checktime;
    private int operater;
    /**
     * Holds an enum constant, or null until setCheck_status runs, so a switch on it must guard
     * against null first or it throws NullPointerException.
     */
    private CheckStatusEnum check_status;
    private Object reply;
    private String applytime;
    private Object employee;
    private String task;
    private Object createName;

    /**
     * Kept beside detailList as a separate field; setting one does not change the other.
     */
    private Object detailListStr;
    private List<ReimbursementDetail> detailList;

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

    public double getCompany_money_sum() {
        return company_money_sum;
    }

    public void setCompany_money_sum(double company_money_sum) {
        this.company_money_sum = company_money_sum;
    }

    public double getPersonal_money_sum() {
        return personal_money_sum;
    }

    public void setPersonal_money_sum(double personal_money_sum) {
        this.personal_money_sum = personal_money_sum;
    }

    public String getCost_doc_number() {
        return cost_doc_number;
    }

    public void setCost_doc_number(String cost_doc_number) {
        this.cost_doc_number = cost_doc_number;
    }

    public double getPre_loan() {
        return pre_loan;
    }

    public void setPre_loan(double pre_loan) {
        this.pre_loan = pre_loan;
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(double refund) {
        this.refund = refund;
    }

    public double getActual_payment() {
        return actual_payment;
    }

    public void setActual_payment(double actual_payment) {
        this.actual_payment = actual_payment;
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

    public Object getChecktime() {
        return checktime;
    }

    public void setChecktime(Object checktime) {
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

    public Object getReply() {
        return reply;
    }

    public void setReply(Object reply) {
        this.reply = reply;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public Object getEmployee() {
        return employee;
    }

    public void setEmployee(Object employee) {
        this.employee = employee;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public Object getCreateName() {
        return createName;
    }

    public void setCreateName(Object createName) {
        this.createName = createName;
    }

    public Object getDetailListStr() {
        return detailListStr;
    }

    public void setDetailListStr(Object detailListStr) {
        this.detailListStr = detailListStr;
    }

    public List<ReimbursementDetail> getDetailList() {
        return detailList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getDetailList; null is accepted and returned as is.
     */
    public void setDetailList(List<ReimbursementDetail> detailList) {
        this.detailList = detailList;
    }

    /**
     * Static, so instances are created without an outer ReimbursementNewBean; it keeps its own
     * reimbursement_new_id and a rel_reimbursement_id, both ints defaulting to 0.
     */
    public static class DetailListBean {
        private int reimbursement_new_id;
        private String reimbursement_item;
        /**
         * Item amounts are ints, unlike the double sums of the outer bean, so a fractional amount
         * such as 12.5 has no exact form in these fields.
         */
        private int company_money;
        private int personal_money;
        private String reimbursement_type;
        /**
         * Declared Object, so any value type is accepted; test it before casting.
         */
        private Object reimburse_enumStr;
        private int rel_reimbursement_id;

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

        public int getCompany_money() {
            return company_money;
        }

        public void setCompany_money(int company_money) {
            this.company_money = company_money;
        }

        public int getPersonal_money() {
            return personal_money;
        }

        public void setPersonal_money(int personal_money) {
            this.personal_money = personal_money;
        }

        public String getReimbursement_type() {
            return reimbursement_type;
        }

        public void setReimbursement_type(String reimbursement_type) {
            this.reimbursement_type = reimbursement_type;
        }

        public Object getReimburse_enumStr() {
            return reimburse_enumStr;
        }

        public void setReimburse_enumStr(Object reimburse_enumStr) {
            this.reimburse_enumStr = reimburse_enumStr;
        }
    }
}
