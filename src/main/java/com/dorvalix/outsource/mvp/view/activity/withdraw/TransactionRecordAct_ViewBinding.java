/*
 * Connects TransactionRecordAct's title, back button and list container to its fields, and wires
 * the back button to onClick through a debouncing listener. unbind nulls those fields, removes the
 * listener from the kept back-button view and clears target, so a second call throws
 * IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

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

public class TransactionRecordAct_ViewBinding<T extends TransactionRecordAct> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View navBackView;

  @UiThread
  public TransactionRecordAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is missing or has another view type, and the quoted field name
    // appears in the message.
    target.mTiltle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTiltle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTiltle = null;
    target.navBack = null;
    target.mContentLayout = null;

    navBackView.setOnClickListener(null);
    navBackView = null;

    this.target = null;
  }
}
