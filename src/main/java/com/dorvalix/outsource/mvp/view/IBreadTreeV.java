/*
 * Home panel view bound to PBreadTree, with setup hooks and paired success and error callbacks for
 * a push-related result and an all-count result.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.ChecherAllCount;
import cn.droidlover.xdroidmvp.net.NetError;

import com.dorvalix.outsource.mvp.present.PBreadTree;

/**
 * 首页面板view层，用来更新ui
 */
public interface IBreadTreeV extends IView<PBreadTree> {
    /**
     * Tab and view setup hooks, kept apart from the data callbacks below.
     */
    void setTabs();

    void initView();

    void showDaterJpush(ResponseResult responseResult);

    void showErrorJpush(NetError error);

    void showChecherAllCount(ChecherAllCount checherAllCount);

    void showChecherAllCountError(NetError error);
}
