/*
 * Shows the device currently bound to the employee and links to the change-record and
 * apply-for-change screens. initData reads the employee id and wires the swipe layout, which also
 * starts the first load. Each load turns the spinner on and asks the presenter for the current
 * device. showCurrentDevno and showCurrentDevnoError handle the reply and both stop the spinner. A
 * SUCCESS reply with a non-empty device number shows it, formatted, in the current-device block,
 * while an empty number or a non-SUCCESS code hides that block and toasts the message.
 */
package com.dorvalix.outsource.mvp.view.activity.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CurrentEmpDevnoModel;
import com.dorvalix.outsource.mvp.present.PMyDevicesActivity;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.StringUtil;

/**
 * 我的设备
 */
public class MyDevicesActivity extends XActivity<PMyDevicesActivity> {

    @BindView(R.id.lt_main_title)
    TextView main_title;

    @BindView(R.id.tool_right_text)
    TextView mRightTextView;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.tv_device_num_bind)
    TextView mBindDeviceTextView;
    @BindView(R.id.al_current_device)
    RelativeLayout mCurrentDeviceLayout;

    //员工id
    private int employee_id;

    @Override
    public void initData(Bundle savedInstanceState) {
        //获取员工id
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        initView();
        initRefreshLayout();
    }

    private void initView() {
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, mRightTextView);
        main_title.setText("我的设备");
        mRightTextView.setText("更换记录");
    }

    /**
     * 初始化 控件
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //添加监听
        swipeRefreshLayout.setOnRefreshListener(() -> getData());
        // Runs the first load at once; pulls run the same getData.
        getData();
    }

    @OnClick({R.id.nav_back, R.id.tool_right_text, R.id.tv_submit})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            //更换日志
            case R.id.tool_right_text:
                // Each navigation runs only when AppUtils.isFastClick() returns true; otherwise
                // the click does nothing.
                if (AppUtils.isFastClick()) {
                    Router.newIntent(context)
                            .to(ApplyDeviceBillActivity.class)
                            .launch();
                }
                break;
            //申请更换
            case R.id.tv_submit:
                if (AppUtils.isFastClick()) {
                    Router.newIntent(context)
                            .to(ApplyForDeviceActivity.class)
                            .launch();
                }
                break;
        }
    }

    private void getData() {
        // Turns the spinner on for the first load as well as for pulls; the result methods turn it
        // off.
        swipeRefreshLayout.setRefreshing(true);
        getP().findCurrentEmpDevno(employee_id);
    }

    /**
     * 获取当前设备成功
     *
     * @param currentEmpDevnoModel
     */
    public void showCurrentDevno(CurrentEmpDevnoModel currentEmpDevnoModel) {
        swipeRefreshLayout.setRefreshing(false);
        if (currentEmpDevnoModel != null) {
            if ("SUCCESS".equals(currentEmpDevnoModel.getResultCode())) {
                // The block is shown as soon as the code is SUCCESS. A SUCCESS reply with a null
                // result therefore leaves it visible with its previous text.
                getvDelegate().visible(true, mCurrentDeviceLayout);
                CurrentEmpDevnoModel.ResultBean resultBean = currentEmpDevnoModel.getResult();
                if (resultBean != null) {
                    String devno = resultBean.getDevno();
                    //设备码
                    if (StringUtil.isNotEmpty(devno, true)) {
                        getvDelegate().visible(true, mCurrentDeviceLayout);
                        mBindDeviceTextView.setText(new StringUtil().spiltString(devno));
                    } else {
                        getvDelegate().gone(true, mCurrentDeviceLayout);
                        getvDelegate().toastShort(currentEmpDevnoModel.getMessage());
                    }

                }
            } else {
                getvDelegate().gone(true, mCurrentDeviceLayout);
                getvDelegate().toastShort(currentEmpDevnoModel.getMessage());
            }
        }
    }

    /**
     * 当前设备获取失败
     *
     * @param error
     */
    public void showCurrentDevnoError(NetError error) {
        // Only stops the spinner and shows the error text; the current-device block keeps whatever
        // it showed before.
        swipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort(error.getMessage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_devices;
    }

    @Override
    public PMyDevicesActivity newP() {
        return new PMyDevicesActivity();
    }


}
