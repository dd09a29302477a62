/*
 * Looks up the six views of a ReimbursementRecordAdapter row by id and stores them in the given
 * ViewHolder's fields, then clears those fields in unbind. The constructor must run before the
 * holder's fields are read, and unbind may be called only once.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ReimbursementRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private ReimbursementRecordAdapter.ViewHolder target;

  public ReimbursementRecordAdapter$ViewHolder_ViewBinding(ReimbursementRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.next_step = Utils.findRequiredViewAsType(source, R.id.next_step, "field 'next_step'", ImageView.class);
    target.rb_date = Utils.findRequiredViewAsType(source, R.id.tv_rb_date, "field 'rb_date'", TextView.class);
    target.status_icon = Utils.findRequiredViewAsType(source, R.id.rb_status_icon, "field 'status_icon'", ImageView.class);
    target.tvRbType = Utils.findRequiredViewAsType(source, R.id.tv_rb_type, "field 'tvRbType'", TextView.class);
    target.tvRbMoney = Utils.findRequiredViewAsType(source, R.id.tv_rb_money, "field 'tvRbMoney'", TextView.class);
    target.tvRbWeek = Utils.findRequiredViewAsType(source, R.id.tv_rb_week, "field 'tvRbWeek'", TextView.class);
  }

  @Override
  public void unbind() {
    ReimbursementRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next_step = null;
    target.rb_date = null;
    target.status_icon = null;
    target.tvRbType = null;
    target.tvRbMoney = null;
    target.tvRbWeek = null;
  }
}
