package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 用户令牌, 登录时收到, 存储后原样随修改资料提交
 */
public class UserAppToken implements Serializable {
}
