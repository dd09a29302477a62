/*
 * Binds PhoneLoginActivity's layout views into its fields and routes clicks on the close icon, the
 * two login-mode rows and the next button to onViewClicked. The constructor fills the fields and
 * sets the listeners, keeping each clickable view in its own field so unbind can detach exactly
 * those listeners. Unbind then clears everything and may run only once per binding.
 */
package com.dorvalix.outsource.mvp.model;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View view2131296573;

  private View view2131296919;

  private View view2131296931;

  private View view2131296529;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_icon, "field 'mCloseImageView' and method 'onViewClicked'");
    target.mCloseImageView = Utils.castView(view, R.id.close_icon, "field 'mCloseImageView'", ImageView.class);
    view2131296573 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which picks its branch by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two icon views are only bound and get no listeners; clicks land on the rows with ids
    // ll_pwd_login and ll_verification_login instead.
    target.mPwdLoginImageView = Utils.findRequiredViewAsType(source, R.id.iv_pwd_login, "field 'mPwdLoginImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pwd_login, "field 'mPwdLoginLinearLayout' and method 'onViewClicked'");
    target.mPwdLoginLinearLayout = Utils.castView(view, R.id.ll_pwd_login, "field 'mPwdLoginLinearLayout'", AutoLinearLayout.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVerificationLoginImageView = Utils.findRequiredViewAsType(source, R.id.iv_verification_login, "field 'mVerificationLoginImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_verification_login, "field 'mVerificationLoginLinearLayout' and method 'onViewClicked'");
    target.mVerificationLoginLinearLayout = Utils.castView(view, R.id.ll_verification_login, "field 'mVerificationLoginLinearLayout'", AutoLinearLayout.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginPhoneEditTextView = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mLoginPhoneEditTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_next, "field 'mLoginNextButton' and method 'onViewClicked'");
    target.mLoginNextButton = Utils.castView(view, R.id.btn_login_next, "field 'mLoginNextButton'", Button.class);
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no bound views after unbinding.
    target.mCloseImageView = null;
    target.mPwdLoginImageView = null;
    target.mPwdLoginLinearLayout = null;
    target.mVerificationLoginImageView = null;
    target.mVerificationLoginLinearLayout = null;
    target.mLoginPhoneEditTextView = null;
    target.mLoginNextButton = null;

    // Removing each listener breaks the link from the views back to the activity, and nulling the
    // stored view drops the binding's own reference.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
  }
}
