/*
 * Connects ApplyDeviceBillActivity's annotated fields to views in its layout and routes
 * back-button taps to onViewClick; unbind undoes both. The one-argument constructor uses the
 * activity window's decor view as the root for every lookup. Each lookup throws if the id is
 * missing or the view has the wrong type, so the layout must contain all four views.
 */
package com.dorvalix.outsource.mvp.view.activity.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;

public class ApplyDeviceBillActivity_ViewBinding implements Unbinder {
    private ApplyDeviceBillActivity target;

    /**
     * Keeps the back button so that unbind can remove its click listener.
     */
    private View view7f0902d7;

    public ApplyDeviceBillActivity_ViewBinding(ApplyDeviceBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyDeviceBillActivity_ViewBinding(final ApplyDeviceBillActivity target, View source) {
        this.target = target;

        View view;
        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onViewClick'");
        target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
        view7f0902d7 = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession before forwarding
        // to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        ApplyDeviceBillActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.main_title = null;
        target.nav_back_iocn = null;
        target.swipeRefreshLayout = null;
        target.xRecyclerView = null;

        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
    }
}
