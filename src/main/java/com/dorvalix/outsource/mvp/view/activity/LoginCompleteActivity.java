/*
 * Shows a card for the logged-in employee after login, with a share action and a way on to the
 * company screen. initData reads the employee JSON cached in SharedPref, parses it into an
 * Employee and fills the card. With no cached JSON the card keeps its layout contents, and the
 * share and company buttons do nothing. setCardInfo also stores the normalized photo path that the
 * share action later sends. Both the back icon and the back key start LoginActivity in a cleared
 * task.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.content.Intent;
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
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.ShareUtil;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.CircleImageView;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class LoginCompleteActivity extends XActivity {


    @BindView(R.id.lt_main_title)
    TextView mTitle;// 标题

    @BindView(R.id.nav_back)
    ImageView mBackNav;// 返回

    @BindView(R.id.iv_share)
    ImageView mShareIcon;// 分享

    @BindView(R.id.tv_company_name)
    TextView mCompanyNameTextView;// 公司名称

    @BindView(R.id.user_picture)
    CircleImageView mUserHeadPicture;// 用户头像


    @BindView(R.id.mine_user_name)
    TextView mUserName;// 用户姓名

    @BindView(R.id.mine_user_position)
    TextView mUserPosition;// 用户职位

    private Employee employee;// 员工json字符串映射实体
    /**
     * Set by setCardInfo only when the employee has a picture; otherwise sharing passes null for
     * the image.
     */
    private String photoPath;

    @Override
    public void initData(Bundle savedInstanceState) {
        canSlideBack(false);
        // The back icon is made visible before the title is blanked; both come from the shared
        // title bar layout.
        getvDelegate().visible(true, mBackNav);
        mTitle.setText("");
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", "");
        if (StringUtil.isNotEmpty(employeeJson, true)) {
            employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
            setCardInfo();
        }
    }

    // 在控件回填完后填充数据
    private void setCardInfo() {
        // Each text falls back to a placeholder when empty, so missing values never leave a field
        // showing its layout default.
        if (employee != null) {
            // 公司名称判空
            mCompanyNameTextView.setText(TextUtils.isEmpty(employee.getCompany_name()) ? "您还未配置公司,请联系管理员" : employee.getCompany_name());

            // 名字
            mUserName.setText(TextUtils.isEmpty(employee.getEmployee_name()) ? "未配置" : employee.getEmployee_name());

            // 职位
            mUserPosition.setText(TextUtils.isEmpty(employee.getStation()) ? "" : employee.getStation());

            // Backslashes in the picture path become forward slashes, so img\a.jpg becomes
            // img/a.jpg. That same string is loaded into the avatar and kept for sharing.
            String employee_pic = employee.getEmployee_pic();
            if (employee_pic != null) {
                String outfile = employee_pic.replace("\\", "/");
                photoPath = outfile;
                setUserPhoto(outfile);
            }

            // 公司名称未设置时使用另一种颜色
            mCompanyNameTextView.setTextColor(employee.getCompany_name() == null ? getResources().getColor(R.color.tv_person) : getResources().getColor(R.color.tv_mine_company));

        }
    }

    /**
     * 设置用户头像
     *
     * @param outfile
     */
    private void setUserPhoto(String outfile) {
        // Centre-crop runs before the circle transform, so the circle is cut from a filled square.
        // user_img shows while the image loads and when it fails.
        Glide.with(this)
                .load(outfile)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideCircleTransform(context)})
                .error(R.drawable.user_img)
                .placeholder(R.drawable.user_img)
                .into(mUserHeadPicture);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_complete;
    }

    @Override
    public Object newP() {
        // This screen has no presenter and only reads cached data.
        return null;
    }


    @OnClick({R.id.nav_back, R.id.iv_share, R.id.btn_to_company})
    public void onViewClicked(View view) {
        // The shared handler branches on view id, and both the share and company branches need a
        // parsed employee.
        switch (view.getId()) {
            case R.id.iv_share:// 分享
                if (employee != null) {
                    String downloadUrl = "http://www.apphome.example";
                    String employee_name = employee.getEmployee_name();// 员工姓名
                    String station = employee.getStation();// 职位
                    String company_name = employee.getCompany_name();// 公司名字
                    // The card text passed to the share sheet is the company name and the station
                    // on separate lines.
                    ShareUtil.showShare(context, null, true, employee_name, company_name + "\n" + station, photoPath, downloadUrl);
                }
                break;
            case R.id.btn_to_company:// 去我的公司
                if (employee != null) {
                    // NEW_TASK is added because the intent is started from context; this screen
                    // finishes right after.
                    Router.newIntent(context)
                            .to(BreadTreeAct.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .launch();
                    SharedPref.getInstance(context).putBoolean("IS_COMPANY_STATUS", true);
                    context.finish();
                }
                break;
            case R.id.nav_back:// 返回
                goBack();
                break;
        }
    }

    private void goBack() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task before LoginActivity starts.
        // app_exit=true is put on the intent as an extra.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("app_exit", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 点击返回键回到登录页
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        goBack();
    }
}
