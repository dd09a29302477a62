/*
 * Binds the seven views of one sign-in record row by id into SignRecordsAdapter.ViewHolder: the
 * count label, sign time, address text, and two pairs of icons for location and time status.
 * unbind nulls them again. All lookups run in the constructor and fail if a required id is
 * missing.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class SignRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignRecordsAdapter.ViewHolder target;

  public SignRecordsAdapter$ViewHolder_ViewBinding(SignRecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSignNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'mSignNumTextView'", TextView.class);
    // Note the id-to-field pairing: qian_tui_check_address goes to signUpAddressUsual and
    // qian_tui_check_address_unusual to signUpAddressUnusual.
    target.signUpAddressUsual = Utils.findRequiredViewAsType(source, R.id.qian_tui_check_address, "field 'signUpAddressUsual'", ImageView.class);
    target.signUpAddressUnusual = Utils.findRequiredViewAsType(source, R.id.qian_tui_check_address_unusual, "field 'signUpAddressUnusual'", ImageView.class);
    // qian_tui_check_time becomes signUpTimeUsual and qian_tui_check_time_img becomes
    // signUpTimeUnusual, so the ids do not follow the field names.
    target.signUpTimeUsual = Utils.findRequiredViewAsType(source, R.id.qian_tui_check_time, "field 'signUpTimeUsual'", ImageView.class);
    target.signUpTimeUnusual = Utils.findRequiredViewAsType(source, R.id.qian_tui_check_time_img, "field 'signUpTimeUnusual'", ImageView.class);
    target.signUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_address, "field 'signUpAddress'", TextView.class);
    // The time text comes from qintui_work_time, an id unrelated to the field name
    // tv_sign_up_time.
    target.tv_sign_up_time = Utils.findRequiredViewAsType(source, R.id.qintui_work_time, "field 'tv_sign_up_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SignRecordsAdapter.ViewHolder target = this.target;
    // Bindings can be released only once; after target is nulled, another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignNumTextView = null;
    target.signUpAddressUsual = null;
    target.signUpAddressUnusual = null;
    target.signUpTimeUsual = null;
    target.signUpTimeUnusual = null;
    target.signUpAddress = null;
    target.tv_sign_up_time = null;
  }
}
