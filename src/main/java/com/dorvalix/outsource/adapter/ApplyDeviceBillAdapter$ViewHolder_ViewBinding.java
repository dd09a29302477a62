/*
 * ButterKnife binder that fills the three text fields of ApplyDeviceBillAdapter.ViewHolder from an
 * item view and clears them again on unbind.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ApplyDeviceBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyDeviceBillAdapter.ViewHolder target;

  public ApplyDeviceBillAdapter$ViewHolder_ViewBinding(ApplyDeviceBillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.mDeviceNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'mDeviceNumTextView'", TextView.class);
    target.mClockInTimesTextView = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_times, "field 'mClockInTimesTextView'", TextView.class);
    target.mDeviceStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'mDeviceStatusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyDeviceBillAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call throws because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceNumTextView = null;
    target.mClockInTimesTextView = null;
    target.mDeviceStatusTextView = null;
  }
}
