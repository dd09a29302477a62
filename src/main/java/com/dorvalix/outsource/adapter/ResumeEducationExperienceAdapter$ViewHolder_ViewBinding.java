/*
 * Looks up the root view and five TextViews of a ResumeEducationExperienceAdapter row by id and
 * stores them in the holder's fields. unbind nulls them, so the holder drops its view references,
 * and it fails on a second call.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ResumeEducationExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResumeEducationExperienceAdapter.ViewHolder target;

  public ResumeEducationExperienceAdapter$ViewHolder_ViewBinding(
      ResumeEducationExperienceAdapter.ViewHolder target, View source) {
    this.target = target;

    // rootView is a plain View, looked up without a type check. The click handler is attached to
    // this view.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // Throws if the id is missing from source or the view is not a TextView. The quoted text names
    // the field in the error.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
    target.mStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTimeTextView'", TextView.class);
    target.mEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeTextView'", TextView.class);
    target.mPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTextView'", TextView.class);
    target.mDesTextView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mDesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeEducationExperienceAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mNameTextView = null;
    target.mStartTimeTextView = null;
    target.mEndTimeTextView = null;
    target.mPositionTextView = null;
    target.mDesTextView = null;
  }
}
