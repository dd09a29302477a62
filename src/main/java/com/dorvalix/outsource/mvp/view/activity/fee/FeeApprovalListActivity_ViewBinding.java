/*
 * Connects FeeApprovalListActivity's annotated view fields to the views under a layout root and
 * undoes it in unbind. Given only the activity, it uses the window decor view as the root. Each
 * required lookup throws if the layout lacks that id. Only nav_back gets a click listener, which
 * forwards to onClickEvent. Its view is kept so unbind can remove that listener.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class FeeApprovalListActivity_ViewBinding implements Unbinder {
  private FeeApprovalListActivity target;

  /**
   * Holds the nav_back view so unbind can detach its listener.
   */
  private View view2131296983;

  public FeeApprovalListActivity_ViewBinding(FeeApprovalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeeApprovalListActivity_ViewBinding(final FeeApprovalListActivity target, View source) {
    this.target = target;

    View view;
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // nav_back serves as both a field and a click source, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131296983 = view;
    // The debouncing wrapper drops quickly repeated taps before the activity sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_apprval, "field 'xRecyclerView'", XRecyclerView.class);
    // The empty layout must exist in this layout too, or binding fails.
    target.mEmptyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeeApprovalListActivity target = this.target;
    // Clearing the target makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_title = null;
    target.nav_back_iocn = null;
    target.swipeRefreshLayout = null;
    target.xRecyclerView = null;
    target.mEmptyRelativeLayout = null;

    // Detaching the listener drops its reference to the old activity.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
