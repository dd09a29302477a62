/*
 * Attaches the four TextView fields of a FeeApprovalRecordsAdapter.ViewHolder to views in its item
 * layout in the constructor, and drops them again in unbind. Every lookup happens at construction,
 * so a layout without one of the four ids fails when the holder is built, not when a row is bound.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class FeeApprovalRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeeApprovalRecordsAdapter.ViewHolder target;

  public FeeApprovalRecordsAdapter$ViewHolder_ViewBinding(FeeApprovalRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to TextView; the quoted field name only
    // appears in the error raised when the id is missing.
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNum'", TextView.class);
    target.mFeeType = Utils.findRequiredViewAsType(source, R.id.tv_apply_name, "field 'mFeeType'", TextView.class);
    target.mFeeApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mFeeApplyTime'", TextView.class);
    target.mFeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_fee_approval_money, "field 'mFeeMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    FeeApprovalRecordsAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNum = null;
    target.mFeeType = null;
    target.mFeeApplyTime = null;
    target.mFeeMoney = null;
  }
}
