/*
 * Browsing panel view bound to PMain: it reports its type string and receives either GankResults
 * or a NetError.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.net.NetError;

import com.dorvalix.outsource.mvp.model.GankResults;
import com.dorvalix.outsource.mvp.present.PMain;

/** 闲逛面板view层，用来更新ui */
public interface IMainV extends IView<PMain> {
  String getType();
  void showDate(GankResults date);

  void showError(NetError e);
}
