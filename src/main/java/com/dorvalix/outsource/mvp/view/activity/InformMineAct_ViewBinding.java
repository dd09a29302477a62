/*
 * Connects InformMineAct's views to its fields by id and sends clicks on the back arrow and the
 * submit area to onClickEvent. unbind undoes every binding and can run only once.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InformMineAct_ViewBinding implements Unbinder {

    private InformMineAct target;

    private View view;
    private View view1;

    public InformMineAct_ViewBinding(InformMineAct target) {
        // Binds against the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InformMineAct_ViewBinding(final InformMineAct target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from the
        // layout or the view has another type.
        target.inform_detail = Utils.findRequiredViewAsType(source, R.id.al_inform_detail, "field 'inform_detail'", AutoLinearLayout.class);
        target.push_time = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'push_time'", TextView.class);
        target.push_Message = Utils.findRequiredViewAsType(source, R.id.tv_push_Message, "field 'push_Message'", TextView.class);
        target.main_title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'main_title'", TextView.class);
        // The nav_back view both fills a field and gets a click listener, so it is kept in view
        // for unbind.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'nav_back_iocn' and method 'onClickEvent'");
        target.nav_back_iocn = Utils.castView(view, R.id.nav_back, "field 'nav_back_iocn'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View view) {
                                        target.onClickEvent(view);
                                    }
                                }
        );
        // al_submit has no field; only its listener is attached, and the view is kept in view1.
        view1 = Utils.findRequiredView(source, R.id.al_submit, "method 'onClickEvent'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View view) {
                                        target.onClickEvent(view);
                                    }
                                }
        );
    }

    @Override
    public void unbind() {
        InformMineAct target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.inform_detail = null;
        target.push_time = null;
        target.push_Message = null;
        target.main_title = null;
        target.nav_back_iocn = null;

        // The listeners are cleared so the views no longer hold a reference to the activity.
        view.setOnClickListener(null);
        view = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
