/*
 * Binds 25 view fields of ExerciseDetailAct from a source view and attaches click listeners to
 * eight views. All eight listeners call the single method ExerciseDetailClick, so that method has
 * to tell the sources apart by the clicked view. Five of the clickable views are also stored in
 * target fields. The other three (ll_participants, tv_mine_to_comment, participans_al) are kept
 * only in this object's private View fields. unbind must be called at most once: it nulls all 25
 * fields, detaches all eight listeners and then drops the target.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CustomGridView;
import com.dorvalix.outsource.widget.FullImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ExerciseDetailAct_ViewBinding<T extends ExerciseDetailAct> implements Unbinder {
  protected T target;

  /**
   * Each of these eight fields holds a clicked view so unbind can detach its listener. For the
   * three views with no target field, these are the only references kept.
   */
  private View view2131690334;

  private View view2131690249;

  private View view2131690261;

  private View view2131690319;

  private View view2131690320;

  private View view2131690330;

  private View view2131690332;

  private View view2131690326;

  @UiThread
  public ExerciseDetailAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This both looks up and casts the view. It throws if the id is missing from the layout or the
    // view has a different type, and the quoted text is used in that error message.
    target.tvExerciseBtn = Utils.findRequiredViewAsType(source, R.id.tv_exercise_btn, "field 'tvExerciseBtn'", TextView.class);
    // This lookup is split into find and cast, unlike the plain fields, because the raw View is
    // also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.exercise_bao_ming, "field 'exerciseDetailBtn' and method 'ExerciseDetailClick'");
    target.exerciseDetailBtn = Utils.castView(view, R.id.exercise_bao_ming, "field 'exerciseDetailBtn'", AutoRelativeLayout.class);
    view2131690334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives clicks from all eight views.
        target.ExerciseDetailClick(p0);
      }
    });
    target.exerciseDesc = Utils.findRequiredViewAsType(source, R.id.exercise_desc, "field 'exerciseDesc'", TextView.class);
    target.tvExerciseAddress = Utils.findRequiredViewAsType(source, R.id.tv_exercise_address, "field 'tvExerciseAddress'", TextView.class);
    target.exerciseStartTime = Utils.findRequiredViewAsType(source, R.id.exercise_start_time, "field 'exerciseStartTime'", TextView.class);
    target.exerciseEndTime = Utils.findRequiredViewAsType(source, R.id.exercise_end_time, "field 'exerciseEndTime'", TextView.class);
    target.tvExercisePersons = Utils.findRequiredViewAsType(source, R.id.tv_exercise_persons, "field 'tvExercisePersons'", TextView.class);
    target.tvExerciseUpTo = Utils.findRequiredViewAsType(source, R.id.tv_exercise_upTo, "field 'tvExerciseUpTo'", TextView.class);
    target.nameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'nameContent'", TextView.class);
    target.mobileContent = Utils.findRequiredViewAsType(source, R.id.mobile_content, "field 'mobileContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    // The title and back arrow use the same ids as CourseActivity's layout but are assigned to
    // this target's own field names, main_title and nav_back_iocn.
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'ExerciseDetailClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131690249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    // The right-hand toolbar icon is both stored as mShareIcon and made clickable.
    view = Utils.findRequiredView(source, R.id.tool_right_icon, "field 'mShareIcon' and method 'ExerciseDetailClick'");
    target.mShareIcon = Utils.castView(view, R.id.tool_right_icon, "field 'mShareIcon'", ImageView.class);
    view2131690261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.img_gridView_icon, "field 'mGridView'", CustomGridView.class);
    target.participate_exercise = Utils.findRequiredViewAsType(source, R.id.tv_participate_exercise, "field 'participate_exercise'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_icon'", FullImageView.class);
    target.exerciseTitle = Utils.findRequiredViewAsType(source, R.id.exercise_title, "field 'exerciseTitle'", TextView.class);
    target.autoScrollView = Utils.findRequiredViewAsType(source, R.id.autoScrollView, "field 'autoScrollView'", NestedScrollView.class);
    target.translucent_icon = Utils.findRequiredViewAsType(source, R.id.ic_line, "field 'translucent_icon'", ImageView.class);
    target.tvExerciseStartTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_start_time, "field 'tvExerciseStartTime'", TextView.class);
    // Both file-load text views are clickable and report to the same handler, so the handler
    // decides which file action runs.
    view = Utils.findRequiredView(source, R.id.tv_load_file, "field 'mFileLoadTextView' and method 'ExerciseDetailClick'");
    target.mFileLoadTextView = Utils.castView(view, R.id.tv_load_file, "field 'mFileLoadTextView'", TextView.class);
    view2131690319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_file_emplyee, "field 'mEmployeeFileLoadTextView' and method 'ExerciseDetailClick'");
    target.mEmployeeFileLoadTextView = Utils.castView(view, R.id.tv_load_file_emplyee, "field 'mEmployeeFileLoadTextView'", TextView.class);
    view2131690320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    target.mFileLoadLlayout = Utils.findRequiredViewAsType(source, R.id.all_exercise_file, "field 'mFileLoadLlayout'", AutoLinearLayout.class);
    // This view has a listener but no target field, so the activity can reach it only through the
    // click callback's View argument.
    view = Utils.findRequiredView(source, R.id.ll_participants, "method 'ExerciseDetailClick'");
    view2131690330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    // This view is also listener-only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_mine_to_comment, "method 'ExerciseDetailClick'");
    view2131690332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    // This view is also listener-only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.participans_al, "method 'ExerciseDetailClick'");
    view2131690326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check guards against a second unbind, which would otherwise call setOnClickListener
    // on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is cleared, so any activity code that runs after unbind sees null views.
    target.tvExerciseBtn = null;
    target.exerciseDetailBtn = null;
    target.exerciseDesc = null;
    target.tvExerciseAddress = null;
    target.exerciseStartTime = null;
    target.exerciseEndTime = null;
    target.tvExercisePersons = null;
    target.tvExerciseUpTo = null;
    target.nameContent = null;
    target.mobileContent = null;
    target.recyclerView = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.mShareIcon = null;
    target.mGridView = null;
    target.participate_exercise = null;
    target.swipeRefreshLayout = null;
    target.img_icon = null;
    target.exerciseTitle = null;
    target.autoScrollView = null;
    target.translucent_icon = null;
    target.tvExerciseStartTime = null;
    target.mFileLoadTextView = null;
    target.mEmployeeFileLoadTextView = null;
    target.mFileLoadLlayout = null;

    // Each listener is detached before its reference is dropped. Without this, the views would
    // keep the activity reachable through the anonymous listeners.
    view2131690334.setOnClickListener(null);
    view2131690334 = null;
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131690261.setOnClickListener(null);
    view2131690261 = null;
    view2131690319.setOnClickListener(null);
    view2131690319 = null;
    view2131690320.setOnClickListener(null);
    view2131690320 = null;
    view2131690330.setOnClickListener(null);
    view2131690330 = null;
    view2131690332.setOnClickListener(null);
    view2131690332 = null;
    view2131690326.setOnClickListener(null);
    view2131690326 = null;

    // Clearing the target last marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
