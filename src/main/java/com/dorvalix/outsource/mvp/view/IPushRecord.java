/*
 * Push-record view bound to PInternalRecommendation, exposing list layout setup and its
 * PushRecordAdapter; IPushSearch offers the same pair.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.adapter.PushRecordAdapter;
import com.dorvalix.outsource.mvp.present.PInternalRecommendation;

public interface IPushRecord extends IView<PInternalRecommendation> {
    void setLayoutManager(XRecyclerView recyclerView);

    PushRecordAdapter getAdapter();
}
