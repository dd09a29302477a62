/*
 * Wires the leave-application screen by finding each required view under a root, storing it on the
 * activity's fields, and routing clicks on six views to onClickEvent through debouncing listeners.
 * The constructor must run after the layout is inflated, since every lookup is required. unbind()
 * reverses this: it nulls the fields, detaches the listeners and rejects a second call.
 */
package com.dorvalix.outsource.mvp.view.activity;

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
import com.dorvalix.outsource.widget.EmojiEditText;

/**
 * Binds the screen's views and click handlers onto ApplyForLeaveAct (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class ApplyForLeaveAct_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can null the activity's fields; it is set to null on unbind, which is also
     * how a repeated unbind is detected.
     */
    private ApplyForLeaveAct target;
    /**
     * Clickable views are kept separately so unbind() can remove their listeners after the
     * activity's fields have been cleared.
     */
    private View view_al_submit;
    private View view_nav_back;
    private View view_selector_begin_time;
    private View view_selector_end_time;
    private View view_selector_leave_type;
    private View view_tool_right_text;

    /**
     * Uses the window's decor view as the search root, so it works only after setContentView has
     * installed the layout; otherwise the first required lookup throws.
     */
    public ApplyForLeaveAct_ViewBinding(ApplyForLeaveAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it; each listener therefore
     * keeps the activity reachable until unbind() detaches it.
     */
    public ApplyForLeaveAct_ViewBinding(final ApplyForLeaveAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that error; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
        target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
        view_nav_back = view;
        // DebouncingOnClickListener ignores further clicks on any such listener until a task
        // posted on the main thread re-enables them, so a fast double tap reaches onClickEvent
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares onClickEvent, which has to tell them apart by the
                // clicked view's id.
                target.onClickEvent(p0);
            }
        });
        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'right_text' and method 'onClickEvent'");
        target.right_text = Utils.castView(view, R.id.tool_right_text, "field 'right_text'", TextView.class);
        view_tool_right_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // total_over_time is an EditText bound to leave_total_time; the field name and id differ,
        // so search by id when editing the layout.
        target.total_over_time = Utils.findRequiredViewAsType(source, R.id.leave_total_time, "field 'total_over_time'", EditText.class);
        view = Utils.findRequiredView(source, R.id.selector_begin_time, "field 'selector_begin_leave_time' and method 'onClickEvent'");
        target.selector_begin_leave_time = Utils.castView(view, R.id.selector_begin_time, "field 'selector_begin_leave_time'", TextView.class);
        view_selector_begin_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selector_end_time, "field 'selector_end_leave_time' and method 'onClickEvent'");
        target.selector_end_leave_time = Utils.castView(view, R.id.selector_end_time, "field 'selector_end_leave_time'", TextView.class);
        view_selector_end_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // Plain lookups like this one cast in a single step and register no listener, so unbind()
        // only nulls them.
        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_moment_add_content, "field 'mContentEt'", EmojiEditText.class);
        target.inputContentLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'inputContentLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.selector_leave_type, "field 'leave_type' and method 'onClickEvent'");
        target.leave_type = Utils.castView(view, R.id.selector_leave_type, "field 'leave_type'", TextView.class);
        view_selector_leave_type = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.tv_hint_total_over_time = Utils.findRequiredViewAsType(source, R.id.tv_hint_total_over_time, "field 'tv_hint_total_over_time'", TextView.class);
        target.mPhotosRecycler = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'mPhotosRecycler'", RecyclerView.class);
        target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
        target.signInTimeDefault = Utils.findRequiredViewAsType(source, R.id.tv_default_sign_in_time, "field 'signInTimeDefault'", TextView.class);
        target.signUpTimeDefault = Utils.findRequiredViewAsType(source, R.id.tv_default_sign_up_time, "field 'signUpTimeDefault'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", XRecyclerView.class);
        // al_submit is bound only for its click, so the activity has no field for it and only the
        // private reference holds it.
        view = Utils.findRequiredView(source, R.id.al_submit, "method 'onClickEvent'");
        view_al_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyForLeaveAct target = this.target;
        // A second unbind() throws here instead of repeating, because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field written in the constructor is nulled here, so a field added there must also
        // be added to this list.
        target.nav_back_iocn = null;
        target.main_title = null;
        target.right_text = null;
        target.total_over_time = null;
        target.selector_begin_leave_time = null;
        target.selector_end_leave_time = null;
        target.mContentEt = null;
        target.inputContentLength = null;
        target.leave_type = null;
        target.tv_hint_total_over_time = null;
        target.mPhotosRecycler = null;
        target.tv_default = null;
        target.signInTimeDefault = null;
        target.signUpTimeDefault = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        // Removing the listeners drops the anonymous objects that captured the activity, so views
        // that outlive the screen no longer keep it reachable.
        view_al_submit.setOnClickListener(null);
        view_al_submit = null;
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
        view_selector_begin_time.setOnClickListener(null);
        view_selector_begin_time = null;
        view_selector_end_time.setOnClickListener(null);
        view_selector_end_time = null;
        view_selector_leave_type.setOnClickListener(null);
        view_selector_leave_type = null;
        view_tool_right_text.setOnClickListener(null);
        view_tool_right_text = null;
    }
}
