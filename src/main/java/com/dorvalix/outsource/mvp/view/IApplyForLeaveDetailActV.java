/*
 * View contract for the leave-application detail screen, bound to PLeaveDetailAct, adding one
 * list-setup hook.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.mvp.present.PLeaveDetailAct;

/**
 * 请假申请详情页面view层，展示数据并更新数据
 */
public interface IApplyForLeaveDetailActV extends IView<PLeaveDetailAct> {
    void setLayoutManager(XRecyclerView recyclerView);
}
