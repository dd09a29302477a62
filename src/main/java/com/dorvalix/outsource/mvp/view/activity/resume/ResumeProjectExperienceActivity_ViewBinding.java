/*
 * Binds the resume project-experience activity's views to its fields and sends clicks from seven
 * views to its single onViewClicked handler, then undoes both on unbind. The one-argument
 * constructor looks views up from the window's decor view, and the two-argument one from any root
 * it is given. Each required view is found by id and cast to its field type. Every view that gets
 * a listener is also kept in a private field, so unbind can detach that listener after it clears
 * the activity's fields. unbind must follow construction and may run only once.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ResumeProjectExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private ResumeProjectExperienceActivity target;

  /**
   * Holds the nav_back view only so unbind can remove its click listener; the six View fields
   * after it do the same for their own ids.
   */
  private View view7f0902d7;

  private View view7f09040f;

  private View view7f0904ea;

  private View view7f0904e8;

  private View view7f090538;

  private View view7f090379;

  private View view7f090377;

  public ResumeProjectExperienceActivity_ViewBinding(ResumeProjectExperienceActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found, but only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeProjectExperienceActivity_ViewBinding(final ResumeProjectExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method that need it, for the error message.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
    target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
    view7f0902d7 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its posted re-enable
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call this same method, so onViewClicked has to tell the sources
        // apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.tool_right_text, "field 'mRightText'", TextView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These lookups only assign a field and add no listener; a missing id or a view of another
    // class throws here at bind time.
    target.mUserProjectNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_project_name, "field 'mUserProjectNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_project_start_time, "field 'mProjectStartTimeTextView' and method 'onViewClicked'");
    target.mProjectStartTimeTextView = Utils.castView(view, R.id.tv_project_start_time, "field 'mProjectStartTimeTextView'", TextView.class);
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_end_time, "field 'mProjectEndTimeTextView' and method 'onViewClicked'");
    target.mProjectEndTimeTextView = Utils.castView(view, R.id.tv_project_end_time, "field 'mProjectEndTimeTextView'", TextView.class);
    view7f0904e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_project_position, "field 'mPositionTextView'", TextView.class);
    target.mProjectIntroduceEditText = Utils.findRequiredViewAsType(source, R.id.et_project_introduce, "field 'mProjectIntroduceEditText'", EditText.class);
    target.mContentLengthTextView = Utils.findRequiredViewAsType(source, R.id.tv_introduce_length, "field 'mContentLengthTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTextView' and method 'onViewClicked'");
    target.mSubmitTextView = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTextView'", TextView.class);
    view7f090538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_user_project_name and rl_user_position are bound only for their clicks; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.rl_user_project_name, "method 'onViewClicked'");
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_position, "method 'onViewClicked'");
    view7f090377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeProjectExperienceActivity target = this.target;
    // Repeated unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that the binding no longer points at the activity.
    this.target = null;

    // Dropping these references keeps a destroyed activity from holding its view tree; the fields
    // are unusable afterwards.
    target.mNavBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mUserProjectNameTextView = null;
    target.mProjectStartTimeTextView = null;
    target.mProjectEndTimeTextView = null;
    target.mPositionTextView = null;
    target.mProjectIntroduceEditText = null;
    target.mContentLengthTextView = null;
    target.mSubmitTextView = null;

    // Each anonymous listener captures target, so it is removed to stop a view that outlives the
    // activity from keeping the activity reachable.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f090538.setOnClickListener(null);
    view7f090538 = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090377.setOnClickListener(null);
    view7f090377 = null;
  }
}
