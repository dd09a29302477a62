/*
 * Binds MineWalletAct's views from the inflated layout and wires four of them (back icon,
 * bill-record text, withdraw button, withdraw-account text) to onWalletClick through debouncing
 * listeners. Each clickable view is kept in its own field so unbind can remove its listener.
 * unbind nulls every bound field on the activity and then the target, so a second call throws
 * IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class MineWalletAct_ViewBinding<T extends MineWalletAct> implements Unbinder {
  protected T target;

  /**
   * References to the four clickable views, used only by unbind to clear their listeners.
   */
  private View view2131690249;

  private View view2131689928;

  private View view2131690260;

  private View view2131689929;

  @UiThread
  public MineWalletAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the string names the field and method
    // that need it, for that error message.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onWalletClick'");
    target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
    view2131690249 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps reach onWalletClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one step, with no listener and no kept
    // reference.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total_money, "field 'mTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'rightTextView' and method 'onWalletClick'");
    target.rightTextView = Utils.castView(view, R.id.tool_right_text, "field 'rightTextView'", TextView.class);
    view2131690260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'mTiXianButton' and method 'onWalletClick'");
    target.mTiXianButton = Utils.castView(view, R.id.btn_tixian, "field 'mTiXianButton'", Button.class);
    view2131689928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_set_with_draw_account, "field 'mSetWithDrawAccountTextView' and method 'onWalletClick'");
    target.mSetWithDrawAccountTextView = Utils.castView(view, R.id.tv_set_with_draw_account, "field 'mSetWithDrawAccountTextView'", TextView.class);
    view2131689929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick(p0);
      }
    });
  }

  /**
   * Clears the bound fields first, then the listeners, then the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navBack = null;
    target.mTitle = null;
    target.mTotalMoney = null;
    target.rightTextView = null;
    target.mTiXianButton = null;
    target.swipeRefreshLayout = null;
    target.mSetWithDrawAccountTextView = null;

    view2131690249.setOnClickListener(null);
    view2131690249 = null;
    view2131690260.setOnClickListener(null);
    view2131690260 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
    view2131689929.setOnClickListener(null);
    view2131689929 = null;

    this.target = null;
  }
}
