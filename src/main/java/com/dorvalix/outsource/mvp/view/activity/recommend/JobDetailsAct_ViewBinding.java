/*
 * Connects JobDetailsAct's annotated fields and click handler to the views of its layout, and
 * later undoes that link. The constructor looks up each view by id and stores it in the matching
 * field. It attaches listeners to the three clickable views, and all of them call the same
 * onClickEvent, which tells them apart by id. unbind clears those fields and listeners and may run
 * only once.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class JobDetailsAct_ViewBinding implements Unbinder {
    private JobDetailsAct target;

    /**
     * These three hold the clickable views only so that unbind can detach their listeners.
     */
    private View view2131296442;
    private View view2131296983;
    private View view2131297294;

    public JobDetailsAct_ViewBinding(JobDetailsAct target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be in place.
        this(target, target.getWindow().getDecorView());
    }

    public JobDetailsAct_ViewBinding(final JobDetailsAct target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view is not of
        // the expected type.
        target.bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'bonus'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'email'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'company'", TextView.class);
        target.posRequest = Utils.findRequiredViewAsType(source, R.id.pos_request, "field 'posRequest'", TextView.class);
        target.posDuty = Utils.findRequiredViewAsType(source, R.id.pos_duty, "field 'posDuty'", TextView.class);
        target.jobPos = Utils.findRequiredViewAsType(source, R.id.job_pos, "field 'jobPos'", TextView.class);
        target.workspace = Utils.findRequiredViewAsType(source, R.id.tv_workspace, "field 'workspace'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'onClickEvent'");
        target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
        view2131296983 = view;
        // The debouncing listener ignores further clicks until the first has been processed, so a
        // quick double tap does not run finish or the share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tool_right_icon, "field 'mShareIcon' and method 'onClickEvent'");
        target.mShareIcon = Utils.castView(view, R.id.tool_right_icon, "field 'mShareIcon'", ImageView.class);
        view2131297294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.mNeiTuiBounsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_neitui_bonus, "field 'mNeiTuiBounsLinearLayout'", AutoLinearLayout.class);
        target.mSumbitTextView = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mSumbitTextView'", TextView.class);
        // al_submit is bound only to the click handler; tv_submit is a separate view that carries
        // the button's label.
        view = Utils.findRequiredView(source, R.id.al_submit, "method 'onClickEvent'");
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JobDetailsAct target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bonus = null;
        target.email = null;
        target.company = null;
        target.posRequest = null;
        target.posDuty = null;
        target.jobPos = null;
        target.workspace = null;
        target.back = null;
        target.title = null;
        target.mShareIcon = null;
        target.mNeiTuiBounsLinearLayout = null;
        target.mSumbitTextView = null;

        // Listeners are removed so the views no longer call into the cleared activity.
        view2131296983.setOnClickListener(null);
        view2131296983 = null;
        view2131297294.setOnClickListener(null);
        view2131297294 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
    }
}
