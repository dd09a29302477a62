/*
 * ButterKnife view binding for RegisterSendVerificationAct. The constructor finds the
 * btn_register_next view and sends its clicks to target.clickEvent through a debouncing listener.
 * unbind removes that listener and drops the references to the view and the activity.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class RegisterSendVerificationAct_ViewBinding<T extends RegisterSendVerificationAct> implements Unbinder {
  protected T target;

  private View btnRegisterNext;

  @UiThread
  public RegisterSendVerificationAct_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id. The text is the description
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.btn_register_next, "method 'clickEvent'");
    btnRegisterNext = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so fast double taps reach clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnRegisterNext.setOnClickListener(null);
    btnRegisterNext = null;

    this.target = null;
  }
}
