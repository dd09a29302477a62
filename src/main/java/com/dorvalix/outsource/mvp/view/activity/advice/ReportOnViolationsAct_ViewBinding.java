/*
 * Binds ReportOnViolationsAct's views to its fields and sends clicks on four of them to
 * onRiskWarningOnClick. unbind undoes both. The one-argument constructor searches the activity's
 * decor view, while the two-argument one searches any given root. Each clickable view is also kept
 * here so unbind can detach its listener.
 */
package com.dorvalix.outsource.mvp.view.activity.advice;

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

public class ReportOnViolationsAct_ViewBinding implements Unbinder {
  /**
   * Activity being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  private ReportOnViolationsAct target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View navBackClick;
  private View allEmailTypeClick;
  private View submitClick;
  private View isNoNameClick;

  public ReportOnViolationsAct_ViewBinding(ReportOnViolationsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportOnViolationsAct_ViewBinding(final ReportOnViolationsAct target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised if the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onRiskWarningOnClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    navBackClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after one,
    // which limits repeated calls from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRiskWarningOnClick(p0);
      }
    });
    // Views that only display or take input get no listener and are looked up and cast in one
    // step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mEmailContentTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_email_type_risk, "field 'mEmailContentTypeTextView'", TextView.class);
    target.mEmailTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_email_type, "field 'mEmailTypeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_email_type, "field 'mEmailTypeLlayout' and method 'onRiskWarningOnClick'");
    target.mEmailTypeLlayout = Utils.castView(view, R.id.all_email_type, "field 'mEmailTypeLlayout'", AutoLinearLayout.class);
    allEmailTypeClick = view;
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
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRiskWarningOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_is_no_name, "field 'isNoNameTextView' and method 'onRiskWarningOnClick'");
    target.isNoNameTextView = Utils.castView(view, R.id.tv_is_no_name, "field 'isNoNameTextView'", TextView.class);
    isNoNameClick = view;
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

  @Override
  public void unbind() {
    ReportOnViolationsAct target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references to views after unbinding.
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

    // The listeners are removed through the kept views, since the activity's fields were cleared
    // above.
    navBackClick.setOnClickListener(null);
    navBackClick = null;
    allEmailTypeClick.setOnClickListener(null);
    allEmailTypeClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;
    isNoNameClick.setOnClickListener(null);
    isNoNameClick = null;
  }
}
