/*
 * Wires six views of a sign-record row into the fields of SignRecordsExceptionAdapter.ViewHolder,
 * and clears them again on unbind. The constructor looks up each id in the given row view and
 * assigns the typed result. A missing id or a wrong view type makes ButterKnife throw, so it must
 * only be given rows built from a layout that has these ids. unbind takes the held target once,
 * nulls its fields, and a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class SignRecordsExceptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignRecordsExceptionAdapter.ViewHolder target;

  @UiThread
  public SignRecordsExceptionAdapter$ViewHolder_ViewBinding(SignRecordsExceptionAdapter.ViewHolder target,
      View view) {
    this.target = target;

    target.signUpAddressUsual = Utils.findRequiredViewAsType(view, R.id.qian_tui_check_address, "field 'signUpAddressUsual'", ImageView.class);
    target.signUpAddressUnusual = Utils.findRequiredViewAsType(view, R.id.qian_tui_check_address_unusual, "field 'signUpAddressUnusual'", ImageView.class);
    target.signUpTimeUsual = Utils.findRequiredViewAsType(view, R.id.qian_tui_check_time, "field 'signUpTimeUsual'", ImageView.class);
    target.signUpTimeUnusual = Utils.findRequiredViewAsType(view, R.id.qian_tui_check_time_img, "field 'signUpTimeUnusual'", ImageView.class);
    target.signUpAddress = Utils.findRequiredViewAsType(view, R.id.tv_sign_up_address, "field 'signUpAddress'", TextView.class);
    target.tv_sign_up_time = Utils.findRequiredViewAsType(view, R.id.qintui_work_time, "field 'tv_sign_up_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignRecordsExceptionAdapter.ViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: any later call finds null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUpAddressUsual = null;
    target.signUpAddressUnusual = null;
    target.signUpTimeUsual = null;
    target.signUpTimeUnusual = null;
    target.signUpAddress = null;
    target.tv_sign_up_time = null;
  }
}
