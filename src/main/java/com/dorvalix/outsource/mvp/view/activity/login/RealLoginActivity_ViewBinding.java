/*
 * Binds views of a RealLoginActivity layout into the activity's fields and sends taps on three of
 * them to its onViewClicked method; unbind undoes all of it. The constructor looks each view up by
 * id under the source view. The quoted description passed with each lookup is what ButterKnife
 * puts in its error when a required view is absent or has the wrong type. The three clickable
 * views are also kept in private fields, so unbind can remove their listeners after nulling the
 * activity's fields. unbind may run only once.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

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

public class RealLoginActivity_ViewBinding implements Unbinder {
    private RealLoginActivity target;

    private View view7f090124;
    private View view7f090114;
    private View view7f09013d;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public RealLoginActivity_ViewBinding(RealLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RealLoginActivity_ViewBinding(final RealLoginActivity target, View source) {
        this.target = target;

        View view;
        target.mPwdEditText = Utils.findRequiredViewAsType(source, R.id.et_pwd_code, "field 'mPwdEditText'", EditText.class);
        target.mPwdLoginRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_pwd_login, "field 'mPwdLoginRelativeLayout'", AutoRelativeLayout.class);
        target.mVerificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerificationCodeEditText'", EditText.class);
        target.mVerificationCodeTextView = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'mVerificationCodeTextView'", TextView.class);
        // Looked up once as a plain View so that the same instance can be cast into
        // mVerificationButton, kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_verification_code, "field 'mVerificationButton' and method 'onViewClicked'");
        target.mVerificationButton = Utils.castView(view, R.id.btn_verification_code, "field 'mVerificationButton'", AutoLinearLayout.class);
        view7f090124 = view;
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // fast double tap reaches onViewClicked once. Every bound view forwards the tapped view
        // itself, so onViewClicked can branch on its id.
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
        view7f090114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close icon gets only a click handler and no field, so unbind clears its listener but
        // has no activity field to null.
        view = Utils.findRequiredView(source, R.id.close_icon, "method 'onViewClicked'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealLoginActivity target = this.target;
        // target is nulled by the first call, so a second call throws instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPwdEditText = null;
        target.mPwdLoginRelativeLayout = null;
        target.mVerificationCodeEditText = null;
        target.mVerificationCodeTextView = null;
        target.mVerificationButton = null;
        target.mAgainVerificationCodeTime = null;
        target.mSendAgainTimeTextView = null;
        target.mVerificationCodeRelativeLayout = null;
        target.mRealLoginButton = null;

        // Listeners are removed as well as fields cleared because each anonymous listener holds
        // the activity, which would otherwise stay reachable from the views.
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
        view7f090114.setOnClickListener(null);
        view7f090114 = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
    }
}
