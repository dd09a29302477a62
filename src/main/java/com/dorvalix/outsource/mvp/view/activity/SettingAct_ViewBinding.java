/*
 * Connects SettingAct's annotated fields and its onClickEvent handler to views in the inflated
 * layout. The constructor looks up each required id, casts it to the field's type and assigns it
 * to the activity. For ten clickable ids it installs a debouncing listener that forwards to
 * onClickEvent. unbind undoes this: it nulls the fields, detaches every listener and may run only
 * once per binding.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SettingAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private SettingAct target;

  /**
   * These click-source views are kept only so unbind can detach their listeners; nothing else
   * reads them.
   */
  private View navBackView;

  private View shortMessageView;

  private View myCompanyView;

  private View helpCentreView;

  private View loginOutView;

  private View cacheView;

  private View updateView;

  private View isBindView;

  private View deviceView;

  private View secretView;

  public SettingAct_ViewBinding(SettingAct target) {
    // Uses the window's decor view as the lookup root, so views are searched across the whole
    // activity content; it must run after the layout is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    target.txtCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'txtCacheSize'", TextView.class);
    target.version_number = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'version_number'", TextView.class);
    // nav_back is looked up once, cast and stored in the field, and the same view is used as a
    // click source.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'onClickEvent'");
    target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
    navBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view,
    // whose id onClickEvent switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
    // jPushCheckbox is bound as a field only and gets no click listener here.
    target.jPushCheckbox = Utils.findRequiredViewAsType(source, R.id.mobile_checkbox, "field 'jPushCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.short_message_image, "field 'sMSCheckbox' and method 'onClickEvent'");
    target.sMSCheckbox = Utils.castView(view, R.id.short_message_image, "field 'sMSCheckbox'", ImageView.class);
    shortMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    target.mCurrentCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_current_company_name, "field 'mCurrentCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.al_my_company, "field 'myCompanyRelativeLayout' and method 'onClickEvent'");
    target.myCompanyRelativeLayout = Utils.castView(view, R.id.al_my_company, "field 'myCompanyRelativeLayout'", AutoRelativeLayout.class);
    myCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    // These rows are bound only for clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.ar_help_centre, "method 'onClickEvent'");
    helpCentreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_login_out, "method 'onClickEvent'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_cache, "method 'onClickEvent'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aur_update, "method 'onClickEvent'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_is_bind, "method 'onClickEvent'");
    isBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_device, "method 'onClickEvent'");
    deviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_secret, "method 'onClickEvent'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAct target = this.target;
    // A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.txtCacheSize = null;
    target.version_number = null;
    target.back = null;
    target.title = null;
    target.jPushCheckbox = null;
    target.sMSCheckbox = null;
    target.mCurrentCompanyName = null;
    target.myCompanyRelativeLayout = null;

    // Removing each listener breaks the link from the view back to the target activity before the
    // reference is dropped.
    navBackView.setOnClickListener(null);
    navBackView = null;
    shortMessageView.setOnClickListener(null);
    shortMessageView = null;
    myCompanyView.setOnClickListener(null);
    myCompanyView = null;
    helpCentreView.setOnClickListener(null);
    helpCentreView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    isBindView.setOnClickListener(null);
    isBindView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
    secretView.setOnClickListener(null);
    secretView = null;
  }
}
