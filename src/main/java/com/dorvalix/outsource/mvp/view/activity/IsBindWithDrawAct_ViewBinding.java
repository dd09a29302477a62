/*
 * Connects the views of IsBindWithDrawAct's layout to its fields and sends clicks on the back icon
 * and the two bind rows to onBindClick. The constructor finds each view by id in the source view
 * and casts it to the field's type. It also keeps its own reference to each view that gets a
 * listener, so unbind can remove the listeners and null the fields. unbind can run once after
 * binding; a second call throws because target has been cleared.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over T so the binding can fill the package-visible fields of IsBindWithDrawAct or a
 * subclass.
 */
public class IsBindWithDrawAct_ViewBinding<T extends IsBindWithDrawAct> implements Unbinder {
  protected T target;

  /**
   * These hold the three clicked views so unbind can detach their listeners even after the
   * activity's own fields are set to null.
   */
  private View navBackView;

  private View wechartBindView;

  private View alipayBindView;

  /**
   * A missing id makes each required lookup throw, with the quoted text naming the affected field
   * and method. A layout mismatch therefore shows up at bind time.
   */
  @UiThread
  public IsBindWithDrawAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // nav_back is looked up once and serves both as the navBack field and as the click target, so
    // the icon the activity shows is the one that handles clicks.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onBindClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a double tap on a bind row launches ToBindAct once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_wechart_bind, "field 'mWechartBindAllayout' and method 'onBindClick'");
    target.mWechartBindAllayout = Utils.castView(view, R.id.all_wechart_bind, "field 'mWechartBindAllayout'", AutoLinearLayout.class);
    wechartBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_alipay_bind, "field 'mAlipayAllayout' and method 'onBindClick'");
    target.mAlipayAllayout = Utils.castView(view, R.id.all_alipay_bind, "field 'mAlipayAllayout'", AutoLinearLayout.class);
    alipayBindView = view;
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
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since unbind ends by clearing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navBack = null;
    target.mTitle = null;
    target.mWechartBindAllayout = null;
    target.mAlipayAllayout = null;
    target.mWechartBindState = null;
    target.mAlipayBindState = null;
    target.swipeRefreshLayout = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the activity.
    navBackView.setOnClickListener(null);
    navBackView = null;
    wechartBindView.setOnClickListener(null);
    wechartBindView = null;
    alipayBindView.setOnClickListener(null);
    alipayBindView = null;

    this.target = null;
  }
}
