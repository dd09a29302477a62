/*
 * Connects ApplyEntertainFeeActivity's fields to its layout views in the ButterKnife binding
 * style. The constructor looks up each view by id in a source view, by default the window's decor
 * view, and assigns it to the matching activity field. It also puts debouncing click listeners on
 * the back, submit and service-type views, all routed to onViewClicked. unbind clears those
 * fields, detaches the three listeners and can run only once.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ApplyEntertainFeeActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; set to null by unbind, and that null is how a second unbind is detected.
     */
    private ApplyEntertainFeeActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View viewNavBack;
    private View viewSubmit;
    private View viewServeType;

    public ApplyEntertainFeeActivity_ViewBinding(ApplyEntertainFeeActivity target) {
        // With no explicit source, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyEntertainFeeActivity_ViewBinding(final ApplyEntertainFeeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        viewNavBack = view;
        // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the
        // current one has been handled, so onViewClicked is not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
        target.mApplicantTextView = Utils.findRequiredViewAsType(source, R.id.tv_applicant, "field 'mApplicantTextView'", TextView.class);
        target.mApplyTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTimeTextView'", TextView.class);
        target.mEntourageEditText = Utils.findRequiredViewAsType(source, R.id.et_entourage_person, "field 'mEntourageEditText'", EditText.class);
        target.mServeNameEditText = Utils.findRequiredViewAsType(source, R.id.et_serve_name, "field 'mServeNameEditText'", EditText.class);
        target.mStaffPositionEditText = Utils.findRequiredViewAsType(source, R.id.et_staff_position, "field 'mStaffPositionEditText'", EditText.class);
        target.mStaffCompanyNameEditText = Utils.findRequiredViewAsType(source, R.id.et_staff_company_name, "field 'mStaffCompanyNameEditText'", EditText.class);
        target.mServeTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_serve_type, "field 'mServeTypeTextView'", TextView.class);
        target.mReasonEditText = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mReasonEditText'", EditText.class);
        target.mRemarksEditText = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mRemarksEditText'", EditText.class);
        target.mMoneyEditText = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyEditText'", EditText.class);
        target.mPhotosRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'mPhotosRecycler'", RecyclerView.class);
        target.mStarTextView = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mStarTextView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'mFeeType'", TextView.class);
        target.mRemarkRelativeLayout = Utils.findRequiredViewAsType(source, R.id.al_remark, "field 'mRemarkRelativeLayout'", AutoRelativeLayout.class);
        // mRemarkLine is a plain View, so it needs no typed lookup or cast.
        target.mRemarkLine = Utils.findRequiredView(source, R.id.remark_line, "field 'mRemarkLine'");
        // The service-type row has no field of its own; it is bound only to route its clicks to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.al_serve_type, "method 'onViewClicked'");
        viewServeType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyEntertainFeeActivity target = this.target;
        // A second unbind throws instead of clearing an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBack = null;
        target.mTitle = null;
        target.mApplicantTextView = null;
        target.mApplyTimeTextView = null;
        target.mEntourageEditText = null;
        target.mServeNameEditText = null;
        target.mStaffPositionEditText = null;
        target.mStaffCompanyNameEditText = null;
        target.mServeTypeTextView = null;
        target.mReasonEditText = null;
        target.mRemarksEditText = null;
        target.mMoneyEditText = null;
        target.mPhotosRecycler = null;
        target.mStarTextView = null;
        target.mRecyclerView = null;
        target.mSubmit = null;
        target.mSwipeRefreshLayout = null;
        target.mFeeType = null;
        target.mRemarkRelativeLayout = null;
        target.mRemarkLine = null;

        // Removing the listeners drops the anonymous listeners that hold the activity as target.
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewServeType.setOnClickListener(null);
        viewServeType = null;
    }
}
