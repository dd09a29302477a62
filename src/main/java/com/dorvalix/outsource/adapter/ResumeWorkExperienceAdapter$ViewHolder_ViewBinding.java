/*
 * Finds the six views of one work-experience row by id and assigns them to
 * ResumeWorkExperienceAdapter.ViewHolder. unbind later sets those fields back to null. Every
 * lookup runs in the constructor, and ButterKnife's findRequired helpers fail when an id is
 * missing from the inflated layout.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ResumeWorkExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResumeWorkExperienceAdapter.ViewHolder target;

  public ResumeWorkExperienceAdapter$ViewHolder_ViewBinding(ResumeWorkExperienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // rootView stays a generic View because the adapter only uses it as a click target.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
    target.mStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTimeTextView'", TextView.class);
    target.mEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeTextView'", TextView.class);
    target.mPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTextView'", TextView.class);
    target.mDesTextView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mDesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeWorkExperienceAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, then each view field on the holder is cleared.
    this.target = null;

    target.rootView = null;
    target.mNameTextView = null;
    target.mStartTimeTextView = null;
    target.mEndTimeTextView = null;
    target.mPositionTextView = null;
    target.mDesTextView = null;
  }
}
