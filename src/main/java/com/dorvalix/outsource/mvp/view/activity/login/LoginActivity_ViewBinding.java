/*
 * Wires six views of a LoginActivity into its fields and sends clicks on four of them to the
 * activity's single onViewClicked method. The constructor does the lookups and attaches the
 * listeners, and unbind later undoes both. Each clickable view is also kept in a private field so
 * that unbind can detach its listener. The binding can be cleared once; a second unbind throws.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null in unbind, which is how a repeated
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * Holds the login button so that unbind can remove its click listener; the other three view
   * fields serve the same purpose for their views.
   */
  private View view2131296548;

  private View view2131296741;

  private View view2131296932;

  private View view2131296933;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's inflated layout
   * can be found.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mCommpanyLogoImageView = Utils.findRequiredViewAsType(source, R.id.iv_commpany_logo, "field 'mCommpanyLogoImageView'", ImageView.class);
    target.mCommpanyNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_commpany_name, "field 'mCommpanyNameTextView'", TextView.class);
    // The description string names the field and the method, and it appears in the error raised
    // when the id is not found under the root.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginButton' and method 'onViewClicked'");
    target.mLoginButton = Utils.castView(view, R.id.btn_login, "field 'mLoginButton'", Button.class);
    view2131296548 = view;
    // All four listeners call the same onViewClicked, so the activity must tell them apart by view
    // id. The debouncing listener drops a click that arrives while another click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_agreed_content, "field 'mAgreedContent' and method 'onViewClicked'");
    target.mAgreedContent = Utils.castView(view, R.id.app_agreed_content, "field 'mAgreedContent'", TextView.class);
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registe, "field 'mRegisteTextView' and method 'onViewClicked'");
    target.mRegisteTextView = Utils.castView(view, R.id.tv_registe, "field 'mRegisteTextView'", TextView.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw_login, "field 'mForgetPswTextView' and method 'onViewClicked'");
    target.mForgetPswTextView = Utils.castView(view, R.id.tv_forget_psw_login, "field 'mForgetPswTextView'", TextView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Reading target first and nulling it before any other work makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references so it no longer holds the views after unbinding.
    target.mCommpanyLogoImageView = null;
    target.mCommpanyNameTextView = null;
    target.mLoginButton = null;
    target.mAgreedContent = null;
    target.mRegisteTextView = null;
    target.mForgetPswTextView = null;

    // Removes each listener before dropping the view, so no view keeps an anonymous listener that
    // captures the activity.
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
