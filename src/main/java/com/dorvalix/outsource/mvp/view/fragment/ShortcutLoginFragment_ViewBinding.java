/*
 * Wires the shortcut-login fragment: the mobile and code inputs, the two reset-code text views and
 * the get-code link go into fields. Clicks from six views go to clickEvent: the get-code link,
 * login, three social-login icons and the agreement text. Views with listeners are also kept in
 * private fields, so unbind can detach them after clearing the fragment's fields. unbind may run
 * only once.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class ShortcutLoginFragment_ViewBinding implements Unbinder {
  private ShortcutLoginFragment target;

  private View view7f0904a7;

  /**
   * btn_login and the social icons use the same ids as in the password-login binding; lookups are
   * scoped to source, so each fragment finds the copy in its own layout.
   */
  private View view7f090110;

  private View view7f090207;

  private View view7f090208;

  private View view7f090209;

  private View view7f0900dd;

  public ShortcutLoginFragment_ViewBinding(final ShortcutLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etVerificationCode'", EditText.class);
    // resetCodeTtime and resetCode are bound as fields only; whatever shows or updates them lives
    // in the fragment.
    target.resetCodeTtime = Utils.findRequiredViewAsType(source, R.id.reset_code_time, "field 'resetCodeTtime'", TextView.class);
    // getVerificationCode is needed both as a field and as a click source, so it goes through
    // findRequiredView plus castView.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'getVerificationCode' and method 'clickEvent'");
    target.getVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'getVerificationCode'", TextView.class);
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners share clickEvent, so the fragment tells the sources apart by v's id.
        target.clickEvent(v);
      }
    });
    target.resetCode = Utils.findRequiredViewAsType(source, R.id.reset_code, "field 'resetCode'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'clickEvent'");
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_qq, "method 'clickEvent'");
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_weibo, "method 'clickEvent'");
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_weixin, "method 'clickEvent'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // Here app_agreed_content is only a click source, unlike the password-login binding, which
    // also stores it in a field.
    view = Utils.findRequiredView(source, R.id.app_agreed_content, "method 'clickEvent'");
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShortcutLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target means this binding was already cleared, so a second unbind throws above.
    this.target = null;

    target.etVerificationCode = null;
    target.resetCodeTtime = null;
    target.getVerificationCode = null;
    target.resetCode = null;
    target.etMobile = null;

    // Each listener captures target, so removing them stops the views from keeping the fragment
    // reachable after unbind.
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
  }
}
