package com.dorvalix.outsource.mvp.model;

/**
 * 申请请假类型
 * <p>{@link #ASK_LEAVE}请假</p>
 * <p>{@link #ISGO_OUT}外出</p>
 */
public enum ApplyForEnum {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    ASK_LEAVE,//请假
    ISGO_OUT//外出
}
