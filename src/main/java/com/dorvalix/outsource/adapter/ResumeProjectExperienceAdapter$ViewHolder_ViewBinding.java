/*
 * Looks up the six views of one project-experience row by id and stores them in the fields of
 * ResumeProjectExperienceAdapter.ViewHolder, then clears those fields again when unbind runs. The
 * lookups all happen at once in the constructor, and ButterKnife's findRequired helpers fail if an
 * id is absent from the layout.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ResumeProjectExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResumeProjectExperienceAdapter.ViewHolder target;

  public ResumeProjectExperienceAdapter$ViewHolder_ViewBinding(
      ResumeProjectExperienceAdapter.ViewHolder target, View source) {
    this.target = target;

    // rootView is kept as a plain View; the adapter only attaches a click listener to it.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTextView'", TextView.class);
    target.mStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mStartTimeTextView'", TextView.class);
    target.mEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTimeTextView'", TextView.class);
    target.mPositionTextView = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPositionTextView'", TextView.class);
    target.mDesTextView = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mDesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeProjectExperienceAdapter.ViewHolder target = this.target;
    // Unbind works only once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the holder's fields.
    this.target = null;

    target.rootView = null;
    target.mNameTextView = null;
    target.mStartTimeTextView = null;
    target.mEndTimeTextView = null;
    target.mPositionTextView = null;
    target.mDesTextView = null;
  }
}
