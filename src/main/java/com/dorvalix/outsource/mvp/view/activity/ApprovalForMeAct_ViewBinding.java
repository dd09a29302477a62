/*
 * Connects ApprovalForMeAct's fields and click handling to its layout, and disconnects them again.
 * The constructor looks up each required view in source and assigns the activity fields. Clicks on
 * the back icon and the four approval rows go to onViewClicked through DebouncingOnClickListener.
 * The View fields keep those five clickable views so unbind can detach their listeners. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ApprovalForMeAct_ViewBinding implements Unbinder {
  private ApprovalForMeAct target;

  /**
   * Kept only so unbind can clear this view's click listener; the other four View fields do the
   * same for the approval rows.
   */
  private View viewNavBack;

  private View viewOvertimeApproval;

  private View viewExceptionApproval;

  private View viewReimburseApproval;

  private View viewFeeApproval;

  @UiThread
  public ApprovalForMeAct_ViewBinding(ApprovalForMeAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalForMeAct_ViewBinding(final ApprovalForMeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    viewNavBack = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener and are not kept in a View field, so unbind only
    // nulls them.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mOvertimeCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_overtime_count, "field 'mOvertimeCountTextView'", TextView.class);
    target.mExceptionCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_exception_count, "field 'mExceptionCountTextView'", TextView.class);
    target.mReimburseCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_reimburse_count, "field 'mReimburseCountTextView'", TextView.class);
    target.mFeeCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_fee_count, "field 'mFeeCountTextView'", TextView.class);
    // The approval rows have no field in the activity; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.al_overtime_approval, "method 'onViewClicked'");
    viewOvertimeApproval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_exception_approval, "method 'onViewClicked'");
    viewExceptionApproval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_reimburse_approval, "method 'onViewClicked'");
    viewReimburseApproval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_fee_approval, "method 'onViewClicked'");
    viewFeeApproval = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and then nulling this.target makes a second unbind fail fast instead of
    // touching a cleared activity.
    ApprovalForMeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding on to the layout after unbind.
    target.navBack = null;
    target.mTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mOvertimeCountTextView = null;
    target.mExceptionCountTextView = null;
    target.mReimburseCountTextView = null;
    target.mFeeCountTextView = null;

    // Listeners are removed before the references are dropped, so the views stop calling
    // onViewClicked on the activity.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewOvertimeApproval.setOnClickListener(null);
    viewOvertimeApproval = null;
    viewExceptionApproval.setOnClickListener(null);
    viewExceptionApproval = null;
    viewReimburseApproval.setOnClickListener(null);
    viewReimburseApproval = null;
    viewFeeApproval.setOnClickListener(null);
    viewFeeApproval = null;
  }
}
