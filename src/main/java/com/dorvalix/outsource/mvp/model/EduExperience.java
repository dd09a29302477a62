/*
 * Holds one education entry of a résumé. It is both read and filled in through its accessors: most
 * fields have a getter and a setter, but a few are one-way. The ids are primitives, so an unset id
 * reads as 0 rather than null. The dates stay strings, and nothing here checks that begin_time
 * precedes end_time.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 教育经历
 */
public class EduExperience implements Serializable {

    private int edu_experience_id;
    private int resume_id;
    /**
     * Has a setter but no getter, so callers can assign it but no code shown can read it back
     * through this class.
     */
    private int employee_id;
    private String school;
    /**
     * Settable, unlike education_str next to it. Changing it through setEducation leaves
     * education_str as it was.
     */
    private String education;
    /**
     * Has only a getter, so code using this class cannot set it; its value comes from whatever
     * fills the object.
     */
    private String education_str;
    private String profession;
    /**
     * Stored as free text, and no range check ties it to end_time.
     */
    private String begin_time;
    private String end_time;

    public int getEdu_experience_id() {
        return edu_experience_id;
    }

    public void setEdu_experience_id(int edu_experience_id) {
        this.edu_experience_id = edu_experience_id;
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

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation_str() {
        return education_str;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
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
