/*
 * Looks up LeaveAct's views by id into its fields and sends clicks on the back arrow and the apply
 * area to onClickEvent. unbind clears every field and both listeners, and it may run only once.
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

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class LeaveAct_ViewBinding implements Unbinder {

    private LeaveAct target;

    private View view;
    private View view1;

    public LeaveAct_ViewBinding(LeaveAct target) {
        // Uses the window's decor view as the search root, so the content layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LeaveAct_ViewBinding(final LeaveAct target, View source) {
        this.target = target;

        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        // nav_back is both a field and a click target, so it is stored in view so that unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
        target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
        // Debounced, so a quick second tap does not trigger onClickEvent again while the first is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View view) {
                                        target.onClickEvent(view);
                                    }
                                }
        );
        // Each required lookup throws with the quoted description if the id is absent or the view
        // is not of the expected class.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        // al_handler fills the field al_leave and also gets the click listener; the view is kept
        // in view1.
        view1 = Utils.findRequiredView(source, R.id.al_handler, "field 'al_leave' and method 'onClickEvent'");
        target.al_leave = Utils.castView(view1, R.id.al_handler, "field 'al_leave'", AutoRelativeLayout.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View view) {
                                        target.onClickEvent(view);
                                    }
                                }
        );
        target.record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'record'", TextView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyView'", RelativeLayout.class);
        target.mEmptyDes = Utils.findRequiredViewAsType(source, R.id.tv_empty_des, "field 'mEmptyDes'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaveAct target = this.target;
        if (target == null) {
            // Calling unbind twice throws instead of clearing again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields after the activity is done stops them from keeping the old views
        // reachable.
        target.main_title = null;
        target.nav_back_iocn = null;
        target.swipeRefreshLayout = null;
        target.title = null;
        target.al_leave = null;
        target.record = null;
        target.xRecyclerView = null;
        target.mEmptyView = null;
        target.mEmptyDes = null;

        // Removing the listeners drops their reference to the activity.
        view.setOnClickListener(null);
        view = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
