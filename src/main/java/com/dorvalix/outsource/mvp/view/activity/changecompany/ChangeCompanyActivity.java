/*
 * Lists the companies tied to the stored mobile number and lets the user enter one. Type 1 is the
 * first pick after login and type 2 is a switch from the current company. Confirming a row sends
 * that row's employee id to the presenter's cutoverCompany. On success, the returned employee is
 * written to SharedPref and the push tag and alias are registered again. The user then goes on to
 * LoginCompleteActivity, or to a new task opened on BreadTreeAct.
 */
package com.dorvalix.outsource.mvp.view.activity.changecompany;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ChangeCompanyAdapter;
import com.dorvalix.outsource.jpush.TagAliasOperatorHelper;
import com.dorvalix.outsource.mvp.model.CheckAllCompanyModel;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.LoginResult;
import com.dorvalix.outsource.mvp.model.UserAppToken;
import com.dorvalix.outsource.mvp.present.PChangCompanyActivity;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.login.LoginCompleteActivity;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.widget.CustomDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChangeCompanyActivity extends XActivity<PChangCompanyActivity> {
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.recycler_content_layout)
    XRecyclerContentLayout mContentLayout;
    @BindView(R.id.lt_main_title)
    TextView mTitle;

    private ChangeCompanyAdapter changeCompanyAdapter;
    private String mobile;
    private int company_id;
    private int type;
    private Dialog waitDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        // fetchDate must come first: getAdapter hands the adapter the type, and refreshDate sends
        // the mobile number, both of which fetchDate reads.
        fetchDate();//获取数据
        initRefreshLayout();//刷新界面
    }

    private void initRefreshLayout() {
        //配置下拉刷新布局
        mContentLayout.getSwipeRefreshLayout().setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mContentLayout.getRecyclerView().verticalLayoutManager(this);//recyclerview的创建
        mContentLayout.getRecyclerView().setHasFixedSize(true);
        // The spinner stays on until showCheckAllCompanySuccess or showCheckAllCompanyError turns
        // it off.
        mContentLayout.getSwipeRefreshLayout().setRefreshing(true);
        mContentLayout.getRecyclerView().setAdapter(getAdapter());
        //加载刷新事件
        mContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshDate();
            }

            // Left empty because the whole company list comes back in one request, with no paging.
            @Override
            public void onLoadMore(int page) {

            }
        });
        // Runs the first load straight away instead of waiting for a swipe.
        refreshDate();
    }

    @OnClick(R.id.nav_back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_company;
    }

    private void refreshDate() {
        // mobile is "" when nothing was stored under that key.
        getP().checkEmpAllCompany(mobile);
    }


    private ChangeCompanyAdapter getAdapter() {
        if (changeCompanyAdapter == null) {
            // type is only read when the adapter is created, so it must already be set by this
            // point.
            changeCompanyAdapter = new ChangeCompanyAdapter(this, type);
            changeCompanyAdapter.setRecItemClick(itemCallback);
        } else {
            changeCompanyAdapter.notifyDataSetChanged();
        }
        return changeCompanyAdapter;
    }

    /**
     * 获取数据
     */
    private void fetchDate() {
        // Any type other than 1 or 2, including the default 0, leaves the title unset, and neither
        // branch of the switch in showCutoverCompanySuccess runs.
        type = getIntent().getIntExtra("type", 0);
        mobile = SharedPref.getInstance(context).getString("mobile", "");
        // Defaults to 0 if nothing is stored. In switch mode this value is used to ignore taps on
        // the company already in use.
        company_id = SharedPref.getInstance(context).getInt("company_id", 0);
        switch (type) {
            case 1:
                mTitle.setText("选择企业");
                break;
            case 2:
                mTitle.setText("切换企业");
                break;
        }
    }

    private RecyclerItemCallback<CheckAllCompanyModel.ResultBean.EmpCompanyBean, ChangeCompanyAdapter.ViewHolder> itemCallback = new RecyclerItemCallback<CheckAllCompanyModel.ResultBean.EmpCompanyBean, ChangeCompanyAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, CheckAllCompanyModel.ResultBean.EmpCompanyBean model, int tag, ChangeCompanyAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            // For example, with a stored company_id of 7, tapping the row for company 7 in switch
            // mode returns without showing the dialog.
            if (type == 2) {
                int company_id1 = model.getCompany_id();
                if (company_id == company_id1) {
                    return;
                }
            }
            // Each company row carries its own employee id, and that id is what the cutover
            // request sends.
            final int employee_id = model.getEmployee_id();
            new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean isSure) {
                    // Cancel only closes the dialog; no request is made.
                    if (isSure) {
                        // Kept in waitDialog so that both cutover result handlers can close it.
                        waitDialog = DialogThridUtils.showWaitDialog(context, "数据加载中...", false, true);
                        getP().cutoverCompany(employee_id);
                    }
                }
            }).setDialogOContent(model.getCompany_name()).setdialogImgStatus(View.GONE).setdialogTitleStatus(View.VISIBLE)
                    .setDialog_Title("进入企业").setSubmitText("确定").setCancelText("取消").setContentTStatus(View.GONE)
                    .show();
        }
    };

    @Override
    public PChangCompanyActivity newP() {
        return new PChangCompanyActivity();
    }

    public void showCheckAllCompanyError(NetError error) {
        mContentLayout.getSwipeRefreshLayout().setRefreshing(false);
        getvDelegate().toastShort("获取列表失败");
    }

    public void showCheckAllCompanySuccess(CheckAllCompanyModel checkAllCompanyModel) {
        mContentLayout.getSwipeRefreshLayout().setRefreshing(false);
        // The constant-first equals also copes with a null result code. A null model only stops
        // the spinner, while a failure code shows the server's message.
        if (checkAllCompanyModel != null && "SUCCESS".equals(checkAllCompanyModel.getResultCode())) {
            if (checkAllCompanyModel.getResult() != null) {
                List<CheckAllCompanyModel.ResultBean.EmpCompanyBean> empCompany = checkAllCompanyModel.getResult().getEmpCompany();
                getAdapter().setData(empCompany);
            }
        } else if (checkAllCompanyModel != null) {
            getvDelegate().toastShort(checkAllCompanyModel.getMessage());
        }
    }

    public void showCutoverCompanyError(NetError error) {
        DialogThridUtils.closeDialog(waitDialog);
        getvDelegate().toastShort("公司切换失败");
    }

    public void showCutoverCompanySuccess(LoginResult loginResult) {
        DialogThridUtils.closeDialog(waitDialog);
        // Everything below depends on a SUCCESS code; any other code only shows the server's
        // message.
        if (loginResult.getResultCode().equals("SUCCESS")) {
            Employee result = loginResult.getResult();
            // The user info is saved before navigating, so the next screen reads the new company's
            // employee, token and company id from SharedPref.
            saveUserInfo(result);
            // Called twice with the same bean: first for the tags (isAlias false), then for the
            // alias (true). Each call takes its own sequence number.
            setTagsOrAlias(result, false);
            setTagsOrAlias(result, true);
            switch (type) {
                case 1:
                    // Marks the user as logged in and records the sign-in with MobclickAgent under
                    // the employee id as a string.
                    SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);//登录状态
                    MobclickAgent.onProfileSignIn("enCodeLogin", "" + result.getEmployee_id());
                    Router.newIntent(context).to(LoginCompleteActivity.class).launch();
                    finish();
                    break;
                case 2:
                    Intent intent = new Intent(context, BreadTreeAct.class);
                    intent.putExtra("app_exit", true);
                    // 清空任务栈，在新任务中打开主页
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    break;
            }

        } else {
            getvDelegate().toastShort(loginResult.getMessage());
        }
    }

    /**
     * @param result 保存登录成功后的个人信息
     **/
    private void saveUserInfo(Employee result) {
        // Overwrites the previous company's values under the same keys, so every screen reading
        // these keys afterwards sees the new company.
        SharedPref.getInstance(context).putInt("employee_id", result.getEmployee_id());
        SharedPref.getInstance(context).putString("employee_name", result.getEmployee_name());
        SharedPref.getInstance(context).putString("mobile", result.getMobile());
        UserAppToken userAppTokenForLogin = result.getUserAppToken();//用户Token
        // The token is stored as JSON text, because SharedPref here holds only strings, ints and
        // booleans.
        String EmployeeTokenJson = new Gson().toJson(userAppTokenForLogin);
        SharedPref.getInstance(context).putString("userAppToken", EmployeeTokenJson);
        String EmployeeJson = new Gson().toJson(result);
        SharedPref.getInstance(context).putInt("company_id", result.getCompany_id());
        SharedPref.getInstance(context).putString("company_name", result.getCompany_name());

        SharedPref.getInstance(context).putString("employeeJson", EmployeeJson);
        SharedPref.getInstance(context).putInt("monitor_status", result.getMonitor_status());
        //角色及编号
        SharedPref.getInstance(context).putString("roleGrade", result.getRoleGrade() + "");
    }


    /**
     * 设置Tags，Alias
     */
    private void setTagsOrAlias(Employee result, boolean isAlias) {
        if (result != null) {
            String alias = null;
            Set<String> set = new HashSet<>();
            // Api.appType picks the prefix: NORMAL uses "N", DEVELOP and TEST use "T". For
            // example, company 12 and employee 345 under NORMAL give the tag "N12" and the alias
            // "N12mbs345". Any other value leaves the set empty and the alias null.
            switch (Api.appType) {
                case NORMAL:
                    set.add("N" + result.getCompany_id());// 设置唯一的tag（企业编号）
                    alias = "N" + result.getCompany_id() + "mbs" + result.getEmployee_id();// 设置用户编号
                    break;
                case DEVELOP:
                case TEST:
                    set.add("T" + result.getCompany_id());// 设置唯一的tag
                    alias = "T" + result.getCompany_id() + "mbs" + result.getEmployee_id();// 设置用户编号
                    break;
            }
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            // The static counter is incremented before use, so each request sent to the helper
            // carries a new sequence number.
            TagAliasOperatorHelper.sequence++;
            tagAliasBean.tags = set;//设置Tags
            tagAliasBean.alias = alias;//设置用户编号
            tagAliasBean.isAliasAction = isAlias;//是否设置用户编号
            // The application context is passed because the helper's work can outlast this
            // activity, which finishes right after the call.
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        }
    }
}
