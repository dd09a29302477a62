/*
 * Attaches the photo field of WaitForMyApprovalVoAdapter.ViewHolder to the img_photo view of a row
 * and clears it on unbind.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class WaitForMyApprovalVoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitForMyApprovalVoAdapter.ViewHolder target;

  public WaitForMyApprovalVoAdapter$ViewHolder_ViewBinding(
      WaitForMyApprovalVoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if img_photo is missing or is not an ImageView, with the field name in the message.
    target.photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    WaitForMyApprovalVoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
  }
}
