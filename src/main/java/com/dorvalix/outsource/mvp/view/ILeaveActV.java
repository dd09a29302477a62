/*
 * Leave list view bound to PLeave; its single added member hands the view an XRecyclerView to
 * configure.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.mvp.present.PLeave;

/**
 * 请假页面view层，展示数据并更新数据
 */
public interface ILeaveActV extends IView<PLeave> {
    void setLayoutManager(XRecyclerView recyclerView);
}
