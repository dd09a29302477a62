/*
 * Wires ChangePhoneActivity's annotated fields to views in its layout and sends clicks on the
 * back, send-code and next views to onViewClicked. The constructor looks up each view under the
 * given root and fails if an id is missing or the cast fails. unbind then clears the eight fields
 * and the three listeners once.
 */
package com.dorvalix.outsource.mvp.view.activity.changemobile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view7f0902d7;

  private View view7f09011b;

  private View view7f0904d4;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // With no root given, the activity window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both stored in mNavBack and given a click listener, and it is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
    target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mPhoneNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTextView'", TextView.class);
    target.mVerificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerificationCodeEditText'", EditText.class);
    target.mVerificationCodeTextView = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'mVerificationCodeTextView'", TextView.class);
    target.mSendAgainTime = Utils.findRequiredViewAsType(source, R.id.tv_send_again_time, "field 'mSendAgainTime'", TextView.class);
    target.againVerificationCodeTime = Utils.findRequiredViewAsType(source, R.id.again_verification_code_time, "field 'againVerificationCodeTime'", AutoLinearLayout.class);
    // The send-code view is bound as an AutoLinearLayout, which is why the activity can call
    // setClickable on it during the countdown.
    view = Utils.findRequiredView(source, R.id.btn_security_code, "field 'mSecurityCodeButton' and method 'onViewClicked'");
    target.mSecurityCodeButton = Utils.castView(view, R.id.btn_security_code, "field 'mSecurityCodeButton'", AutoLinearLayout.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next view gets only a click listener and no activity field, so this class is the only
    // holder of it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f0904d4 = view;
    // The debouncing listener keeps rapid repeat taps from reaching onViewClicked one after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBack = null;
    target.mTitle = null;
    target.mPhoneNumTextView = null;
    target.mVerificationCodeEditText = null;
    target.mVerificationCodeTextView = null;
    target.mSendAgainTime = null;
    target.againVerificationCodeTime = null;
    target.mSecurityCodeButton = null;

    // Detaching all three listeners removes the views' references back to the activity held by the
    // anonymous listeners.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
  }
}
