package com.dorvalix.outsource.listener;

import com.dorvalix.outsource.mvp.model.UserInfo;

import java.util.HashMap;

/**
 * 登录回调函数
 *
 */
public interface OnLoginListener {
	/**
	 * 登录
	 * @param platform 第三方登录平台
	 * @param res 返回结果集
	 * @param openId 唯一id值openId
	 * @return 是否可用
	 */
	boolean onLogin(String platform, HashMap<String, Object> res, String openId);

	/**
	 * 绑定手机账号
	 * @param userInfo 用户信息
	 * @param platform 第三方登录平台
     * @param openId 唯一id值openId
	 * @return 是否可用
	 */
	boolean onBind(UserInfo userInfo, String platform, String openId);
}
