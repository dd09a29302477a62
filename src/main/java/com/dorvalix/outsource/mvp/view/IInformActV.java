/*
 * Carousel-ad page view; unlike its siblings it extends no IView and offers only list setup and an
 * adapter.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.adapter.InformAdapter;

/**
 * 轮播广告页的view层，用来更新ui
 */
public interface IInformActV {
    void setLayoutManager(XRecyclerView recyclerView);

    InformAdapter getAdapter();
}
