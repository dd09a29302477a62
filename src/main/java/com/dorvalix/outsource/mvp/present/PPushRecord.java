/*
 * Presenter for PushRecordAct that declares no requests of its own.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.dorvalix.outsource.mvp.view.activity.recommend.PushRecordAct;

public class PPushRecord extends XPresent<PushRecordAct> {
}
