/*
 * Outing-record list view bound to POutGo: it sets up its XRecyclerView and receives paged
 * application results or a NetError.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import com.dorvalix.outsource.mvp.model.LeaveOutGoApplyForResult;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.mvp.present.POutGo;

/**
 * 外出页面，记录申请过的外出记录（包括待审批、被批准或者拒绝的记录）
 */
public interface IOutGoActV extends IView<POutGo> {
    void setLayoutManager(XRecyclerView recyclerView);

    void shoeErrorOG(NetError error);

    /**
     * The page number arrives together with the result for that page.
     */
    void showDateOG(LeaveOutGoApplyForResult leaveOutGoApplyForResult, int page);
}
