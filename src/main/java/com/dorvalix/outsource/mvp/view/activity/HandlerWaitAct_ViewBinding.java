/*
 * Connects HandlerWaitAct's list, title, back icon, swipe layout and empty-state view to its
 * layout. Only the back icon receives a click listener, routed to onClickEvent through a
 * debouncing listener. The swipe layout and list are bound as plain fields. unbind clears them and
 * throws IllegalStateException on a second call.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import cn.droidlover.xrecyclerview.XRecyclerView;

/**
 * Binds the screen's views and click handlers onto HandlerWaitAct (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class HandlerWaitAct_ViewBinding implements Unbinder {
    private HandlerWaitAct target;
    private View view_nav_back;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public HandlerWaitAct_ViewBinding(HandlerWaitAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public HandlerWaitAct_ViewBinding(final HandlerWaitAct target, View source) {
        this.target = target;

        View view;
        // Every lookup throws if its id is missing, so the bound layout must contain all five ids.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerView.class);
        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
        target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
        view_nav_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // This layout's swipe container uses the id swipe_layout.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRelativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HandlerWaitAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
        target.main_title = null;
        target.nav_back_iocn = null;
        target.mSwipeRefreshLayout = null;
        target.mEmptyRelativeLayout = null;

        // Only the back icon had a listener, so it is the only view whose listener is removed.
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
    }
}
