/*
 * Entry screen for creating a resume. It parses the employee JSON cached in SharedPref, shows the
 * employee's name and a circular photo, and its create button opens ResumePersonalInfoActivity in
 * mode 0 with request code 1. The screen has no presenter and closes itself when that request
 * returns result code 1000.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 创建简历介绍页
 */
public class ResumeStartActivity extends XActivity {
    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tool_right_text)
    TextView mRightText;
    @BindView(R.id.tv_real_name)
    TextView mRealNameTextView;
    @BindView(R.id.iv_user_icon)
    CircleImageView mUserIconImageView;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, mNavBack);
        mTitle.setText("我的简历");
        getData();
    }

    private void getData() {
        // When no "employeeJson" is stored, nothing is shown; the same key is read a second time
        // for parsing.
        String userJson = SharedPref.getInstance(context).getString("employeeJson", null);
        if (userJson != null) {
            Employee employee = GsonUtils.parserJsonToArrayBean(SharedPref.getInstance(context).getString("employeeJson", null), Employee.class);
            initView(employee);
        }
    }

    private void initView(Employee employee) {
        // A null parse result leaves the name and photo views as the layout defines them.
        if (employee != null) {
            String photo = employee.getEmployee_pic();
            String real_name = employee.getEmployee_name();
            mRealNameTextView.setText(real_name);
            if (photo != null) {
                // Each backslash in the stored picture path becomes a forward slash before
                // loading, so img\pic.jpg is loaded as img/pic.jpg.
                String photoUrl = photo.replace("\\", "/");
                if (photoUrl != null) {
                    setUserPhoto(photoUrl);
                }
            }

        }

    }

    private void setUserPhoto(String photoPath) {
        if (photoPath != null) {
            // Glide loads the path as a center-cropped bitmap and shows the default user image
            // while loading and on error; the custom target wraps the bitmap in a circular
            // RoundedBitmapDrawable before setting it.
            Glide.with(this)
                    .asBitmap()
                    .load(photoPath)
                    .error(R.drawable.user_img)//错误图
                    .placeholder(R.drawable.user_img)//占位图
                    .centerCrop()//缩放方式
                    .into(new BitmapImageViewTarget(mUserIconImageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mUserIconImageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    @Override
    public Object newP() {
        // The screen creates no presenter, so getP has nothing to return here.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_start;
    }

    @OnClick({R.id.nav_back, R.id.tool_right_text, R.id.tv_creat_resume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                // The right toolbar text is bound for clicks, but clicking it does nothing.
                break;
            case R.id.tv_creat_resume:
                Router.newIntent(context).to(ResumePersonalInfoActivity.class).putInt("type", 0).requestCode(1).launch();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request 1 and result 1000 closes this screen; other results keep it
        // open.
        if (requestCode == 1 && resultCode == 1000) {
            finish();
        }
    }
}
