/*
 * Lists the current employee's leave records in a paged list. Pull-to-refresh reloads page 1, and
 * load-more fetches later pages. initData reads employee_id from SharedPref and requests page 1.
 * showDateLR takes each page of results and either replaces or extends the adapter data, then
 * tells the list the page count. Tapping a record opens LeaveDetailAct. The apply button opens
 * ApplyForLeaveAct for a result, and page 1 is reloaded when that screen returns RESULT_CODE.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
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
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.LeaveAdapter;
import com.dorvalix.outsource.mvp.model.ExceptionEntity;
import com.dorvalix.outsource.mvp.model.LeaveOutGoApplyForResult;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.present.PLeave;
import com.dorvalix.outsource.mvp.view.ILeaveActV;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class LeaveAct extends XActivity<PLeave> implements ILeaveActV {

    @BindView(R.id.lt_main_title)
    TextView main_title;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.al_handler)
    AutoRelativeLayout al_leave;

    @BindView(R.id.tv_record)
    TextView record;

    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;

    private LeaveAdapter leaveAdapter;

    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyView;

    @BindView(R.id.tv_empty_des)
    TextView mEmptyDes;

    /**
     * Page size used to turn the total record count into a page count.
     */
    private int perPager = 10;
    /**
     * Total number of pages. It is recomputed only when the count exceeds one page; otherwise it
     * keeps its last value, which is 0 at first.
     */
    private int pagerNum;
    private int employee_id;

    private int REQUEST_CODE = 1000;
    private int RESULT_CODE = 1001;

    @Override
    public void initData(Bundle bundle) {
        getvDelegate().visible(true, nav_back_iocn);
        main_title.setText(R.string.leave);

        // -1 when no employee_id has been stored; the value is passed unchanged to every record
        // request.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);

        initView();
        // Runs before initRefreshLayout, which calls getAdapter again and so also triggers
        // notifyDataSetChanged and registers the click callback again on the same adapter.
        getAdapter();
        initRefreshLayout();

        fetchDateLeaveRecord(employee_id, 1,  ProcessingMethodEnum.LEAVE);
    }

    private void fetchDateLeaveRecord(int employee_id, int canLoadPager, ProcessingMethodEnum processingMethodEnum) {
        getP().loadDateLeaveRecord(employee_id, canLoadPager, processingMethodEnum);
    }

    private void initView() {
        record.setText(R.string.leave_record);
        title.setText(R.string.mine_leave);
    }

    private void initRefreshLayout() {
        setLayoutManager(xRecyclerView);
        xRecyclerView.setAdapter(getAdapter());
        SolveSwipeRefreshClash.solveSwipeRefreshClash(xRecyclerView, swipeRefreshLayout);
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            // Pull-to-refresh is handled by the SwipeRefreshLayout listener below, so this
            // callback does nothing.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int canLoadPager) {
                fetchDateLeaveRecord(employee_id, canLoadPager, ProcessingMethodEnum.LEAVE);
            }
        });
        xRecyclerView.useDefLoadMoreView();

        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light
                , android.R.color.holo_orange_light, android.R.color.holo_green_light);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
    }

    private void refresh() {
        fetchDateLeaveRecord(employee_id, 1, ProcessingMethodEnum.LEAVE);
    }

    private LeaveAdapter getAdapter() {
        // Creates the adapter once; later calls keep the same instance and its data and only
        // notify a change.
        if (leaveAdapter == null) {
            leaveAdapter = new LeaveAdapter(context);
        } else {
            leaveAdapter.notifyDataSetChanged();
        }
        leaveAdapter.setRecItemClick(new RecyclerItemCallback<ExceptionEntity, LeaveAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ExceptionEntity model, int tag, LeaveAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                //请假详情
                LeaveDetailAct.luanch(LeaveAct.this.context, model.getException_id());
            }
        });
        return leaveAdapter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_leave;
    }

    @Override
    public PLeave newP() {
        return new PLeave();
    }

    public static void lunch(Activity activity) {
        Bundle bundle = new Bundle();
        Router.newIntent(activity)
                .to(LeaveAct.class)
                .data(bundle)
                .launch();
    }

    @OnClick({R.id.nav_back, R.id.al_handler})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.al_handler:
                // Started for a result so that onActivityResult can reload the list after a
                // successful application.
                startActivityForResult(new Intent(context, ApplyForLeaveAct.class), REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: request 1000 from this screen and result 1001 from the apply
        // screen. Any other result leaves the list unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            //申请请假成功，然后刷新数据
            fetchDateLeaveRecord(employee_id, 1, ProcessingMethodEnum.LEAVE);
        }
    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    public void showEmpty(boolean isEmpty) {
        // Shows either the empty view or the list and hides the other; the record label is hidden
        // together with the list.
        getvDelegate().visible(true, isEmpty ? mEmptyView : xRecyclerView);
        getvDelegate().gone(true, isEmpty ? xRecyclerView : mEmptyView);
        mEmptyDes.setText("暂无请假记录");
        record.setVisibility(isEmpty? View.GONE : View.VISIBLE);
    }

    public void shoeErrorLR(NetError error) {
        // A failed request only stops the refresh spinner, and the current list stays as it was.
        swipeRefreshLayout.setRefreshing(false);
    }

    public void showDateLR(LeaveOutGoApplyForResult resu, int canLoadPager) {
        swipeRefreshLayout.setRefreshing(false);
        LeaveOutGoApplyForResult.LeaveOutGoApplyForBean leaveOutGoApplyForBean = resu.getResult();
        if (leaveOutGoApplyForBean != null) {
            // An empty page 1 switches to the empty view. An empty later page changes nothing,
            // because the earlier pages are already shown.
            if (leaveOutGoApplyForBean.getList() == null || leaveOutGoApplyForBean.getList().size() <= 0) {
                //没有数据
                if (1 == canLoadPager) showEmpty(true);
            } else {
                //有数据
                showEmpty(false);
                int rebCount = leaveOutGoApplyForBean.getRebCount();
                List<ExceptionEntity> leaveOutGoApplyForList = leaveOutGoApplyForBean.getList();
                // The page count is rounded up: 23 records give left 3 and quotient 2, so pagerNum
                // is 3, while 20 records give exactly 2.
                if (rebCount > perPager) {
                    //有数据，并且返回的数据超过一页
                    int left = rebCount % perPager;
                    int quotient = rebCount / perPager;
                    pagerNum = (left == 0) ? quotient : quotient + 1;

                }
                // Page 1 replaces the adapter data, as on a refresh or first load; higher pages
                // are appended.
                if (canLoadPager > 1) {
                    getAdapter().addData(leaveOutGoApplyForList);
                } else {
                    getAdapter().setData(leaveOutGoApplyForList);
                }
                xRecyclerView.setPage(canLoadPager, pagerNum);
            }
        } else {
            // A missing result body is treated like no records, even on later pages.
            showEmpty(true);
        }
    }
}
