/*
 * Binds the time text, the state text, the two connector lines and the state image of a
 * RecommendHistoryAdapter.ViewHolder to its item view, and nulls them on unbind. The two lines are
 * looked up as plain Views, with no type check.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class RecommendHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendHistoryAdapter.ViewHolder target;

  public RecommendHistoryAdapter$ViewHolder_ViewBinding(RecommendHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'mTimeTextView'", TextView.class);
    target.mStateTextView = Utils.findRequiredViewAsType(source, R.id.item_tv_state, "field 'mStateTextView'", TextView.class);
    target.mBeforeLine = Utils.findRequiredView(source, R.id.view_before_line, "field 'mBeforeLine'");
    target.mBehindLine = Utils.findRequiredView(source, R.id.view_behind_line, "field 'mBehindLine'");
    target.mStateImageView = Utils.findRequiredViewAsType(source, R.id.item_iv_state, "field 'mStateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying the target and then clearing the field makes unbind single-use, so a second call
    // throws IllegalStateException.
    RecommendHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTextView = null;
    target.mStateTextView = null;
    target.mBeforeLine = null;
    target.mBehindLine = null;
    target.mStateImageView = null;
  }
}
