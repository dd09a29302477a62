/*
 * Finds ThirdLoginBindAct's input fields, labels and layouts in the root view by id and assigns
 * them to the activity's fields. Clicks on the send-code layout, the confirm button and the close
 * icon all go to confirmClick through debouncing listeners. unbind nulls the fields and removes
 * the listeners, and may run only once.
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

public class ThirdLoginBindAct_ViewBinding implements Unbinder {

    private ThirdLoginBindAct target;

    private View sendCodeView;
    private View confirmView;
    private View closeView;

    /**
     * @param target 第三方登录绑定页面
     */
    public ThirdLoginBindAct_ViewBinding(ThirdLoginBindAct target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 第三方登录绑定页面
     * @param source 根视图
     */
    public ThirdLoginBindAct_ViewBinding(ThirdLoginBindAct target, View source) {
        this.target = target;

        View view = null;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, so the layout must match these types.
        target.getVerification = Utils.findRequiredViewAsType(source, R.id.get_verification, "field 'getVerification'", TextView.class);
        target.resetCodeTtime = Utils.findRequiredViewAsType(source, R.id.tv_send_again_time, "field 'resetCodeTtime'", TextView.class);
        target.btnRestCode = Utils.findRequiredViewAsType(source, R.id.again_verification_code_time, "field 'btnRestCode'", AutoLinearLayout.class);

        // The send-code layout is both stored as btnSendCode and wired to confirmClick, which maps
        // its id to the code request.
        view = Utils.findRequiredView(source, R.id.autoLinearLayout, "field 'btnSendCode' and method 'confirmClick'");
        target.btnSendCode = Utils.castView(view, R.id.autoLinearLayout, "field 'btnSendCode'", AutoLinearLayout.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.confirmClick(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.reset_et_code, "field 'etCode'", EditText.class);

        target.etMobile = Utils.findRequiredViewAsType(source, R.id.reset_et_mobile, "field 'etMobile'", EditText.class);

        // The confirm button and close icon only get listeners; the activity keeps no field for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.confirmClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.close_icon, "method 'confirmClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.confirmClick(p0);
            }
        });
    }

    @Override
    public void unbind() {

        ThirdLoginBindAct target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getVerification = null;
        target.resetCodeTtime = null;
        target.btnRestCode = null;
        target.btnSendCode = null;
        target.etCode = null;
        target.etMobile = null;

        // Removing the listeners stops the views from holding the activity through the click
        // callbacks.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
