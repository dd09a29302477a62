/*
 * Looks up the time and state TextViews, the two connector views and the state ImageView of a
 * RermbursementProgressAdapter row, and stores them in the holder. unbind nulls each field, and it
 * may be called only once.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class RermbursementProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RermbursementProgressAdapter.ViewHolder target;

  public RermbursementProgressAdapter$ViewHolder_ViewBinding(
      RermbursementProgressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks the id or the view has the wrong class. The quoted text names the
    // field in the error.
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'mTimeTextView'", TextView.class);
    target.mStateTextView = Utils.findRequiredViewAsType(source, R.id.item_tv_state, "field 'mStateTextView'", TextView.class);
    // The connector fields are plain Views, so they are looked up without a type check.
    target.mBeforeLine = Utils.findRequiredView(source, R.id.view_before_line, "field 'mBeforeLine'");
    target.mBehindLine = Utils.findRequiredView(source, R.id.view_behind_line, "field 'mBehindLine'");
    target.mStateImageView = Utils.findRequiredViewAsType(source, R.id.item_iv_state, "field 'mStateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RermbursementProgressAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTextView = null;
    target.mStateTextView = null;
    target.mBeforeLine = null;
    target.mBehindLine = null;
    target.mStateImageView = null;
  }
}
