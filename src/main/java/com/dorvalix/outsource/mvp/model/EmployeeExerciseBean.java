/*
 * Serializable activity record holding counters, descriptive text, timing values, ids, a
 * department name and nested detail and creator objects. Every member is a plain getter or setter
 * over its field, with no validation, defaults or derived values, so whatever a caller or
 * deserializer stores is returned unchanged. It extends BaseModel without overriding anything from
 * it.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description : 活动信息Bean
 */
public class EmployeeExerciseBean extends BaseModel implements Serializable{

    /**
     * The a_ prefixed ints are stored counters or flags with no range checks; an unset one reads
     * as 0, which cannot be told apart from a real zero.
     */
    private int a_comment;
    private int a_praise;
    private int a_details;
    private int a_praisestate;

    /**
     * These text fields, including budget and the two state fields, are kept as Strings, so no
     * numeric or status parsing happens in this class.
     */
    private String expeople;
    private String budget;
    private String remark;
    private String userstate;
    private String activity_title;
    private String state;
    private String activity_img;  //图片
    private String activity_address;
    private String activity_desc;

    /**
     * The five time fields are raw long values with no unit or time-zone handling here; unset ones
     * read as 0, and nothing checks that a start precedes its end or that sign-up closes before
     * the activity starts.
     */
    private long signup_starttime;
    private long signup_endtime;
    private long starttime; //活动开始时间
    private long endtime;
    private long create_time;

    /**
     * Id fields are ints that read as 0 when never set; department_id and department_name are
     * separate fields and this class does not keep them in step.
     */
    private int activity_id;
    private int department_id;  //部门id
    private int create_userid;
    private int open_tag;

    private String department_name;  //部门名称

    /**
     * Both nested references stay null until set.
     */
    private List<Details> detailsList;
    private CreateActivityEmployee createActivityEmployee;

    public long getSignup_starttime() {
        return signup_starttime;
    }

    public void setSignup_starttime(long signup_starttime) {
        this.signup_starttime = signup_starttime;
    }

    public long getSignup_endtime() {
        return signup_endtime;
    }

    public void setSignup_endtime(long signup_endtime) {
        this.signup_endtime = signup_endtime;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this bean's list.
     */
    public List<Details> getDetailsList() {
        return detailsList;
    }

    /**
     * Keeps the caller's list object rather than a copy; later changes to that list show through
     * this bean.
     */
    public void setDetailsList(List<Details> detailsList) {
        this.detailsList = detailsList;
    }

    public CreateActivityEmployee getCreateActivityEmployee() {
        return createActivityEmployee;
    }

    public void setCreateActivityEmployee(CreateActivityEmployee createActivityEmployee) {
        this.createActivityEmployee = createActivityEmployee;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCreate_userid() {
        return create_userid;
    }

    public void setCreate_userid(int create_userid) {
        this.create_userid = create_userid;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getOpen_tag() {
        return open_tag;
    }

    public void setOpen_tag(int open_tag) {
        this.open_tag = open_tag;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getUserstate() {
        return userstate;
    }

    public void setUserstate(String userstate) {
        this.userstate = userstate;
    }

    public int getA_comment() {
        return a_comment;
    }

    public void setA_comment(int a_comment) {
        this.a_comment = a_comment;
    }

    public String getExpeople() {
        return expeople;
    }

    public void setExpeople(String expeople) {
        this.expeople = expeople;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public int getA_praise() {
        return a_praise;
    }

    public void setA_praise(int a_praise) {
        this.a_praise = a_praise;
    }

    public int getA_details() {
        return a_details;
    }

    public void setA_details(int a_details) {
        this.a_details = a_details;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public void setActivity_address(String activity_address) {
        this.activity_address = activity_address;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    /**
     * a_praisestate is an int, while state and userstate are Strings; the three are separate
     * fields that this class never relates.
     */
    public int getA_praisestate() {
        return a_praisestate;
    }

    public void setA_praisestate(int a_praisestate) {
        this.a_praisestate = a_praisestate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }
}
