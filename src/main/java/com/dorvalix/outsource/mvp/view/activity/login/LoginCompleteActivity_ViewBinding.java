/*
 * Wires the views of a LoginCompleteActivity into its fields and sends clicks on the back arrow,
 * share icon and company button to its onViewClicked method. The constructor performs the lookups
 * and attaches the listeners, and unbind reverses both. The binding can be cleared once; a second
 * unbind throws.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CircleImageView;

public class LoginCompleteActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind, which is how a repeated unbind is
   * detected.
   */
  private LoginCompleteActivity target;

  /**
   * Holds the company button. That button has only a click listener and no field on the activity,
   * so this reference is the only way unbind can reach it.
   */
  private View view2131296547;

  private View view2131296663;

  private View view2131296983;

  public LoginCompleteActivity_ViewBinding(LoginCompleteActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCompleteActivity_ViewBinding(final LoginCompleteActivity target, View source) {
    this.target = target;

    View view;
    // nav_back is stored in a field and also routed to the click handler.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'mBackNav' and method 'onViewClicked'");
    target.mBackNav = Utils.castView(view, R.id.nav_back, "field 'mBackNav'", ImageView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up; they get no listener and therefore have no private field
    // here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mCompanyNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mCompanyNameTextView'", TextView.class);
    target.mUserHeadPicture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'mUserHeadPicture'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mUserName'", TextView.class);
    target.mUserPosition = Utils.findRequiredViewAsType(source, R.id.mine_user_position, "field 'mUserPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mShareIcon' and method 'onViewClicked'");
    target.mShareIcon = Utils.castView(view, R.id.iv_share, "field 'mShareIcon'", ImageView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binds a listener without a field, matching the activity, which declares no member for
    // btn_to_company.
    view = Utils.findRequiredView(source, R.id.btn_to_company, "method 'onViewClicked'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCompleteActivity target = this.target;
    // Nulling target first makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackNav = null;
    target.mTitle = null;
    target.mCompanyNameTextView = null;
    target.mUserHeadPicture = null;
    target.mUserName = null;
    target.mUserPosition = null;
    target.mShareIcon = null;

    // Detaches each listener before dropping the reference, so the views stop holding listeners
    // that capture the activity.
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
  }
}
