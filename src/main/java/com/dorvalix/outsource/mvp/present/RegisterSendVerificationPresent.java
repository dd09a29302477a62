/*
 * Presenter bound to RegisterSendVerificationAct; it adds no methods to XPresent.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.dorvalix.outsource.mvp.view.activity.login.RegisterSendVerificationAct;

public class RegisterSendVerificationPresent extends XPresent<RegisterSendVerificationAct>{

}
