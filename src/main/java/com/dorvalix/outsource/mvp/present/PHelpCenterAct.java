/*
 * Empty presenter for the help center activity; it adds no behavior beyond XPresent.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.dorvalix.outsource.mvp.view.activity.HelpCenterAct;

public class PHelpCenterAct extends XPresent<HelpCenterAct>{

}
