/*
 * Binds the week, date, status and type text views of UnusualHandleAdapter.ViewHolder from a row
 * view, and clears them on unbind. Each lookup uses ButterKnife's required-view helper, which
 * throws when the id is missing or the view is not a TextView. unbind releases the target before
 * nulling its four fields, so calling it twice throws IllegalStateException instead of touching a
 * cleared holder.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class UnusualHandleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnusualHandleAdapter.ViewHolder target;

  @UiThread
  public UnusualHandleAdapter$ViewHolder_ViewBinding(UnusualHandleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.unusual_week = Utils.findRequiredViewAsType(source, R.id.unusual_week, "field 'unusual_week'", TextView.class);
    target.tv_unusual_time = Utils.findRequiredViewAsType(source, R.id.unusual_time, "field 'tv_unusual_time'", TextView.class);
    target.tv_unusual_status = Utils.findRequiredViewAsType(source, R.id.unusual_status, "field 'tv_unusual_status'", TextView.class);
    target.tv_unusual_type = Utils.findRequiredViewAsType(source, R.id.unusual_type, "field 'tv_unusual_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusualHandleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unusual_week = null;
    target.tv_unusual_time = null;
    target.tv_unusual_status = null;
    target.tv_unusual_type = null;
  }
}
