/*
 * Binds RegisterAct's username field, password field and display check box by id, and sends taps
 * on the confirm button and close icon to clickEvent, which branches on the view id. unbind nulls
 * those three fields, detaches both listeners and throws IllegalStateException if called a second
 * time.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class RegisterAct_ViewBinding implements Unbinder {
    private RegisterAct target;

    private View view7f09010e;
    private View view7f09013d;

    /**
     * The decor view is the lookup root, so the layout must be set before this constructor runs.
     */
    public RegisterAct_ViewBinding(RegisterAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterAct_ViewBinding(final RegisterAct target, View source) {
        this.target = target;

        View view;
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        target.checkDisplay = Utils.findRequiredViewAsType(source, R.id.check_display_psw, "field 'checkDisplay'", CheckBox.class);
        // The confirm button and close icon have no field in RegisterAct, so they are held here
        // only so that unbind can clear their listeners.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickEvent'");
        view7f09010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_icon, "method 'clickEvent'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterAct target = this.target;
        // target is cleared by the first call, so a second unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUsername = null;
        target.etPsw = null;
        target.checkDisplay = null;

        view7f09010e.setOnClickListener(null);
        view7f09010e = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
    }
}
