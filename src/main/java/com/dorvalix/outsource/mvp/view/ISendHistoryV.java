/*
 * Send-history view bound to PSendHistoryAct; it adds only an XRecyclerView layout-setup hook.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.mvp.present.PSendHistoryAct;

public interface ISendHistoryV extends IView<PSendHistoryAct> {
    void setLayoutManager(XRecyclerView recyclerView);
}
