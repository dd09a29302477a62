/*
 * The constructor binds UnusualHandleDetailAct's fields from required lookups under one root view,
 * the decor view by default, and routes the back icon and the toolbar's right text to
 * onClickEvent. Several field names differ from their ids, so a layout change must keep the ids,
 * not the names. The cast types must match the layout: TextView, ImageView, AutoLinearLayout,
 * SwipeRefreshLayout and XRecyclerView. No @UiThread or @CallSuper annotations are present here.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import cn.droidlover.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the screen's views and click handlers onto UnusualHandleDetailAct (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class UnusualHandleDetailAct_ViewBinding implements Unbinder {
    private UnusualHandleDetailAct target;
    /**
     * Both views are kept only so unbind can detach their click listeners.
     */
    private View view_nav_back;
    private View view_tool_right_text;

    public UnusualHandleDetailAct_ViewBinding(UnusualHandleDetailAct target) {
        // The decor view is searched, so the activity's layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public UnusualHandleDetailAct_ViewBinding(final UnusualHandleDetailAct target, View source) {
        this.target = target;

        View view;
        // A missing id throws at once, leaving every field after it unassigned.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
        target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
        view_nav_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        target.leaveIcon = Utils.findRequiredViewAsType(source, R.id.leave_img, "field 'leaveIcon'", ImageView.class);
        target.leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'leave_type'", TextView.class);
        // out_go_detail is filled from the id mine_leave_detail, the same id that LeaveDetailAct
        // binds to leave_detail.
        target.out_go_detail = Utils.findRequiredViewAsType(source, R.id.mine_leave_detail, "field 'out_go_detail'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'date'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reason'", TextView.class);
        // tv_check_status is bound as a TextView into unusual_check_status, while img_check_status
        // is bound separately below as an ImageView into check_status. The layout needs both.
        target.unusual_check_status = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'unusual_check_status'", TextView.class);
        // Both time rows must be the autolayout library's AutoLinearLayout, or castView throws.
        target.time_ayout = Utils.findRequiredViewAsType(source, R.id.al_time, "field 'time_ayout'", AutoLinearLayout.class);
        target.time_ayout2 = Utils.findRequiredViewAsType(source, R.id.al_time2, "field 'time_ayout2'", AutoLinearLayout.class);
        target.tv_reason_title = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tv_reason_title'", TextView.class);
        // The right text view is both stored in mRightTextView and wired to onClickEvent.
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'onClickEvent'");
        target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
        view_tool_right_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.check_status = Utils.findRequiredViewAsType(source, R.id.img_check_status, "field 'check_status'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        UnusualHandleDetailAct target = this.target;
        // A repeated unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav_back_iocn = null;
        target.main_title = null;
        target.leaveIcon = null;
        target.leave_type = null;
        target.out_go_detail = null;
        target.date = null;
        target.duration = null;
        target.reason = null;
        target.unusual_check_status = null;
        target.time_ayout = null;
        target.time_ayout2 = null;
        target.tv_reason_title = null;
        target.mRightTextView = null;
        target.check_status = null;
        target.swipeRefreshLayout = null;
        target.xRecyclerView = null;

        // Detaching the listeners drops the anonymous listeners that capture the activity, so the
        // views no longer keep it reachable.
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
        view_tool_right_text.setOnClickListener(null);
        view_tool_right_text = null;
    }
}
