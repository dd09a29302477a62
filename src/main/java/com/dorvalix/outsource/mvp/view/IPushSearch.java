/*
 * Search counterpart of IPushRecord with the same two members, bound instead to
 * PRecommendSearchActivity and also using PushRecordAdapter.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.adapter.PushRecordAdapter;
import com.dorvalix.outsource.mvp.present.PRecommendSearchActivity;

public interface IPushSearch extends IView<PRecommendSearchActivity> {
    void setLayoutManager(XRecyclerView recyclerView);

    PushRecordAdapter getAdapter();
}
