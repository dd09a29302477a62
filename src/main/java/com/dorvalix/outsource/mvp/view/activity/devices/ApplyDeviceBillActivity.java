/*
 * Shows the signed-in employee's device application history as a paged list with pull-to-refresh
 * and load-more. initData reads employee_id from SharedPref, sets the title, wires the
 * SwipeRefreshLayout and XRecyclerView, then asks the presenter for page 1. Results come back
 * through showApplyDeviceBillList, which replaces the adapter data for page 1, appends it for
 * later pages and tells the list whether another page exists. showApplyDeviceBillError handles
 * failures. employee_id must be read before the first getData call because every request carries
 * it.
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
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ApplyDeviceBillAdapter;
import com.dorvalix.outsource.mvp.model.EmpDevnoBillListModel;
import com.dorvalix.outsource.mvp.present.PApplyDeviceBillActivity;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;

import java.util.List;

public class ApplyDeviceBillActivity extends XActivity<PApplyDeviceBillActivity> {
    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.lt_main_title)
    TextView main_title;//页面标题
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;//左侧返回图标
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays -1 when SharedPref has no stored id, and is then still sent to the presenter
     * unchanged.
     */
    private int employee_id = -1;
    private ApplyDeviceBillAdapter applyDeviceBillAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置返回图标可显示
        getvDelegate().visible(true, nav_back_iocn);
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        initView();
        initRefreshLayout();
        getData(1);
    }


    private void initView() {
        main_title.setText("设备申请历史");
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Pull-to-refresh always restarts from page 1, so showApplyDeviceBillList replaces the
        // list rather than appending to it.
        swipeRefreshLayout.setOnRefreshListener(() -> getData(1));
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.verticalLayoutManager(context);
        xRecyclerView.setAdapter(getAdapter());
        //解决下拉刷新和横向滑动冲突
        SolveSwipeRefreshClash.solveSwipeRefreshClash(xRecyclerView, swipeRefreshLayout);
        // The XRecyclerView's own onRefresh is empty, so reloading comes only from the
        // SwipeRefreshLayout; onLoadMore requests whatever page XRecyclerView asks for.
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int page) {
                getData(page);
            }
        });
        xRecyclerView.useDefLoadMoreView();
    }

    @OnClick({R.id.nav_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back://返回上一界面
                finish();
                break;
        }
    }

    private void getData(int page) {
        getP().getEmpDevnoBillList(page, employee_id);
    }

    /**
     * Creates the adapter on the first call. Each later call also runs notifyDataSetChanged before
     * returning, so showApplyDeviceBillList triggers a redraw even before setData or addData.
     */
    private ApplyDeviceBillAdapter getAdapter() {
        if (applyDeviceBillAdapter == null)
            applyDeviceBillAdapter = new ApplyDeviceBillAdapter(context);
        else
            applyDeviceBillAdapter.notifyDataSetChanged();
        return applyDeviceBillAdapter;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_device_bill;
    }

    @Override
    public PApplyDeviceBillActivity newP() {
        return new PApplyDeviceBillActivity();
    }

    public void showApplyDeviceBillList(EmpDevnoBillListModel empDevnoBillListModel,int page){
        // The spinner is stopped first so that it clears on every outcome, including a null model
        // or a null result.
        swipeRefreshLayout.setRefreshing(false);
        if (empDevnoBillListModel !=null){
            if ("SUCCESS".equals(empDevnoBillListModel.getResultCode())){
                EmpDevnoBillListModel.ResultBean resultBean = empDevnoBillListModel.getResult();
                if (resultBean !=null){
                    List<EmpDevnoBillListModel.ResultBean.ListBean> billList = resultBean.getList();
                    // A page of 0 or below changes no adapter data, though the page state below is
                    // still updated.
                    if (page == 1){
                        getAdapter().setData(billList);
                    }else if (page > 1){
                        getAdapter().addData(billList);
                    }
                    // A page with fewer than 10 rows counts as the last one. For example, page 2
                    // with 7 rows gives setPage(2, 2), which leaves no further page, while 10 rows
                    // give setPage(2, 3), so the next load-more asks for page 3.
                    if (billList == null || billList.size()<10){
                        xRecyclerView.setPage(page,page);
                    }else{
                        xRecyclerView.setPage(page,page + 1);
                    }
                }
            }else{
                getvDelegate().toastShort(empDevnoBillListModel.getMessage());
            }
        }
    }

    public void showApplyDeviceBillError(NetError netError){
        swipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort(netError.getMessage());
    }
}
