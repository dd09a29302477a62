package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.present.PApplyForOutGoAct;

/** 申请外出页面的view层，用来更新ui */
public interface IApplyForOutGoActV extends IView<PApplyForOutGoAct> {
}
