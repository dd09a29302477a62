/*
 * Connects ReimbursementDetailAct's annotated fields to the views under a given root, and routes
 * taps on the back icon and the toolbar text to reimbursemenDetailOnClick. The constructor looks
 * up every view by id and fails with an error naming the field if a view is missing or of the
 * wrong type. It keeps the two clickable views so unbind can detach their listeners later. unbind
 * nulls each field and may run only once; after it, the activity must not touch those views.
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
import com.zhy.autolayout.AutoLinearLayout;

public class ReimbursementDetailAct_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private ReimbursementDetailAct target;

    /**
     * Kept only so unbind can remove the back icon's listener.
     */
    private View view7f0902d7;

    /**
     * Kept only so unbind can remove the toolbar text's listener.
     */
    private View view7f09040f;

    public ReimbursementDetailAct_ViewBinding(ReimbursementDetailAct target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ReimbursementDetailAct_ViewBinding(final ReimbursementDetailAct target, View source) {
        this.target = target;

        View view;
        target.check_status = Utils.findRequiredViewAsType(source, R.id.img_check_status, "field 'check_status'", ImageView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.tv_leave_date, "field 'date'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
        target.leave_type = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'leave_type'", TextView.class);
        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        // One lookup serves both the field and the click handler, and the message names both uses,
        // so a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'reimbursemenDetailOnClick'");
        target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
        view7f0902d7 = view;
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // released, so a quick double tap reaches reimbursemenDetailOnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.reimbursemenDetailOnClick(clicked);
            }
        });
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.out_go_detail = Utils.findRequiredViewAsType(source, R.id.mine_leave_detail, "field 'out_go_detail'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reason'", TextView.class);
        target.tv_reason_title = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tv_reason_title'", TextView.class);
        target.leaveIcon = Utils.findRequiredViewAsType(source, R.id.leave_img, "field 'leaveIcon'", ImageView.class);
        target.mProgressAllayout = Utils.findRequiredViewAsType(source, R.id.all_progress, "field 'mProgressAllayout'", AutoLinearLayout.class);
        target.mProgressInfoName = Utils.findRequiredViewAsType(source, R.id.tv_progress_info, "field 'mProgressInfoName'", TextView.class);
        target.mProgressRecycleView = Utils.findRequiredViewAsType(source, R.id.reimburse_progress_recycle_view, "field 'mProgressRecycleView'", XRecyclerView.class);
        target.mApprovalProgressAllayout = Utils.findRequiredViewAsType(source, R.id.all_approval_progress, "field 'mApprovalProgressAllayout'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'reimbursemenDetailOnClick'");
        target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
        view7f09040f = view;
        // Same routing for the toolbar text; reimbursemenDetailOnClick tells the two views apart
        // by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.reimbursemenDetailOnClick(clicked);
            }
        });
        target.mSingleNumberAllayout = Utils.findRequiredViewAsType(source, R.id.al_tv_single_number, "field 'mSingleNumberAllayout'", AutoLinearLayout.class);
        target.mSingleNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_number_title, "field 'mSingleNumberTitle'", TextView.class);
        target.mSingleNumberText = Utils.findRequiredViewAsType(source, R.id.tv_single_number, "field 'mSingleNumberText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReimbursementDetailAct target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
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
        target.reason = null;
        target.tv_reason_title = null;
        target.leaveIcon = null;
        target.mProgressAllayout = null;
        target.mProgressInfoName = null;
        target.mProgressRecycleView = null;
        target.mApprovalProgressAllayout = null;
        target.mRightTextView = null;
        target.mSingleNumberAllayout = null;
        target.mSingleNumberTitle = null;
        target.mSingleNumberText = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listener classes.
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f09040f.setOnClickListener(null);
        view7f09040f = null;
    }
}
