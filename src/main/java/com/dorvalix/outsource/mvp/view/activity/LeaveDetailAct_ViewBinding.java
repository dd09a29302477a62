/*
 * Copies the views of the leave detail screen into LeaveDetailAct's fields and sends taps on the
 * back icon and the toolbar's right text to onClickEvent. Each view is found by id under a root
 * view, which is the window's decor view by default, and its type is checked. unbind() reverses
 * everything in one pass. The activity's layout must already be set when the binding is created,
 * and unbind may be called only once.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class LeaveDetailAct_ViewBinding implements Unbinder {
  private LeaveDetailAct target;

  /**
   * Holds the back view only so unbind can remove its click listener. The field nav_back_iocn is
   * nulled separately.
   */
  private View viewNavBack;

  private View viewToolRightText;

  @UiThread
  public LeaveDetailAct_ViewBinding(LeaveDetailAct target) {
    // The decor view is the root for every lookup, so this must run after the content view is set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDetailAct_ViewBinding(final LeaveDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The quoted text is used only to
    // build that error message.
    view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
    target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
    viewNavBack = view;
    // Butter Knife's debouncing listener ignores further clicks on any debouncing listener until
    // the current click has been posted through, so a quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'onClickEvent'");
    target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
    viewToolRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    target.leaveIcon = Utils.findRequiredViewAsType(source, R.id.leave_img, "field 'leaveIcon'", ImageView.class);
    target.leave_detail = Utils.findRequiredViewAsType(source, R.id.mine_leave_detail, "field 'leave_detail'", TextView.class);
    target.check_status = Utils.findRequiredViewAsType(source, R.id.img_check_status, "field 'check_status'", ImageView.class);
    target.leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'leave_type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'date'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reason'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDetailAct target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_back_iocn = null;
    target.main_title = null;
    target.mRightTextView = null;
    target.leaveIcon = null;
    target.leave_detail = null;
    target.check_status = null;
    target.leave_type = null;
    target.date = null;
    target.duration = null;
    target.reason = null;
    target.swipeRefreshLayout = null;
    target.xRecyclerView = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer keep the activity reachable.
    viewNavBack.setOnClickListener(null);
    viewNavBack = null;
    viewToolRightText.setOnClickListener(null);
    viewToolRightText = null;
  }
}
