/*
 * Forgot-password view bound to ForgetPswActPresent, adding one error callback that takes an
 * Exception.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.present.ForgetPswActPresent;

/**
 * 忘记密码view层
 */
public interface IForgetPswActV extends IView<ForgetPswActPresent> {
    void showError(Exception e);
}
