/*
 * Attaches a debouncing click listener to the next button that calls
 * RegisterSendVerificationAct.clickEvent, and removes it in unbind. No activity field is bound, so
 * unbind only checks that it has not run before, drops the activity reference and clears the
 * listener.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;

public class RegisterSendVerificationAct_ViewBinding implements Unbinder {
    private RegisterSendVerificationAct target;

    private View view7f090118;

    /**
     * Looks the button up under the window's decor view, so the layout must already be set.
     */
    public RegisterSendVerificationAct_ViewBinding(RegisterSendVerificationAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterSendVerificationAct_ViewBinding(final RegisterSendVerificationAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_register_next, "method 'clickEvent'");
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterSendVerificationAct target = this.target;
        // Throws on a second unbind, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f090118.setOnClickListener(null);
        view7f090118 = null;
    }
}
