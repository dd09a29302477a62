package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.present.PwdLoginFragmentPresent;

/**
 * 密码登录的view层
 */
public interface IPwdLoginFragmentV extends IView<PwdLoginFragmentPresent> {
}
