/*
 * Binds the views of a resume screen onto MineResumeActivity fields and routes clicks on nine
 * views to the activity's single onViewClicked handler, then undoes both on unbind. The
 * constructor looks up each view by resource id under a source view, casts it to the field's
 * declared type and stores it on the target. Views that get a click listener are also kept in this
 * object's own fields, so their listeners can be removed later. The constructor must run before
 * unbind, and unbind may run only once; a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

/**
 * Implements Unbinder so the activity can later release every reference made here through this one
 * object.
 */
public class MineResumeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value here means the bindings were already
   * cleared.
   */
  private MineResumeActivity target;

  /**
   * This field and the eight View fields below hold each view that got a click listener. Several
   * of those views, such as the rl_ and tv_add_ ones, are not stored on the target, so these
   * fields are the only way unbind can reach them.
   */
  private View view7f0902d7;

  private View view7f09040f;

  private View view7f090360;

  private View view7f090291;

  private View view7f090366;

  private View view7f090363;

  private View view7f09042f;

  private View view7f09042e;

  private View view7f09042c;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's window. Call this after the content view is set, or the required lookups fail.
   */
  public MineResumeActivity_ViewBinding(MineResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has a different type.
   * The description string names the field or method for that error message.
   */
  public MineResumeActivity_ViewBinding(final MineResumeActivity target, View source) {
    this.target = target;

    View view;
    // nav_back is both stored on the target and given a listener, so it is found once as a plain
    // View and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
    target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
    view7f0902d7 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches onViewClicked once. The activity tells the
    // views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this object.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.tool_right_text, "field 'mRightText'", TextView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
    target.mUserIconImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIconImageView'", ImageView.class);
    target.mWorkLifeTextView = Utils.findRequiredViewAsType(source, R.id.tv_work_life, "field 'mWorkLifeTextView'", TextView.class);
    target.mUserAgeTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'mUserAgeTextView'", TextView.class);
    target.mUserEducationTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'mUserEducationTextView'", TextView.class);
    target.mMySpecialTextView = Utils.findRequiredViewAsType(source, R.id.tv_my_special, "field 'mMySpecialTextView'", TextView.class);
    target.mHuntingStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_hunting_status, "field 'mHuntingStatusTextView'", TextView.class);
    target.mExpectedPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_expected_position, "field 'mExpectedPositionTextView'", TextView.class);
    target.mExpectedSalaryTextView = Utils.findRequiredViewAsType(source, R.id.tv_expected_salary, "field 'mExpectedSalaryTextView'", TextView.class);
    target.mHopeIndustryTextView = Utils.findRequiredViewAsType(source, R.id.tv_hope_industry, "field 'mHopeIndustryTextView'", TextView.class);
    target.mWorkExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_work_experience, "field 'mWorkExperienceRecycler'", XRecyclerView.class);
    target.mObjectExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_object_experience, "field 'mObjectExperienceRecycler'", XRecyclerView.class);
    target.mEducationExperienceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_education_experience, "field 'mEducationExperienceRecycler'", XRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mWorkCityTextView = Utils.findRequiredViewAsType(source, R.id.tv_work_city, "field 'mWorkCityTextView'", TextView.class);
    target.mEditImageView = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEditImageView'", ImageView.class);
    target.mInfoDetailLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_info_detail, "field 'mInfoDetailLinearLayout'", LinearLayout.class);
    target.mResumeDetailLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_resime_detail, "field 'mResumeDetailLinearLayout'", LinearLayout.class);
    // From here on, views only carry listeners and are never assigned to the target. The local
    // fields set below are therefore their sole references.
    view = Utils.findRequiredView(source, R.id.rl_edit_user_info, "method 'onViewClicked'");
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_special, "method 'onViewClicked'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hunting_job_status, "method 'onViewClicked'");
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expected_job, "method 'onViewClicked'");
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_work_experience, "method 'onViewClicked'");
    view7f09042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_object_experience, "method 'onViewClicked'");
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_education_experience, "method 'onViewClicked'");
    view7f09042c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target reference first so that a repeated call fails fast, then nulls every target
   * field and detaches every listener.
   */
  @Override
  public void unbind() {
    MineResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBack = null;
    target.mTitleTextView = null;
    target.mRightText = null;
    target.mNameTextView = null;
    target.mUserIconImageView = null;
    target.mWorkLifeTextView = null;
    target.mUserAgeTextView = null;
    target.mUserEducationTextView = null;
    target.mMySpecialTextView = null;
    target.mHuntingStatusTextView = null;
    target.mExpectedPositionTextView = null;
    target.mExpectedSalaryTextView = null;
    target.mHopeIndustryTextView = null;
    target.mWorkExperienceRecycler = null;
    target.mObjectExperienceRecycler = null;
    target.mEducationExperienceRecycler = null;
    target.mSwipeRefreshLayout = null;
    target.mWorkCityTextView = null;
    target.mEditImageView = null;
    target.mInfoDetailLinearLayout = null;
    target.mResumeDetailLinearLayout = null;

    // Each listener is removed, not just the field nulled. Otherwise the view would keep an
    // anonymous listener that still refers to the activity through target.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
    view7f09042f.setOnClickListener(null);
    view7f09042f = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f09042c.setOnClickListener(null);
    view7f09042c = null;
  }
}
