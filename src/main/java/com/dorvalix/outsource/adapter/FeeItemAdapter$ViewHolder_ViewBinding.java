/*
 * Looks up the five TextViews of a FeeItemAdapter.ViewHolder in the reimbursement item layout and
 * clears them again in unbind. They include the delete label that the adapter shows or hides. All
 * lookups happen in the constructor, so a missing id or a view that is not a TextView fails as
 * soon as the holder is created.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class FeeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeeItemAdapter.ViewHolder target;

  public FeeItemAdapter$ViewHolder_ViewBinding(FeeItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mReimbursementType = Utils.findRequiredViewAsType(source, R.id.tv_reimbursement_type, "field 'mReimbursementType'", TextView.class);
    target.mReimbursementReason = Utils.findRequiredViewAsType(source, R.id.tv_reimbursement_reason, "field 'mReimbursementReason'", TextView.class);
    target.mCompanyPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_company_money, "field 'mCompanyPayMoney'", TextView.class);
    target.mPersonalPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_personal_money, "field 'mPersonalPayMoney'", TextView.class);
    target.mDeleteTextView = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mDeleteTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeeItemAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReimbursementType = null;
    target.mReimbursementReason = null;
    target.mCompanyPayMoney = null;
    target.mPersonalPayMoney = null;
    target.mDeleteTextView = null;
  }
}
