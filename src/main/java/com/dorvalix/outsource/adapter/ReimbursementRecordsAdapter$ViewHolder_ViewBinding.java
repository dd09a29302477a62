/*
 * Looks up the four TextViews of a ReimbursementRecordsAdapter row by id and stores them in the
 * holder's fields. unbind nulls those fields so the holder stops referring to the views.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ReimbursementRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReimbursementRecordsAdapter.ViewHolder target;

  public ReimbursementRecordsAdapter$ViewHolder_ViewBinding(
      ReimbursementRecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a TextView. The quoted text names
    // the field in the error.
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_reimbursement_order, "field 'mOrderNum'", TextView.class);
    target.mFeeApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mFeeApplyTime'", TextView.class);
    target.mFeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mFeeMoney'", TextView.class);
    target.mApplyState = Utils.findRequiredViewAsType(source, R.id.tv_apply_state, "field 'mApplyState'", TextView.class);
  }

  @Override
  public void unbind() {
    ReimbursementRecordsAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNum = null;
    target.mFeeApplyTime = null;
    target.mFeeMoney = null;
    target.mApplyState = null;
  }
}
