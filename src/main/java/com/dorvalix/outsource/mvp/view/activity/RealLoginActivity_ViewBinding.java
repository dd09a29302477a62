/*
 * Connects RealLoginActivity's annotated view fields and click handler to the inflated layout, and
 * reverses that connection on unbind. The constructor finds each required view by id, casts it to
 * the field's type and assigns it into the target. The three clickable views, the send-code
 * button, the login button and the close icon, each get a debouncing listener that forwards to
 * onViewClicked. Those three views are also kept in fields so unbind can detach their listeners
 * before every reference is dropped.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RealLoginActivity_ViewBinding<T extends RealLoginActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * This field and the next two hold the clicked views so unbind can remove their listeners.
   */
  private View view2131689942;

  private View view2131689943;

  private View view2131689813;

  @UiThread
  public RealLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing or the view has another type, with the quoted field name in the
    // message.
    target.mPwdEditText = Utils.findRequiredViewAsType(source, R.id.et_pwd_code, "field 'mPwdEditText'", EditText.class);
    target.mPwdLoginRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_pwd_login, "field 'mPwdLoginRelativeLayout'", AutoRelativeLayout.class);
    target.mVerificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerificationCodeEditText'", EditText.class);
    target.mVerificationCodeTextView = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'mVerificationCodeTextView'", TextView.class);
    // Views that need both a field and a click are found once and then cast, so the same View gets
    // the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_verification_code, "field 'mVerificationButton' and method 'onViewClicked'");
    target.mVerificationButton = Utils.castView(view, R.id.btn_verification_code, "field 'mVerificationButton'", AutoLinearLayout.class);
    view2131689942 = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgainVerificationCodeTime = Utils.findRequiredViewAsType(source, R.id.again_verification_code_time, "field 'mAgainVerificationCodeTime'", AutoLinearLayout.class);
    target.mSendAgainTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_send_again_time, "field 'mSendAgainTimeTextView'", TextView.class);
    target.mVerificationCodeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'mVerificationCodeRelativeLayout'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_real_login, "field 'mRealLoginButton' and method 'onViewClicked'");
    target.mRealLoginButton = Utils.castView(view, R.id.btn_real_login, "field 'mRealLoginButton'", Button.class);
    view2131689943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'onViewClicked'");
    view2131689813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPwdEditText = null;
    target.mPwdLoginRelativeLayout = null;
    target.mVerificationCodeEditText = null;
    target.mVerificationCodeTextView = null;
    target.mVerificationButton = null;
    target.mAgainVerificationCodeTime = null;
    target.mSendAgainTimeTextView = null;
    target.mVerificationCodeRelativeLayout = null;
    target.mRealLoginButton = null;

    // Listeners are removed so the views no longer call back into the cleared activity.
    view2131689942.setOnClickListener(null);
    view2131689942 = null;
    view2131689943.setOnClickListener(null);
    view2131689943 = null;
    view2131689813.setOnClickListener(null);
    view2131689813 = null;

    this.target = null;
  }
}
