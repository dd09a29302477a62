/*
 * Connects the views of ForgetPswAct's layout to the activity's fields and sends clicks on three
 * views to its clickEvent method. The constructor looks up each view by id in the source view and
 * casts it to the field's type. It keeps its own reference to every view that gets a click
 * listener, so that unbind can later remove those listeners and clear the same fields. Binding
 * must happen before unbind, and unbind works only once: a second call finds target null and
 * throws.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over T so the same binding can fill the package-visible fields of ForgetPswAct or any
 * subclass of it.
 */
public class ForgetPswAct_ViewBinding<T extends ForgetPswAct> implements Unbinder {
  protected T target;

  /**
   * The views that received click listeners are held here only so unbind can detach those
   * listeners, including views the activity has no field for.
   */
  private View btnSecurityCodeView;

  private View closeIconView;

  private View btnConfirmView;

  /**
   * Each required lookup throws if the id is missing from the source view, and the quoted
   * description names the field or method in the error. A layout change therefore fails at bind
   * time rather than later as a null field.
   */
  @UiThread
  public ForgetPswAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.againVerificationCodeTime = Utils.findRequiredViewAsType(source, R.id.again_verification_code_time, "field 'againVerificationCodeTime'", AutoLinearLayout.class);
    // The view with id autoLinearLayout is looked up once and used for two things: it is stored as
    // btnSecurityCode and it also gets the click listener.
    view = Utils.findRequiredView(source, R.id.autoLinearLayout, "field 'btnSecurityCode' and method 'clickEvent'");
    target.btnSecurityCode = Utils.castView(view, R.id.autoLinearLayout, "field 'btnSecurityCode'", AutoLinearLayout.class);
    btnSecurityCodeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, so a quick double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.sendAgainTime = Utils.findRequiredViewAsType(source, R.id.tv_send_again_time, "field 'sendAgainTime'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.reset_et_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetVerification = Utils.findRequiredViewAsType(source, R.id.get_verification, "field 'tvGetVerification'", TextView.class);
    target.tvResetSend = Utils.findRequiredViewAsType(source, R.id.reset_send, "field 'tvResetSend'", TextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
    target.resetMobile = Utils.findRequiredViewAsType(source, R.id.reset_et_mobile, "field 'resetMobile'", EditText.class);
    // close_icon and btn_confirm have no field on the activity, so the local fields hold the only
    // reference the binding needs to undo their listeners.
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'clickEvent'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickEvent'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, because the last step of unbind clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.againVerificationCodeTime = null;
    target.btnSecurityCode = null;
    target.sendAgainTime = null;
    target.etVerificationCode = null;
    target.tvGetVerification = null;
    target.tvResetSend = null;
    target.etNewPwd = null;
    target.resetMobile = null;

    // Removing the anonymous listeners drops their captured reference to the activity, so the
    // views no longer keep it reachable.
    btnSecurityCodeView.setOnClickListener(null);
    btnSecurityCodeView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    this.target = null;
  }
}
