/*
 * Binds ApplyTravalFeeActivity's travel-fee form by assigning the title bar, text views, edit
 * boxes, lists and photo grid to the activity's fields. It routes clicks on the back arrow, the
 * submit button and the three travel rows (type, start, end) to onViewClicked. Every lookup is
 * required, so the activity must have set its layout before the constructor runs. A missing id or
 * a view of another class throws IllegalStateException at bind time. unbind() nulls the fields,
 * removes the five listeners through the views saved here, and throws if called again.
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

import com.dorvalix.outsource.R;
import cn.droidlover.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the screen's views and click handlers onto ApplyTravalFeeActivity (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class ApplyTravalFeeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); the null check there relies on this.
     */
    private ApplyTravalFeeActivity target;
    /**
     * The five click targets, saved so unbind() can detach their listeners after target's fields
     * are nulled.
     */
    private View view_nav_back;
    private View view_tv_submit;
    private View view_ll_travel_type;
    private View view_ll_travel_start;
    private View view_ll_travel_end;

    public ApplyTravalFeeActivity_ViewBinding(ApplyTravalFeeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyTravalFeeActivity_ViewBinding(final ApplyTravalFeeActivity target, View source) {
        this.target = target;

        View view;
        // The back arrow both fills navBack and gets a listener, so one findRequiredView result
        // serves both.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        view_nav_back = view;
        // Debounced: after one click, further clicks on any debounced view are ignored until the
        // main thread runs the re-enable step the listener posts, so a double tap on submit calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners pass the clicked view through unchanged, so onViewClicked has
                // to tell nav_back, tv_submit and the three travel rows apart by id.
                target.onViewClicked(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
        target.mStarTextView = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mStarTextView'", TextView.class);
        // Field and id names differ here: swipe_layout fills mSwipeRefreshLayout, tv_star fills
        // mStarTextView and et_reasons fills mReasonEditText. mRecyclerView is an XRecyclerView,
        // while mPhotosRecycler below is a plain RecyclerView.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mApplyTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mApplyTimeTextView'", TextView.class);
        target.mFeeType = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'mFeeType'", TextView.class);
        target.mApplicantTextView = Utils.findRequiredViewAsType(source, R.id.tv_applicant, "field 'mApplicantTextView'", TextView.class);
        target.mTravelPlaceEditText = Utils.findRequiredViewAsType(source, R.id.et_travel_place, "field 'mTravelPlaceEditText'", EditText.class);
        target.mRemarksEditText = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mRemarksEditText'", EditText.class);
        target.mMoneyEditText = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyEditText'", EditText.class);
        target.mReasonEditText = Utils.findRequiredViewAsType(source, R.id.et_reasons, "field 'mReasonEditText'", EditText.class);
        target.mTravelStartTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_travel_start_time, "field 'mTravelStartTimeTextView'", TextView.class);
        target.mTravelEndTimeTextView = Utils.findRequiredViewAsType(source, R.id.tv_travel_end_time, "field 'mTravelEndTimeTextView'", TextView.class);
        target.mPhotosRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'mPhotosRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmit' and method 'onViewClicked'");
        target.mSubmit = Utils.castView(view, R.id.tv_submit, "field 'mSubmit'", TextView.class);
        view_tv_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTravelTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_travel_type, "field 'mTravelTypeTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_travel_start, "field 'mTravelStartLlayout' and method 'onViewClicked'");
        target.mTravelStartLlayout = Utils.castView(view, R.id.ll_travel_start, "field 'mTravelStartLlayout'", AutoLinearLayout.class);
        view_ll_travel_start = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_travel_end, "field 'mTravelEndLlayout' and method 'onViewClicked'");
        target.mTravelEndLlayout = Utils.castView(view, R.id.ll_travel_end, "field 'mTravelEndLlayout'", AutoLinearLayout.class);
        view_ll_travel_end = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_travel_type is only a click target and the activity never holds it, so
        // view_ll_travel_type is the sole reference unbind() can use to detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_travel_type, "method 'onViewClicked'");
        view_ll_travel_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyTravalFeeActivity target = this.target;
        // A second call finds target already null and throws instead of unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, all of the activity's view fields are null, so any of its code that runs
        // later must not touch them.
        target.navBack = null;
        target.mTitle = null;
        target.mStarTextView = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mApplyTimeTextView = null;
        target.mFeeType = null;
        target.mApplicantTextView = null;
        target.mTravelPlaceEditText = null;
        target.mRemarksEditText = null;
        target.mMoneyEditText = null;
        target.mReasonEditText = null;
        target.mTravelStartTimeTextView = null;
        target.mTravelEndTimeTextView = null;
        target.mPhotosRecycler = null;
        target.mSubmit = null;
        target.mTravelTypeTextView = null;
        target.mTravelStartLlayout = null;
        target.mTravelEndLlayout = null;

        // Listener removal goes through the saved views in declaration order rather than binding
        // order; the order has no effect because each view is handled on its own.
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
        view_tv_submit.setOnClickListener(null);
        view_tv_submit = null;
        view_ll_travel_type.setOnClickListener(null);
        view_ll_travel_type = null;
        view_ll_travel_start.setOnClickListener(null);
        view_ll_travel_start = null;
        view_ll_travel_end.setOnClickListener(null);
        view_ll_travel_end = null;
    }
}
