/*
 * Binds the single index label of SelectCheckApprovalAdapter.IndexViewHolder to the tv_index view
 * and releases it on unbind.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class SelectCheckApprovalAdapter$IndexViewHolder_ViewBinding implements Unbinder {
  private SelectCheckApprovalAdapter.IndexViewHolder target;

  public SelectCheckApprovalAdapter$IndexViewHolder_ViewBinding(
      SelectCheckApprovalAdapter.IndexViewHolder target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCheckApprovalAdapter.IndexViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
