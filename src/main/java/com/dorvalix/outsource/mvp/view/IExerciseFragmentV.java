/*
 * Work-module panel view bound to PExercise; its only added member receives an XRecyclerView for
 * layout setup.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.mvp.present.PExercise;

/**
 * 工作模块面板view层，用来更新ui
 */
public interface IExerciseFragmentV extends IView<PExercise> {
    void setLayoutManager(XRecyclerView recyclerView);
}
