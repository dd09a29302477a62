/*
 * Overtime detail view bound to POverTimeDetail; beyond IView it adds only a hook that receives an
 * XRecyclerView for layout.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.mvp.present.POverTimeDetail;

/**
 * 加班的详情页面view层，当点击每个加班记录时都会进入这个页面来显示
 * 加班的信息，例如开始时间、截至时间、加班时长等等。
 */
public interface IOverTimeDetailV extends IView<POverTimeDetail> {
    void setLayoutManager(XRecyclerView recyclerView);

}
