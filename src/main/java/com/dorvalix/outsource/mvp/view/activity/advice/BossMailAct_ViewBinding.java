/*
 * Wires BossMailAct to its layout by finding each annotated view under a root view and storing it
 * in the activity's fields. The four clickable views each get a debouncing listener that forwards
 * to emailOnClick. Those four are also kept here so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.dorvalix.outsource.mvp.view.activity.advice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class BossMailAct_ViewBinding implements Unbinder {
    private BossMailAct target;

    private View view2131296983;
    private View view2131297295;
    private View view2131296544;
    private View view2131296542;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public BossMailAct_ViewBinding(BossMailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public BossMailAct_ViewBinding(final BossMailAct target, View source) {
        this.target = target;

        View view;
        // The required lookups throw instead of returning null when an id is missing or the view
        // has another type, so a layout without one of these views fails here rather than later.
        target.emailAdviceCardView = Utils.findRequiredViewAsType(source, R.id.cv_boss_advice, "field 'emailAdviceCardView'", CardView.class);
        target.emailWarnCardView = Utils.findRequiredViewAsType(source, R.id.cv_xinxiang_warn, "field 'emailWarnCardView'", CardView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'emailOnClick'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", ImageView.class);
        view2131296983 = view;
        // Every listener forwards to the same emailOnClick, which tells the views apart by id. The
        // debouncing base class drops further clicks until the main thread has run the re-enable
        // it posts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emailOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'rightTextView' and method 'emailOnClick'");
        target.rightTextView = Utils.castView(view, R.id.tool_right_text, "field 'rightTextView'", TextView.class);
        view2131297295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emailOnClick(p0);
            }
        });
        // The submit buttons have no activity field and are kept only here, so unbind can reach
        // them.
        view = Utils.findRequiredView(source, R.id.btn_submit_warn, "method 'emailOnClick'");
        view2131296544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emailOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_advice, "method 'emailOnClick'");
        view2131296542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emailOnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BossMailAct target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailAdviceCardView = null;
        target.emailWarnCardView = null;
        target.title = null;
        target.navBack = null;
        target.rightTextView = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so these
        // views no longer keep it reachable.
        view2131296983.setOnClickListener(null);
        view2131296983 = null;
        view2131297295.setOnClickListener(null);
        view2131297295 = null;
        view2131296544.setOnClickListener(null);
        view2131296544 = null;
        view2131296542.setOnClickListener(null);
        view2131296542 = null;
    }
}
