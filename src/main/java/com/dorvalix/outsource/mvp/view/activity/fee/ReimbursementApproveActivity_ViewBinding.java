/*
 * Connects the approval screen's fields to views found in its layout by id, and routes the back,
 * reject and pass clicks to onViewClicked. The constructor that takes only the activity uses its
 * window's decor view as the root for every lookup. A lookup stops with an exception naming the
 * field when a required view is missing or has the wrong type. unbind clears every view field and
 * click listener; a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ReimbursementApproveActivity_ViewBinding implements Unbinder {
  private ReimbursementApproveActivity target;

  /**
   * The three views given click listeners are kept here so that unbind can detach those listeners
   * later.
   */
  private View view7f0902d7;

  private View view7f09043c;

  private View view7f09043d;

  public ReimbursementApproveActivity_ViewBinding(ReimbursementApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReimbursementApproveActivity_ViewBinding(final ReimbursementApproveActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view7f0902d7 = view;
    // The debouncing listener drops quick repeat taps, so one tap cannot open two dialogs or
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mApplyTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTimeTextView'", TextView.class);
    target.mObjectIdTextView = Utils.findRequiredViewAsType(source, R.id.tv_object_id, "field 'mObjectIdTextView'", TextView.class);
    target.mRecyclerFeeType = Utils.findRequiredViewAsType(source, R.id.recycler_fee_type, "field 'mRecyclerFeeType'", XRecyclerView.class);
    target.mCompanyMoneyCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_money_count, "field 'mCompanyMoneyCountTextView'", TextView.class);
    target.mPersonMoneyCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_person_money_count, "field 'mPersonMoneyCountTextView'", TextView.class);
    target.mOrderNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNumTextView'", TextView.class);
    target.mBorrowMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_borrow_money, "field 'mBorrowMoneyTextView'", TextView.class);
    target.mReturnMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'mReturnMoneyTextView'", TextView.class);
    target.mCompanyPayMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_pay_money, "field 'mCompanyPayMoneyTextView'", TextView.class);
    target.mDetailRemakTextView = Utils.findRequiredViewAsType(source, R.id.tv_detail_remak, "field 'mDetailRemakTextView'", TextView.class);
    target.mRemarkLlayout = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mRemarkLlayout'", AutoLinearLayout.class);
    target.mNinePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.npl_item_photos, "field 'mNinePhotoRecycler'", XRecyclerView.class);
    target.mFileLlayout = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'mFileLlayout'", AutoLinearLayout.class);
    target.mApprovalProgressLayout = Utils.findRequiredViewAsType(source, R.id.all_approval_progress, "field 'mApprovalProgressLayout'", AutoLinearLayout.class);
    target.mApproveRecyclerView = Utils.findRequiredViewAsType(source, R.id.approve_recyclerView, "field 'mApproveRecyclerView'", XRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressRecyclerView = Utils.findRequiredViewAsType(source, R.id.progress_recyclerView, "field 'mProgressRecyclerView'", XRecyclerView.class);
    // Reject and pass have no field on the activity; only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.tv_approve_fail, "method 'onViewClicked'");
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve_success, "method 'onViewClicked'");
    view7f09043d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is set to null before the fields are cleared, so calling unbind again throws instead of
   * clearing twice.
   */
  @Override
  public void unbind() {
    ReimbursementApproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.mTitle = null;
    target.mApplyTimeTextView = null;
    target.mObjectIdTextView = null;
    target.mRecyclerFeeType = null;
    target.mCompanyMoneyCountTextView = null;
    target.mPersonMoneyCountTextView = null;
    target.mOrderNumTextView = null;
    target.mBorrowMoneyTextView = null;
    target.mReturnMoneyTextView = null;
    target.mCompanyPayMoneyTextView = null;
    target.mDetailRemakTextView = null;
    target.mRemarkLlayout = null;
    target.mNinePhotoRecycler = null;
    target.mFileLlayout = null;
    target.mApprovalProgressLayout = null;
    target.mApproveRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mProgressRecyclerView = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f09043d.setOnClickListener(null);
    view7f09043d = null;
  }
}
