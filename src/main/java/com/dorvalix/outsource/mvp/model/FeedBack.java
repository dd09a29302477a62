/*
 * User feedback bean: the employee id plus the feedback text, a feedback type and several device
 * and contact strings, all kept as plain fields with no checks.
 */
package com.dorvalix.outsource.mvp.model;

public class FeedBack {

	/**
	 * An int, so an unset id reads as 0.
	 */
	private int employee_id;
	
	private String feed_content;
	
	private String feed_type;
	
	/**
	 * mobile_type, devno_name and system_version are free-form strings; nothing here ties
	 * mobile_type to the numeric codes in DeviceType.
	 */
	private String mobile_type;
	
	private String devno_name;
	
	private String system_version;
	
	private String mobile;

	public int getEmployee_id() {
		return employee_id;
	}

	public void setEmployee_id(int employee_id) {
		this.employee_id = employee_id;
	}

	public String getFeed_content() {
		return feed_content;
	}

	public void setFeed_content(String feed_content) {
		this.feed_content = feed_content;
	}

	public String getFeed_type() {
		return feed_type;
	}

	public void setFeed_type(String feed_type) {
		this.feed_type = feed_type;
	}

	public String getMobile_type() {
		return mobile_type;
	}

	public void setMobile_type(String mobile_type) {
		this.mobile_type = mobile_type;
	}

	public String getDevno_name() {
		return devno_name;
	}

	public void setDevno_name(String devno_name) {
		this.devno_name = devno_name;
	}

	public String getSystem_version() {
		return system_version;
	}
	
	public void setSystem_version(String system_version) {
		this.system_version = system_version;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
