/*
 * Connects ThirdLoginBindAct to its layout. It looks up six views by id in the source view and
 * stores them in the activity's fields. It gives the send-code layout, the confirm button and the
 * close icon click listeners that all forward to confirmClick. unbind undoes all of this once.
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

public class ThirdLoginBindAct_ViewBinding<T extends ThirdLoginBindAct> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Click-source views are kept so unbind can remove their listeners.
   */
  private View autoLinearLayoutView;

  private View btnConfirmView;

  private View closeIconView;

  @UiThread
  public ThirdLoginBindAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.getVerification = Utils.findRequiredViewAsType(source, R.id.get_verification, "field 'getVerification'", TextView.class);
    target.resetCodeTtime = Utils.findRequiredViewAsType(source, R.id.tv_send_again_time, "field 'resetCodeTtime'", TextView.class);
    target.btnRestCode = Utils.findRequiredViewAsType(source, R.id.again_verification_code_time, "field 'btnRestCode'", AutoLinearLayout.class);
    // One view serves as both the btnSendCode field and a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.autoLinearLayout, "field 'btnSendCode' and method 'confirmClick'");
    target.btnSendCode = Utils.castView(view, R.id.autoLinearLayout, "field 'btnSendCode'", AutoLinearLayout.class);
    autoLinearLayoutView = view;
    // The debouncing listener collapses rapid repeated taps into one click, so a quick double tap
    // runs confirmClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.reset_et_code, "field 'etCode'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.reset_et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'confirmClick'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick(p0);
      }
    });
  }

  /**
   * Fields are set to null and listeners removed so the views no longer reference the activity; a
   * second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.getVerification = null;
    target.resetCodeTtime = null;
    target.btnRestCode = null;
    target.btnSendCode = null;
    target.etCode = null;
    target.etMobile = null;

    autoLinearLayoutView.setOnClickListener(null);
    autoLinearLayoutView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;

    this.target = null;
  }
}
