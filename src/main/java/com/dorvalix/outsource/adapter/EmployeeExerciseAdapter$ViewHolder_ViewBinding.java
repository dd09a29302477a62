/*
 * Looks up each of the 26 views of an EmployeeExerciseAdapter.ViewHolder in its row view by id and
 * stores them in the holder's fields; unbind later sets all 26 back to null. The constructor does
 * every lookup at once, so the view passed as source must contain every listed id with a view of
 * the requested class. The target field links the two calls and also records whether the binding
 * is still live.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class EmployeeExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and unbind uses its null
   * state to refuse a second release.
   */
  private EmployeeExerciseAdapter.ViewHolder target;

  public EmployeeExerciseAdapter$ViewHolder_ViewBinding(EmployeeExerciseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one, and the quoted text names the field, so a missing id or a
    // view of the wrong class reports which field failed instead of leaving a null behind.
    target.flIcon = Utils.findRequiredViewAsType(source, R.id.fl_icon, "field 'flIcon'", AutoFrameLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    target.houdongImgGreen = Utils.findRequiredViewAsType(source, R.id.houdong_img_green, "field 'houdongImgGreen'", ImageView.class);
    target.huodongImgGray = Utils.findRequiredViewAsType(source, R.id.huodong_img_gray, "field 'huodongImgGray'", ImageView.class);
    target.llCont = Utils.findRequiredViewAsType(source, R.id.ll_cont, "field 'llCont'", AutoLinearLayout.class);
    target.tvExerciseName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tvExerciseName'", TextView.class);
    target.ivIconP = Utils.findRequiredViewAsType(source, R.id.iv_icon_p, "field 'ivIconP'", ImageView.class);
    target.tvExerciseAddress = Utils.findRequiredViewAsType(source, R.id.tv_exercise_address, "field 'tvExerciseAddress'", TextView.class);
    target.ivIconH = Utils.findRequiredViewAsType(source, R.id.iv_icon_h, "field 'ivIconH'", ImageView.class);
    target.exerciseEnd = Utils.findRequiredViewAsType(source, R.id.exercise_end_time, "field 'exerciseEnd'", TextView.class);
    target.exerciseStart = Utils.findRequiredViewAsType(source, R.id.exercise_start_time, "field 'exerciseStart'", TextView.class);
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    target.tvExercisePersons = Utils.findRequiredViewAsType(source, R.id.tv_exercise_persons, "field 'tvExercisePersons'", TextView.class);
    target.exerciseUpTo = Utils.findRequiredViewAsType(source, R.id.tv_exercise_upTo, "field 'exerciseUpTo'", TextView.class);
    target.llCommentAndsuppout = Utils.findRequiredViewAsType(source, R.id.ll_commentAndsuppout, "field 'llCommentAndsuppout'", AutoLinearLayout.class);
    target.llSuppout = Utils.findRequiredViewAsType(source, R.id.ll_suppout, "field 'llSuppout'", AutoLinearLayout.class);
    // The share, discuss and like targets are requested as ImageView, so the layout must place
    // image views, not text views, at those ids.
    target.tvExerciseShare = Utils.findRequiredViewAsType(source, R.id.tv_exercise_share, "field 'tvExerciseShare'", ImageView.class);
    target.tvExercisePersons2 = Utils.findRequiredViewAsType(source, R.id.tv_exercise_persons2, "field 'tvExercisePersons2'", TextView.class);
    target.tvSupportNum = Utils.findRequiredViewAsType(source, R.id.tv_support_num, "field 'tvSupportNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", AutoLinearLayout.class);
    target.tvExerciseDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_exercise_discuss, "field 'tvExerciseDiscuss'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llOppose = Utils.findRequiredViewAsType(source, R.id.ll_oppose, "field 'llOppose'", AutoLinearLayout.class);
    target.tvExerciseLike = Utils.findRequiredViewAsType(source, R.id.tv_exercise_like, "field 'tvExerciseLike'", ImageView.class);
    target.tvOpposeNum = Utils.findRequiredViewAsType(source, R.id.tv_oppose_num, "field 'tvOpposeNum'", TextView.class);
    target.tvExerciseStartTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_start_time, "field 'tvExerciseStartTime'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeExerciseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above, even if one
    // of the assignments below were to fail.
    this.target = null;

    // Dropping every field releases the holder's references to the row's views. Code that touches
    // these fields after unbind sees null.
    target.flIcon = null;
    target.simpleDraweeView = null;
    target.houdongImgGreen = null;
    target.huodongImgGray = null;
    target.llCont = null;
    target.tvExerciseName = null;
    target.ivIconP = null;
    target.tvExerciseAddress = null;
    target.ivIconH = null;
    target.exerciseEnd = null;
    target.exerciseStart = null;
    target.ivNum = null;
    target.tvExercisePersons = null;
    target.exerciseUpTo = null;
    target.llCommentAndsuppout = null;
    target.llSuppout = null;
    target.tvExerciseShare = null;
    target.tvExercisePersons2 = null;
    target.tvSupportNum = null;
    target.llComment = null;
    target.tvExerciseDiscuss = null;
    target.tvCommentNum = null;
    target.llOppose = null;
    target.tvExerciseLike = null;
    target.tvOpposeNum = null;
    target.tvExerciseStartTime = null;
  }
}
