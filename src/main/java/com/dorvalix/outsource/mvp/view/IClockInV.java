package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.present.PClockIn;

/**
 * 打卡页面的view层，用来更新ui
 */
public interface IClockInV extends IView<PClockIn> {
}
