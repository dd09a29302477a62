/*
 * Attaches the withdrawal-record screen's list container, title and back button to its activity,
 * with back-button clicks forwarded to the activity's onClick; unbind detaches that listener and
 * clears the fields, and a second unbind throws.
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

public class WithDrawRecordAct_ViewBinding<T extends WithDrawRecordAct> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the back-button listener.
   */
  private View navBackView;

  @UiThread
  public WithDrawRecordAct_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup fails with a message naming the field if the id is missing or the view has
    // another type.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.with_draw_record_contentLayout, "field 'mContentLayout'", XRecyclerContentLayout.class);
    View view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentLayout = null;
    target.navBack = null;
    target.mTitle = null;

    navBackView.setOnClickListener(null);
    navBackView = null;

    this.target = null;
  }
}
