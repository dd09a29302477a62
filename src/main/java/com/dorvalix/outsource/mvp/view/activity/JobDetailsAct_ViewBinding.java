/*
 * Connects the views of JobDetailsAct's layout to its fields and sends clicks on the back icon,
 * the share icon and the submit area to onClickEvent. The constructor looks up each view by id in
 * the source view, casts it to the field's type, and keeps its own reference to every view given a
 * listener. unbind uses those references to remove the listeners after nulling the fields. It can
 * run once after binding, and a second call throws because target has been cleared.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over T so the binding can fill the package-visible fields of JobDetailsAct or a
 * subclass.
 */
public class JobDetailsAct_ViewBinding<T extends JobDetailsAct> implements Unbinder {
  protected T target;

  /**
   * These hold the clicked views so unbind can detach their listeners. submitView is the only
   * reference to al_submit, because the activity has no field for it.
   */
  private View navBackView;

  private View shareIconView;

  private View submitView;

  /**
   * A missing id makes each required lookup throw with the quoted field or method name, so a
   * layout mismatch fails here rather than on first use.
   */
  @UiThread
  public JobDetailsAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'bonus'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'email'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
    target.posRequest = Utils.findRequiredViewAsType(source, R.id.pos_request, "field 'posRequest'", TextView.class);
    target.posDuty = Utils.findRequiredViewAsType(source, R.id.pos_duty, "field 'posDuty'", TextView.class);
    target.jobPos = Utils.findRequiredViewAsType(source, R.id.job_pos, "field 'jobPos'", TextView.class);
    target.workspace = Utils.findRequiredViewAsType(source, R.id.tv_workspace, "field 'workspace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'onClickEvent'");
    target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
    // tool_right_icon is fetched once and is both mShareIcon, which initData makes visible, and
    // the view whose clicks trigger sharing.
    view = Utils.findRequiredView(source, R.id.tool_right_icon, "field 'mShareIcon' and method 'onClickEvent'");
    target.mShareIcon = Utils.castView(view, R.id.tool_right_icon, "field 'mShareIcon'", ImageView.class);
    shareIconView = view;
    // DebouncingOnClickListener ignores a click arriving before the previous one has been
    // dispatched, so a double tap opens the share panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.mNeiTuiBounsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_neitui_bonus, "field 'mNeiTuiBounsLinearLayout'", AutoLinearLayout.class);
    target.mSumbitTextView = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mSumbitTextView'", TextView.class);
    // The click target is al_submit, while the field mSumbitTextView is the tv_submit label whose
    // text initView changes. These are two separate views.
    view = Utils.findRequiredView(source, R.id.al_submit, "method 'onClickEvent'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since unbind ends by clearing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bonus = null;
    target.email = null;
    target.company = null;
    target.posRequest = null;
    target.posDuty = null;
    target.jobPos = null;
    target.workspace = null;
    target.back = null;
    target.title = null;
    target.mShareIcon = null;
    target.mNeiTuiBounsLinearLayout = null;
    target.mSumbitTextView = null;

    // Removing the listeners drops their captured reference to the activity.
    navBackView.setOnClickListener(null);
    navBackView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
