/*
 * Shows one device passed in through the intent: its number in a text view and its detail entries
 * in a list. No presenter is needed, so newP returns null and all data comes from the "device"
 * extra read in getData. initData sets the title first, then builds the list, then fills it.
 */
package com.dorvalix.outsource.mvp.view.activity.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.DeviceListDetailAdapter;
import com.dorvalix.outsource.mvp.model.DeviceListBean;
import com.dorvalix.outsource.util.StringUtil;

import java.util.List;

/**
 * 详情
 */
public class MyDeviceHelperDetailActivity extends XActivity {

    @BindView(R.id.lt_main_title)
    TextView main_title;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;


    @BindView(R.id.tv_dev_no)
    TextView mDevNoTextView;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;

    private DeviceListDetailAdapter deviceListDetailAdapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initRecyclerView();
        getData();
    }

    private void initView() {
        getvDelegate().visible(true, nav_back_iocn);
        main_title.setText("申请帮助");
    }

    /**
     * 初始化 控件
     */
    private void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        // 设置布局管理器
        mRecyclerView.verticalLayoutManager(context);
        // 设置适配器
        mRecyclerView.setAdapter(getAdapter());
    }

    @OnClick({R.id.nav_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * With no "device" extra, the screen keeps its title and an empty list. Otherwise the devno is
     * shown after StringUtil.spiltString formats it.
     */
    private void getData() {
        DeviceListBean deviceListBean = (DeviceListBean) getIntent().getSerializableExtra("device");
        if (deviceListBean != null) {
            //设备码
            String devno = deviceListBean.getDevno();
            mDevNoTextView.setText(new StringUtil().spiltString(devno));
            List<DeviceListBean.DetailListBean> list = deviceListBean.getDetailList();
            // initRecyclerView has already created the adapter, so this call also runs
            // notifyDataSetChanged before setData.
            getAdapter().setData(list);
        }
    }

    /**
     * Builds the adapter lazily and gives it no click handler, so detail rows do not react to taps
     * here.
     */
    private DeviceListDetailAdapter getAdapter() {
        if (deviceListDetailAdapter == null) {
            deviceListDetailAdapter = new DeviceListDetailAdapter(context);
        } else {
            deviceListDetailAdapter.notifyDataSetChanged();
        }
        return deviceListDetailAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_device_helper_detail;
    }

    @Override
    public Object newP() {
        // This screen never calls getP(), so no presenter is built.
        return null;
    }
}
