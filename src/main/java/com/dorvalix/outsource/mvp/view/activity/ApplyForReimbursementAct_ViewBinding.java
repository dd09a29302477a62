package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds sixteen fields of the reimbursement screen. Four of these views also send their clicks to
 * a single handler.
 */
public class ApplyForReimbursementAct_ViewBinding<T extends ApplyForReimbursementAct> implements Unbinder {
  protected T target;

  private View view2131690125;

  private View view2131690123;

  private View view2131690249;

  private View view2131689834;

  @UiThread
  public ApplyForReimbursementAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing from the layout or the view has another type.
    // Layout ids and field types in the activity must stay in step.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.reimburse_remark = Utils.findRequiredViewAsType(source, R.id.et_reimburse_remark, "field 'reimburse_remark'", EditText.class);
    target.reimburse_use = Utils.findRequiredViewAsType(source, R.id.et_reimburse_use, "field 'reimburse_use'", EditText.class);
    target.et_reimburse_money = Utils.findRequiredViewAsType(source, R.id.et_reimburse_money, "field 'et_reimburse_money'", EditText.class);
    target.mReimburseMoneyTextView = Utils.findRequiredViewAsType(source, R.id.reimburse_money, "field 'mReimburseMoneyTextView'", TextView.class);
    target.reimburse_unit = Utils.findRequiredViewAsType(source, R.id.et_reimburse_unit, "field 'reimburse_unit'", EditText.class);
    // The time selector, type selector, back icon and submit button all call reimbursemenOnClick.
    // That method must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.selector_reimburse_time, "field 'reimburse_time' and method 'reimbursemenOnClick'");
    target.reimburse_time = Utils.castView(view, R.id.selector_reimburse_time, "field 'reimburse_time'", TextView.class);
    view2131690125 = view;
    // These listeners are debounced: taps that arrive before the previous click's re-enable has
    // run are dropped. A fast double tap on submit therefore gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selector_reimburse_type, "field 'reimburse_type' and method 'reimbursemenOnClick'");
    target.reimburse_type = Utils.castView(view, R.id.selector_reimburse_type, "field 'reimburse_type'", TextView.class);
    view2131690123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenOnClick(p0);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // The field name nav_back_iocn must match the activity's field exactly as it is spelled.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'reimbursemenOnClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131690249 = view;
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
    // The submit control is an AutoRelativeLayout, so the activity's field must be declared with
    // that type or a supertype.
    view = Utils.findRequiredView(source, R.id.al_submit, "field 'alSubmit' and method 'reimbursemenOnClick'");
    target.alSubmit = Utils.castView(view, R.id.al_submit, "field 'alSubmit'", AutoRelativeLayout.class);
    view2131689834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenOnClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhotosSnpl = null;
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

    // Each stored clickable view loses its listener here, after the fields are nulled and before
    // target is cleared. A new clickable view needs a stored field, a line here and a null-out.
    view2131690125.setOnClickListener(null);
    view2131690125 = null;
    view2131690123.setOnClickListener(null);
    view2131690123 = null;
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131689834.setOnClickListener(null);
    view2131689834 = null;

    this.target = null;
  }
}
