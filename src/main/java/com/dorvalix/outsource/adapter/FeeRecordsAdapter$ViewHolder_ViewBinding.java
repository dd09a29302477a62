/*
 * Connects the five TextView fields of a FeeRecordsAdapter.ViewHolder (order number, type, time,
 * money and status) to views in its item layout, and releases them in unbind. Each lookup in the
 * constructor needs the id to exist and the view to be a TextView; otherwise holder creation
 * fails.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class FeeRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeeRecordsAdapter.ViewHolder target;

  public FeeRecordsAdapter$ViewHolder_ViewBinding(FeeRecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNum'", TextView.class);
    target.mFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'mFeeType'", TextView.class);
    target.mFeeApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_fee_apply_time, "field 'mFeeApplyTime'", TextView.class);
    target.mFeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_fee_money, "field 'mFeeMoney'", TextView.class);
    target.mApplyState = Utils.findRequiredViewAsType(source, R.id.tv_apply_state, "field 'mApplyState'", TextView.class);
  }

  @Override
  public void unbind() {
    FeeRecordsAdapter.ViewHolder target = this.target;
    // unbind can run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderNum = null;
    target.mFeeType = null;
    target.mFeeApplyTime = null;
    target.mFeeMoney = null;
    target.mApplyState = null;
  }
}
