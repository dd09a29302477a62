package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.present.SwitchActivityPresent;

/**
 * 跳转页面view层
 */
public interface ISwitchActivityView extends IView<SwitchActivityPresent> {
}
