/*
 * Presenter for SwitchAct; loadFragment accepts a view id and does nothing with it.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.dorvalix.outsource.mvp.view.activity.login.SwitchAct;

public class SwitchActivityPresent extends XPresent<SwitchAct> {

    public void loadFragment(int viewId) {
    }
}
