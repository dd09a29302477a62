/*
 * Connects FeeApproveActivity to its layout. The constructor looks up each required view by id and
 * stores it, cast to its declared type, in the matching activity field. It also attaches
 * debouncing click listeners that send clicks on the back view and on the tv_approve_fail and
 * tv_approve_success views to the single onViewClicked method. Those three clickable views are
 * kept in private fields so unbind can detach their listeners. unbind clears every field the
 * constructor filled, and a second call throws.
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

public class FeeApproveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FeeApproveActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back view. The two fields below do the
   * same for the two approve views.
   */
  private View viewNavBack;

  private View viewApproveFail;

  private View viewApproveSuccess;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * window. The content layout must already be set, or the required lookups below throw.
   */
  public FeeApproveActivity_ViewBinding(FeeApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeApproveActivity_ViewBinding(final FeeApproveActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is fetched untyped first and then
    // cast, and that same View object receives the listener. If the id is absent, findRequiredView
    // throws, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    viewNavBack = view;
    // After one click is accepted, further clicks are ignored until the main thread's next loop.
    // Accepted clicks are forwarded to onViewClicked, which receives all three clickable views and
    // must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields need no listener, so each is found and type-checked in one call. A view of the
    // wrong class in the layout fails here at bind time rather than later when the field is used.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mFeeTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_fee_type_top, "field 'mFeeTypeTextView'", TextView.class);
    target.mApplyEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_fee_apply_user, "field 'mApplyEmployeeName'", TextView.class);
    target.mApplyTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTimeTextView'", TextView.class);
    target.mEntourageLlayout = Utils.findRequiredViewAsType(source, R.id.all_entourage, "field 'mEntourageLlayout'", AutoLinearLayout.class);
    target.mApprvalDepartmentTextView = Utils.findRequiredViewAsType(source, R.id.tv_department_apprval, "field 'mApprvalDepartmentTextView'", TextView.class);
    target.mEntouragePersonsTextView = Utils.findRequiredViewAsType(source, R.id.tv_entourage_approval, "field 'mEntouragePersonsTextView'", TextView.class);
    target.mEtretrainLlayout = Utils.findRequiredViewAsType(source, R.id.all_etretrain, "field 'mEtretrainLlayout'", AutoLinearLayout.class);
    target.mEntertainNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_entertain_name, "field 'mEntertainNameTextView'", TextView.class);
    target.mEntertainPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_entertain_position, "field 'mEntertainPositionTextView'", TextView.class);
    target.mEntertainCompanyTextView = Utils.findRequiredViewAsType(source, R.id.tv_entertain_company, "field 'mEntertainCompanyTextView'", TextView.class);
    target.mEntertainTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_entertain_type, "field 'mEntertainTypeTextView'", TextView.class);
    target.mTravelLayout = Utils.findRequiredViewAsType(source, R.id.ll_travel_approval, "field 'mTravelLayout'", AutoLinearLayout.class);
    target.mTravelPlaceTextView = Utils.findRequiredViewAsType(source, R.id.tv_travel_place, "field 'mTravelPlaceTextView'", TextView.class);
    target.mTravelStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_travel_start_time, "field 'mTravelStartTimeTextView'", TextView.class);
    target.mTravelEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_travel_end_time, "field 'mTravelEndTimeTextView'", TextView.class);
    target.mFeeDesTextView = Utils.findRequiredViewAsType(source, R.id.tv_fee_des, "field 'mFeeDesTextView'", TextView.class);
    target.mOtherDesLayout = Utils.findRequiredViewAsType(source, R.id.all_other_des, "field 'mOtherDesLayout'", AutoLinearLayout.class);
    target.mOtherDesTitleTextView = Utils.findRequiredViewAsType(source, R.id.other_des_title, "field 'mOtherDesTitleTextView'", TextView.class);
    target.mOtherDesTextView = Utils.findRequiredViewAsType(source, R.id.tv_other_des, "field 'mOtherDesTextView'", TextView.class);
    target.mReasonOrUseTitleTextVie = Utils.findRequiredViewAsType(source, R.id.tv_reason_or_use_title, "field 'mReasonOrUseTitleTextVie'", TextView.class);
    target.mReasonOrUseContentTextView = Utils.findRequiredViewAsType(source, R.id.tv_reason_or_use_content, "field 'mReasonOrUseContentTextView'", TextView.class);
    target.mMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mMoneyTextView'", TextView.class);
    target.mFileLlayout = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'mFileLlayout'", AutoLinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.npl_item_photos, "field 'mPhotoRecyclerView'", XRecyclerView.class);
    target.mProgressRecyclerView = Utils.findRequiredViewAsType(source, R.id.progress_recyclerView, "field 'mProgressRecyclerView'", XRecyclerView.class);
    // The two approve views are not stored on the activity. They are held only in this binding,
    // because they are needed just as click sources.
    view = Utils.findRequiredView(source, R.id.tv_approve_fail, "method 'onViewClicked'");
    viewApproveFail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve_success, "method 'onViewClicked'");
    viewApproveSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while the activity's fields are still reset
    // through it.
    FeeApproveActivity target = this.target;
    // Guards against a second unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.mTitle = null;
    target.mFeeTypeTextView = null;
    target.mApplyEmployeeName = null;
    target.mApplyTimeTextView = null;
    target.mEntourageLlayout = null;
    target.mApprvalDepartmentTextView = null;
    target.mEntouragePersonsTextView = null;
    target.mEtretrainLlayout = null;
    target.mEntertainNameTextView = null;
    target.mEntertainPositionTextView = null;
    target.mEntertainCompanyTextView = null;
    target.mEntertainTypeTextView = null;
    target.mTravelLayout = null;
    target.mTravelPlaceTextView = null;
    target.mTravelStartTimeTextView = null;
    target.mTravelEndTimeTextView = null;
    target.mFeeDesTextView = null;
    target.mOtherDesLayout = null;
    target.mOtherDesTitleTextView = null;
    target.mOtherDesTextView = null;
    target.mReasonOrUseTitleTextVie = null;
    target.mReasonOrUseContentTextView = null;
    target.mMoneyTextView = null;
    target.mFileLlayout = null;
    target.mSwipeRefreshLayout = null;
    target.mPhotoRecyclerView = null;
    target.mProgressRecyclerView = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps the views from
    // referring to it after unbind.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewApproveFail.setOnClickListener(null);
    viewApproveFail = null;
    viewApproveSuccess.setOnClickListener(null);
    viewApproveSuccess = null;
  }
}
