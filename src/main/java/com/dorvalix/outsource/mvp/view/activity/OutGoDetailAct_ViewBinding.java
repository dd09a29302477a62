/*
 * Connects each of OutGoDetailAct's bound fields to the view with its id inside a source view. It
 * routes clicks on the back icon and the right-hand text to onClickEvent. unbind reverses all of
 * it, and a second call is refused.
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

/**
 * Holds the target and the two clickable views only until unbind, so it can later clear their
 * listeners.
 */
public class OutGoDetailAct_ViewBinding implements Unbinder {
  private OutGoDetailAct target;

  private View view2131296983;

  private View view2131297295;

  /**
   * Uses the window's decor view as the source, so the activity's layout must already be set when
   * this runs.
   */
  public OutGoDetailAct_ViewBinding(OutGoDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutGoDetailAct_ViewBinding(final OutGoDetailAct target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.check_status = Utils.findRequiredViewAsType(source, R.id.img_check_status, "field 'check_status'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'date'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    target.leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'leave_type'", TextView.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    // This view is found once and used twice: cast into nav_back_iocn and given the click
    // listener. It is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    view2131296983 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a double tap calls onClickEvent once.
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
    target.leaveIcon = Utils.findRequiredViewAsType(source, R.id.leave_img, "field 'leaveIcon'", ImageView.class);
    // Same pattern as the back icon: one lookup feeds both mRightTextView and its click handler.
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'onClickEvent'");
    target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutGoDetailAct target = this.target;
    // Clearing target first makes a repeat call fail here instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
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
    target.leaveIcon = null;
    target.mRightTextView = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // classes.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
  }
}
