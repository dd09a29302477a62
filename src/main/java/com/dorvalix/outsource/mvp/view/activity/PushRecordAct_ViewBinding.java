/*
 * Binds PushRecordAct's title text and back icon, and routes debounced back-icon clicks to
 * onClickEvent. unbind clears both fields, removes the listener and drops the target, and throws
 * IllegalStateException if it runs again.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class PushRecordAct_ViewBinding<T extends PushRecordAct> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the back icon's listener.
   */
  private View view2131690249;

  @UiThread
  public PushRecordAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClickEvent'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view2131690249 = view;
    // Debounced, so fast repeated taps reach onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.navBack = null;

    view2131690249.setOnClickListener(null);
    view2131690249 = null;

    this.target = null;
  }
}
