/*
 * Job-recommendation record view bound to PJobRecommendRecordAct; its one added member receives an
 * XRecyclerView for layout setup.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.mvp.present.PJobRecommendRecordAct;

/**
 * 快奔投递然后记录页面的view层，用来更新ui
 */
public interface IJobRecommendRecordActV extends IView<PJobRecommendRecordAct>{
    void setLayoutManager(XRecyclerView recyclerView);
}
