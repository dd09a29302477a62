/*
 * Connects an ApplyForReimbursementAct to its layout. The constructor looks up each required view
 * by id, checks it against the field's type and stores it on the activity. For the time selector,
 * type selector, back button and submit area, it also installs a debouncing click listener that
 * forwards to the activity's reimbursemenOnClick. Those four views are kept in fields here so
 * unbind can later detach their listeners. unbind may run once; it nulls every activity field and
 * listener, and a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity.reimburesement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ApplyForReimbursementAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and becomes null afterward, which is how a repeated unbind is
   * detected.
   */
  private ApplyForReimbursementAct target;

  /**
   * Kept only so unbind can remove the click listener from the time selector; the next three
   * fields do the same for the type selector, back button and submit area.
   */
  private View view7f0903aa;

  private View view7f0903ab;

  private View view7f0902d7;

  private View view7f0900ba;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public ApplyForReimbursementAct_ViewBinding(ApplyForReimbursementAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyForReimbursementAct_ViewBinding(final ApplyForReimbursementAct target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class; the quoted text names the field in that error.
    target.mPhotosRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'mPhotosRecycler'", RecyclerView.class);
    target.reimburse_remark = Utils.findRequiredViewAsType(source, R.id.et_reimburse_remark, "field 'reimburse_remark'", EditText.class);
    target.reimburse_use = Utils.findRequiredViewAsType(source, R.id.et_reimburse_use, "field 'reimburse_use'", EditText.class);
    target.et_reimburse_money = Utils.findRequiredViewAsType(source, R.id.et_reimburse_money, "field 'et_reimburse_money'", EditText.class);
    target.mReimburseMoneyTextView = Utils. findRequiredViewAsType(source, R.id.reimburse_money, "field 'mReimburseMoneyTextView'", TextView.class);
    target.reimburse_unit = Utils.findRequiredViewAsType(source, R.id.et_reimburse_unit, "field 'reimburse_unit'", EditText.class);
    // A clickable view takes two steps: findRequiredView fetches it once, then castView checks its
    // type for the field, so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.selector_reimburse_time, "field 'reimburse_time' and method 'reimbursemenOnClick'");
    target.reimburse_time = Utils.castView(view, R.id.selector_reimburse_time, "field 'reimburse_time'", TextView.class);
    view7f0903aa = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not call reimbursemenOnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selector_reimburse_type, "field 'reimburse_type' and method 'reimbursemenOnClick'");
    target.reimburse_type = Utils.castView(view, R.id.selector_reimburse_type, "field 'reimburse_type'", TextView.class);
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenOnClick(p0);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'reimbursemenOnClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenOnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.tvHintMoney = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHintMoney'", TextView.class);
    target.tvHintUnit = Utils.findRequiredViewAsType(source, R.id.tv_hint_unit, "field 'tvHintUnit'", TextView.class);
    target.tvHintUse = Utils.findRequiredViewAsType(source, R.id.tv_hint_use, "field 'tvHintUse'", TextView.class);
    // The submit area is an AutoRelativeLayout rather than a button, yet clicks on it reach the
    // same handler as the selectors and back button.
    view = Utils.findRequiredView(source, R.id.al_submit, "field 'alSubmit' and method 'reimbursemenOnClick'");
    target.alSubmit = Utils.castView(view, R.id.al_submit, "field 'alSubmit'", AutoRelativeLayout.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenOnClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyForReimbursementAct target = this.target;
    // Reading target and then nulling it first makes a second unbind fail at once instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotosRecycler = null;
    target.reimburse_remark = null;
    target.reimburse_use = null;
    target.et_reimburse_money = null;
    target.mReimburseMoneyTextView = null;
    target.reimburse_unit = null;
    target.reimburse_time = null;
    target.reimburse_type = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.recyclerView = null;
    target.tvHintMoney = null;
    target.tvHintUnit = null;
    target.tvHintUse = null;
    target.alSubmit = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}
