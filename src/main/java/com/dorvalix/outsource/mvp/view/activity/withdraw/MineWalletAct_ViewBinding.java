/*
 * Connects `MineWalletAct` to its layout as a ButterKnife `Unbinder`. The constructor finds each
 * required view by id under the source view, casts it and stores it in the activity's field. The
 * four tappable views get click listeners that forward to `onWalletClick`. `unbind` clears every
 * field, removes the listeners and may be called only once; a second call fails.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class MineWalletAct_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`, which is how a repeated `unbind` call is detected.
   */
  private MineWalletAct target;

  /**
   * This field and the next three hold the four clickable views, in the order they are found, so
   * `unbind` can detach their listeners.
   */
  private View view7f0902d7;

  private View view7f09040f;

  private View view7f090121;

  private View view7f09051f;

  public MineWalletAct_ViewBinding(MineWalletAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MineWalletAct_ViewBinding(final MineWalletAct target, View source) {
    this.target = target;

    View view;
    // A missing id makes `findRequiredView` fail with this description; the found view is then
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onWalletClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view7f0902d7 = view;
    // ButterKnife's `DebouncingOnClickListener` filters out rapid repeat clicks, then hands the
    // view to `onWalletClick`, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    // Display-only views are found and cast in one call, with no reference kept for listener
    // removal.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total_money, "field 'mTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'rightTextView' and method 'onWalletClick'");
    target.rightTextView = Utils.castView(view, R.id.tool_right_text, "field 'rightTextView'", TextView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'mTiXianButton' and method 'onWalletClick'");
    target.mTiXianButton = Utils.castView(view, R.id.btn_tixian, "field 'mTiXianButton'", Button.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The account-settings text is bound last, after `swipeRefreshLayout`; the order of lookups
    // does not affect the result.
    view = Utils.findRequiredView(source, R.id.tv_set_with_draw_account, "field 'mSetWithDrawAccountTextView' and method 'onWalletClick'");
    target.mSetWithDrawAccountTextView = Utils.castView(view, R.id.tv_set_with_draw_account, "field 'mSetWithDrawAccountTextView'", TextView.class);
    view7f09051f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineWalletAct target = this.target;
    // The check runs before any field is touched, so a second `unbind` changes nothing before it
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBack = null;
    target.mTitle = null;
    target.mTotalMoney = null;
    target.rightTextView = null;
    target.mTiXianButton = null;
    target.swipeRefreshLayout = null;
    target.mSetWithDrawAccountTextView = null;

    // Each stored clickable view has its listener removed and its reference dropped, ending the
    // listener's hold on the activity.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
    view7f09051f.setOnClickListener(null);
    view7f09051f = null;
  }
}
