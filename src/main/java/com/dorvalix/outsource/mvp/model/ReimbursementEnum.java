/*
 * Lists expense categories as a label and an index. Two linear lookups return the first constant
 * matching a label or an index, or null.
 */
package com.dorvalix.outsource.mvp.model;

public enum ReimbursementEnum {

	/**
	 * 出差-交通
	 */
	TRAVEL_TRAFFIC("出差-交通", 0),
	/**
	 * 出差-住宿
	 */
	TRAVEL_ROOM("出差-住宿", 1),
	/**
	 * 出差-餐费
	 */
	TRAVEL_EXPENSES("出差-餐费", 2),
	/**
	 * 出差-补贴
	 */
	TRAVEL_subsidy("出差-补贴", 3),
	/**
	 * 本地-交通
	 */
	LOCAL_TRAFFIC("本地-交通", 4),
	/**
	 * 本地-通讯
	 */
	LOCAL_COMMUNICATION("本地-通讯", 5),
	/**
	 * 本地-招待
	 */
	LOCAL_ENTERTAIN("本地-招待", 6),
	/**
	 * 其它
	 */
	OTHER("其它", 7);

	private String value;
	private int index;
	
	/**
	 * Indexes run 0 to 7 in declaration order, so get(int) for 0 to 7 returns that constant and
	 * any other number gives null.
	 */
	ReimbursementEnum(String value, int index){
		this.value = value;
		this.index = index;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public int getIndex() {
		return index;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * A null label matches nothing, because equals(null) is false, so the lookup returns null.
	 */
	public static ReimbursementEnum get(String value) {
		for (ReimbursementEnum re : ReimbursementEnum.values()) {
			if (re.getValue().equals(value)) {
				return re;
			}
		}
		return null;
	}
	
	public static ReimbursementEnum get(int index) {
		for (ReimbursementEnum re : ReimbursementEnum.values()) {
			if (re.getIndex() == index) {
				return re;
			}
		}
		return null;
	}
}
