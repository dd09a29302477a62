/*
 * Wires the overtime application screen: required views under a root are stored on the activity,
 * and six views send their clicks to selectorTimeEvent through debouncing listeners. The root must
 * already contain every id, because each lookup throws when one is missing. unbind() undoes the
 * fields and listeners once and throws on a repeat call.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import cn.droidlover.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the screen's views and click handlers onto ApplyForOverTimeAct (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class ApplyForOverTimeAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); its null value is the only record that the
     * binding was cleared.
     */
    private ApplyForOverTimeAct target;
    /**
     * Private copies of the clickable views, kept so unbind() can remove their listeners
     * independently of the activity's fields.
     */
    private View view_selector_begin_time;
    private View view_selector_end_time;
    private View view_selector_out_go_type;
    private View view_nav_back;
    private View view_tool_right_text;
    private View view_al_submit;

    /**
     * Starts the search at the window's decor view, so it can run only after the content view is
     * set.
     */
    public ApplyForOverTimeAct_ViewBinding(ApplyForOverTimeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it, which keeps the activity
     * reachable from its views until unbind().
     */
    public ApplyForOverTimeAct_ViewBinding(final ApplyForOverTimeAct target, View source) {
        this.target = target;

        View view;
        // Fields with no click handler are found and cast in one call and get no listener.
        target.tv_hint_mark = Utils.findRequiredViewAsType(source, R.id.tv_hint_mark, "field 'tv_hint_mark'", TextView.class);
        target.tv_hint_total_over_time = Utils.findRequiredViewAsType(source, R.id.tv_hint_total_over_time, "field 'tv_hint_total_over_time'", TextView.class);
        // The view with id selector_out_go_type is stored in the field selector_out_go_date and
        // forwards its clicks to selectorTimeEvent.
        view = Utils.findRequiredView(source, R.id.selector_out_go_type, "field 'selector_out_go_date' and method 'selectorTimeEvent'");
        target.selector_out_go_date = Utils.castView(view, R.id.selector_out_go_type, "field 'selector_out_go_date'", TextView.class);
        view_selector_out_go_type = view;
        // The debouncing listener ignores clicks that arrive before a main-thread task re-enables
        // it, so a rapid double tap yields one selectorTimeEvent call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other two screens, every click here, including back, the right text
                // and submit, goes to selectorTimeEvent, which must branch on the view's id.
                target.selectorTimeEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'right_text' and method 'selectorTimeEvent'");
        target.right_text = Utils.castView(view, R.id.tool_right_text, "field 'right_text'", TextView.class);
        view_tool_right_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectorTimeEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'selectorTimeEvent'");
        target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
        view_nav_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectorTimeEvent(p0);
            }
        });
        // total_over_time reads from tv_total_over_time here, not from leave_total_time as on the
        // other screens, so layouts for these screens are not interchangeable.
        target.total_over_time = Utils.findRequiredViewAsType(source, R.id.tv_total_over_time, "field 'total_over_time'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.selector_begin_time, "field 'selector_begin_over_time' and method 'selectorTimeEvent'");
        target.selector_begin_over_time = Utils.castView(view, R.id.selector_begin_time, "field 'selector_begin_over_time'", TextView.class);
        view_selector_begin_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectorTimeEvent(p0);
            }
        });
        // ar_company_default is an AutoRelativeLayout, so the castView check inside this lookup
        // fails if the layout uses another container type.
        target.ar_company_default = Utils.findRequiredViewAsType(source, R.id.ar_company_default, "field 'ar_company_default'", AutoRelativeLayout.class);
        // The line image with id ic_line is stored as lineImg.
        target.lineImg = Utils.findRequiredViewAsType(source, R.id.ic_line, "field 'lineImg'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mOverTimeDes = Utils.findRequiredViewAsType(source, R.id.tv_over_time_des, "field 'mOverTimeDes'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
        target.signInTimeDefault = Utils.findRequiredViewAsType(source, R.id.tv_default_sign_in_time, "field 'signInTimeDefault'", TextView.class);
        target.signUpTimeDefault = Utils.findRequiredViewAsType(source, R.id.tv_default_sign_up_time, "field 'signUpTimeDefault'", TextView.class);
        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selector_end_time, "field 'selector_end_over_time' and method 'selectorTimeEvent'");
        target.selector_end_over_time = Utils.castView(view, R.id.selector_end_time, "field 'selector_end_over_time'", TextView.class);
        view_selector_end_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectorTimeEvent(p0);
            }
        });
        // al_submit is bound only for its click, and the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.al_submit, "method 'selectorTimeEvent'");
        view_al_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectorTimeEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyForOverTimeAct target = this.target;
        // Guards against a second unbind(), which would otherwise try to use listeners that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before any clearing, so the guard above already applies while the rest of
        // unbind() runs.
        this.target = null;

        // Nulls each field assigned in the constructor; a new binding needs a matching line here
        // or the activity keeps that view.
        target.tv_hint_mark = null;
        target.tv_hint_total_over_time = null;
        target.selector_out_go_date = null;
        target.right_text = null;
        target.nav_back_iocn = null;
        target.total_over_time = null;
        target.recyclerView = null;
        target.selector_begin_over_time = null;
        target.ar_company_default = null;
        target.lineImg = null;
        target.swipeRefreshLayout = null;
        target.mOverTimeDes = null;
        target.remark = null;
        target.signInTimeDefault = null;
        target.signUpTimeDefault = null;
        target.main_title = null;
        target.selector_end_over_time = null;

        // Removing each listener frees the anonymous object that captured the activity, and
        // nulling the reference frees the view from this binding.
        view_selector_begin_time.setOnClickListener(null);
        view_selector_begin_time = null;
        view_selector_end_time.setOnClickListener(null);
        view_selector_end_time = null;
        view_selector_out_go_type.setOnClickListener(null);
        view_selector_out_go_type = null;
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
        view_tool_right_text.setOnClickListener(null);
        view_tool_right_text = null;
        view_al_submit.setOnClickListener(null);
        view_al_submit = null;
    }
}
