/*
 * Wires the single clock-in TextView of a DeviceListDetailAdapter.ViewHolder from its row view in
 * the constructor and clears it in unbind. Each instance can be unbound only once.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class DeviceListDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceListDetailAdapter.ViewHolder target;

  public DeviceListDetailAdapter$ViewHolder_ViewBinding(DeviceListDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mClockInTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_time, "field 'mClockInTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceListDetailAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so the holder's views must be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClockInTimeTextView = null;
  }
}
