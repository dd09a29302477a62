/*
 * Serializable record of one project entry on a resume, linking a project to its resume and
 * employee ids and holding its name, period, introduction and item_function text, all through
 * unchecked get/set pairs.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class ProjectExperience implements Serializable {

	/**
	 * Ids are Integer, so they stay null until set; assigning one to an int unboxes it and throws
	 * NullPointerException when it is null.
	 */
	private Integer project_experience_id;
	private Integer resume_id;
	private Integer employee_id;
	private String project_name;
	/**
	 * Begin and end times are kept as text; nothing here parses them or checks that begin comes
	 * before end.
	 */
	private String begin_time;
	private String end_time;
	private String introduction;
	private String item_function;
	
	public Integer getEmployee_id() {
		return employee_id;
	}
	public void setEmployee_id(Integer employee_id) {
		this.employee_id = employee_id;
	}
	public Integer getProject_experience_id() {
		return project_experience_id;
	}
	public void setProject_experience_id(Integer project_experience_id) {
		this.project_experience_id = project_experience_id;
	}
	public Integer getResume_id() {
		return resume_id;
	}
	public void setResume_id(Integer resume_id) {
		this.resume_id = resume_id;
	}
	public String getProject_name() {
		return project_name;
	}
	public void setProject_name(String project_name) {
		this.project_name = project_name;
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
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getItem_function() {
		return item_function;
	}
	public void setItem_function(String item_function) {
		this.item_function = item_function;
	}
	
	
}
