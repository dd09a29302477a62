/*
 * Binds the seven views of an OverTimeDetailAdapter.ViewHolder by resource id and clears them in
 * unbind. view1 and view2 stay plain Views with no type check, while the rest are checked as
 * TextView or ImageView. unbind may run only once, since the cleared target marks the bindings as
 * released.
 */
package com.dorvalix.outsource.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class OverTimeDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * A null target here means unbind has already run.
     */
    private OverTimeDetailAdapter.ViewHolder target;

    @UiThread
    public OverTimeDetailAdapter$ViewHolder_ViewBinding(OverTimeDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.check_user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'check_user_name'", TextView.class);
        // Plain lookup with no cast, matching the View field type.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.shenpi_status = Utils.findRequiredViewAsType(source, R.id.shenpi_status, "field 'shenpi_status'", TextView.class);
        target.shenpi_check = Utils.findRequiredViewAsType(source, R.id.shenpi_check, "field 'shenpi_check'", ImageView.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userIcon'", ImageView.class);
        target.mRefusedReason = Utils.findRequiredViewAsType(source, R.id.tv_refused_reason, "field 'mRefusedReason'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OverTimeDetailAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder no longer references the row views after this.
        target.check_user_name = null;
        target.view1 = null;
        target.view2 = null;
        target.shenpi_status = null;
        target.shenpi_check = null;
        target.userIcon = null;
        target.mRefusedReason = null;
    }
}
