package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.present.PApplyForLeaveAct;

/** 请假申请view层，用来更新ui */
public interface IApplyForLeaveActV extends IView<PApplyForLeaveAct> {
  }
