/*
 * Connects the six view fields of a PushRecordAdapter.ViewHolder to views inside its item view and
 * releases them on unbind. Each lookup is required and typed, so a missing id or a view of another
 * class makes the constructor fail.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CircleImageView;

public class PushRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PushRecordAdapter.ViewHolder target;

  public PushRecordAdapter$ViewHolder_ViewBinding(PushRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.push_pos = Utils.findRequiredViewAsType(source, R.id.push_pos, "field 'push_pos'", TextView.class);
    target.push_company = Utils.findRequiredViewAsType(source, R.id.push_company, "field 'push_company'", TextView.class);
    target.push_date = Utils.findRequiredViewAsType(source, R.id.push_date, "field 'push_date'", TextView.class);
    // push_bonus is filled from R.id.tv_bonus, an id not named after the field.
    target.push_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'push_bonus'", TextView.class);
    target.push_icon = Utils.findRequiredViewAsType(source, R.id.push_icon, "field 'push_icon'", CircleImageView.class);
    target.push_date_recommend = Utils.findRequiredViewAsType(source, R.id.push_date_recommend, "field 'push_date_recommend'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws
    // IllegalStateException.
    PushRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.push_pos = null;
    target.push_company = null;
    target.push_date = null;
    target.push_bonus = null;
    target.push_icon = null;
    target.push_date_recommend = null;
  }
}
