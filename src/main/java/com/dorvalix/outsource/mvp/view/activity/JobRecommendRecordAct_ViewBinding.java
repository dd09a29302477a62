/*
 * Binds JobRecommendRecordAct's back button, title and content layout from the source view, and
 * routes back-button clicks to onClickEvent. unbind clears those fields and the click listener and
 * drops the activity reference, so a second call throws IllegalStateException.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.dorvalix.outsource.R;

public class JobRecommendRecordAct_ViewBinding<T extends JobRecommendRecordAct> implements Unbinder {
    protected T target;

    private View backView;

    @UiThread
    public JobRecommendRecordAct_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'onClickEvent'");
        target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the current click
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.title = null;
        target.contentLayout = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
