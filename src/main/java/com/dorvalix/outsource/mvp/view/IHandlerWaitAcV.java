/*
 * Pending-approval view bound to PHandlerWaitAct: exposes its list adapter and layout hook, and
 * receives paged approval results or a NetError.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import com.dorvalix.outsource.mvp.model.WaitForMyApprovalVoResult;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.adapter.HandlerWaitAdapter;
import com.dorvalix.outsource.mvp.present.PHandlerWaitAct;

/**
 * 待审批页面的view层，用来更新ui
 */
public interface IHandlerWaitAcV extends IView<PHandlerWaitAct> {
    HandlerWaitAdapter getAdapter();

    void setLayoutManager(XRecyclerView recyclerView);

    void showErrorApproval(NetError error);

    /**
     * Receives one batch of approval data together with its page number.
     */
    void showDateApproval(WaitForMyApprovalVoResult vo, int page);
}
