/*
 * Connects OverTimeDetailAct's annotated fields and click handler to the views in its layout
 * through ButterKnife's Utils lookups, and undoes this in unbind. The single-argument constructor
 * searches the activity's decor view, so the content layout must already be set. Both clickable
 * views call onClickEvent through a DebouncingOnClickListener. Their references are kept so unbind
 * can detach the listeners.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class OverTimeDetailAct_ViewBinding implements Unbinder {
  private OverTimeDetailAct target;

  /**
   * Holds the nav_back view so its click listener can be removed in unbind.
   */
  private View view7f0902d7;

  /**
   * Holds the tool_right_text view so its click listener can be removed in unbind.
   */
  private View view7f09040f;

  public OverTimeDetailAct_ViewBinding(OverTimeDetailAct target) {
    // The decor view spans the whole window, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public OverTimeDetailAct_ViewBinding(final OverTimeDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is absent or has a
    // different view type, so the layout must contain every id listed here.
    target.check_status = Utils.findRequiredViewAsType(source, R.id.img_check_status, "field 'check_status'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'date'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    target.leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'leave_type'", TextView.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    View view;
    // One view serves as both the nav_back_iocn field and a click target; castView checks that it
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view7f0902d7 = view;
    // The debouncing listener ignores taps that arrive before the previous click has been
    // dispatched, so rapid repeat taps do not call onClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.out_go_detail = Utils.findRequiredViewAsType(source, R.id.mine_leave_detail, "field 'out_go_detail'", TextView.class);
    target.time_ayout = Utils.findRequiredViewAsType(source, R.id.al_time, "field 'time_ayout'", AutoLinearLayout.class);
    target.time_ayout2 = Utils.findRequiredViewAsType(source, R.id.al_time2, "field 'time_ayout2'", AutoLinearLayout.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reason'", TextView.class);
    target.tv_reason_title = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tv_reason_title'", TextView.class);
    target.leaveIon = Utils.findRequiredViewAsType(source, R.id.leave_img, "field 'leaveIon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'onClickEvent'");
    target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OverTimeDetailAct target = this.target;
    // A second unbind throws. Clearing target first is what marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_status = null;
    target.date = null;
    target.duration = null;
    target.leave_type = null;
    target.main_title = null;
    target.nav_back_iocn = null;
    target.xRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.out_go_detail = null;
    target.time_ayout = null;
    target.time_ayout2 = null;
    target.reason = null;
    target.tv_reason_title = null;
    target.leaveIon = null;
    target.mRightTextView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
  }
}
