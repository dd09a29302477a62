/*
 * Empty presenter for the job details activity, adding nothing to XPresent.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.dorvalix.outsource.mvp.view.activity.recommend.JobDetailsAct;

public class PJobDetailsAct extends XPresent<JobDetailsAct>{

}
