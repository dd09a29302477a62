/*
 * Binds LoginCompleteActivity's view fields to views under a source view, and sends clicks on the
 * back icon, the share icon and the company button to onViewClicked. The constructor looks up each
 * required view by id and casts it to its field type. The three clickable views are also kept here
 * because unbind has to detach their listeners. The company button is only listened to and is
 * never stored on the target. unbind may run once: it nulls the seven fields, clears the three
 * listeners and drops the target.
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
import com.dorvalix.outsource.widget.CircleImageView;

public class LoginCompleteActivity_ViewBinding<T extends LoginCompleteActivity> implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Back icon, share icon and company button are kept in these three fields, in that order, only
   * for unbind.
   */
  private View view2131690249;

  private View view2131689875;

  private View view2131689876;

  @UiThread
  public LoginCompleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description strings only feed the error raised when an id is missing under source.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mBackNav' and method 'onViewClicked'");
    target.mBackNav = Utils.castView(view, R.id.nav_back, "field 'mBackNav'", ImageView.class);
    view2131690249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mCompanyNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mCompanyNameTextView'", TextView.class);
    target.mUserHeadPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'mUserHeadPicture'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mUserName'", TextView.class);
    target.mUserPosition = Utils.findRequiredViewAsType(source, R.id.mine_user_position, "field 'mUserPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareIcon' and method 'onViewClicked'");
    target.mShareIcon = Utils.castView(view, R.id.iv_share, "field 'mShareIcon'", ImageView.class);
    view2131689875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Used only as a click target, since the target has no field for btn_to_company, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_to_company, "method 'onViewClicked'");
    view2131689876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard is what makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackNav = null;
    target.mTitle = null;
    target.mCompanyNameTextView = null;
    target.mUserHeadPicture = null;
    target.mUserName = null;
    target.mUserPosition = null;
    target.mShareIcon = null;

    // Removing the listeners stops these views from keeping the target reachable through the
    // anonymous listeners.
    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131689875.setOnClickListener(null);
    view2131689875 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;

    this.target = null;
  }
}
