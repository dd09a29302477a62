/*
 * Finds SwitchAct's two toggle buttons and its register text in the root view by id, stores the
 * buttons in the activity's fields, and sends clicks on all three to clickEvent through debouncing
 * listeners. unbind reverses all of this exactly once.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class SwitchAct_ViewBinding implements Unbinder {

    private SwitchAct target;

    private View pswLoginView;
    private View shortcutLoginView;
    private View registerView;

    /**
     * @param target 切换登录容器类
     */
    public SwitchAct_ViewBinding(SwitchAct target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 切换登录容器类
     * @param source 根视图
     */
    public SwitchAct_ViewBinding(SwitchAct target, View source) {
        this.target = target;

        View view = null;

        // findRequiredView throws when the id is absent, so the layout must contain every bound
        // view.
        view = Utils.findRequiredView(source, R.id.btn_psw_login, "field 'psw_login' and method 'clickEvent'");
        target.psw_login = Utils.castView(view, R.id.btn_psw_login, "field 'psw_login'", Button.class);
        pswLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.clickEvent(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_shortcut_login, "field 'shortcut_login' and method 'clickEvent'");
        target.shortcut_login = Utils.castView(view, R.id.btn_shortcut_login, "field 'shortcut_login'", Button.class);
        shortcutLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.clickEvent(p0);
            }
        });

        // The register text only receives a click listener; it has no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'clickEvent'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.clickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {

        SwitchAct target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.psw_login = null;
        target.shortcut_login = null;

        // Listeners are removed so the views no longer hold the activity through the click
        // callbacks.
        pswLoginView.setOnClickListener(null);
        pswLoginView = null;
        shortcutLoginView.setOnClickListener(null);
        shortcutLoginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
