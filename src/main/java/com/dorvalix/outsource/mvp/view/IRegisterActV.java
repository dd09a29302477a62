package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.present.RegisterActPresent;

/**
 * 注册页面view层
 */
public interface IRegisterActV extends IView<RegisterActPresent> {
}
