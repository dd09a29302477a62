/*
 * The constructor fills SignUpOverTimeAct's fields one required lookup at a time and sends five
 * views to selectorTimeEvent, which receives the clicked view: the toolbar's right text, the back
 * icon, the begin-time and end-time selectors, and the submit button. All lookups start from one
 * root view, which is the decor view by default. Unlike the other bindings shown, neither the
 * constructors nor unbind carry @UiThread or @CallSuper.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import cn.droidlover.xrecyclerview.XRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the screen's views and click handlers onto SignUpOverTimeAct (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class SignUpOverTimeAct_ViewBinding implements Unbinder {
    private SignUpOverTimeAct target;
    /**
     * These five views are kept only so unbind can detach their click listeners. al_submit has no
     * field in the activity at all.
     */
    private View view_selector_begin_time;
    private View view_selector_end_time;
    private View view_al_submit;
    private View view_tool_right_text;
    private View view_nav_back;

    /**
     * Searching the decor view means the layout must already be set on the activity.
     */
    public SignUpOverTimeAct_ViewBinding(SignUpOverTimeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignUpOverTimeAct_ViewBinding(final SignUpOverTimeAct target, View source) {
        this.target = target;

        View view;
        // Lookups run top to bottom. The first missing id throws, leaving the earlier fields set
        // and the later ones unassigned.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'right_text' and method 'selectorTimeEvent'");
        // castView throws when the view found under this id is not a TextView.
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
        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        target.sign_up_name = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_name, "field 'sign_up_name'", TextView.class);
        target.signInTimeDefault = Utils.findRequiredViewAsType(source, R.id.sign_in_time_default, "field 'signInTimeDefault'", TextView.class);
        // The field sign_up_time is filled from the id tolerant_work_time, not from an id of a
        // similar name.
        target.sign_up_time = Utils.findRequiredViewAsType(source, R.id.tolerant_work_time, "field 'sign_up_time'", TextView.class);
        target.signUpTimeDefault = Utils.findRequiredViewAsType(source, R.id.sign_up_time_default, "field 'signUpTimeDefault'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selector_begin_time, "field 'selector_begin_over_time' and method 'selectorTimeEvent'");
        target.selector_begin_over_time = Utils.castView(view, R.id.selector_begin_time, "field 'selector_begin_over_time'", TextView.class);
        view_selector_begin_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectorTimeEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selector_end_time, "field 'selector_end_over_time' and method 'selectorTimeEvent'");
        target.selector_end_over_time = Utils.castView(view, R.id.selector_end_time, "field 'selector_end_over_time'", TextView.class);
        view_selector_end_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectorTimeEvent(p0);
            }
        });
        // The cast requires an EditText here, whatever prefix the id has, so the layout must
        // declare this view as an EditText.
        target.total_over_time = Utils.findRequiredViewAsType(source, R.id.tv_total_over_time, "field 'total_over_time'", EditText.class);
        target.over_time_hours = Utils.findRequiredViewAsType(source, R.id.tv_over_time_hours, "field 'over_time_hours'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'remark'", EditText.class);
        // The view must be the autolayout library's AutoRelativeLayout for this cast to pass.
        target.company_default = Utils.findRequiredViewAsType(source, R.id.ar_company_default, "field 'company_default'", AutoRelativeLayout.class);
        target.icLine = Utils.findRequiredViewAsType(source, R.id.ic_line, "field 'icLine'", ImageView.class);
        target.over_time_date = Utils.findRequiredViewAsType(source, R.id.over_time_date, "field 'over_time_date'", TextView.class);
        // Only the click is bound here. The submit view is not copied into any field of the
        // activity.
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
        SignUpOverTimeAct target = this.target;
        // A second call throws because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.right_text = null;
        target.nav_back_iocn = null;
        target.main_title = null;
        target.sign_up_name = null;
        target.signInTimeDefault = null;
        target.sign_up_time = null;
        target.signUpTimeDefault = null;
        target.selector_begin_over_time = null;
        target.selector_end_over_time = null;
        target.total_over_time = null;
        target.over_time_hours = null;
        target.remark = null;
        target.company_default = null;
        target.icLine = null;
        target.over_time_date = null;

        // Each listener is removed before its reference is dropped. The order does not matter,
        // because the five listeners are independent.
        view_selector_begin_time.setOnClickListener(null);
        view_selector_begin_time = null;
        view_selector_end_time.setOnClickListener(null);
        view_selector_end_time = null;
        view_al_submit.setOnClickListener(null);
        view_al_submit = null;
        view_tool_right_text.setOnClickListener(null);
        view_tool_right_text = null;
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
    }
}
