/*
 * Binds the detail screen's views to the fields of ApplyFeeDetailActivity and wires its back
 * button. The constructor looks up each view by resource id under a root view, casts it to the
 * field's type and assigns it, so a missing id or a view of the wrong class fails while the
 * binding is built rather than later. Only nav_back gets a click listener, which forwards to the
 * activity's onViewClick. unbind reverses the work once: it nulls every bound field and detaches
 * that listener, and a second call throws.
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

/**
 * Holds the activity until unbind; a null target marks the binding as already released.
 */
public class ApplyFeeDetailActivity_ViewBinding implements Unbinder {
  private ApplyFeeDetailActivity target;

  /**
   * Keeps the nav_back view so unbind can still detach its listener after the activity's navBack
   * field has been nulled.
   */
  private View view7f0902d7;

  public ApplyFeeDetailActivity_ViewBinding(ApplyFeeDetailActivity target) {
    // Searches the whole window, so the activity's layout must already be set; otherwise each
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyFeeDetailActivity_ViewBinding(final ApplyFeeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is found and cast in two steps because the same instance is needed for the field
    // and the listener; the quoted text only feeds the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view7f0902d7 = view;
    // ButterKnife's debouncing listener ignores quick repeated clicks before doClick forwards the
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Every lookup here is required and typed, so a layout missing any of these ids, or holding
    // another widget class under one, fails construction.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mUserIconImage = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIconImage'", ImageView.class);
    target.mApplyEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_fee_emplyee, "field 'mApplyEmployeeName'", TextView.class);
    target.mStateImage = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mStateImage'", ImageView.class);
    target.mOrderNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNumTextView'", TextView.class);
    target.mFeeTypeItemTextView = Utils.findRequiredViewAsType(source, R.id.tv_fee_type_item, "field 'mFeeTypeItemTextView'", TextView.class);
    target.mApplyTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTimeTextView'", TextView.class);
    target.mEntertainNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_entertain_name, "field 'mEntertainNameTextView'", TextView.class);
    target.mEntertainPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_entertain_position, "field 'mEntertainPositionTextView'", TextView.class);
    target.mEntertainCompanyTextView = Utils.findRequiredViewAsType(source, R.id.tv_entertain_company, "field 'mEntertainCompanyTextView'", TextView.class);
    target.mEntertainTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_entertain_type, "field 'mEntertainTypeTextView'", TextView.class);
    target.mEtertainDetailLlayout = Utils.findRequiredViewAsType(source, R.id.ll_etertain_detail, "field 'mEtertainDetailLlayout'", AutoLinearLayout.class);
    target.mTravelPlaceTextView = Utils.findRequiredViewAsType(source, R.id.tv_travel_place, "field 'mTravelPlaceTextView'", TextView.class);
    target.mTravelTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_travel_time, "field 'mTravelTimeTextView'", TextView.class);
    target.mTravelTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_travel_type, "field 'mTravelTypeTextView'", TextView.class);
    target.mTravelDetailLlayout = Utils.findRequiredViewAsType(source, R.id.ll_travel_detail, "field 'mTravelDetailLlayout'", AutoLinearLayout.class);
    target.mReasonOrUseTitleTextVie = Utils.findRequiredViewAsType(source, R.id.tv_reason_or_use_title, "field 'mReasonOrUseTitleTextVie'", TextView.class);
    target.mReasonOrUseContentTextView = Utils.findRequiredViewAsType(source, R.id.tv_reason_or_use_content, "field 'mReasonOrUseContentTextView'", TextView.class);
    target.mMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyTextView'", TextView.class);
    target.mDetailRemakTextView = Utils.findRequiredViewAsType(source, R.id.tv_detail_remak, "field 'mDetailRemakTextView'", TextView.class);
    target.mRemarkLayout = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mRemarkLayout'", AutoLinearLayout.class);
    target.mFileLlayout = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'mFileLlayout'", AutoLinearLayout.class);
    target.mProcessTextView = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'mProcessTextView'", TextView.class);
    // The approval list and the photo list are both XRecyclerView fields, bound by different ids.
    target.mApproveRecyclerView = Utils.findRequiredViewAsType(source, R.id.approve_recyclerView, "field 'mApproveRecyclerView'", XRecyclerView.class);
    target.mApprovalProgressLlayout = Utils.findRequiredViewAsType(source, R.id.all_approval_progress, "field 'mApprovalProgressLlayout'", AutoLinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNinePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.npl_item_photos, "field 'mNinePhotoRecycler'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyFeeDetailActivity target = this.target;
    // Guards against double release: a second unbind throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // activity even if a later step throws.
    this.target = null;

    target.navBack = null;
    target.mTitle = null;
    target.mUserIconImage = null;
    target.mApplyEmployeeName = null;
    target.mStateImage = null;
    target.mOrderNumTextView = null;
    target.mFeeTypeItemTextView = null;
    target.mApplyTimeTextView = null;
    target.mEntertainNameTextView = null;
    target.mEntertainPositionTextView = null;
    target.mEntertainCompanyTextView = null;
    target.mEntertainTypeTextView = null;
    target.mEtertainDetailLlayout = null;
    target.mTravelPlaceTextView = null;
    target.mTravelTimeTextView = null;
    target.mTravelTypeTextView = null;
    target.mTravelDetailLlayout = null;
    target.mReasonOrUseTitleTextVie = null;
    target.mReasonOrUseContentTextView = null;
    target.mMoneyTextView = null;
    target.mDetailRemakTextView = null;
    target.mRemarkLayout = null;
    target.mFileLlayout = null;
    target.mProcessTextView = null;
    target.mApproveRecyclerView = null;
    target.mApprovalProgressLlayout = null;
    target.mSwipeRefreshLayout = null;
    target.mNinePhotoRecycler = null;

    // The listener is removed through the stored view because target.navBack was already set to
    // null above.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
  }
}
