/*
 * Overtime list view bound to POverTime; it adds just one hook that receives an XRecyclerView to
 * lay out.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.mvp.present.POverTime;

/**
 * 加班页面的view层，用来更新ui
 */
public interface IOverTimeV extends IView<POverTime> {
    void setLayoutManager(XRecyclerView recyclerView);
}
