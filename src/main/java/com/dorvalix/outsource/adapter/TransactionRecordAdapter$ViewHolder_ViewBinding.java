/*
 * Fills the three text fields of TransactionRecordAdapter.ViewHolder with the time, bill-type and
 * amount views from a row, and nulls them on unbind. Lookups go through ButterKnife's
 * required-view helper, which throws if an id is absent or the view has another type. unbind works
 * once: it drops the target reference before clearing the fields, so a repeat call throws
 * IllegalStateException.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class TransactionRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionRecordAdapter.ViewHolder target;

  @UiThread
  public TransactionRecordAdapter$ViewHolder_ViewBinding(TransactionRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTransactionTime = Utils.findRequiredViewAsType(source, R.id.item_transaction_creat_time, "field 'mTransactionTime'", TextView.class);
    target.mTransactionType = Utils.findRequiredViewAsType(source, R.id.item_transaction_bill_type, "field 'mTransactionType'", TextView.class);
    target.mTransactionMoney = Utils.findRequiredViewAsType(source, R.id.item_transaction_money, "field 'mTransactionMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransactionTime = null;
    target.mTransactionType = null;
    target.mTransactionMoney = null;
  }
}
