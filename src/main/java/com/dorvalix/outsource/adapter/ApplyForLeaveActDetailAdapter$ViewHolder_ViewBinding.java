/*
 * ButterKnife binder that looks up the approval row's views into the holder: the name, view1 and
 * view2, the status text and icon, the avatar and the refusal reason. It nulls them all on unbind.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ApplyForLeaveActDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyForLeaveActDetailAdapter.ViewHolder target;

  public ApplyForLeaveActDetailAdapter$ViewHolder_ViewBinding(
      ApplyForLeaveActDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.check_user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'check_user_name'", TextView.class);
    // view1 and view2 are bound as plain View with no type check; the other lookups must match
    // their declared widget type or they throw.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.shenpi_status = Utils.findRequiredViewAsType(source, R.id.shenpi_status, "field 'shenpi_status'", TextView.class);
    target.shenpi_check = Utils.findRequiredViewAsType(source, R.id.shenpi_check, "field 'shenpi_check'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userIcon'", ImageView.class);
    target.mRefusedReason = Utils.findRequiredViewAsType(source, R.id.tv_refused_reason, "field 'mRefusedReason'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyForLeaveActDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_user_name = null;
    target.view1 = null;
    target.view2 = null;
    target.shenpi_status = null;
    target.shenpi_check = null;
    target.userIcon = null;
    target.mRefusedReason = null;
  }
}
