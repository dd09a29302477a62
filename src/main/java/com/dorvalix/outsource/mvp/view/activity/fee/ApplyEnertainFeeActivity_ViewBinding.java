/*
 * Connects each view field of ApplyEnertainFeeActivity to its view in source by resource id, and
 * routes clicks on the back arrow, submit button and serve-type row to onViewClicked.
 * findRequiredView and findRequiredViewAsType fail at bind time when an id is missing or the view
 * has the wrong type, so the layout must contain every one of them. The constructor binds once.
 * unbind nulls every field and detaches the three listeners; it may run only once, because target
 * is nulled at its end and a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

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

public class ApplyEnertainFeeActivity_ViewBinding<T extends ApplyEnertainFeeActivity> implements Unbinder {
  /**
   * The activity being filled in; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The three clickable views are held only so that unbind can remove their listeners.
   */
  private View view2131690249;

  private View view2131689765;

  private View view2131689696;

  @UiThread
  public ApplyEnertainFeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // navBack is both a field and a click source, so it is found as a plain view, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view2131690249 = view;
    // DebouncingOnClickListener debounces taps, so repeated clicks in a very short span reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mApplicantTextView = Utils.findRequiredViewAsType(source, R.id.tv_applicant, "field 'mApplicantTextView'", TextView.class);
    target.mApplyTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTimeTextView'", TextView.class);
    target.mEntourageEditText = Utils.findRequiredViewAsType(source, R.id.et_entourage_person, "field 'mEntourageEditText'", EditText.class);
    target.mServeNameEditText = Utils.findRequiredViewAsType(source, R.id.et_serve_name, "field 'mServeNameEditText'", EditText.class);
    target.mStaffPositionEditText = Utils.findRequiredViewAsType(source, R.id.et_staff_position, "field 'mStaffPositionEditText'", EditText.class);
    target.mStaffCompanyNameEditText = Utils.findRequiredViewAsType(source, R.id.et_staff_company_name, "field 'mStaffCompanyNameEditText'", EditText.class);
    target.mServeTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_serve_type, "field 'mServeTypeTextView'", TextView.class);
    target.mReasonEditText = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mReasonEditText'", EditText.class);
    target.mRemarksEditText = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mRemarksEditText'", EditText.class);
    target.mMoneyEditText = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyEditText'", EditText.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.mStarTextView = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mStarTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    // Submit follows the same pattern; it is also the view that applyToSumbit disables while a
    // claim is in progress.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    view2131689765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'mFeeType'", TextView.class);
    target.mRemarkRelativeLayout = Utils.findRequiredViewAsType(source, R.id.al_remark, "field 'mRemarkRelativeLayout'", AutoRelativeLayout.class);
    // remark_line is bound as a plain View, so no type check is made on it.
    target.mRemarkLine = Utils.findRequiredView(source, R.id.remark_line, "field 'mRemarkLine'");
    // al_serve_type has only a click handler and no field, so the view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.al_serve_type, "method 'onViewClicked'");
    view2131689696 = view;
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
    T target = this.target;
    // Guards against a second unbind, because target is null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navBack = null;
    target.mTitle = null;
    target.mApplicantTextView = null;
    target.mApplyTimeTextView = null;
    target.mEntourageEditText = null;
    target.mServeNameEditText = null;
    target.mStaffPositionEditText = null;
    target.mStaffCompanyNameEditText = null;
    target.mServeTypeTextView = null;
    target.mReasonEditText = null;
    target.mRemarksEditText = null;
    target.mMoneyEditText = null;
    target.mPhotosSnpl = null;
    target.mStarTextView = null;
    target.mRecyclerView = null;
    target.mSubmit = null;
    target.mSwipeRefreshLayout = null;
    target.mFeeType = null;
    target.mRemarkRelativeLayout = null;
    target.mRemarkLine = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listeners, which captured it.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131689765.setOnClickListener(null);
    view2131689765 = null;
    view2131689696.setOnClickListener(null);
    view2131689696 = null;

    // Nulled last, after every field is cleared, so the guard above trips on any later call.
    this.target = null;
  }
}
