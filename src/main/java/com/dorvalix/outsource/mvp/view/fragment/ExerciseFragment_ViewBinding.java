/*
 * Finds the exercise fragment's view pager and tab layout in the given root view and stores them
 * in its fields; unbind nulls them and throws if it is called twice.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.google.android.material.tabs.TabLayout;

public class ExerciseFragment_ViewBinding implements Unbinder {
  private ExerciseFragment target;

  public ExerciseFragment_ViewBinding(ExerciseFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or the view is of another class, so source must
    // contain both.
    target.exerciseViewpager = Utils.findRequiredViewAsType(source, R.id.exercise_viewpager, "field 'exerciseViewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseViewpager = null;
    target.tabLayout = null;
  }
}
