package com.dorvalix.outsource.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CircleImageView;

/**
 * Binds the holder's fields to views in the row layout. Note that push_bonus comes from
 * R.id.tv_bonus, not from an id that matches its name.
 */
public class PushRecordaAdapter$ViewHolder_ViewBinding<T extends PushRecordaAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PushRecordaAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type.
    // The layout and the field types must therefore stay in step.
    target.push_pos = Utils.findRequiredViewAsType(source, R.id.push_pos, "field 'push_pos'", TextView.class);
    target.push_company = Utils.findRequiredViewAsType(source, R.id.push_company, "field 'push_company'", TextView.class);
    target.push_date = Utils.findRequiredViewAsType(source, R.id.push_date, "field 'push_date'", TextView.class);
    target.push_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'push_bonus'", TextView.class);
    target.push_icon = Utils.findRequiredViewAsType(source, R.id.push_icon, "field 'push_icon'", CircleImageView.class);
    target.push_date_recommend = Utils.findRequiredViewAsType(source, R.id.push_date_recommend, "field 'push_date_recommend'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.push_pos = null;
    target.push_company = null;
    target.push_date = null;
    target.push_bonus = null;
    target.push_icon = null;
    target.push_date_recommend = null;

    this.target = null;
  }
}
