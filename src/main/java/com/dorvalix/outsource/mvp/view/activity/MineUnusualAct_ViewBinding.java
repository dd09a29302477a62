/*
 * Binds the views of an activity layout to fields of MineUnusualAct and sends clicks from six of
 * those views into its single handler, onUnusualOnClick. The two-argument constructor finds each
 * view by resource id under a root view and casts it to the declared type. It assigns each view to
 * the matching activity field, and for each clickable view it also keeps a private reference so
 * the listener can be removed later. unbind reverses this: it clears the stored target, nulls
 * every bound field, and then removes and drops the six listeners. Construction must happen after
 * the layout exists, and unbind can succeed only once per instance.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements Unbinder so the caller can hold one handle and release all bindings through unbind.
 */
public class MineUnusualAct_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs. A null value afterwards marks the binding as released, and this
   * is how a second unbind call is detected.
   */
  private MineUnusualAct target;

  /**
   * These six fields keep the clickable views apart from the activity fields, so unbind can still
   * reach them after it has nulled the target's fields.
   */
  private View signUpTimeUnusualView;

  private View signInTimeUnusualView;

  private View signUpAddressUnusualView;

  private View daKaAddressUnusualView;

  private View navBackView;

  private View yiChangBtnView;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window. This works only once the activity's content view has been set; before that, the
   * required lookups throw.
   */
  public MineUnusualAct_ViewBinding(MineUnusualAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineUnusualAct_ViewBinding(final MineUnusualAct target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class. The quoted string names the field in that error message.
    target.sign_in = Utils.findRequiredViewAsType(source, R.id.al_sign_in, "field 'sign_in'", AutoRelativeLayout.class);
    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'addressIcon'", AutoRelativeLayout.class);
    target.alAddress = Utils.findRequiredViewAsType(source, R.id.al_address, "field 'alAddress'", AutoLinearLayout.class);
    target.daKaUser = Utils.findRequiredViewAsType(source, R.id.da_ka_user, "field 'daKaUser'", AutoLinearLayout.class);
    target.daKaName = Utils.findRequiredViewAsType(source, R.id.da_ka_name, "field 'daKaName'", TextView.class);
    target.homeIconCheck = Utils.findRequiredViewAsType(source, R.id.home_icon_check, "field 'homeIconCheck'", ImageView.class);
    target.alWorkTime = Utils.findRequiredViewAsType(source, R.id.al_work_time, "field 'alWorkTime'", AutoLinearLayout.class);
    target.daKaBanCi = Utils.findRequiredViewAsType(source, R.id.da_ka_ban_ci, "field 'daKaBanCi'", TextView.class);
    target.currentlyAddress = Utils.findRequiredViewAsType(source, R.id.currently_address, "field 'currentlyAddress'", TextView.class);
    // For clickable views the lookup and the cast are separate steps. findRequiredView returns the
    // raw View and castView types it for the field. The same View then receives the listener and
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.qian_tui_check_time_img, "field 'signUpTimeUnusual' and method 'onUnusualOnClick'");
    target.signUpTimeUnusual = Utils.castView(view, R.id.qian_tui_check_time_img, "field 'signUpTimeUnusual'", ImageView.class);
    signUpTimeUnusualView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so rapid
    // taps produce a single onUnusualOnClick call. doClick passes the tapped view, which lets the
    // shared handler tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    // The usual icons are bound as plain fields with no listener, so in each pair only the unusual
    // icon reacts to taps.
    target.signUpTimeUsual = Utils.findRequiredViewAsType(source, R.id.qian_tui_check_time, "field 'signUpTimeUsual'", ImageView.class);
    target.signInTimeUsual = Utils.findRequiredViewAsType(source, R.id.ban_ci_check, "field 'signInTimeUsual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_unusual_img, "field 'signInTimeUnusual' and method 'onUnusualOnClick'");
    target.signInTimeUnusual = Utils.castView(view, R.id.time_unusual_img, "field 'signInTimeUnusual'", ImageView.class);
    signInTimeUnusualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    target.signUpAddressUsual = Utils.findRequiredViewAsType(source, R.id.qian_tui_check_address, "field 'signUpAddressUsual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qian_tui_check_address_unusual, "field 'signUpAddressUnusual' and method 'onUnusualOnClick'");
    target.signUpAddressUnusual = Utils.castView(view, R.id.qian_tui_check_address_unusual, "field 'signUpAddressUnusual'", ImageView.class);
    signUpAddressUnusualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    target.daKaAddressUsual = Utils.findRequiredViewAsType(source, R.id.da_ka_address, "field 'daKaAddressUsual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.da_ka_address_img, "field 'daKaAddressUnusual' and method 'onUnusualOnClick'");
    target.daKaAddressUnusual = Utils.castView(view, R.id.da_ka_address_img, "field 'daKaAddressUnusual'", ImageView.class);
    daKaAddressUnusualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onUnusualOnClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.signUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_address, "field 'signUpAddress'", TextView.class);
    target.signInAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_address, "field 'signInAddress'", TextView.class);
    target.alSignUp = Utils.findRequiredViewAsType(source, R.id.al_sign_up, "field 'alSignUp'", AutoRelativeLayout.class);
    // Field names and resource ids differ here: tv_sign_in_time is bound to tolerant_work_time,
    // and tv_sign_up_time below is bound to qintui_work_time. Search by id, not by field name,
    // when editing the layout.
    target.tv_sign_in_time = Utils.findRequiredViewAsType(source, R.id.tolerant_work_time, "field 'tv_sign_in_time'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.sign_user_name, "field 'user_name'", TextView.class);
    target.sign_data = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'sign_data'", TextView.class);
    target.sign_data_week = Utils.findRequiredViewAsType(source, R.id.tv_sign_data, "field 'sign_data_week'", TextView.class);
    target.tv_sign_up_time = Utils.findRequiredViewAsType(source, R.id.qintui_work_time, "field 'tv_sign_up_time'", TextView.class);
    target.aul_unusual = Utils.findRequiredViewAsType(source, R.id.aul_unusual, "field 'aul_unusual'", AutoLinearLayout.class);
    // yi_chang_btn is wired for clicks but assigned to no activity field, so the private
    // yiChangBtnView is its only reference here.
    view = Utils.findRequiredView(source, R.id.yi_chang_btn, "method 'onUnusualOnClick'");
    yiChangBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineUnusualAct target = this.target;
    // A second unbind call finds target already null and throws, instead of clearing views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so a failure partway through still leaves
    // the binding marked as released.
    this.target = null;

    // Nulling each field means the activity no longer holds views from this layout after unbind.
    target.sign_in = null;
    target.addressIcon = null;
    target.alAddress = null;
    target.daKaUser = null;
    target.daKaName = null;
    target.homeIconCheck = null;
    target.alWorkTime = null;
    target.daKaBanCi = null;
    target.currentlyAddress = null;
    target.signUpTimeUnusual = null;
    target.signUpTimeUsual = null;
    target.signInTimeUsual = null;
    target.signInTimeUnusual = null;
    target.signUpAddressUsual = null;
    target.signUpAddressUnusual = null;
    target.daKaAddressUsual = null;
    target.daKaAddressUnusual = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.tvSignUp = null;
    target.tvSignIn = null;
    target.signUpAddress = null;
    target.signInAddress = null;
    target.alSignUp = null;
    target.tv_sign_in_time = null;
    target.user_name = null;
    target.sign_data = null;
    target.sign_data_week = null;
    target.tv_sign_up_time = null;
    target.aul_unusual = null;

    // Listeners are removed from the views themselves because each anonymous listener captures
    // target. Left attached, they would keep the activity reachable from any view that outlives
    // it.
    signUpTimeUnusualView.setOnClickListener(null);
    signUpTimeUnusualView = null;
    signInTimeUnusualView.setOnClickListener(null);
    signInTimeUnusualView = null;
    signUpAddressUnusualView.setOnClickListener(null);
    signUpAddressUnusualView = null;
    daKaAddressUnusualView.setOnClickListener(null);
    daKaAddressUnusualView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    yiChangBtnView.setOnClickListener(null);
    yiChangBtnView = null;
  }
}
