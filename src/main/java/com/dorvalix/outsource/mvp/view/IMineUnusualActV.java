package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.present.PMineUnusualAct;

/**
 * 我的异常页面
 */
public interface IMineUnusualActV extends IView<PMineUnusualAct> {
}
