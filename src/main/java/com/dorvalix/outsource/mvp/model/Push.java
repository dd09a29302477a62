/*
 * Serializable notice record holding title, content, time, type and delivery fields, plus the ids
 * of a linked exception appeal and its applicant. Most members are plain get/set pairs. Only
 * getIs_read differs: it turns the stored read code into display text, so the value set is not the
 * value read back.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

public class Push implements Serializable{

	/**
	 * Primitive ids such as push_id, exception_id and apply_userid read 0 when never set, so 0
	 * cannot be told apart from absent.
	 */
	private int push_id;

	private String push_title;
	private String push_content;
	private String push_time;
	private String push_type;
	private String is_success; // 该推送是否成功
	private int exception_id; // 如果是异常申诉通知或投诉,该申诉表的异常id
	private int apply_userid; //异常申诉的申请人id
	private String is_read; //信息是否已读
	private String applyUserName; //申请通知的姓名
	private NotificationType notification_type;//推送信息类型
	/**
	 * Per-instance codes that getIs_read compares is_read against; they have no setters.
	 */
	private String IS_INFORM_UN_READ = "1"; //信息未读
	private String IS_INFORM_READ = "2"; //信息已读


	public int getPush_id() {
		return push_id;
	}

	public void setPush_id(int push_id) {
		this.push_id = push_id;
	}

	public String getPush_title() {
		return push_title;
	}

	public void setPush_title(String push_title) {
		this.push_title = push_title;
	}

	public String getPush_content() {
		return push_content;
	}

	public void setPush_content(String push_content) {
		this.push_content = push_content;
	}

	public String getPush_time() {
		return push_time;
	}

	public void setPush_time(String push_time) {
		this.push_time = push_time;
	}

	public String getPush_type() {
		return push_type;
	}

	public void setPush_type(String push_type) {
		this.push_type = push_type;
	}

	public String getIs_success() {
		return is_success;
	}

	public void setIs_success(String is_success) {
		this.is_success = is_success;
	}

	public int getException_id() {
		return exception_id;
	}

	public void setException_id(int exception_id) {
		this.exception_id = exception_id;
	}

	public int getApply_userid() {
		return apply_userid;
	}

	public void setApply_userid(int apply_userid) {
		this.apply_userid = apply_userid;
	}


	/**
	 * Returns "未读" for stored "1", "已读" for "2", and null for null or any other code; for example,
	 * setIs_read("2") followed by getIs_read() gives "已读", not "2".
	 */
	public String getIs_read() {
		if (is_read != null) {
			if (is_read.equals(IS_INFORM_UN_READ)) {
				return "未读";
			} else if (is_read.equals(IS_INFORM_READ)) {
				return "已读";
			}
		}
		return null;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public NotificationType getNotification_type() {
		return notification_type;
	}

	public void setNotification_type(NotificationType notification_type) {
		this.notification_type = notification_type;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}
}
