/*
 * Manager mailbox record: ids, type, category and status as enums, title, content and naming text,
 * a bonus amount, two timestamps and the checker id. Members are plain accessors with no
 * validation and no defaults beyond Java's.
 */
package com.dorvalix.outsource.mvp.model;

import java.util.Date;

public class ManagerEmail {

	private int email_id; // 邮箱ID
	private int employee_id; // 员工ID
	/**
	 * Type, category and status are stored as enum references rather than indices;
	 * EmailContentType.get(int) converts an index from 0 to 3 back to a category, and an unset
	 * field stays null.
	 */
	private EmailType email_type; // 邮件类型
	private EmailContentType email_content_type; // 邮件类别
	private String email_object; // 邮件对象
	private String email_title;// 邮件标题
	private String email_content;// 邮件内容
	/**
	 * A float amount with no rounding or currency handling in this class.
	 */
	private float email_bouns; // 邮件奖金
	private String email_noname; // 详实名称
	private EmailStatus email_status; // 邮件状态
	/**
	 * Both Date fields are mutable objects kept by reference; the getters return the stored
	 * instance, so calling setTime on it changes this record.
	 */
	private Date create_time; // 创建时间
	private Date lastupdate_time; // 修改时间
	/**
	 * checker is an int reviewer id and reads as 0 when never set.
	 */
	private int checker;//审核人id

	public int getEmail_id() {
		return email_id;
	}

	public void setEmail_id(int email_id) {
		this.email_id = email_id;
	}

	public int getEmployee_id() {
		return employee_id;
	}

	public void setEmployee_id(int employee_id) {
		this.employee_id = employee_id;
	}

	public String getEmail_object() {
		return email_object;
	}

	public void setEmail_object(String email_object) {
		this.email_object = email_object;
	}

	public String getEmail_title() {
		return email_title;
	}

	public void setEmail_title(String email_title) {
		this.email_title = email_title;
	}

	public EmailType getEmail_type() {
		return email_type;
	}

	public void setEmail_type(EmailType email_type) {
		this.email_type = email_type;
	}

	public EmailContentType getEmail_content_type() {
		return email_content_type;
	}

	public void setEmail_content_type(EmailContentType email_content_type) {
		this.email_content_type = email_content_type;
	}

	public String getEmail_content() {
		return email_content;
	}

	public void setEmail_content(String email_content) {
		this.email_content = email_content;
	}

	public float getEmail_bouns() {
		return email_bouns;
	}

	public void setEmail_bouns(float email_bouns) {
		this.email_bouns = email_bouns;
	}

	public String getEmail_noname() {
		return email_noname;
	}

	public void setEmail_noname(String email_noname) {
		this.email_noname = email_noname;
	}

	public EmailStatus getEmail_status() {
		return email_status;
	}

	public void setEmail_status(EmailStatus email_status) {
		this.email_status = email_status;
	}

	public Date getCreate_time() {
		return create_time;
	}

	public void setCreate_time(Date create_time) {
		this.create_time = create_time;
	}

	public Date getLastupdate_time() {
		return lastupdate_time;
	}

	public void setLastupdate_time(Date lastupdate_time) {
		this.lastupdate_time = lastupdate_time;
	}

	public int getChecker() {
		return checker;
	}

	public void setChecker(int checker) {
		this.checker = checker;
	}
}
