/*
 * Attaches the seven view fields of a ReimbursementDetailAdapter.ViewHolder to views inside its
 * item view and nulls them on unbind. Every lookup is required, so the constructor fails if an id
 * is missing or a typed view is of another class. view1 and view2 are taken as plain Views.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ReimbursementDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReimbursementDetailAdapter.ViewHolder target;

  public ReimbursementDetailAdapter$ViewHolder_ViewBinding(ReimbursementDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Several fields are filled from ids with different names: check_user_name from user_name,
    // userIcon from user_img and mRefusedReason from tv_refused_reason.
    target.check_user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'check_user_name'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.shenpi_status = Utils.findRequiredViewAsType(source, R.id.shenpi_status, "field 'shenpi_status'", TextView.class);
    target.shenpi_check = Utils.findRequiredViewAsType(source, R.id.shenpi_check, "field 'shenpi_check'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userIcon'", ImageView.class);
    target.mRefusedReason = Utils.findRequiredViewAsType(source, R.id.tv_refused_reason, "field 'mRefusedReason'", TextView.class);
  }

  @Override
  public void unbind() {
    ReimbursementDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw IllegalStateException.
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
