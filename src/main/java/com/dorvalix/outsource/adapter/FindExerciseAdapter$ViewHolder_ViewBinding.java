/*
 * Binds the icon ImageView and the name TextView of a FindExerciseAdapter.ViewHolder to views in
 * its item layout in the constructor, and nulls both in unbind. A missing id or the wrong view
 * type fails when the holder is created. A second unbind throws because target is already null.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class FindExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindExerciseAdapter.ViewHolder target;

  public FindExerciseAdapter$ViewHolder_ViewBinding(FindExerciseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mFindExerciseImageView = Utils.findRequiredViewAsType(source, R.id.iv_find_exercise, "field 'mFindExerciseImageView'", ImageView.class);
    target.mFindExerciseName = Utils.findRequiredViewAsType(source, R.id.tv_find_exercise_name, "field 'mFindExerciseName'", TextView.class);
  }

  @Override
  public void unbind() {
    FindExerciseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindExerciseImageView = null;
    target.mFindExerciseName = null;
  }
}
