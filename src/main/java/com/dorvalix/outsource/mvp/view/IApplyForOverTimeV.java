package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.present.PApplyForOverTime;

/** 申请加班页面的view层，用来更新ui */
public interface IApplyForOverTimeV extends IView<PApplyForOverTime> {
}
