/*
 * Binds a DeviceListAdapter.ViewHolder to its row through ButterKnife. The constructor looks up
 * the device number, clock-in count and status text views by id, and each must exist as a
 * TextView. unbind nulls them. A second unbind call throws, because target is cleared before the
 * fields.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class DeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolder target;

  public DeviceListAdapter$ViewHolder_ViewBinding(DeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDeviceNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'mDeviceNumTextView'", TextView.class);
    target.mClockInTimesTextView = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_times, "field 'mClockInTimesTextView'", TextView.class);
    target.mDeviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'mDeviceStatusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceNumTextView = null;
    target.mClockInTimesTextView = null;
    target.mDeviceStatusTextView = null;
  }
}
