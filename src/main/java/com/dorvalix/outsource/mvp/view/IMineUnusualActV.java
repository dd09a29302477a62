/*
 * My-exceptions view bound to PMineUnusualAct, receiving exception-detail results as a
 * SignListResult, or a NetError on failure.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import com.dorvalix.outsource.mvp.model.SignListResult;
import cn.droidlover.xdroidmvp.net.NetError;

import com.dorvalix.outsource.mvp.present.PMineUnusualAct;

/**
 * 我的异常页面
 */
public interface IMineUnusualActV extends IView<PMineUnusualAct> {

    void showErrorExceptionDetail(NetError error);

    void showDateExceptionDetail(SignListResult signListResult);
}
