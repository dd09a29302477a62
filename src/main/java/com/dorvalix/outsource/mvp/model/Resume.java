/*
 * Holds a résumé: personal fields, work status and job expectations as strings, plus lists of
 * work, education and project experience. Most scalar fields have both a getter and a setter.
 * employee_id is write-only, while edu_max, work_status_str and preview_url are read-only. The
 * three lists have getters only, so list contents change only through the returned references,
 * which are the bean's own lists.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 简历
 */
public class Resume implements Serializable {

    /**
     * Setter only; stays 0 until set.
     */
    private int employee_id;
    private String emp_name;
    private String emp_sex;
    private String birthday;
    private String work_time;
    private String edu_max;
    private String advantage;
    /**
     * Writable, while work_status_str is read-only; setting work_status never refreshes
     * work_status_str.
     */
    private String work_status;
    private String work_status_str;
    private String hope_position;
    private String hope_industry;
    private String working_city;
    private String expected_salary;
    /**
     * Read-only, so it comes only from populated data, never from a setter here.
     */
    private String preview_url;
    /**
     * No setter; if the populated data lacks it, the getter returns null rather than an empty
     * list.
     */
    private List<WorkExperience> workExperienceList;
    private List<EduExperience> eduExperienceList;
    private List<ProjectExperience> projectExperienceList;

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getEmp_sex() {
        return emp_sex;
    }

    public void setEmp_sex(String emp_sex) {
        this.emp_sex = emp_sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getEdu_max() {
        return edu_max;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getWork_status_str() {
        return work_status_str;
    }

    public String getHope_position() {
        return hope_position;
    }

    public void setHope_position(String hope_position) {
        this.hope_position = hope_position;
    }

    public String getHope_industry() {
        return hope_industry;
    }

    public void setHope_industry(String hope_industry) {
        this.hope_industry = hope_industry;
    }

    public String getWorking_city() {
        return working_city;
    }

    public void setWorking_city(String working_city) {
        this.working_city = working_city;
    }

    public String getExpected_salary() {
        return expected_salary;
    }

    public void setExpected_salary(String expected_salary) {
        this.expected_salary = expected_salary;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public List<WorkExperience> getWorkExperienceList() {
        return workExperienceList;
    }

    public List<EduExperience> getEduExperienceList() {
        return eduExperienceList;
    }

    public List<ProjectExperience> getProjectExperienceList() {
        return projectExperienceList;
    }
}
