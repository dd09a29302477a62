/*
 * Connects a ReimbursementAct to its layout. The constructor finds each required view by id and
 * stores it on the activity's fields. Clicks on the back button and the al_handler area go through
 * debouncing listeners to reimbursemenOnClick. unbind may run once; it nulls those fields and
 * removes both listeners, and a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity.reimburesement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class ReimbursementAct_ViewBinding implements Unbinder {
  private ReimbursementAct target;

  private View view7f0902d7;

  private View view7f09009a;

  /**
   * Searches from the window's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  public ReimbursementAct_ViewBinding(ReimbursementAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReimbursementAct_ViewBinding(final ReimbursementAct target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // The back button is both stored in nav_back_iocn and given a listener, so it is fetched once
    // and then type-checked.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'reimbursemenOnClick'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenOnClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'record'", TextView.class);
    // al_handler has no field on the activity, so only its listener is installed; the view is kept
    // solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.al_handler, "method 'reimbursemenOnClick'");
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reimbursemenOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReimbursementAct target = this.target;
    // Nulling target before clearing the fields makes any later unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.swipeRefreshLayout = null;
    target.title = null;
    target.record = null;

    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
  }
}
