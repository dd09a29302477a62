package com.dorvalix.outsource.mvp.model;

/**
 * ordinal() follows declaration order, so reordering changes any ordinal-based value.
 */
public enum ProcessingStateEnum {

	/** 请假单未办理 */
	UNTREATED,
	/** 请假单办理中 */
	PROCESSING,
	/** 请假单办理完成 */
	COMPLETE,
	/** 不需要办理*/
	NOPROCESS;


}
