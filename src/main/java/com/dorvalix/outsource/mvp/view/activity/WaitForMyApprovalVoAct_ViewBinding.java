/*
 * Looks up every view WaitForMyApprovalVoAct uses and stores each one in the activity's
 * package-visible fields. It also wires the back button and the approve-success and approve-fail
 * rows to the activity's onClickEvent. The constructor does all of this at once, so the activity
 * must have its content view set before binding. unbind() later nulls those fields, detaches the
 * three listeners, and may be called only once. Butter Knife's Utils helpers throw
 * IllegalStateException, quoting the description string, when a required id is absent from the
 * layout or holds a view of another class.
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
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the screen's views and click handlers onto WaitForMyApprovalVoAct (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class WaitForMyApprovalVoAct_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() can reach the activity again; it becomes null after unbind, which is
     * how a second unbind is detected.
     */
    private WaitForMyApprovalVoAct target;
    /**
     * The three clickable views are saved here, apart from the activity's fields, so unbind() can
     * still remove their listeners after those fields are nulled.
     */
    private View view_nav_back;
    private View view_rl_approve_success;
    private View view_rl_approve_fail;

    public WaitForMyApprovalVoAct_ViewBinding(WaitForMyApprovalVoAct target) {
        // Searches from the window's decor view, so an id anywhere in the activity's window can be
        // found; the layout's views exist there only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public WaitForMyApprovalVoAct_ViewBinding(final WaitForMyApprovalVoAct target, View source) {
        this.target = target;

        View view;
        // Each lookup goes by layout id, and the field name need not match it: textView5 fills
        // reasonText and tv_exception_type2 fills tv_exception_type. Search the layout by the id
        // shown here, not by the field name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.commit_name = Utils.findRequiredViewAsType(source, R.id.tv_commit_name, "field 'commit_name'", TextView.class);
        target.reter = Utils.findRequiredViewAsType(source, R.id.tv_reter, "field 'reter'", TextView.class);
        target.tv_exception_type = Utils.findRequiredViewAsType(source, R.id.tv_exception_type2, "field 'tv_exception_type'", TextView.class);
        target.reasonText = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'reasonText'", TextView.class);
        target.tv_exception = Utils.findRequiredViewAsType(source, R.id.tv_exception, "field 'tv_exception'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        // One lookup serves two purposes: the view is cast into the field and also gets the click
        // listener, so the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
        target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
        view_nav_back = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs the re-enable step it posts. A fast double tap therefore calls onClickEvent
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners forward the raw clicked view, so onClickEvent must tell them
                // apart by view id.
                target.onClickEvent(p0);
            }
        });
        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        target.arl_reter = Utils.findRequiredViewAsType(source, R.id.arl_reter, "field 'arl_reter'", AutoRelativeLayout.class);
        // The class passed here must match the layout's real view class or binding fails at
        // start-up. all_exception_type is bound as a linear layout, and all_chech_in below fills
        // all_check_in.
        target.arl_exception_type = Utils.findRequiredViewAsType(source, R.id.all_exception_type, "field 'arl_exception_type'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_approve_success, "field 'mApproveSuccess' and method 'onClickEvent'");
        target.mApproveSuccess = Utils.castView(view, R.id.rl_approve_success, "field 'mApproveSuccess'", AutoRelativeLayout.class);
        view_rl_approve_success = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_approve_fail, "field 'mApproveFail' and method 'onClickEvent'");
        target.mApproveFail = Utils.castView(view, R.id.rl_approve_fail, "field 'mApproveFail'", AutoRelativeLayout.class);
        view_rl_approve_fail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.all_out = Utils.findRequiredViewAsType(source, R.id.all_out, "field 'all_out'", AutoLinearLayout.class);
        target.tv_sign_in_up_type = Utils.findRequiredViewAsType(source, R.id.sign_in_up_type, "field 'tv_sign_in_up_type'", TextView.class);
        target.tv_sign_address = Utils.findRequiredViewAsType(source, R.id.sign_address, "field 'tv_sign_address'", TextView.class);
        target.tv_unusual_punch_data = Utils.findRequiredViewAsType(source, R.id.unusual_punch_data, "field 'tv_unusual_punch_data'", TextView.class);
        target.sign_time = Utils.findRequiredViewAsType(source, R.id.now_sign_time, "field 'sign_time'", TextView.class);
        target.all_check_in = Utils.findRequiredViewAsType(source, R.id.all_chech_in, "field 'all_check_in'", AutoLinearLayout.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_duration_time = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tv_duration_time'", TextView.class);
        target.missPunchLayout = Utils.findRequiredViewAsType(source, R.id.miss_punch_type_time, "field 'missPunchLayout'", AutoLinearLayout.class);
        target.mMissPunchTime = Utils.findRequiredViewAsType(source, R.id.miss_punch_time, "field 'mMissPunchTime'", TextView.class);
        target.mMissPunchType = Utils.findRequiredViewAsType(source, R.id.miss_punch_type, "field 'mMissPunchType'", TextView.class);
        target.all_reimburse = Utils.findRequiredViewAsType(source, R.id.all_reimburse, "field 'all_reimburse'", AutoLinearLayout.class);
        target.tv_reimburse_commpany = Utils.findRequiredViewAsType(source, R.id.tv_reimburse_commpany, "field 'tv_reimburse_commpany'", TextView.class);
        target.tv_reimburse_time = Utils.findRequiredViewAsType(source, R.id.tv_reimburse_time, "field 'tv_reimburse_time'", TextView.class);
        target.tv_reimburse_acount = Utils.findRequiredViewAsType(source, R.id.tv_reimburse_acount, "field 'tv_reimburse_acount'", TextView.class);
        target.tv_reimburse_use = Utils.findRequiredViewAsType(source, R.id.tv_reimburse_use, "field 'tv_reimburse_use'", TextView.class);
        // The activity holds two XRecyclerViews: mRecyclerView goes into recyclerView and
        // progress_recyclerView goes into mProgressRecyclerView.
        target.mProgressRecyclerView = Utils.findRequiredViewAsType(source, R.id.progress_recyclerView, "field 'mProgressRecyclerView'", XRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WaitForMyApprovalVoAct target = this.target;
        // target is cleared before anything else, so a second call throws here rather than
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, releasing the view tree from the activity;
        // activity code that runs after this sees null for all of them.
        target.recyclerView = null;
        target.commit_name = null;
        target.reter = null;
        target.tv_exception_type = null;
        target.reasonText = null;
        target.tv_exception = null;
        target.tv_reason = null;
        target.nav_back_iocn = null;
        target.main_title = null;
        target.arl_reter = null;
        target.arl_exception_type = null;
        target.mApproveSuccess = null;
        target.mApproveFail = null;
        target.all_out = null;
        target.tv_sign_in_up_type = null;
        target.tv_sign_address = null;
        target.tv_unusual_punch_data = null;
        target.sign_time = null;
        target.all_check_in = null;
        target.tv_end_time = null;
        target.tv_start_time = null;
        target.tv_duration_time = null;
        target.missPunchLayout = null;
        target.mMissPunchTime = null;
        target.mMissPunchType = null;
        target.all_reimburse = null;
        target.tv_reimburse_commpany = null;
        target.tv_reimburse_time = null;
        target.tv_reimburse_acount = null;
        target.tv_reimburse_use = null;
        target.mProgressRecyclerView = null;
        target.swipeRefreshLayout = null;

        // Listeners are removed through the saved views because the activity's fields were already
        // nulled above; this also drops the anonymous listeners' hold on target.
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
        view_rl_approve_success.setOnClickListener(null);
        view_rl_approve_success = null;
        view_rl_approve_fail.setOnClickListener(null);
        view_rl_approve_fail = null;
    }
}
