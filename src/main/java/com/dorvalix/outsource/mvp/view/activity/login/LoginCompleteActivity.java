/*
 * Shows the card a user sees after logging in: company name, employee name, position and a round
 * photo. The data comes from the employee JSON that the login step stored in SharedPref. From this
 * screen the user can continue to BreadTreeAct, share the card, or go back. Going back restarts
 * LoginActivity as the only activity in a cleared task. The screen creates no presenter and keeps
 * only the parsed employee and its photo path as state.
 */
package com.dorvalix.outsource.mvp.view.activity.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.ShareUtil;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.CircleImageView;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class LoginCompleteActivity extends XActivity {

    @BindView(R.id.nav_back)
    ImageView mBackNav;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_company_name)
    TextView mCompanyNameTextView;
    @BindView(R.id.user_picture)
    CircleImageView mUserHeadPicture;
    @BindView(R.id.mine_user_name)
    TextView mUserName;
    @BindView(R.id.mine_user_position)
    TextView mUserPosition;
    @BindView(R.id.iv_share)
    ImageView mShareIcon;


    /**
     * Stays null when no stored JSON is found, and the click handlers skip their work in that
     * case.
     */
    private Employee employee;
    /**
     * The normalised photo URL, reused as the image for sharing; it stays null when the employee
     * has no photo.
     */
    private String photoPath;

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        canSlideBack(false);
        getvDelegate().visible(true, mBackNav);
        mTitle.setText("");

        // Reads the JSON stored under "employeeJson" (RealLoginActivity.saveUserInfo writes it).
        // With the empty default, the card is left unfilled.
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", "");
        if (StringUtil.isNotEmpty(employeeJson, true)) {
            employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
            setCardInfo();
        }

    }

    private void setCardInfo() {
        if (employee != null) {
            // Empty or null values fall back to placeholder text; an empty position shows nothing.
            mCompanyNameTextView.setText(TextUtils.isEmpty(employee.getCompany_name()) ? "您还未配置公司,请联系管理员" : employee.getCompany_name());
            mUserName.setText(TextUtils.isEmpty(employee.getEmployee_name()) ? "未配置" : employee.getEmployee_name());
            mUserPosition.setText(TextUtils.isEmpty(employee.getStation()) ? "" : employee.getStation());

            String photoUrl = employee.getEmployee_pic();
            if (photoUrl != null) {
                // Turns backslashes into forward slashes, so a value like a\b\c.jpg becomes
                // a/b/c.jpg before it is loaded.
                photoPath = photoUrl.replace("\\", "/");
                setUserPhoto(photoPath);
            }
            // Only a null company name picks the tv_person colour. An empty name still gets
            // tv_mine_company even though the fallback text is shown.
            mCompanyNameTextView.setTextColor(employee.getCompany_name() == null ? getResources().getColor(R.color.tv_person) : getResources().getColor(R.color.tv_mine_company));
        }
    }

    private void setUserPhoto(String photoUrl) {
        // Applies a center crop, then the circle transform, and shows user_img both while loading
        // and when loading fails.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                .load(photoUrl)
                .transform(new CenterCrop(), new GlideCircleTransform())
                .error(R.drawable.user_img)
                .placeholder(R.drawable.user_img);
        drawableRequestBuilder.into(mUserHeadPicture);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_complete;
    }

    @OnClick({R.id.nav_back, R.id.btn_to_company, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                goBack();
                break;
            case R.id.btn_to_company:
                // Continuing needs a parsed employee. The handler sets IS_COMPANY_STATUS and
                // finishes this screen, so the user cannot come back here.
                if (employee != null) {
                    Router.newIntent(context)
                            .to(BreadTreeAct.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .launch();
                    SharedPref.getInstance(context).putBoolean("IS_COMPANY_STATUS", true);
                    LoginCompleteActivity.this.finish();
                }
                break;
            case R.id.iv_share:
                if (employee != null) {
                    String userName = employee.getEmployee_name();
                    String userPosition = employee.getStation();
                    String companyName = employee.getCompany_name();
                    // The share text is the company and the position on two lines, for example
                    // "C\nP". A null value would show as the text "null".
                    String shareContent = companyName+"\n"+userPosition;
                    String photoPath = this.photoPath;
                    String titleUrl = "http://www.company.example";//分享的url
                    ShareUtil.showShare(context, null, true, userName, shareContent, photoPath, titleUrl);
                }
                break;
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the task, so LoginActivity
     * starts alone and receives app_exit=true.
     */
    private void goBack() {
        Intent intent = new Intent(context,LoginActivity.class);
        intent.putExtra("app_exit",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        LoginCompleteActivity.this.finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and goBack then still starts
        // LoginActivity on a cleared task.
        super.onBackPressed();
        goBack();
    }
}
