/*
 * Looks up the seven row views of an OutGoAdapter.ViewHolder by resource id and stores them in the
 * holder's fields, then clears those fields in unbind. The constructor fills every field before
 * anything else can run. unbind works once: the saved target shows whether the bindings are still
 * live.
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

public class OutGoAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views; unbind sets it to null so that a second call can be
     * detected.
     */
    private OutGoAdapter.ViewHolder target;

    @UiThread
    public OutGoAdapter$ViewHolder_ViewBinding(OutGoAdapter.ViewHolder target, View source) {
        this.target = target;

        // A required lookup fails if the id is missing or the view has another type, and the
        // quoted field name goes into the error message.
        target.tv_leave_record = Utils.findRequiredViewAsType(source, R.id.tv_leave_record, "field 'tv_leave_record'", TextView.class);
        // The month field takes handler_leave_time2 and the day field (next line) takes
        // handler_leave_time, so the id suffixes do not follow field order.
        target.out_go_month = Utils.findRequiredViewAsType(source, R.id.handler_leave_time2, "field 'out_go_month'", TextView.class);
        target.out_go_day = Utils.findRequiredViewAsType(source, R.id.handler_leave_time, "field 'out_go_day'", TextView.class);
        target.status_icon = Utils.findRequiredViewAsType(source, R.id.leave_handler_status, "field 'status_icon'", ImageView.class);
        target.end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'end_time'", TextView.class);
        target.begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'begin_time'", TextView.class);
        target.duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'duration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutGoAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the references means the holder no longer keeps the row views alive.
        target.tv_leave_record = null;
        target.out_go_month = null;
        target.out_go_day = null;
        target.status_icon = null;
        target.end_time = null;
        target.begin_time = null;
        target.duration = null;
    }
}
