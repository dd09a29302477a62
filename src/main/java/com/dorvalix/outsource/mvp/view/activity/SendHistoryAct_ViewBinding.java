/*
 * Binds SendHistoryAct's annotated fields: the constructor finds the back button, title and
 * content layout in the source view, assigns them to the activity, and routes back-button clicks
 * to sendhistoryOnClick. unbind reverses every assignment and may run only once per binding.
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

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.dorvalix.outsource.R;

public class SendHistoryAct_ViewBinding<T extends SendHistoryAct> implements Unbinder {
  protected T target;

  private View navBackView;

  @UiThread
  public SendHistoryAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'sendhistoryOnClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendhistoryOnClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.xContentLayout, "field 'mContentLayout'", XRecyclerContentLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.navBack = null;
    target.mTitle = null;
    target.mContentLayout = null;

    // Detaching the listener stops the back button's view from keeping a reference to the
    // activity.
    navBackView.setOnClickListener(null);
    navBackView = null;

    this.target = null;
  }
}
