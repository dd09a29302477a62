/*
 * Binds a ClockInAddressAdapter.ViewHolder to its row through ButterKnife. The constructor looks
 * up the row container, the location icon, the address text and the radio button, and each must
 * exist with the stated type. unbind nulls all four fields.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ClockInAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClockInAddressAdapter.ViewHolder target;

  public ClockInAddressAdapter$ViewHolder_ViewBinding(ClockInAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ar_address = Utils.findRequiredViewAsType(source, R.id.ar_address, "field 'ar_address'", AutoRelativeLayout.class);
    target.addressIconLocation = Utils.findRequiredViewAsType(source, R.id.address_icon_location, "field 'addressIconLocation'", ImageView.class);
    target.tvAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_location, "field 'tvAddressLocation'", TextView.class);
    // The radio button's layout id is id_select, while the field it fills is selector_address.
    target.selector_address = Utils.findRequiredViewAsType(source, R.id.id_select, "field 'selector_address'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ClockInAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind a second time throws at the check above.
    this.target = null;

    target.ar_address = null;
    target.addressIconLocation = null;
    target.tvAddressLocation = null;
    target.selector_address = null;
  }
}
