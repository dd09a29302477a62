/*
 * Wires the password-login fragment: the phone and password inputs, the show-password checkbox and
 * the agreement text go into fields. Clicks from six views go to the fragment's clickEvent: the
 * agreement text, the login button, three social-login icons and the forgot-password link. Each
 * clickable view is also kept in a private field, so unbind can remove its listener after clearing
 * the fragment's fields.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class PwdLoginFragment_ViewBinding implements Unbinder {
  private PwdLoginFragment target;

  /**
   * Holds the app_agreed_content view only for unbind; the five View fields after it do the same
   * for their ids.
   */
  private View view7f0900dd;

  private View view7f090110;

  private View view7f090207;

  private View view7f090208;

  private View view7f090209;

  private View view7f0904a4;

  public PwdLoginFragment_ViewBinding(final PwdLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_tel_phone, "field 'etPhone'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_input_psw, "field 'etPsw'", EditText.class);
    // checkDisplay gets no listener here, so any toggle handling has to be attached by the
    // fragment itself.
    target.checkDisplay = Utils.findRequiredViewAsType(source, R.id.check_display_psw, "field 'checkDisplay'", CheckBox.class);
    // agreedContent is both a field and a click source, which is why one lookup serves both and
    // its description names both.
    view = Utils.findRequiredView(source, R.id.app_agreed_content, "field 'agreedContent' and method 'clickEvent'");
    target.agreedContent = Utils.castView(view, R.id.app_agreed_content, "field 'agreedContent'", TextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls clickEvent, so the fragment must switch on v's id to tell login,
        // the social icons and the links apart.
        target.clickEvent(v);
      }
    });
    // btn_login and the social icons below are bound only for clicks; the fragment has no fields
    // for them.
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
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'clickEvent'");
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any second unbind throw.
    this.target = null;

    target.etPhone = null;
    target.etPsw = null;
    target.checkDisplay = null;
    target.agreedContent = null;

    // The removed listeners each capture target, so views that outlive the fragment no longer keep
    // it reachable.
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
  }
}
