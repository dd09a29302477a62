/*
 * Lists the devices recorded for the current employee as a paged, pull-to-refresh list and opens a
 * detail screen for a tapped item. initData reads the employee id from SharedPref, wires the swipe
 * layout and the XRecyclerView, then asks the presenter for page 1. A pull asks for page 1 again,
 * and a load-more asks for the page index that XRecyclerView supplies. showDevicesList and
 * showDeviceListError take the reply: both stop the spinner, page 1 replaces the adapter data, and
 * later pages append to it.
 */
package com.dorvalix.outsource.mvp.view.activity.devices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.DeviceListAdapter;
import com.dorvalix.outsource.mvp.model.DeviceListBean;
import com.dorvalix.outsource.mvp.model.FindEmpDevnoListModel;
import com.dorvalix.outsource.mvp.present.PDeviceHelperActivity;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;

import java.util.List;

/**
 * 申请帮助
 */
public class DeviceHelperActivity extends XActivity<PDeviceHelperActivity> {

    @BindView(R.id.lt_main_title)
    TextView main_title;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;

    private DeviceListAdapter deviceListAdapter;
    //员工id
    private int employee_id;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, nav_back_iocn);

        //获取员工id
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        initView();
        initRefreshLayout();
        getData(1);
    }

    private void initView() {
        main_title.setText("申请帮助");
    }

    /**
     * 初始化下拉刷新和列表 控件
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //添加监听
        swipeRefreshLayout.setOnRefreshListener(() -> getData(1));

        xRecyclerView.setHasFixedSize(true);
        // 设置布局管理器
        xRecyclerView.verticalLayoutManager(context);
        // 设置适配器
        xRecyclerView.setAdapter(getAdapter());
        //解决滑动冲突
        SolveSwipeRefreshClash.solveSwipeRefreshClash(xRecyclerView, swipeRefreshLayout);
        //下拉刷新监听
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            // Left empty because refreshing goes through the SwipeRefreshLayout listener above,
            // which restarts at page 1.
            @Override
            public void onRefresh() {

            }

            // The page index from XRecyclerView is forwarded unchanged to the presenter as the
            // page number.
            @Override
            public void onLoadMore(int pageIndex) {
                //上拉加载
                getData(pageIndex);
            }
        });
        //使用默认的加载
        xRecyclerView.useDefLoadMoreView();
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
     * 获取数据
     *
     * @param page
     */
    private void getData(int page) {
        getP()
                .findEmpDevnoList(page, employee_id);
    }

    /**
     * The adapter is created once, on the first call from initRefreshLayout, and gets the item
     * click handler then. Every later call, including those from showDevicesList, runs
     * notifyDataSetChanged and returns the same instance.
     */
    private DeviceListAdapter getAdapter() {
        if (deviceListAdapter == null) {
            deviceListAdapter = new DeviceListAdapter(context);
            deviceListAdapter.setRecItemClick(new RecyclerItemCallback<DeviceListBean, DeviceListAdapter.ViewHolder>() {

                @Override
                public void onItemClick(int position, DeviceListBean model, int tag, DeviceListAdapter.ViewHolder holder) {
                    // The tapped DeviceListBean goes as a Serializable extra under "device", which
                    // is the key MyDeviceHelperDetailActivity reads back.
                    Router.newIntent(context)
                            .putSerializable("device", model)
                            .to(MyDeviceHelperDetailActivity.class)
                            .launch();
                }
            });
        } else {
            deviceListAdapter.notifyDataSetChanged();
        }
        return deviceListAdapter;
    }

    /**
     * 获取设备列表失败
     *
     * @param error
     */
    public void showDeviceListError(NetError error) {
        swipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort(error.getMessage());
    }

    /**
     * 获取设备列表
     *
     * @param findEmpDevnoListModel
     * @param page
     */
    public void showDevicesList(FindEmpDevnoListModel findEmpDevnoListModel, int page) {
        // The spinner is cleared before any check, so a null model or a failed result code still
        // ends the refresh. Beyond that, a null model, or a SUCCESS reply with a null result,
        // changes nothing.
        swipeRefreshLayout.setRefreshing(false);
        if (findEmpDevnoListModel != null) {
            if ("SUCCESS".equals(findEmpDevnoListModel.getResultCode())) {
                FindEmpDevnoListModel.ResultBean resultBean = findEmpDevnoListModel.getResult();
                if (resultBean != null) {
                    List<DeviceListBean> list = resultBean.getList();
                    // Page 1 replaces the whole list, as a pull-to-refresh needs; a page above 1
                    // appends; a page of 0 or below is dropped.
                    if (page == 1) {
                        getAdapter().setData(list);
                    } else if (page > 1) {
                        getAdapter().addData(list);
                    }
                    //判断是否可以加载更多
                    if (list == null || list.size() < 10) {
                        xRecyclerView.setPage(page, page);
                    }
                }
            } else {
                // Any result code other than "SUCCESS" only shows the model's message, and the
                // list keeps its current data.
                getvDelegate().toastShort(findEmpDevnoListModel.getMessage());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_helper;
    }

    @Override
    public PDeviceHelperActivity newP() {
        return new PDeviceHelperActivity();
    }


}
