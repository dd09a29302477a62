/*
 * Maps each request kind to a display label and a numeric index. Two linear lookups return the
 * first constant matching a label or an index, or null when none does.
 */
package com.dorvalix.outsource.mvp.model;

public enum ProcessingMethodEnum {

	/**
	 * 请假单
	 */
	LEAVE("请假单", 0),
	/**
	 * 外出申请
	 */
	GOOUT_APPLY("外出申请", 1),
	/**
	 * 异常申诉
	 */
	ABNORMAL_ASK("异常申诉", 2),
	/**
	 * 加班
	 */
	WORK_OVERTIME("加班", 3),
	/**
	 * Index 10 breaks the 0 to 3 run, so index is not the ordinal; get("") returns this constant.
	 */
	PE("", 10);

	private String value;
	private int index;
	
	public String getValue() {
		return value;
	}
	
	/**
	 * Each constant is one shared instance, so setting value or index changes what the lookups
	 * match everywhere.
	 */
	public void setValue(String value) {
		this.value = value;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	ProcessingMethodEnum(String value, int index){
		this.value = value;
		this.index = index;
	}
	
	public static ProcessingMethodEnum get(String value) {
		for (ProcessingMethodEnum pme : ProcessingMethodEnum.values()) {
			if (pme.getValue().equals(value)) {
				return pme;
			}
		}
		return null;
	}
	
	public static ProcessingMethodEnum get(int index) {
		for (ProcessingMethodEnum pme : ProcessingMethodEnum.values()) {
			if (pme.getIndex() == index) {
				return pme;
			}
		}
		return null;
	}
}
