/*
 * Connects ClockInAddressNewAddAct's fields to its layout: the back icon, title, content list,
 * current-address text and the search-key AutoCompleteTextView. Clicks on the back icon and on the
 * current-address row both go to onViewClick through debouncing listeners. The two View fields
 * hold those clickable views so unbind can remove their listeners. A second unbind throws
 * IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

/**
 * Binds the screen's views and click handlers onto ClockInAddressNewAddAct (written in the style of the
 * committed bindings; no annotation processor runs here). unbind() undoes every assignment.
 */
public class ClockInAddressNewAddAct_ViewBinding implements Unbinder {
    private ClockInAddressNewAddAct target;
    private View view_nav_back;
    private View view_ll_current_address;

    /**
     * Searches from the window's decor view, so it must run after the activity's content view is
     * set; any missing id makes a lookup throw.
     */
    public ClockInAddressNewAddAct_ViewBinding(ClockInAddressNewAddAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClockInAddressNewAddAct_ViewBinding(final ClockInAddressNewAddAct target, View source) {
        this.target = target;

        View view;
        // The back icon is both a field and a click target, so it is found once and cast rather
        // than looked up twice.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'mBackImage' and method 'onViewClick'");
        target.mBackImage = Utils.castView(view, R.id.nav_back, "field 'mBackImage'", ImageView.class);
        view_nav_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
        target.mCurrentAdddressTextView = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'mCurrentAdddressTextView'", TextView.class);
        target.keyWorldsView = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'keyWorldsView'", AutoCompleteTextView.class);
        // The current-address row gets only a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_current_address, "method 'onViewClick'");
        view_ll_current_address = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClockInAddressNewAddAct target = this.target;
        // Once this.target is null, any further unbind call fails here instead of writing to a
        // cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImage = null;
        target.title = null;
        target.contentLayout = null;
        target.mCurrentAdddressTextView = null;
        target.keyWorldsView = null;

        // Detaching the listeners stops the two views from calling onViewClick on the activity
        // after unbind.
        view_nav_back.setOnClickListener(null);
        view_nav_back = null;
        view_ll_current_address.setOnClickListener(null);
        view_ll_current_address = null;
    }
}
