/*
 * ButterKnife binder that sets the name text and avatar image of ApproveGalleryAdapter.ViewHolder
 * from an item view and nulls them on unbind.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ApproveGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApproveGalleryAdapter.ViewHolder target;

  public ApproveGalleryAdapter$ViewHolder_ViewBinding(ApproveGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.approver_name = Utils.findRequiredViewAsType(source, R.id.tv_approver_name, "field 'approver_name'", TextView.class);
    target.approver_icon = Utils.findRequiredViewAsType(source, R.id.img_approver_person, "field 'approver_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApproveGalleryAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.approver_name = null;
    target.approver_icon = null;
  }
}
