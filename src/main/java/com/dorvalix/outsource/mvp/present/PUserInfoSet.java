/*
 * Presenter bound to UserInfoSettingAct that declares no requests or state.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.dorvalix.outsource.mvp.view.activity.UserInfoSettingAct;

public class PUserInfoSet extends XPresent<UserInfoSettingAct> {
}
