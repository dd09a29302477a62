/*
 * Connects ToBindAct's views and click handling to its fields. The constructor finds each required
 * view by id in the source hierarchy and casts it to the field's type. The back button, the
 * verification-code text and the bind button get debouncing listeners that forward to onBindClick,
 * and these three views are kept in their own fields. unbind uses those fields to detach the
 * listeners, nulls every target field, and may be called only once.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ToBindAct_ViewBinding<T extends ToBindAct> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can remove the listeners set on them.
   */
  private View navBackView;

  private View verificationTextView;

  private View bindButtonView;

  /**
   * Runs on the UI thread; the quoted descriptions go into the error raised when an id is missing
   * or has the wrong view type.
   */
  @UiThread
  public ToBindAct_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that also needs a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onBindClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the tapped view to
    // onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Views without handlers are looked up and cast in one call.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mAccountNumEditText = Utils.findRequiredViewAsType(source, R.id.et_account_num_bind, "field 'mAccountNumEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone_bind, "field 'mPhoneEditText'", EditText.class);
    target.mVerificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_verification_code_bind, "field 'mVerificationCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code_bind, "field 'mVerificationTextView' and method 'onBindClick'");
    target.mVerificationTextView = Utils.castView(view, R.id.tv_verification_code_bind, "field 'mVerificationTextView'", TextView.class);
    verificationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBindButton' and method 'onBindClick'");
    target.mBindButton = Utils.castView(view, R.id.btn_bind, "field 'mBindButton'", Button.class);
    bindButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.mBindStateTextView = Utils.findRequiredViewAsType(source, R.id.tv_bind_state, "field 'mBindStateTextView'", TextView.class);
    target.mBindAllayout = Utils.findRequiredViewAsType(source, R.id.all_to_bind, "field 'mBindAllayout'", AutoLinearLayout.class);
    target.mBindStateAllayout = Utils.findRequiredViewAsType(source, R.id.all_bind_state, "field 'mBindStateAllayout'", AutoLinearLayout.class);
  }

  /**
   * Clears every bound field and listener so the activity and its views can be released; a second
   * call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navBack = null;
    target.mTitle = null;
    target.mAccountNumEditText = null;
    target.mPhoneEditText = null;
    target.mVerificationCodeEditText = null;
    target.mVerificationTextView = null;
    target.mBindButton = null;
    target.mBindStateTextView = null;
    target.mBindAllayout = null;
    target.mBindStateAllayout = null;

    // Listeners are removed through the kept views because the target fields were nulled above.
    navBackView.setOnClickListener(null);
    navBackView = null;
    verificationTextView.setOnClickListener(null);
    verificationTextView = null;
    bindButtonView.setOnClickListener(null);
    bindButtonView = null;

    this.target = null;
  }
}
