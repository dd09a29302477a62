/*
 * Attaches WithDrawRecordAct's content layout, title and back arrow from the given root, routes
 * the back arrow's clicks to the activity's onClick, and clears all of it in unbind.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.dorvalix.outsource.R;

public class WithDrawRecordAct_ViewBinding implements Unbinder {
    private WithDrawRecordAct target;

    /**
     * Kept so that unbind can detach the back arrow's listener after navBack is nulled.
     */
    private View view7f0902d7;

    /**
     * Searches the activity's whole decor view for the ids.
     */
    public WithDrawRecordAct_ViewBinding(WithDrawRecordAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawRecordAct_ViewBinding(final WithDrawRecordAct target, View source) {
        this.target = target;

        View view;
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.with_draw_record_contentLayout, "field 'mContentLayout'", XRecyclerContentLayout.class);
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onClick'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        view7f0902d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WithDrawRecordAct target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentLayout = null;
        target.navBack = null;
        target.mTitle = null;

        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
    }
}
