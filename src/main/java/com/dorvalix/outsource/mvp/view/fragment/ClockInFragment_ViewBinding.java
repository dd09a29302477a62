/*
 * Binds ClockInFragment's twenty view fields to views found under a given root view and sends taps
 * on three views to the fragment's single onClickLocation handler. The constructor resolves each
 * view in turn and throws as soon as one is missing or has an unexpected type, so the layout must
 * contain every listed id. The three clickable views are also held here so unbind can remove their
 * listeners after nulling the fragment's fields. unbind works once and then throws.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.dorvalix.outsource.R;

public class ClockInFragment_ViewBinding implements Unbinder {
    private ClockInFragment target;

    /**
     * Clickable views kept only so unbind can detach their listeners; the third one has no
     * matching fragment field.
     */
    private View view7f09010f;
    private View view7f0902a5;
    private View view7f0901df;

    /**
     * Only a root-view constructor exists, so the caller must pass the fragment's inflated view.
     */
    public ClockInFragment_ViewBinding(final ClockInFragment target, View source) {
        this.target = target;

        View view;
        target.autoScrollView = Utils.findRequiredViewAsType(source, R.id.autoScrollView, "field 'autoScrollView'", NestedScrollView.class);
        target.mContentLlayout = Utils.findRequiredViewAsType(source, R.id.all_content, "field 'mContentLlayout'", LinearLayout.class);
        // Looked up as a plain View so the same instance both fills clockInBtn through castView
        // and receives the listener.
        view = Utils.findRequiredView(source, R.id.btn_da_ka, "field 'clockInBtn' and method 'onClickLocation'");
        target.clockInBtn = Utils.castView(view, R.id.btn_da_ka, "field 'clockInBtn'", RelativeLayout.class);
        view7f09010f = view;
        // Each of the three listeners passes the tapped view to onClickLocation, which is how one
        // method can serve the button, the location icon and the third view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickLocation(p0);
            }
        });
        target.ar_info = Utils.findRequiredViewAsType(source, R.id.ar_da_ka, "field 'ar_info'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onClickLocation'");
        target.location = Utils.castView(view, R.id.location, "field 'location'", ImageView.class);
        view7f0902a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickLocation(p0);
            }
        });
        target.map_refresh_status = Utils.findRequiredViewAsType(source, R.id.ar_map_refresh, "field 'map_refresh_status'", RelativeLayout.class);
        // Typed as the map SDK's TextureMapView, so the layout element with this id must be of
        // that class.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", TextureMapView.class);
        target.clock_time = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'clock_time'", TextView.class);
        target.current_address = Utils.findRequiredViewAsType(source, R.id.current_address, "field 'current_address'", TextView.class);
        target.clockInPerson = Utils.findRequiredViewAsType(source, R.id.clockIn_person, "field 'clockInPerson'", TextView.class);
        target.clockStatus = Utils.findRequiredViewAsType(source, R.id.tv_clock_status, "field 'clockStatus'", TextView.class);
        target.daKaAddress_icon = Utils.findRequiredViewAsType(source, R.id.da_ka_address, "field 'daKaAddress_icon'", ImageView.class);
        target.banCi_icon = Utils.findRequiredViewAsType(source, R.id.ban_ci_check, "field 'banCi_icon'", ImageView.class);
        target.clockIn_address = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_address, "field 'clockIn_address'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.da_ka_time, "field 'tv_time'", TextView.class);
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.da_ka_week, "field 'tv_week'", TextView.class);
        target.workshiftSignLocationNull = Utils.findRequiredViewAsType(source, R.id.ar_workshift_signlocation_null, "field 'workshiftSignLocationNull'", RelativeLayout.class);
        target.shiftName = Utils.findRequiredViewAsType(source, R.id.tv_shift_name, "field 'shiftName'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mMapRelativeLayout = Utils.findRequiredViewAsType(source, R.id.al_map, "field 'mMapRelativeLayout'", RelativeLayout.class);
        // Bound for its click only: the view is never written to a fragment field, so the fragment
        // reaches it only through the listener's argument.
        view = Utils.findRequiredView(source, R.id.home_angleright_icon, "method 'onClickLocation'");
        view7f0901df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickLocation(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClockInFragment target = this.target;
        // A second unbind throws instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoScrollView = null;
        target.mContentLlayout = null;
        target.clockInBtn = null;
        target.ar_info = null;
        target.location = null;
        target.map_refresh_status = null;
        target.mMapView = null;
        target.clock_time = null;
        target.current_address = null;
        target.clockInPerson = null;
        target.clockStatus = null;
        target.daKaAddress_icon = null;
        target.banCi_icon = null;
        target.clockIn_address = null;
        target.tv_time = null;
        target.tv_week = null;
        target.workshiftSignLocationNull = null;
        target.shiftName = null;
        target.swipeRefreshLayout = null;
        target.mMapRelativeLayout = null;

        // Detaching the listeners after the fields are cleared breaks the reference each anonymous
        // listener holds to the fragment.
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f0902a5.setOnClickListener(null);
        view7f0902a5 = null;
        view7f0901df.setOnClickListener(null);
        view7f0901df = null;
    }
}
