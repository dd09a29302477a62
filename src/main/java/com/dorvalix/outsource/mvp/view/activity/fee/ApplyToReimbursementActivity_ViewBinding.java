/*
 * Looks up each view of the reimbursement-application screen in a root view and stores it in the
 * matching field of an ApplyToReimbursementActivity. The back button, the reimbursement-type row,
 * the add-item text and the submit text get a debouncing click listener that forwards every click
 * to the activity's single onViewClicked method. The object keeps the activity and those four
 * clickable views so that unbind can later null every bound field and detach every listener.
 * Construct it once the activity's layout is in place, and call unbind at most once.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ApplyToReimbursementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as proof that the bindings
   * were already cleared.
   */
  private ApplyToReimbursementActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View navBackView;

  private View reimbursementTypeView;

  private View addItemView;

  private View submitView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required-view lookups will fail.
   */
  public ApplyToReimbursementActivity_ViewBinding(ApplyToReimbursementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view whose subtree holds all the listed ids can serve as source; the target is final so
   * the anonymous listeners below can capture it.
   */
  public ApplyToReimbursementActivity_ViewBinding(final ApplyToReimbursementActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because the same reference is needed both for the typed
    // field and for the click listener; the string only describes the field and method in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackView = view;
    // The debouncing base class filters out rapid repeat taps before doClick runs, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so onViewClicked has to tell them apart by the
        // clicked view, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTime'", TextView.class);
    target.mProjectIDEditText = Utils.findRequiredViewAsType(source, R.id.et_project_id, "field 'mProjectIDEditText'", EditText.class);
    target.mReimbursementTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_reimbursement_type, "field 'mReimbursementTypeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reimbursement_type, "field 'mReimbursementTypeLlayout' and method 'onViewClicked'");
    target.mReimbursementTypeLlayout = Utils.castView(view, R.id.ll_reimbursement_type, "field 'mReimbursementTypeLlayout'", AutoLinearLayout.class);
    reimbursementTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFeeReasonEditText = Utils.findRequiredViewAsType(source, R.id.et_fee_reason, "field 'mFeeReasonEditText'", EditText.class);
    target.mCompanyMoneyEditText = Utils.findRequiredViewAsType(source, R.id.et_company_money, "field 'mCompanyMoneyEditText'", EditText.class);
    target.mPersonalMoneyEditText = Utils.findRequiredViewAsType(source, R.id.et_person_money, "field 'mPersonalMoneyEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_item, "field 'mAddItemTextView' and method 'onViewClicked'");
    target.mAddItemTextView = Utils.castView(view, R.id.tv_add_item, "field 'mAddItemTextView'", TextView.class);
    addItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The declared class decides the cast, so a layout that puts a plain RecyclerView under this
    // id fails here, whereas picture_recycler is bound as a plain RecyclerView.
    target.mFeeTypeRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_fee_type, "field 'mFeeTypeRecycler'", XRecyclerView.class);
    target.mFeeItemLlayout = Utils.findRequiredViewAsType(source, R.id.ll_fee_item, "field 'mFeeItemLlayout'", AutoLinearLayout.class);
    target.mCompanyMoneyCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_money_count, "field 'mCompanyMoneyCountTextView'", TextView.class);
    target.mPersonMoneyCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_person_money_count, "field 'mPersonMoneyCountTextView'", TextView.class);
    target.mOrderNumEditText = Utils.findRequiredViewAsType(source, R.id.et_order_num, "field 'mOrderNumEditText'", EditText.class);
    target.mBorrowMoneyEditText = Utils.findRequiredViewAsType(source, R.id.et_borrow_money, "field 'mBorrowMoneyEditText'", EditText.class);
    target.mReturnMoneyEditText = Utils.findRequiredViewAsType(source, R.id.et_return_money, "field 'mReturnMoneyEditText'", EditText.class);
    target.mCompanyReimbursementMoneyEditText = Utils.findRequiredViewAsType(source, R.id.et_company_reimbursement_money, "field 'mCompanyReimbursementMoneyEditText'", EditText.class);
    target.mRemarksEditText = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mRemarksEditText'", EditText.class);
    target.mPhotosRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'mPhotosRecycler'", RecyclerView.class);
    target.mApproverARlayout = Utils.findRequiredViewAsType(source, R.id.ar_approver, "field 'mApproverARlayout'", AutoRelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * The target is copied to a local and the field is cleared before anything else, so a second
   * call throws IllegalStateException instead of running the cleanup twice.
   */
  @Override
  public void unbind() {
    ApplyToReimbursementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // layout; code that reads these fields after unbind gets null.
    target.navBack = null;
    target.mTitle = null;
    target.mApplyTime = null;
    target.mProjectIDEditText = null;
    target.mReimbursementTypeTextView = null;
    target.mReimbursementTypeLlayout = null;
    target.mFeeReasonEditText = null;
    target.mCompanyMoneyEditText = null;
    target.mPersonalMoneyEditText = null;
    target.mAddItemTextView = null;
    target.mFeeTypeRecycler = null;
    target.mFeeItemLlayout = null;
    target.mCompanyMoneyCountTextView = null;
    target.mPersonMoneyCountTextView = null;
    target.mOrderNumEditText = null;
    target.mBorrowMoneyEditText = null;
    target.mReturnMoneyEditText = null;
    target.mCompanyReimbursementMoneyEditText = null;
    target.mRemarksEditText = null;
    target.mPhotosRecycler = null;
    target.mApproverARlayout = null;
    target.mRecyclerView = null;
    target.mSubmit = null;
    target.mSwipeRefreshLayout = null;

    // Each anonymous listener captures the activity, so removing it stops a surviving view from
    // holding the activity in memory; this needs the view references kept above, which are cleared
    // only afterwards.
    navBackView.setOnClickListener(null);
    navBackView = null;
    reimbursementTypeView.setOnClickListener(null);
    reimbursementTypeView = null;
    addItemView.setOnClickListener(null);
    addItemView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
