/*
 * Binds six views of RegisterInputTelPhoneAct to its fields and sends taps on the code request
 * button, the next button and the close icon to clickEvent. btnSecurityCode is both a field and a
 * click source, so it is found once as a View, cast to AutoLinearLayout and kept for unbind.
 * unbind nulls the six fields, detaches the three listeners and refuses a second call by throwing
 * IllegalStateException.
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

public class RegisterInputTelPhoneAct_ViewBinding implements Unbinder {
    private RegisterInputTelPhoneAct target;

    private View view7f09011b;
    private View view7f090118;
    private View view7f09013d;

    /**
     * Looks views up under the decor view, so setContentView must already have run.
     */
    public RegisterInputTelPhoneAct_ViewBinding(RegisterInputTelPhoneAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterInputTelPhoneAct_ViewBinding(final RegisterInputTelPhoneAct target, View source) {
        this.target = target;

        View view;
        target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        target.againVerificationCodeTime = Utils.findRequiredViewAsType(source, R.id.again_verification_code_time, "field 'againVerificationCodeTime'", AutoLinearLayout.class);
        target.sendAgainTime = Utils.findRequiredViewAsType(source, R.id.tv_send_again_time, "field 'sendAgainTime'", TextView.class);
        // The quoted text names both the field and the method, and ButterKnife uses it in the
        // error it raises if the view is missing or is not an AutoLinearLayout.
        view = Utils.findRequiredView(source, R.id.btn_security_code, "field 'btnSecurityCode' and method 'clickEvent'");
        target.btnSecurityCode = Utils.castView(view, R.id.btn_security_code, "field 'btnSecurityCode'", AutoLinearLayout.class);
        view7f09011b = view;
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // fast double tap on the request button reaches clickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etPhone'", EditText.class);
        // The next button and close icon have no fields in the activity; they are kept here only
        // so that unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.btn_register_next, "method 'clickEvent'");
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_icon, "method 'clickEvent'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterInputTelPhoneAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVerificationCode = null;
        target.againVerificationCodeTime = null;
        target.sendAgainTime = null;
        target.btnSecurityCode = null;
        target.etVerificationCode = null;
        target.etPhone = null;

        // Clearing the listeners drops the reference to the activity that each anonymous listener
        // holds through its view.
        view7f09011b.setOnClickListener(null);
        view7f09011b = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
    }
}
