/*
 * Connects ChangePhoneActivity to its layout. The constructor fills each annotated field from the
 * view with the matching id, and attaches debouncing click listeners that send the back, send-code
 * and next views to onViewClicked. Those three clickable views are kept in fields so that unbind
 * can remove their listeners. unbind clears every view field, the listeners and the target, and
 * throws if the bindings were already cleared.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  private View view2131690249;

  private View view2131689773;

  private View view2131689777;

  @UiThread
  public ChangePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click source, so it is found once, cast for the field
    // and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mNavBack' and method 'onViewClicked'");
    target.mNavBack = Utils.castView(view, R.id.nav_back, "field 'mNavBack'", ImageView.class);
    view2131690249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display-only views are looked up and cast in one call; a missing id or wrong view type
    // fails here, naming the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mPhoneNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTextView'", TextView.class);
    target.mVerificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerificationCodeEditText'", EditText.class);
    target.mVerificationCodeTextView = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'mVerificationCodeTextView'", TextView.class);
    target.mSendAgainTime = Utils.findRequiredViewAsType(source, R.id.tv_send_again_time, "field 'mSendAgainTime'", TextView.class);
    target.againVerificationCodeTime = Utils.findRequiredViewAsType(source, R.id.again_verification_code_time, "field 'againVerificationCodeTime'", AutoLinearLayout.class);
    // The send-code view is both a field and a click source, so it is looked up once, cast to
    // AutoLinearLayout for the field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_security_code, "field 'mSecurityCodeButton' and method 'onViewClicked'");
    target.mSecurityCodeButton = Utils.castView(view, R.id.btn_security_code, "field 'mSecurityCodeButton'", AutoLinearLayout.class);
    view2131689773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next view has no field in the activity, only a click binding, so it is found without a
    // cast and kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131689777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be released once; a repeated call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavBack = null;
    target.mTitle = null;
    target.mPhoneNumTextView = null;
    target.mVerificationCodeEditText = null;
    target.mVerificationCodeTextView = null;
    target.mSendAgainTime = null;
    target.againVerificationCodeTime = null;
    target.mSecurityCodeButton = null;

    // Listeners are removed before the references are dropped, since each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
    view2131689777.setOnClickListener(null);
    view2131689777 = null;

    this.target = null;
  }
}
