/*
 * Connects the three view fields of SelectCheckApprovalAdapter.ContentViewHolder to the name,
 * phone and avatar views in its row layout, and clears them again through Unbinder.unbind.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CircleImageView;

public class SelectCheckApprovalAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SelectCheckApprovalAdapter.ContentViewHolder target;

  public SelectCheckApprovalAdapter$ContentViewHolder_ViewBinding(
      SelectCheckApprovalAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is of
    // another type.
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTextView'", TextView.class);
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mUserPhoneTextView'", TextView.class);
    target.mUserIconImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIconImageView'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    SelectCheckApprovalAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameTextView = null;
    target.mUserPhoneTextView = null;
    target.mUserIconImageView = null;
  }
}
