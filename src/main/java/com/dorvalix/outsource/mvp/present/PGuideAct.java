/*
 * Empty presenter for the guide activity; it adds no methods to XPresent.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.dorvalix.outsource.mvp.view.activity.GuideAct;

public class PGuideAct extends XPresent<GuideAct>{

}
