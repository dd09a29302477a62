/*
 * Connects `IsBindWithDrawAct` to its layout as a ButterKnife `Unbinder`. The constructor finds
 * each required view by id under the source view, casts it and stores it in the activity's field.
 * The three tappable views get click listeners that forward to `onBindClick`. `unbind` clears
 * every field and listener, and it may be called only once.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class IsBindWithDrawAct_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a second `unbind` call is detected.
   */
  private IsBindWithDrawAct target;

  /**
   * This field and the two below keep the clickable views so that `unbind` can remove their
   * listeners.
   */
  private View view7f0902d7;

  private View view7f0900c5;

  private View view7f0900d7;

  public IsBindWithDrawAct_ViewBinding(IsBindWithDrawAct target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IsBindWithDrawAct_ViewBinding(final IsBindWithDrawAct target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with the given description if the id is absent; the same view is
    // then cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onBindClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view7f0902d7 = view;
    // ButterKnife's `DebouncingOnClickListener` filters out rapid repeat clicks before calling
    // `doClick`, which forwards to the activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views that take no clicks are found and cast in one step, with no reference kept here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_wechart_bind, "field 'mWechartBindAllayout' and method 'onBindClick'");
    target.mWechartBindAllayout = Utils.castView(view, R.id.all_wechart_bind, "field 'mWechartBindAllayout'", AutoLinearLayout.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_alipay_bind, "field 'mAlipayAllayout' and method 'onBindClick'");
    target.mAlipayAllayout = Utils.castView(view, R.id.all_alipay_bind, "field 'mAlipayAllayout'", AutoLinearLayout.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mWechartBindState = Utils.findRequiredViewAsType(source, R.id.tv_wechart_bind_state, "field 'mWechartBindState'", TextView.class);
    target.mAlipayBindState = Utils.findRequiredViewAsType(source, R.id.tv_alipay_bind_state, "field 'mAlipayBindState'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IsBindWithDrawAct target = this.target;
    // A second `unbind` call fails at this point, because `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity in reach while its fields are cleared below.
    this.target = null;

    target.navBack = null;
    target.mTitle = null;
    target.mWechartBindAllayout = null;
    target.mAlipayAllayout = null;
    target.mWechartBindState = null;
    target.mAlipayBindState = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners ends the views' references back to the activity through the anonymous
    // listener classes.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
