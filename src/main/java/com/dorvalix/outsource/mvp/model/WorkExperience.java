/*
 * Mutable serializable record of one work-history entry linked to a resume and an employee. Every
 * field has a setter, and all but employee_id have getters, so the employee id can be written into
 * a request but not read back.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 工作经历
 */
public class WorkExperience implements Serializable {

    /**
     * The ids are ints that default to 0 when unset, so 0 cannot be told apart from a missing id.
     */
    private int work_experience_id;
    private int resume_id;
    private int employee_id;
    private String company_name;
    private String position_type;
    private String work_description;
    /**
     * begin_time and end_time are free strings; nothing here checks their format or that begin
     * comes before end.
     */
    private String begin_time;
    private String end_time;

    public int getWork_experience_id() {
        return work_experience_id;
    }

    public void setWork_experience_id(int work_experience_id) {
        this.work_experience_id = work_experience_id;
    }

    public int getResume_id() {
        return resume_id;
    }

    public void setResume_id(int resume_id) {
        this.resume_id = resume_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getPosition_type() {
        return position_type;
    }

    public void setPosition_type(String position_type) {
        this.position_type = position_type;
    }

    public String getWork_description() {
        return work_description;
    }

    public void setWork_description(String work_description) {
        this.work_description = work_description;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
