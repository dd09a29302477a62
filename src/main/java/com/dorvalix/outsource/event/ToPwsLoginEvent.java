/*
 * Carries no data; only its fixed tag tells receivers what it is.
 */
package com.dorvalix.outsource.event;

/**
 * 注册成功后通知登录页切换到密码登录
 */
public class ToPwsLoginEvent {

    /**
     * 登录页只处理这个标记的事件
     */
    public static final int TAG = 10;

    public int getTag() {
        return TAG;
    }
}
