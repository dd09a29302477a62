/*
 * Connects the 26 view fields of a MineExerciseAdapter.ViewHolder to the views of an exercise row
 * by resource id, and clears them again on unbind. Every lookup happens in the constructor. The
 * target reference doubles as the flag that stops unbind from running twice.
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

public class MineExerciseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and nulled by unbind, which treats null as
   * already cleared.
   */
  private MineExerciseAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws, naming the field, when the id is absent from source or the view
   * is not of the requested class. A row with any of these ids missing therefore fails at
   * creation, not when the adapter first touches the field.
   */
  public MineExerciseAdapter$ViewHolder_ViewBinding(MineExerciseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.flIcon = Utils.findRequiredViewAsType(source, R.id.fl_icon, "field 'flIcon'", AutoFrameLayout.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", SimpleDraweeView.class);
    // Both the green and the gray image are bound. The adapter's timeCompare then shows exactly
    // one and hides the other, depending on whether the activity has ended.
    target.houdongImgGreen = Utils.findRequiredViewAsType(source, R.id.houdong_img_green, "field 'houdongImgGreen'", ImageView.class);
    target.huodongImgGray = Utils.findRequiredViewAsType(source, R.id.huodong_img_gray, "field 'huodongImgGray'", ImageView.class);
    target.llCont = Utils.findRequiredViewAsType(source, R.id.ll_cont, "field 'llCont'", AutoLinearLayout.class);
    target.tvExerciseName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tvExerciseName'", TextView.class);
    target.ivIconP = Utils.findRequiredViewAsType(source, R.id.iv_icon_p, "field 'ivIconP'", ImageView.class);
    target.tvExerciseAddress = Utils.findRequiredViewAsType(source, R.id.tv_exercise_address, "field 'tvExerciseAddress'", TextView.class);
    target.ivIconH = Utils.findRequiredViewAsType(source, R.id.iv_icon_h, "field 'ivIconH'", ImageView.class);
    // Field and id names differ here and below. exerciseEnd comes from exercise_end_time,
    // exerciseStart from exercise_start_time, and exerciseUpTo from tv_exercise_upTo, so search by
    // id when editing the layout.
    target.exerciseEnd = Utils.findRequiredViewAsType(source, R.id.exercise_end_time, "field 'exerciseEnd'", TextView.class);
    target.exerciseStart = Utils.findRequiredViewAsType(source, R.id.exercise_start_time, "field 'exerciseStart'", TextView.class);
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    target.tvExercisePersons = Utils.findRequiredViewAsType(source, R.id.tv_exercise_persons, "field 'tvExercisePersons'", TextView.class);
    target.exerciseUpTo = Utils.findRequiredViewAsType(source, R.id.tv_exercise_upTo, "field 'exerciseUpTo'", TextView.class);
    target.llCommentAndsuppout = Utils.findRequiredViewAsType(source, R.id.ll_commentAndsuppout, "field 'llCommentAndsuppout'", AutoLinearLayout.class);
    target.llSuppout = Utils.findRequiredViewAsType(source, R.id.ll_suppout, "field 'llSuppout'", AutoLinearLayout.class);
    // tvExerciseShare, tvExerciseDiscuss and tvExerciseLike are ImageViews despite the tv prefix.
    // The class argument must match the layout's widget type, or binding throws.
    target.tvExerciseShare = Utils.findRequiredViewAsType(source, R.id.tv_exercise_share, "field 'tvExerciseShare'", ImageView.class);
    target.tvExercisePersons2 = Utils.findRequiredViewAsType(source, R.id.tv_exercise_persons2, "field 'tvExercisePersons2'", TextView.class);
    target.tvSupportNum = Utils.findRequiredViewAsType(source, R.id.tv_support_num, "field 'tvSupportNum'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", AutoLinearLayout.class);
    target.tvExerciseDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_exercise_discuss, "field 'tvExerciseDiscuss'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.llOppose = Utils.findRequiredViewAsType(source, R.id.ll_oppose, "field 'llOppose'", AutoLinearLayout.class);
    target.tvExerciseLike = Utils.findRequiredViewAsType(source, R.id.tv_exercise_like, "field 'tvExerciseLike'", ImageView.class);
    target.tvOpposeNum = Utils.findRequiredViewAsType(source, R.id.tv_oppose_num, "field 'tvOpposeNum'", TextView.class);
    // The adapter fills this view with the signup start time, not the activity start time.
    target.tvExerciseStartTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_start_time, "field 'tvExerciseStartTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MineExerciseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
