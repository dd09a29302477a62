/*
 * Connects the layout of ResumeWorkHistoryActivity to the activity. The constructor resolves each
 * required view under a root view, assigns the activity's ten view fields and routes the seven
 * clickable views to its onViewClicked(View). The ids bound for clicks match the @OnClick list on
 * that method, so every tap reaches its switch. unbind() reverses this once: it clears the fields,
 * detaches the listeners and drops its own references.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

/**
 * Holds the target and each clickable view between construction and unbind().
 */
public class ResumeWorkHistoryActivity_ViewBinding implements Unbinder {
  private ResumeWorkHistoryActivity target;

  /**
   * Kept only so unbind() can remove the listener. Two of these views, rl_user_company_name and
   * rl_user_work_position, have no field on the activity.
   */
  private View viewNavBack;

  private View viewToolRightText;

  private View viewTvWorkStartTime;

  private View viewTvWorkEndTime;

  private View viewTvSubmit;

  private View viewRlUserCompanyName;

  private View viewRlUserWorkPosition;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view.
   */
  @UiThread
  public ResumeWorkHistoryActivity_ViewBinding(ResumeWorkHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeWorkHistoryActivity_ViewBinding(final ResumeWorkHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is not found,
    // and castView throws if the view has the wrong class. A layout change therefore breaks at
    // binding time.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
    target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
    viewNavBack = view;
    // DebouncingOnClickListener ignores a further click until its posted reset runs, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.tool_right_text, "field 'mRightText'", TextView.class);
    viewToolRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The company label is only written from onActivityResult; its clicks come from the
    // rl_user_company_name row bound below.
    target.mCompanyNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_company_name, "field 'mCompanyNameTextView'", TextView.class);
    // The start and end labels are both fields and click targets, since tapping them opens the
    // date pickers.
    view = Utils.findRequiredView(source, R.id.tv_work_start_time, "field 'mWorkStartTimeTextView' and method 'onViewClicked'");
    target.mWorkStartTimeTextView = Utils.castView(view, R.id.tv_work_start_time, "field 'mWorkStartTimeTextView'", TextView.class);
    viewTvWorkStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_end_time, "field 'mWorkEndTimeTextView' and method 'onViewClicked'");
    target.mWorkEndTimeTextView = Utils.castView(view, R.id.tv_work_end_time, "field 'mWorkEndTimeTextView'", TextView.class);
    viewTvWorkEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_work_position, "field 'mPositionTextView'", TextView.class);
    // The description field and its counter are read and updated by the activity's TextWatcher,
    // not by clicks.
    target.mWorkDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.et_work_description, "field 'mWorkDescriptionEditText'", EditText.class);
    target.mContentLengthTextView = Utils.findRequiredViewAsType(source, R.id.tv_description_length, "field 'mContentLengthTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
    target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_company_name, "method 'onViewClicked'");
    viewRlUserCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_work_position, "method 'onViewClicked'");
    viewRlUserWorkPosition = view;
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
    ResumeWorkHistoryActivity target = this.target;
    // Clearing target first makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mCompanyNameTextView = null;
    target.mWorkStartTimeTextView = null;
    target.mWorkEndTimeTextView = null;
    target.mPositionTextView = null;
    target.mWorkDescriptionEditText = null;
    target.mContentLengthTextView = null;
    target.mSubmitTextView = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // listener objects.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewToolRightText.setOnClickListener(null);
    viewToolRightText = null;
    viewTvWorkStartTime.setOnClickListener(null);
    viewTvWorkStartTime = null;
    viewTvWorkEndTime.setOnClickListener(null);
    viewTvWorkEndTime = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewRlUserCompanyName.setOnClickListener(null);
    viewRlUserCompanyName = null;
    viewRlUserWorkPosition.setOnClickListener(null);
    viewRlUserWorkPosition = null;
  }
}
