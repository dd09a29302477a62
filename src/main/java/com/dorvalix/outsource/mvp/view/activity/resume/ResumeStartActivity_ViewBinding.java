/*
 * Connects ResumeStartActivity's view fields and its click handler to views looked up under a root
 * view, which by default is the window's decor view. Each lookup throws when a required view is
 * missing. Three views forward debounced clicks to onViewClicked. unbind clears the fields and the
 * listeners, and it may run only once.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CircleImageView;

public class ResumeStartActivity_ViewBinding implements Unbinder {
  private ResumeStartActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View mNavBackView;

  private View mRightTextView;

  private View mCreateResumeView;

  public ResumeStartActivity_ViewBinding(ResumeStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeStartActivity_ViewBinding(final ResumeStartActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
    target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
    mNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.tool_right_text, "field 'mRightText'", TextView.class);
    mRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRealNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mRealNameTextView'", TextView.class);
    target.mUserIconImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIconImageView'", CircleImageView.class);
    // The create button is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_creat_resume, "method 'onViewClicked'");
    mCreateResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeStartActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mRealNameTextView = null;
    target.mUserIconImageView = null;

    // Listeners are removed so the views no longer hold references to the activity after
    // unbinding.
    mNavBackView.setOnClickListener(null);
    mNavBackView = null;
    mRightTextView.setOnClickListener(null);
    mRightTextView = null;
    mCreateResumeView.setOnClickListener(null);
    mCreateResumeView = null;
  }
}
