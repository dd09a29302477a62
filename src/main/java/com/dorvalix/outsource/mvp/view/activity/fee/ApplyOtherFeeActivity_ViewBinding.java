/*
 * Binds ApplyOtherFeeActivity's form views to its fields and wires its two clickable views. The
 * constructor finds each view by id under a root, casts it to the field's type and assigns it, so
 * a missing id or wrong widget class fails while binding. nav_back and tv_submit both get
 * debouncing listeners that call onViewClicked, where the activity switches on the view id. unbind
 * runs once: it nulls each bound field, detaches both listeners and throws if called again.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class ApplyOtherFeeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeated unbind throw.
   */
  private ApplyOtherFeeActivity target;

  /**
   * Stored nav_back view, kept so unbind can detach its listener after the field is cleared.
   */
  private View view7f0902d7;

  /**
   * Stored tv_submit view, kept for the same reason.
   */
  private View view7f090538;

  public ApplyOtherFeeActivity_ViewBinding(ApplyOtherFeeActivity target) {
    // Looks up views across the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyOtherFeeActivity_ViewBinding(final ApplyOtherFeeActivity target, View source) {
    this.target = target;

    View view;
    // Found and cast separately because the same view receives both the field and a listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view7f0902d7 = view;
    // Repeated quick taps are ignored by the debouncing listener before the click reaches the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mApplicantTextView = Utils.findRequiredViewAsType(source, R.id.tv_applicant, "field 'mApplicantTextView'", TextView.class);
    target.mApplyTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTimeTextView'", TextView.class);
    target.mUseEditText = Utils.findRequiredViewAsType(source, R.id.et_use, "field 'mUseEditText'", EditText.class);
    target.mRemarksEditText = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mRemarksEditText'", EditText.class);
    target.mMoneyEditText = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyEditText'", EditText.class);
    target.mPhotosRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'mPhotosRecycler'", RecyclerView.class);
    target.mApproverTextView = Utils.findRequiredViewAsType(source, R.id.tv_approver, "field 'mApproverTextView'", TextView.class);
    target.mStarTextView = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mStarTextView'", TextView.class);
    target.mApproverAlayout = Utils.findRequiredViewAsType(source, R.id.ar_approver, "field 'mApproverAlayout'", AutoRelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    // Submit routes to the same onViewClicked as the back button, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
    view7f090538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'mFeeType'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyOtherFeeActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.mTitle = null;
    target.mApplicantTextView = null;
    target.mApplyTimeTextView = null;
    target.mUseEditText = null;
    target.mRemarksEditText = null;
    target.mMoneyEditText = null;
    target.mPhotosRecycler = null;
    target.mApproverTextView = null;
    target.mStarTextView = null;
    target.mApproverAlayout = null;
    target.mRecyclerView = null;
    target.mSubmit = null;
    target.mSwipeRefreshLayout = null;
    target.mFeeType = null;

    // Listeners are removed through the stored views because navBack and mSubmit were nulled
    // above.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f090538.setOnClickListener(null);
    view7f090538 = null;
  }
}
