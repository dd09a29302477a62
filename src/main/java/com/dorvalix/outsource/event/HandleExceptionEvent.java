/*
 * Carries no data; subscribers recognise it by its fixed tag, 30.
 */
package com.dorvalix.outsource.event;

/**
 * 审批处理完成 (通过或驳回) 后通知列表刷新
 */
public class HandleExceptionEvent {

    public static final int TAG = 30;

    public int getTag() {
        return TAG;
    }
}
