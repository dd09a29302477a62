/*
 * Connects ReimbursementDetailActivity's annotated fields and its onViewClicked handler to the
 * views of its layout, and undoes that on unbind. The constructor looks up each view by id under a
 * given root and requires it to exist with the declared type. It attaches debounced click
 * listeners to the back and print views, and both forward to onViewClicked. unbind nulls every
 * bound field, detaches the two listeners and may run only once per binding object.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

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

public class ReimbursementDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    private ReimbursementDetailActivity target;

    /**
     * The two views that received click listeners are kept here so that unbind can remove those
     * listeners after the activity's fields are nulled.
     */
    private View view7f0902d7;
    private View view7f09040f;

    /**
     * Binds against the window's decor view, so every id is searched in the whole activity window.
     * The layout must already be set on the window, or the required lookups fail.
     */
    public ReimbursementDetailActivity_ViewBinding(ReimbursementDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReimbursementDetailActivity_ViewBinding(final ReimbursementDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error. castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        view7f0902d7 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast
        // double tap on back runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'onViewClicked'");
        target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
        view7f09040f = view;
        // The print view gets the same debounced forwarding, so one quick double tap opens the web
        // page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mApplyTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTimeTextView'", TextView.class);
        target.mObjectIdTextView = Utils.findRequiredViewAsType(source, R.id.tv_object_id, "field 'mObjectIdTextView'", TextView.class);
        target.mRecyclerFeeType = Utils.findRequiredViewAsType(source, R.id.recycler_fee_type, "field 'mRecyclerFeeType'", XRecyclerView.class);
        target.mCompanyMoneyCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_money_count, "field 'mCompanyMoneyCountTextView'", TextView.class);
        target.mPersonMoneyCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_person_money_count, "field 'mPersonMoneyCountTextView'", TextView.class);
        target.mOrderNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNumTextView'", TextView.class);
        target.mBorrowMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_borrow_money, "field 'mBorrowMoneyTextView'", TextView.class);
        target.mReturnMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'mReturnMoneyTextView'", TextView.class);
        target.mCompanyPayMoneyTextView = Utils.findRequiredViewAsType(source, R.id.tv_company_pay_money, "field 'mCompanyPayMoneyTextView'", TextView.class);
        target.mDetailRemakTextView = Utils.findRequiredViewAsType(source, R.id.tv_detail_remak, "field 'mDetailRemakTextView'", TextView.class);
        target.mRemarkLlayout = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'mRemarkLlayout'", AutoLinearLayout.class);
        target.mNinePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.npl_item_photos, "field 'mNinePhotoRecycler'", XRecyclerView.class);
        target.mFileLlayout = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'mFileLlayout'", AutoLinearLayout.class);
        target.mProcessTextView = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'mProcessTextView'", TextView.class);
        target.mApproveRecyclerView = Utils.findRequiredViewAsType(source, R.id.approve_recyclerView, "field 'mApproveRecyclerView'", XRecyclerView.class);
        target.mProgressInfoTextView = Utils.findRequiredViewAsType(source, R.id.tv_progress_info, "field 'mProgressInfoTextView'", TextView.class);
        target.mReimburseProgressRecycleView = Utils.findRequiredViewAsType(source, R.id.reimburse_progress_recycle_view, "field 'mReimburseProgressRecycleView'", XRecyclerView.class);
        target.mProgressLlayout = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'mProgressLlayout'", AutoLinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReimbursementDetailActivity target = this.target;
        // A second unbind throws IllegalStateException because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the check above trips on any repeat call.
        this.target = null;

        target.navBack = null;
        target.mTitle = null;
        target.mRightTextView = null;
        target.mApplyTimeTextView = null;
        target.mObjectIdTextView = null;
        target.mRecyclerFeeType = null;
        target.mCompanyMoneyCountTextView = null;
        target.mPersonMoneyCountTextView = null;
        target.mOrderNumTextView = null;
        target.mBorrowMoneyTextView = null;
        target.mReturnMoneyTextView = null;
        target.mCompanyPayMoneyTextView = null;
        target.mDetailRemakTextView = null;
        target.mRemarkLlayout = null;
        target.mNinePhotoRecycler = null;
        target.mFileLlayout = null;
        target.mProcessTextView = null;
        target.mApproveRecyclerView = null;
        target.mProgressInfoTextView = null;
        target.mReimburseProgressRecycleView = null;
        target.mProgressLlayout = null;
        target.mSwipeRefreshLayout = null;

        // Listeners are also removed from the saved views. Those views may outlive the nulled
        // fields and would otherwise still reach target through the listeners.
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f09040f.setOnClickListener(null);
        view7f09040f = null;
    }
}
