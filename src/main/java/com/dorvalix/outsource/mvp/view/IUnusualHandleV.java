/*
 * Exception-handling view bound to PUnusualHandle, exposing list layout setup and its
 * UnusualHandleAdapter to the presenter.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.adapter.UnusualHandleAdapter;
import com.dorvalix.outsource.mvp.present.PUnusualHandle;

public interface IUnusualHandleV extends IView<PUnusualHandle> {
    void setLayoutManager(XRecyclerView recyclerView);

    UnusualHandleAdapter getAdapter();
}
