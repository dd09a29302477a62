/*
 * Binds UserInfoSettingAct's photo, contact text, position text, three display checkboxes, title
 * and back button from its layout, and routes back-button clicks to onClickEvent. The checkbox
 * listeners are not set here, because the activity attaches them itself. unbind may run once; it
 * clears every bound field and the back button's listener.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CircleImageView;

public class UserInfoSettingAct_ViewBinding implements Unbinder {
    private UserInfoSettingAct target;
    private View viewNavBack;

    /**
     * Searches the window's decor view, so the content view must be set before this runs.
     */
    public UserInfoSettingAct_ViewBinding(UserInfoSettingAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoSettingAct_ViewBinding(final UserInfoSettingAct target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or the view has the wrong class,
        // naming the field in the message.
        target.picture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'picture'", CircleImageView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.person_email, "field 'email'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.person_phone, "field 'phone'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.al_position, "field 'tv_position'", TextView.class);
        target.positionCheckBox = Utils.findRequiredViewAsType(source, R.id.position_checkbox, "field 'positionCheckBox'", CheckBox.class);
        target.emailCheckBox = Utils.findRequiredViewAsType(source, R.id.email_checkbox, "field 'emailCheckBox'", CheckBox.class);
        target.mobileCheckBox = Utils.findRequiredViewAsType(source, R.id.mobile_checkbox, "field 'mobileCheckBox'", CheckBox.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
        // nav_back is fetched once as a View, so the same instance serves both the back field and
        // the click listener kept in viewNavBack.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'onClickEvent'");
        target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
        viewNavBack = view;
        // Taps that arrive before the first click is handled are dropped, so a burst of taps calls
        // finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEvent(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run, so a second call throws instead of
        // dereferencing viewNavBack after it was nulled.
        UserInfoSettingAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picture = null;
        target.email = null;
        target.phone = null;
        target.tv_position = null;
        target.positionCheckBox = null;
        target.emailCheckBox = null;
        target.mobileCheckBox = null;
        target.title = null;
        target.back = null;

        // Detaching the listener releases the activity it captured.
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
    }
}
