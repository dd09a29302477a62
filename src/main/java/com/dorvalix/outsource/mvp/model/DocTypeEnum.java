/*
 * Leave and go-out document types, each pairing a Chinese label with a numeric index, with
 * linear-scan lookups by either key.
 */
package com.dorvalix.outsource.mvp.model;

public enum DocTypeEnum {

	/**
	 * Indices run 0 through 11 in declaration order and then jump to 16, so index differs from
	 * ordinal() only for the last constant.
	 */
	ANNUAL_LEAVE("年假", 0), TUNE_OFF("调休", 1), MATERNITY_LEAVE("产假", 2), MARRIAGE_LEAVE(
			"婚假", 3), ESCORT_LEAVE("陪护假", 4), SHI_JIA("事假", 5), SICK_LEAVE(
			"病假", 6), PRODUCTION_LEAVE("产检假", 7), FUNERAl_LEAVE("丧假", 8), BREASTFEEDING(
			"哺乳假", 9), GOOUT_ON_APPLY_DAY("外出申请当天", 10), GOOUT_FOR_LONGTERM(
			"外出申请长期", 11), DE("", 16);

	private String value;
	private int index;

	public String getValue() {
		return value;
	}

	/**
	 * The setters change the shared enum constant itself, so a new label or index is seen wherever
	 * that constant is used, including by the get lookups.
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

	DocTypeEnum(String value, int index) {
		this.value = value;
		this.index = index;
	}

	/**
	 * Returns the first constant whose label equals chValue, or null when none matches; a null
	 * argument also yields null.
	 */
	public static DocTypeEnum get(String chValue) {
		DocTypeEnum[] temp = DocTypeEnum.values();
		for (DocTypeEnum constants : temp) {
			if (constants.getValue().equals(chValue)) {
				return constants;
			}
		}
		return null;
	}

	/**
	 * Scans constants in declaration order; get(3) returns MARRIAGE_LEAVE, while get(12) through
	 * get(15) return null because no constant carries those indices.
	 */
	public static DocTypeEnum get(int index) {
		DocTypeEnum[] temp = DocTypeEnum.values();
		for (DocTypeEnum constants : temp) {
			if (constants.getIndex() == index) {
				return constants;
			}
		}
		return null;
	}
}
