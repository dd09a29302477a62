/*
 * Connects each view field of a LeaveAdapter.ViewHolder to its view in the row layout by resource
 * id; unbind later clears those fields and may run only once per instance.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class LeaveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaveAdapter.ViewHolder target;

  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view has another
   * type, so a layout change fails when the row is created. Note the crossed names:
   * handler_leave_time2 feeds out_go_month and handler_leave_time feeds out_go_day.
   */
  public LeaveAdapter$ViewHolder_ViewBinding(LeaveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_leave_record = Utils.findRequiredViewAsType(source, R.id.tv_leave_record, "field 'tv_leave_record'", TextView.class);
    target.out_go_month = Utils.findRequiredViewAsType(source, R.id.handler_leave_time2, "field 'out_go_month'", TextView.class);
    target.out_go_day = Utils.findRequiredViewAsType(source, R.id.handler_leave_time, "field 'out_go_day'", TextView.class);
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.leave_handler_status, "field 'status_icon'", ImageView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'end_time'", TextView.class);
    target.begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'begin_time'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_leave_record = null;
    target.out_go_month = null;
    target.out_go_day = null;
    target.status_icon = null;
    target.end_time = null;
    target.begin_time = null;
    target.duration = null;
  }
}
