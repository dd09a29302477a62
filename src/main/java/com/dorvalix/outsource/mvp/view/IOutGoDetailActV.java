/*
 * Outing detail view bound to POutGoDetailAct; its single added member receives an XRecyclerView
 * for layout setup.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.mvp.present.POutGoDetailAct;

/**
 * 外出详情页面view层，展示数据并更新数据
 */
public interface IOutGoDetailActV extends IView<POutGoDetailAct> {
    void setLayoutManager(XRecyclerView recyclerView);
}
