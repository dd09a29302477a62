/*
 * Binds the views of a UserInfoAct layout into the activity's fields and routes clicks on six
 * views to its one userInfoClick handler. unbind later undoes all of this. The constructor looks
 * up each view by id under the given root and casts it to the field's type. It also keeps the
 * clickable views in its own fields, because four of them are not stored on the activity. unbind
 * may run only once after construction. It nulls the activity's fields and detaches every
 * listener, so the views stop holding the activity through the anonymous listeners.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.widget.CircleImageView;

public class UserInfoAct_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its already-cleared
     * marker.
     */
    private UserInfoAct target;
    /**
     * Click sources are held so unbind can remove their listeners; ar_user_icon, al_confirm,
     * al_selector_sex and al_change_phone are held only here, not on the activity.
     */
    private View viewNavBack;
    private View viewArUserIcon;
    private View viewAlConfirm;
    private View viewAlSelectorSex;
    private View viewToolRightText;
    private View viewAlChangePhone;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups fail.
     */
    public UserInfoAct_ViewBinding(UserInfoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoAct_ViewBinding(final UserInfoAct target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source or the view is not of the
        // requested class; the quoted text names the field in that error.
        target.etUserInfoName = Utils.findRequiredViewAsType(source, R.id.et_user_info_name, "field 'etUserInfoName'", EditText.class);
        target.etUserInfoSex = Utils.findRequiredViewAsType(source, R.id.et_user_info_sex, "field 'etUserInfoSex'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.etUserInfoCompany = Utils.findRequiredViewAsType(source, R.id.et_user_info_company, "field 'etUserInfoCompany'", TextView.class);
        target.etUserInfoMobile = Utils.findRequiredViewAsType(source, R.id.user_info_mobile, "field 'etUserInfoMobile'", TextView.class);
        target.etUserInfoMail = Utils.findRequiredViewAsType(source, R.id.et_user_info_mail, "field 'etUserInfoMail'", EditText.class);
        target.etUserInfoDuty = Utils.findRequiredViewAsType(source, R.id.et_user_info_duty, "field 'etUserInfoDuty'", EditText.class);
        target.etUserInfoDepartment = Utils.findRequiredViewAsType(source, R.id.et_user_info_department, "field 'etUserInfoDepartment'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.lt_main_title, "field 'title'", TextView.class);
        // nav_back is both a field and a click source, so it is fetched once as a plain View, cast
        // for the field, and kept for later listener removal.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'back' and method 'userInfoClick'");
        target.back = Utils.castView(view, R.id.nav_back, "field 'back'", ImageView.class);
        viewNavBack = view;
        // The debouncing listener drops further clicks that arrive before the first one has been
        // handled, so a quick double tap calls userInfoClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userInfoClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_right_text, "field 'mRightTextView' and method 'userInfoClick'");
        target.mRightTextView = Utils.castView(view, R.id.tool_right_text, "field 'mRightTextView'", TextView.class);
        viewToolRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userInfoClick(clicked);
            }
        });
        target.picture = Utils.findRequiredViewAsType(source, R.id.user_picture, "field 'picture'", CircleImageView.class);
        target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
        // No field is bound for these four views; they only forward clicks, passing the clicked
        // view so the shared handler can tell the sources apart by id.
        view = Utils.findRequiredView(source, R.id.ar_user_icon, "method 'userInfoClick'");
        viewArUserIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userInfoClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_confirm, "method 'userInfoClick'");
        viewAlConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userInfoClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_selector_sex, "method 'userInfoClick'");
        viewAlSelectorSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userInfoClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_change_phone, "method 'userInfoClick'");
        viewAlChangePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.userInfoClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads then clears target first, so a second call hits the exception instead of touching
        // already-cleared state.
        UserInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no references to the detached hierarchy.
        target.etUserInfoName = null;
        target.etUserInfoSex = null;
        target.mSwipeRefreshLayout = null;
        target.etUserInfoCompany = null;
        target.etUserInfoMobile = null;
        target.etUserInfoMail = null;
        target.etUserInfoDuty = null;
        target.etUserInfoDepartment = null;
        target.title = null;
        target.back = null;
        target.mRightTextView = null;
        target.picture = null;
        target.tv_department = null;

        // Removing each listener breaks the link from the view to the activity captured by the
        // anonymous listener.
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
        viewToolRightText.setOnClickListener(null);
        viewToolRightText = null;
        viewArUserIcon.setOnClickListener(null);
        viewArUserIcon = null;
        viewAlConfirm.setOnClickListener(null);
        viewAlConfirm = null;
        viewAlSelectorSex.setOnClickListener(null);
        viewAlSelectorSex = null;
        viewAlChangePhone.setOnClickListener(null);
        viewAlChangePhone = null;
    }
}
