/*
 * Connects seven views of UnusualHandleDetailAdapter.ViewHolder to a row view and clears them on
 * unbind: the approver name, two plain marker views, status text, status icon, avatar and reply
 * text. view1 and view2 are fetched as untyped Views and the rest with a type check; either kind
 * of lookup throws if the id is absent. unbind is single-use: it takes the target, nulls the
 * stored reference and clears all seven fields, so a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class UnusualHandleDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnusualHandleDetailAdapter.ViewHolder target;

  @UiThread
  public UnusualHandleDetailAdapter$ViewHolder_ViewBinding(
      UnusualHandleDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.check_user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'check_user_name'", TextView.class);
    // These are plain View lookups: the adapter only changes their visibility, so no cast is
    // needed.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.shenpi_status = Utils.findRequiredViewAsType(source, R.id.shenpi_status, "field 'shenpi_status'", TextView.class);
    target.shenpi_check = Utils.findRequiredViewAsType(source, R.id.shenpi_check, "field 'shenpi_check'", ImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userIcon'", ImageView.class);
    target.mRefusedReason = Utils.findRequiredViewAsType(source, R.id.tv_refused_reason, "field 'mRefusedReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusualHandleDetailAdapter.ViewHolder target = this.target;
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
