/*
 * Binds NewClockSignInAct's layout views into the activity's fields by id and sends clicks on the
 * back icon and the toolbar's right text to its onUnusualOnClick. The constructor finds every
 * view, casts it, and stores it straight into the target's fields. unbind reverses this. It nulls
 * those fields, detaches the two listeners, and drops the target. The two steps must run in order,
 * construction once and unbind once, because a second unbind throws.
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

public class NewClockSignInAct_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields. Setting it to null is also the marker
   * that the bindings are already cleared.
   */
  private NewClockSignInAct target;

  /**
   * The two views that got click listeners are kept so unbind can detach them. No other view gets
   * a listener.
   */
  private View viewToolRightText;
  private View viewNavBack;

  @UiThread
  public NewClockSignInAct_ViewBinding(NewClockSignInAct target) {
    // The decor view is the window's root, so ids are searched across the whole activity. The
    // content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClockSignInAct_ViewBinding(final NewClockSignInAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type. The quoted field text goes into that message.
    target.alsign = Utils.findRequiredViewAsType(source, R.id.al_sign, "field 'alsign'", AutoLinearLayout.class);
    target.mSignTitle = Utils.findRequiredViewAsType(source, R.id.all_sign_title, "field 'mSignTitle'", AutoLinearLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.sign_user_name, "field 'user_name'", TextView.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // One lookup serves both the field and the click listener. The found view is cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onUnusualOnClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    viewNavBack = view;
    // The handler receives the clicked view itself. This is also true of the second listener, so
    // both views share onUnusualOnClick and can only be told apart through that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUnusualOnClick(clicked);
      }
    });
    target.signUsual = Utils.findRequiredViewAsType(source, R.id.ar_sign_usual, "field 'signUsual'", AutoRelativeLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.address_icon, "field 'addressIcon'", AutoRelativeLayout.class);
    target.alAddress = Utils.findRequiredViewAsType(source, R.id.al_address, "field 'alAddress'", AutoLinearLayout.class);
    target.daKaUser = Utils.findRequiredViewAsType(source, R.id.da_ka_user, "field 'daKaUser'", AutoLinearLayout.class);
    target.daKaName = Utils.findRequiredViewAsType(source, R.id.da_ka_name, "field 'daKaName'", TextView.class);
    target.homeIconCheck = Utils.findRequiredViewAsType(source, R.id.home_icon_check, "field 'homeIconCheck'", ImageView.class);
    target.alWorkTime = Utils.findRequiredViewAsType(source, R.id.al_work_time, "field 'alWorkTime'", AutoLinearLayout.class);
    target.daKaBanCi = Utils.findRequiredViewAsType(source, R.id.da_ka_ban_ci, "field 'daKaBanCi'", TextView.class);
    target.currentlyAddress = Utils.findRequiredViewAsType(source, R.id.currently_address, "field 'currentlyAddress'", TextView.class);
    target.signInTimeUsual = Utils.findRequiredViewAsType(source, R.id.ban_ci_check, "field 'signInTimeUsual'", ImageView.class);
    target.signInTimeUnusual = Utils.findRequiredViewAsType(source, R.id.time_unusual_img, "field 'signInTimeUnusual'", ImageView.class);
    target.daKaAddressUsual = Utils.findRequiredViewAsType(source, R.id.da_ka_address, "field 'daKaAddressUsual'", ImageView.class);
    // This lookup repeats the pattern used for nav_back, this time for the toolbar's right text.
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'onUnusualOnClick'");
    target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
    viewToolRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUnusualOnClick(clicked);
      }
    });
    target.daKaAddressUnusual = Utils.findRequiredViewAsType(source, R.id.da_ka_address_img, "field 'daKaAddressUnusual'", ImageView.class);
    target.signInAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_address, "field 'signInAddress'", TextView.class);
    target.tv_sign_in_time = Utils.findRequiredViewAsType(source, R.id.tolerant_work_time, "field 'tv_sign_in_time'", TextView.class);
    target.sign_data = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'sign_data'", TextView.class);
    target.sign_data_week = Utils.findRequiredViewAsType(source, R.id.tv_sign_data, "field 'sign_data_week'", TextView.class);
    // rootView is bound as a plain View, with no type check or cast.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClockSignInAct target = this.target;
    // Reading and checking target before anything else makes a second unbind fail fast instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alsign = null;
    target.mSignTitle = null;
    target.user_name = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.signUsual = null;
    target.tvSign = null;
    target.addressIcon = null;
    target.alAddress = null;
    target.daKaUser = null;
    target.daKaName = null;
    target.homeIconCheck = null;
    target.alWorkTime = null;
    target.daKaBanCi = null;
    target.currentlyAddress = null;
    target.signInTimeUsual = null;
    target.signInTimeUnusual = null;
    target.daKaAddressUsual = null;
    target.mRightTextView = null;
    target.daKaAddressUnusual = null;
    target.signInAddress = null;
    target.tv_sign_in_time = null;
    target.sign_data = null;
    target.sign_data_week = null;
    target.rootView = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable after unbind.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewToolRightText.setOnClickListener(null);
    viewToolRightText = null;
  }
}
