/*
 * Connects ReimbursementDetailAct's annotated fields and click method to the views under a root
 * view, and releases them again. The constructor looks up each view by id, throwing if one is
 * missing or of the wrong type. It also hooks the two clickable views to reimbursemenDetailOnClick
 * through debouncing listeners. unbind may run once after binding: it nulls every field, detaches
 * both listeners and throws if called again.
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

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ReimbursementDetailAct_ViewBinding<T extends ReimbursementDetailAct> implements Unbinder {
  /**
   * Held until unbind so the bound fields can be cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131690249;

  /**
   * Kept so unbind can remove the right-hand text's listener.
   */
  private View view2131690260;

  @UiThread
  public ReimbursementDetailAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.check_status = Utils.findRequiredViewAsType(source, R.id.img_check_status, "field 'check_status'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'date'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    target.leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'leave_type'", TextView.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // Looked up as a plain View first because the same view both fills a field and receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'reimbursemenDetailOnClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131690249 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenDetailOnClick(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.out_go_detail = Utils.findRequiredViewAsType(source, R.id.mine_leave_detail, "field 'out_go_detail'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reason'", TextView.class);
    target.tv_reason_title = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tv_reason_title'", TextView.class);
    target.leaveIcon = Utils.findRequiredViewAsType(source, R.id.leave_img, "field 'leaveIcon'", ImageView.class);
    target.mProgressAllayout = Utils.findRequiredViewAsType(source, R.id.all_progress, "field 'mProgressAllayout'", AutoLinearLayout.class);
    target.mProgressInfoName = Utils.findRequiredViewAsType(source, R.id.tv_progress_info, "field 'mProgressInfoName'", TextView.class);
    target.mProgressRecycleView = Utils.findRequiredViewAsType(source, R.id.reimburse_progress_recycle_view, "field 'mProgressRecycleView'", XRecyclerView.class);
    target.mApprovalProgressAllayout = Utils.findRequiredViewAsType(source, R.id.all_approval_progress, "field 'mApprovalProgressAllayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'reimbursemenDetailOnClick'");
    target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
    view2131690260 = view;
    // Same forwarding for the right-hand text, which shares one handler with the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenDetailOnClick(p0);
      }
    });
    target.mSingleNumberAllayout = Utils.findRequiredViewAsType(source, R.id.al_tv_single_number, "field 'mSingleNumberAllayout'", AutoLinearLayout.class);
    target.mSingleNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_number_title, "field 'mSingleNumberTitle'", TextView.class);
    target.mSingleNumberText = Utils.findRequiredViewAsType(source, R.id.tv_single_number, "field 'mSingleNumberText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.check_status = null;
    target.date = null;
    target.duration = null;
    target.leave_type = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.xRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.out_go_detail = null;
    target.reason = null;
    target.tv_reason_title = null;
    target.leaveIcon = null;
    target.mProgressAllayout = null;
    target.mProgressInfoName = null;
    target.mProgressRecycleView = null;
    target.mApprovalProgressAllayout = null;
    target.mRightTextView = null;
    target.mSingleNumberAllayout = null;
    target.mSingleNumberTitle = null;
    target.mSingleNumberText = null;

    // Detaching the listeners stops the views from still referencing the activity through target.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131690260.setOnClickListener(null);
    view2131690260 = null;

    // Clearing target arms the guard above for any later call.
    this.target = null;
  }
}
