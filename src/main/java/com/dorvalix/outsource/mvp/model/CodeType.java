package com.dorvalix.outsource.mvp.model;

/**
 * 验证码的类型：<br/>
 * <ul>
 * <li>{@link #REGISTER}: 注册</li>
 * <li>{@link #FIND_PASSWORD}: 找回密码</li>
 * <li>{@link #LOGIN_ONLY_MOBILE}: 只有电话号码登录</li>
 * <li>{@link #BIND_MOBILE}: 绑定手机号码操作</li>
 * <li>{@link #BIND_ACCOUNT}: 绑定账号</li>
 * <li>{@link #RESET_MOBILE}: 重设手机号码</li>
 * </ul>
 */
public enum CodeType {
	/**
	 * ordinal() follows this order, so inserting a constant mid-list shifts every later ordinal.
	 */
	REGISTER,// 注册
	FIND_PASSWORD,// 找回密码
	LOGIN_ONLY_MOBILE,// 只有电话号码登录
	BIND_MOBILE,// 绑定手机号码操作
	BIND_ACCOUNT,// 绑定账号
	RESET_MOBILE// 重设手机号码
}
