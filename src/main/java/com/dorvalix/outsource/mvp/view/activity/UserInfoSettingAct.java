/*
 * Shows the employee's position, email, phone and photo, and lets the user choose whether each of
 * the first three is displayed, keeping those choices in SharedPref. launch puts the Employee into
 * the intent. initData calls initView, which sets the title and back button, restores the three
 * checkboxes from the stored flags, then fills the text fields and photo from the intent. Each
 * checkbox listener writes its flag and shows or hides the matching row, so a stored flag and its
 * row's visibility change together.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.present.PUserInfoSet;
import com.dorvalix.outsource.mvp.view.IUserInfoSetV;
import com.dorvalix.outsource.widget.CircleImageView;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class UserInfoSettingAct extends XActivity<PUserInfoSet> implements IUserInfoSetV {
    @BindView(R.id.nav_back)
    ImageView back;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.user_picture)
    CircleImageView picture;
    @BindView(R.id.person_email)
    TextView email;
    @BindView(R.id.person_phone)
    TextView phone;
    /**
     * Bound to the id al_position, which is also the view the position listener shows or hides.
     */
    @BindView(R.id.al_position)
    TextView tv_position;

    @BindView(R.id.position_checkbox)
    CheckBox positionCheckBox;
    @BindView(R.id.email_checkbox)
    CheckBox emailCheckBox;
    @BindView(R.id.mobile_checkbox)
    CheckBox mobileCheckBox;
    /**
     * This is static and shared by all instances. launch creates it and hands it to the Router,
     * which carries its entries in the intent extras that initView reads.
     */
    private static Bundle bundle;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void initView() {
        title.setText("个人信息");
        getvDelegate().visible(true, back);

        setUserInfoIsDisPlay();


        // Null when the activity was started without an "employee" extra; the text fields then
        // keep their layout text and the photo is not loaded.
        Employee employee = (Employee) getIntent().getSerializableExtra("employee");
        if (employee != null) {
            tv_position.setText(employee.getStation());
            email.setText(employee.getEmail());
            phone.setText(employee.getMobile());

            String url = employee.getEmployee_pic();
            if (url != null) {
                // Backslashes in the stored path become forward slashes before loading, e.g.
                // "img\a\b.png" becomes "img/a/b.png".
                String userImageUrl = url.replace("\\", "/");
                if (userImageUrl != null) {
                    setUserPhoto(userImageUrl);
                }
            }
        }

    }

    /**
     * 设置是否显示个人信息
     */
    private void setUserInfoIsDisPlay() {
        // Listeners are attached before setChecked, so any call that changes a box's state runs
        // its listener, which applies that row's visibility and rewrites the same flag; a missing
        // key counts as true, i.e. shown.
        positionCheckBox.setOnCheckedChangeListener(positionCheckedChangeListener);
        emailCheckBox.setOnCheckedChangeListener(emailCheckedChangeListener);
        mobileCheckBox.setOnCheckedChangeListener(mobileCheckedChangeListener);
        positionCheckBox.setChecked(SharedPref.getInstance(context).getBoolean("IsDisplayPos", true));
        emailCheckBox.setChecked(SharedPref.getInstance(context).getBoolean("IsDisplayEmail", true));
        mobileCheckBox.setChecked(SharedPref.getInstance(context).getBoolean("IsDisplayPhone", true));
    }

    private void setUserPhoto(String userInfoAppImgaeUrl) {
        if (userInfoAppImgaeUrl != null) {
            // Center-crops first, then applies the circular transform; a failed load shows the
            // user_img drawable instead.
            Glide.with(this)
                    .load(userInfoAppImgaeUrl)
                    .transform(new CenterCrop(), new GlideCircleTransform())
                    .error(R.drawable.user_img)
                    .into(picture);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_setting;
    }

    @Override
    public PUserInfoSet newP() {
        return new PUserInfoSet();
    }


    public static void launch(Activity activity,
                              Employee employee) {

        // A new Bundle replaces the static one on every launch and is passed as the intent data;
        // the employee goes in under the "employee" key that initView reads.
        bundle = new Bundle();
        Router.newIntent(activity)
                .to(UserInfoSettingAct.class)
                .data(bundle)
                .putSerializable("employee", employee)
                .launch();
    }

    @OnClick({R.id.nav_back})
    public void onClickEvent(View view) {
        // Only nav_back is routed here, and it closes the activity.
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }


    /**
     * All three listeners follow the same rule: checked stores true and makes the row VISIBLE,
     * unchecked stores false and makes it GONE, so a hidden row takes no space in the layout.
     */
    private CompoundButton.OnCheckedChangeListener positionCheckedChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            SharedPref.getInstance(context).putBoolean("IsDisplayPos", true);
            findViewById(R.id.al_position).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.al_position).setVisibility(View.GONE);
            SharedPref.getInstance(context).putBoolean("IsDisplayPos", false);
        }
    };

    /**
     * al_phone and al_email are looked up by id on each change rather than held in bound fields.
     */
    private CompoundButton.OnCheckedChangeListener mobileCheckedChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            findViewById(R.id.al_phone).setVisibility(View.VISIBLE);
            SharedPref.getInstance(context).putBoolean("IsDisplayPhone", true);
        } else {
            findViewById(R.id.al_phone).setVisibility(View.GONE);
            SharedPref.getInstance(context).putBoolean("IsDisplayPhone", false);
        }

    };

    private CompoundButton.OnCheckedChangeListener emailCheckedChangeListener = (buttonView, isChecked) -> {
        if (isChecked) {
            findViewById(R.id.al_email).setVisibility(View.VISIBLE);
            SharedPref.getInstance(context).putBoolean("IsDisplayEmail", true);
        } else {
            findViewById(R.id.al_email).setVisibility(View.GONE);
            SharedPref.getInstance(context).putBoolean("IsDisplayEmail", false);
        }

    };
}
