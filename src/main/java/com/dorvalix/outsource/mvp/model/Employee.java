/*
 * Describes the logged-in employee. It holds identity, company and department placement, work
 * shift, allowed sign locations, an app token and role data. Profile fields have setters so local
 * edits can update this object, while ids, names of the company and department, token and role are
 * read-only. All nested types are held by reference, and serializing an Employee through java.io
 * also serializes its WorkShift, SignLocation list and UserAppToken, so those types must be
 * Serializable too.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 员工(登录结果, 也以 employeeJson 存在本地)
 */
public class Employee implements Serializable {

    /**
     * Only a getter exists, so the id can't be changed through this class. Unfilled, it reads as
     * 0.
     */
    private int employee_id;
    private String employee_name;
    private String employee_no;
    private String employee_pic;
    private String mobile;
    private String sex;
    private String email;
    private String station;
    private int company_id;
    private String company_name;
    /**
     * setDepartment_id changes only this id; department_name keeps its old text until the object
     * is filled again.
     */
    private int department_id;
    private String department_name;
    /**
     * As with the department, setParent_id leaves parent_name unchanged.
     */
    private int parent_id;
    private String parent_name;
    /**
     * Set separately from signLocationList; nothing here checks that the id appears in that list.
     */
    private int sign_location_id;
    private WorkShift workShift;
    /**
     * The setter stores the given list reference itself, so later changes to that list show
     * through this object.
     */
    private List<SignLocation> signLocationList;
    /**
     * Read-only here. EmployeeUserInfo takes a UserAppToken through its own setter when building
     * an update.
     */
    private UserAppToken userAppToken;
    /**
     * A plain int with no named values here; unfilled it reads as 0.
     */
    private int monitor_status;
    private String roleGrade;
    /**
     * Because of the is_ prefix, the boolean getter becomes isIs_one_company. Unfilled, it reads
     * as false.
     */
    private boolean is_one_company;

    public int getEmployee_id() {
        return employee_id;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEmployee_no() {
        return employee_no;
    }

    public String getEmployee_pic() {
        return employee_pic;
    }

    public void setEmployee_pic(String employee_pic) {
        this.employee_pic = employee_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public int getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public int getSign_location_id() {
        return sign_location_id;
    }

    public void setSign_location_id(int sign_location_id) {
        this.sign_location_id = sign_location_id;
    }

    public WorkShift getWorkShift() {
        return workShift;
    }

    public void setWorkShift(WorkShift workShift) {
        this.workShift = workShift;
    }

    public List<SignLocation> getSignLocationList() {
        return signLocationList;
    }

    public void setSignLocationList(List<SignLocation> signLocationList) {
        this.signLocationList = signLocationList;
    }

    public UserAppToken getUserAppToken() {
        return userAppToken;
    }

    public int getMonitor_status() {
        return monitor_status;
    }

    public String getRoleGrade() {
        return roleGrade;
    }

    public boolean isIs_one_company() {
        return is_one_company;
    }
}
