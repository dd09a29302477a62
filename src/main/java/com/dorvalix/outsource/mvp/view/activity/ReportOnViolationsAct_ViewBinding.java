/*
 * Wires the activity's views by id and routes clicks on four of them to onRiskWarningOnClick, then
 * undoes all of this in unbind. The constructor runs once on the inflated root, storing views in
 * the activity's fields and keeping each clickable view in a private field so its listener can be
 * removed later. unbind clears the fields and listeners and then nulls target, so a second unbind
 * throws IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity;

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

public class ReportOnViolationsAct_ViewBinding<T extends ReportOnViolationsAct> implements Unbinder {
    /**
     * Set to null at the end of unbind, which marks the bindings as cleared.
     */
    protected T target;

    /**
     * These four views are kept only so unbind can detach their click listeners.
     */
    private View navBackView;
    private View emailTypeView;
    private View submitView;
    private View isNoNameView;

    @UiThread
    public ReportOnViolationsAct_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, and ButterKnife puts it in the
        // error it raises when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onRiskWarningOnClick'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        navBackView = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
        // on submit does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRiskWarningOnClick(p0);
            }
        });

        // Views without a click handler are found and cast in one call.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
        target.mEmailContentTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_email_type_risk, "field 'mEmailContentTypeTextView'", TextView.class);
        target.mEmailTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_email_type, "field 'mEmailTypeTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_email_type, "field 'mEmailTypeLlayout' and method 'onRiskWarningOnClick'");
        target.mEmailTypeLlayout = Utils.castView(view, R.id.all_email_type, "field 'mEmailTypeLlayout'", AutoLinearLayout.class);
        emailTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRiskWarningOnClick(p0);
            }
        });
        target.mEmailContentEditText = Utils.findRequiredViewAsType(source, R.id.et_email_content, "field 'mEmailContentEditText'", EditText.class);
        target.mViolationBodyEditText = Utils.findRequiredViewAsType(source, R.id.et_body_violation, "field 'mViolationBodyEditText'", EditText.class);
        target.mViolationThemeEditText = Utils.findRequiredViewAsType(source, R.id.et_theme_violation, "field 'mViolationThemeEditText'", EditText.class);
        target.mBonusTextView = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'mBonusTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitButton' and method 'onRiskWarningOnClick'");
        target.mSubmitButton = Utils.castView(view, R.id.btn_submit, "field 'mSubmitButton'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRiskWarningOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_is_no_name, "field 'isNoNameTextView' and method 'onRiskWarningOnClick'");
        target.isNoNameTextView = Utils.castView(view, R.id.tv_is_no_name, "field 'isNoNameTextView'", TextView.class);
        isNoNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRiskWarningOnClick(p0);
            }
        });
        target.bodyAndThemeLlayout = Utils.findRequiredViewAsType(source, R.id.al_body_and_theme, "field 'bodyAndThemeLlayout'", AutoLinearLayout.class);
        target.submitButtonLlayout = Utils.findRequiredViewAsType(source, R.id.al_button_submit, "field 'submitButtonLlayout'", AutoLinearLayout.class);
        target.emailTypeLlayout = Utils.findRequiredViewAsType(source, R.id.al_emay_type, "field 'emailTypeLlayout'", AutoLinearLayout.class);
    }

    /**
     * A subclass overriding unbind must call this implementation.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.navBack = null;
        target.mTitle = null;
        target.mEmailContentTypeTextView = null;
        target.mEmailTypeTextView = null;
        target.mEmailTypeLlayout = null;
        target.mEmailContentEditText = null;
        target.mViolationBodyEditText = null;
        target.mViolationThemeEditText = null;
        target.mBonusTextView = null;
        target.mSubmitButton = null;
        target.isNoNameTextView = null;
        target.bodyAndThemeLlayout = null;
        target.submitButtonLlayout = null;
        target.emailTypeLlayout = null;
        // Removing the listeners lets the views stop referring to the anonymous listeners, which
        // hold the activity as target.
        navBackView.setOnClickListener(null);
        navBackView = null;

        emailTypeView.setOnClickListener(null);
        emailTypeView = null;

        submitView.setOnClickListener(null);
        submitView = null;

        isNoNameView.setOnClickListener(null);
        isNoNameView = null;
        this.target = null;
    }
}
