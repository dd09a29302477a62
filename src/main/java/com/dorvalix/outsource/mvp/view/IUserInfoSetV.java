/*
 * User-info settings view bound to PUserInfoSet, adding one initView hook.
 */
package com.dorvalix.outsource.mvp.view;

import cn.droidlover.xdroidmvp.mvp.IView;

import com.dorvalix.outsource.mvp.present.PUserInfoSet;

public interface IUserInfoSetV extends IView<PUserInfoSet> {
    void initView();
}
