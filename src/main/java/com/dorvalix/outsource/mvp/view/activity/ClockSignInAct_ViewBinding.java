/*
 * Binds the clock sign-in screen's fields to views found by id under one root view, and sends
 * clicks from five of those views to the activity's onUnusualOnClick. The constructor does every
 * lookup once and keeps each click source in its own field. unbind reverses this: it nulls every
 * activity field and detaches those five listeners. It works only once, because it clears the
 * stored target first and any later call finds null.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The target field doubles as the marker that the bindings are live. The five view fields exist so
 * that unbind can remove the click listeners it attached.
 */
public class ClockSignInAct_ViewBinding implements Unbinder {
  private ClockSignInAct target;

  private View view7f090328;

  private View view7f090326;

  private View view7f090157;

  private View view7f090404;

  private View view7f0902d7;

  @UiThread
  public ClockSignInAct_ViewBinding(ClockSignInAct target) {
    // Searches from the activity window's decor view, so every id below must already be inflated
    // into the window; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockSignInAct_ViewBinding(final ClockSignInAct target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here, at bind time, rather than later.
    target.alsign = Utils.findRequiredViewAsType(source, R.id.al_sign, "field 'alsign'", AutoLinearLayout.class);
    target.signUsual = Utils.findRequiredViewAsType(source, R.id.ar_sign_usual, "field 'signUsual'", AutoRelativeLayout.class);
    target.signUnusual = Utils.findRequiredViewAsType(source, R.id.ar_sign_unusual, "field 'signUnusual'", AutoRelativeLayout.class);
    target.tvSignUnusual = Utils.findRequiredViewAsType(source, R.id.tv_sign_unusual, "field 'tvSignUnusual'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'addressIcon'", AutoRelativeLayout.class);
    target.alAddress = Utils.findRequiredViewAsType(source, R.id.al_address, "field 'alAddress'", AutoLinearLayout.class);
    target.daKaUser = Utils.findRequiredViewAsType(source, R.id.da_ka_user, "field 'daKaUser'", AutoLinearLayout.class);
    target.daKaName = Utils.findRequiredViewAsType(source, R.id.da_ka_name, "field 'daKaName'", TextView.class);
    target.homeIconCheck = Utils.findRequiredViewAsType(source, R.id.home_icon_check, "field 'homeIconCheck'", ImageView.class);
    target.alWorkTime = Utils.findRequiredViewAsType(source, R.id.al_work_time, "field 'alWorkTime'", AutoLinearLayout.class);
    target.daKaBanCi = Utils.findRequiredViewAsType(source, R.id.da_ka_ban_ci, "field 'daKaBanCi'", TextView.class);
    target.currentlyAddress = Utils.findRequiredViewAsType(source, R.id.currently_address, "field 'currentlyAddress'", TextView.class);
    // Looked up first as a plain View so the same instance can be cast into its field, kept in
    // view7f090328 and given a listener. The description names both the field and the method, so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.qian_tui_check_time_img, "field 'signUpTimeUnusual' and method 'onUnusualOnClick'");
    target.signUpTimeUnusual = Utils.castView(view, R.id.qian_tui_check_time_img, "field 'signUpTimeUnusual'", ImageView.class);
    view7f090328 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap calls onUnusualOnClick once. The clicked view is passed
    // through so the handler receives the actual source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    target.signUpTimeUsual = Utils.findRequiredViewAsType(source, R.id.qian_tui_check_time, "field 'signUpTimeUsual'", ImageView.class);
    target.signInTimeUsual = Utils.findRequiredViewAsType(source, R.id.ban_ci_check, "field 'signInTimeUsual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_unusual_img, "field 'signInTimeUnusual' and method 'onUnusualOnClick'");
    target.signInTimeUnusual = Utils.castView(view, R.id.time_unusual_img, "field 'signInTimeUnusual'", ImageView.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    target.signUpAddressUsual = Utils.findRequiredViewAsType(source, R.id.qian_tui_check_address, "field 'signUpAddressUsual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qian_tui_check_address_unusual, "field 'signUpAddressUnusual' and method 'onUnusualOnClick'");
    target.signUpAddressUnusual = Utils.castView(view, R.id.qian_tui_check_address_unusual, "field 'signUpAddressUnusual'", ImageView.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    target.daKaAddressUsual = Utils.findRequiredViewAsType(source, R.id.da_ka_address, "field 'daKaAddressUsual'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.da_ka_address_img, "field 'daKaAddressUnusual' and method 'onUnusualOnClick'");
    target.daKaAddressUnusual = Utils.castView(view, R.id.da_ka_address_img, "field 'daKaAddressUnusual'", ImageView.class);
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnusualOnClick(p0);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // The back arrow's clicks also go to onUnusualOnClick, which makes five views sharing that one
    // method, rather than to a method of their own.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onUnusualOnClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view7f0902d7 = view;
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
    target.alSignUp = Utils.findRequiredViewAsType(source, R.id.al_sign_up, "field 'alSignUp'", AutoLinearLayout.class);
    target.tv_sign_in_time = Utils.findRequiredViewAsType(source, R.id.tolerant_work_time, "field 'tv_sign_in_time'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.sign_user_name, "field 'user_name'", TextView.class);
    target.sign_data = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'sign_data'", TextView.class);
    target.sign_data_week = Utils.findRequiredViewAsType(source, R.id.tv_sign_data, "field 'sign_data_week'", TextView.class);
    target.tv_sign_up_time = Utils.findRequiredViewAsType(source, R.id.qintui_work_time, "field 'tv_sign_up_time'", TextView.class);
    target.signUsualIcon = Utils.findRequiredViewAsType(source, R.id.sign_usual_icon, "field 'signUsualIcon'", ImageView.class);
    target.signUnusualIcon = Utils.findRequiredViewAsType(source, R.id.sign_unusual_icon, "field 'signUnusualIcon'", ImageView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field so the rest of the method can still
    // reach the activity. A second call sees null and throws instead of touching views a second
    // time.
    ClockSignInAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference leaves the activity holding none of the views bound above.
    target.alsign = null;
    target.signUsual = null;
    target.signUnusual = null;
    target.tvSignUnusual = null;
    target.tvSign = null;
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
    target.signUsualIcon = null;
    target.signUnusualIcon = null;
    target.rootView = null;

    // Each anonymous listener captures the activity as target, so a listener left on a view would
    // keep the activity reachable through that view. Removing the listeners here breaks that link.
    view7f090328.setOnClickListener(null);
    view7f090328 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
  }
}
