/*
 * Binds a ClockInAddressNewAddAdapter.ViewHolder to its row through ButterKnife. The constructor
 * looks up the row container and the two text views by id, and each must exist with the stated
 * type. unbind nulls those three fields. A second unbind call throws, because target is nulled
 * before the fields are cleared.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ClockInAddressNewAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClockInAddressNewAddAdapter.ViewHolder target;

  public ClockInAddressNewAddAdapter$ViewHolder_ViewBinding(
      ClockInAddressNewAddAdapter.ViewHolder target, View source) {
    this.target = target;

    target.alAddress = Utils.findRequiredViewAsType(source, R.id.al_address, "field 'alAddress'", AutoLinearLayout.class);
    target.poiInfoAddress = Utils.findRequiredViewAsType(source, R.id.poiInfo_address, "field 'poiInfoAddress'", TextView.class);
    target.searchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'searchName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockInAddressNewAddAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alAddress = null;
    target.poiInfoAddress = null;
    target.searchName = null;
  }
}
