/*
 * Connects ForgetPswAct's eight view fields to views found by id under the source view. Taps on
 * the code button, the close icon and the confirm button all go to the single clickEvent method,
 * which tells them apart by view id. Each lookup throws, naming the field or method, when its id
 * is missing. The three clickable views are kept here so unbind can remove their listeners after
 * clearing the activity's fields. A second unbind call throws.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ForgetPswAct_ViewBinding implements Unbinder {
  private ForgetPswAct target;

  private View view2131296526;

  private View view2131296573;

  private View view2131296502;

  public ForgetPswAct_ViewBinding(ForgetPswAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswAct_ViewBinding(final ForgetPswAct target, View source) {
    this.target = target;

    View view;
    target.againVerificationCodeTime = Utils.findRequiredViewAsType(source, R.id.again_verification_code_time, "field 'againVerificationCodeTime'", AutoLinearLayout.class);
    // The code button needs both a field and a listener, so one lookup serves both and the view is
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.autoLinearLayout, "field 'btnSecurityCode' and method 'clickEvent'");
    target.btnSecurityCode = Utils.castView(view, R.id.autoLinearLayout, "field 'btnSecurityCode'", AutoLinearLayout.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.sendAgainTime = Utils.findRequiredViewAsType(source, R.id.tv_send_again_time, "field 'sendAgainTime'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.reset_et_code, "field 'etVerificationCode'", EditText.class);
    target.tvGetVerification = Utils.findRequiredViewAsType(source, R.id.get_verification, "field 'tvGetVerification'", TextView.class);
    target.tvResetSend = Utils.findRequiredViewAsType(source, R.id.reset_send, "field 'tvResetSend'", TextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
    target.resetMobile = Utils.findRequiredViewAsType(source, R.id.reset_et_mobile, "field 'resetMobile'", EditText.class);
    // The close icon and the confirm button have no field in the activity; their views are stored
    // only so their listeners can be detached later.
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'clickEvent'");
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickEvent'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPswAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of touching the
    // listeners again.
    this.target = null;

    target.againVerificationCodeTime = null;
    target.btnSecurityCode = null;
    target.sendAgainTime = null;
    target.etVerificationCode = null;
    target.tvGetVerification = null;
    target.tvResetSend = null;
    target.etNewPwd = null;
    target.resetMobile = null;

    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
