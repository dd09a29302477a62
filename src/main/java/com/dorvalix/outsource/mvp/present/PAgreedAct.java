/*
 * Presenter with no requests of its own, only tying AgreedAct to the presenter base class.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.dorvalix.outsource.mvp.view.activity.login.AgreedAct;

public class PAgreedAct extends XPresent<AgreedAct> {
}
