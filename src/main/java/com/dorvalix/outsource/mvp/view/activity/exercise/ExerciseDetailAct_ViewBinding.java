/*
 * Finds ExerciseDetailAct's views by layout id, assigns 25 of them to the activity's fields, and
 * attaches a debounced click listener to seven. Each listener forwards the clicked view to
 * ExerciseDetailClick. The constructor must run after the activity's layout is in place because
 * every lookup is required: a missing id, or a view of another class, throws IllegalStateException
 * naming the field or method from the description string. unbind() reverses the work in two
 * passes, first nulling the fields and then detaching the listeners. Views with a listener are
 * saved in their own fields here so unbind() can reach them even when the activity has no field
 * for them.
 */
package com.dorvalix.outsource.mvp.view.activity.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CustomGridView;
import com.dorvalix.outsource.widget.FullImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds ExerciseDetailAct's 25 view fields. Seven clickable views all go to ExerciseDetailClick,
 * which tells them apart by view id.
 */
public class ExerciseDetailAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(), so a null value marks the binding as
   * spent.
   */
  private ExerciseDetailAct target;

  /**
   * One saved view per click listener. unbind() needs these because the activity's fields are
   * nulled first, and two of the views have no activity field at all.
   */
  private View viewExerciseBaoMing;

  private View viewNavBack;

  private View viewToolRightIcon;

  private View viewLoadFile;

  private View viewLoadFileEmployee;

  private View viewMineToComment;

  private View viewParticipansAl;

  @UiThread
  public ExerciseDetailAct_ViewBinding(ExerciseDetailAct target) {
    // Views are looked up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseDetailAct_ViewBinding(final ExerciseDetailAct target, View source) {
    this.target = target;

    View view;
    // Each call searches the whole source view, so lookup order does not affect what is found. The
    // first missing id stops binding with an exception and leaves every later field unset.
    target.tvExerciseBtn = Utils.findRequiredViewAsType(source, R.id.tv_exercise_btn, "field 'tvExerciseBtn'", TextView.class);
    // This view is both a field and a click target, so one findRequiredView result is cast into
    // the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.exercise_bao_ming, "field 'exerciseDetailBtn' and method 'ExerciseDetailClick'");
    target.exerciseDetailBtn = Utils.castView(view, R.id.exercise_bao_ming, "field 'exerciseDetailBtn'", AutoRelativeLayout.class);
    viewExerciseBaoMing = view;
    // Debounced: after one click, further clicks on any debounced view are ignored until the main
    // thread runs the re-enable step the listener posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view. ExerciseDetailClick must
        // therefore switch on the view's id, and any new click target needs a matching case there.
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
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'ExerciseDetailClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    viewNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    // tool_right_icon fills mShareIcon; ids and field names differ here, as with img_bg to
    // img_icon and ic_line to translucent_icon below.
    view = Utils.findRequiredView(source, R.id.tool_right_icon, "field 'mShareIcon' and method 'ExerciseDetailClick'");
    target.mShareIcon = Utils.castView(view, R.id.tool_right_icon, "field 'mShareIcon'", ImageView.class);
    viewToolRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.img_gridView_icon, "field 'mGridView'", CustomGridView.class);
    target.participate_exercise = Utils.findRequiredViewAsType(source, R.id.tv_participate_exercise, "field 'participate_exercise'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // FullImageView and CustomGridView are the app's own widgets; the layout must declare these
    // exact classes or the cast fails at bind time.
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_icon'", FullImageView.class);
    target.exerciseTitle = Utils.findRequiredViewAsType(source, R.id.exercise_title, "field 'exerciseTitle'", TextView.class);
    target.autoScrollView = Utils.findRequiredViewAsType(source, R.id.autoScrollView, "field 'autoScrollView'", NestedScrollView.class);
    target.translucent_icon = Utils.findRequiredViewAsType(source, R.id.ic_line, "field 'translucent_icon'", ImageView.class);
    target.tvExerciseStartTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_start_time, "field 'tvExerciseStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_load_file, "field 'mFileLoadTextView' and method 'ExerciseDetailClick'");
    target.mFileLoadTextView = Utils.castView(view, R.id.tv_load_file, "field 'mFileLoadTextView'", TextView.class);
    viewLoadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    // The layout id is spelled tv_load_file_emplyee; search the layout with that spelling.
    view = Utils.findRequiredView(source, R.id.tv_load_file_emplyee, "field 'mEmployeeFileLoadTextView' and method 'ExerciseDetailClick'");
    target.mEmployeeFileLoadTextView = Utils.castView(view, R.id.tv_load_file_emplyee, "field 'mEmployeeFileLoadTextView'", TextView.class);
    viewLoadFileEmployee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    target.mFileLoadLlayout = Utils.findRequiredViewAsType(source, R.id.all_exercise_file, "field 'mFileLoadLlayout'", AutoLinearLayout.class);
    // tv_mine_to_comment and participans_al get no field; the activity only sees them as the view
    // passed to ExerciseDetailClick.
    view = Utils.findRequiredView(source, R.id.tv_mine_to_comment, "method 'ExerciseDetailClick'");
    viewMineToComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExerciseDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.participans_al, "method 'ExerciseDetailClick'");
    viewParticipansAl = view;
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
    ExerciseDetailAct target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the layout from the activity; ExerciseDetailAct code that runs
    // after unbind sees null in every one of them.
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

    // Listeners are removed last, through the saved views, because the activity's fields are
    // already null and two of the clickable views never had one.
    viewExerciseBaoMing.setOnClickListener(null);
    viewExerciseBaoMing = null;
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewToolRightIcon.setOnClickListener(null);
    viewToolRightIcon = null;
    viewLoadFile.setOnClickListener(null);
    viewLoadFile = null;
    viewLoadFileEmployee.setOnClickListener(null);
    viewLoadFileEmployee = null;
    viewMineToComment.setOnClickListener(null);
    viewMineToComment = null;
    viewParticipansAl.setOnClickListener(null);
    viewParticipansAl = null;
  }
}
