/*
 * Looks up the four text views of a send-history row by id and assigns them to
 * SendHistoryAdapter.ViewHolder, then clears them on unbind. The lookups run in the constructor,
 * and ButterKnife's findRequired helpers fail if a view id is missing.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class SendHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendHistoryAdapter.ViewHolder target;

  public SendHistoryAdapter$ViewHolder_ViewBinding(SendHistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // The title, time, bonus and state views are all fetched as TextView.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTitleTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'mTimeTextView'", TextView.class);
    target.mBonusAccountTextView = Utils.findRequiredViewAsType(source, R.id.tv_bonus_account, "field 'mBonusAccountTextView'", TextView.class);
    target.mStateTextView = Utils.findRequiredViewAsType(source, R.id.tv_item_state, "field 'mStateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SendHistoryAdapter.ViewHolder target = this.target;
    // unbind may run only once; target is null after the first call, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mTimeTextView = null;
    target.mBonusAccountTextView = null;
    target.mStateTextView = null;
  }
}
