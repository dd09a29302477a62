/*
 * Shows the current employee's own fee applications as a paged list with pull-to-refresh and
 * load-more, and opens screens to apply for a fee or view one record. initData reads the employee
 * id from SharedPref, sets the titles, builds the single adapter, wires the list and swipe layout,
 * and asks the presenter for page 1. Loaded pages arrive through showApplyRecords and failures
 * through showRecordsError, and both stop the swipe spinner. After a fee is submitted from the
 * fee-type chooser, onActivityResult reloads page 1.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.FeeRecordsAdapter;
import com.dorvalix.outsource.mvp.model.FeeRecordModel;
import com.dorvalix.outsource.mvp.model.MyFeeApplyVo;
import com.dorvalix.outsource.mvp.present.PFeeActivity;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;

import java.util.ArrayList;
import java.util.List;

public class FeeActivity extends XActivity<PFeeActivity> {

    @BindView(R.id.lt_main_title)
    TextView main_title;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_record)
    TextView mRecordTextView;

    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;

    private FeeRecordsAdapter mAdapter;

    /**
     * Employee id read once in initData; -1 means none is stored, and then getFeeRecord sends no
     * request.
     */
    private int employee_id;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, nav_back_iocn);
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        initView();
        getAdapter();
        initRefreshLayout();
        // The first load is page 1; load-more later asks for the page number XRecyclerView passes
        // in.
        getFeeRecord(employee_id, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fee;
    }



    /**
     * Pages are numbered from 1; the request goes out only for a stored id, never for the -1
     * default.
     */
    private void getFeeRecord(int id, int page) {
        if (id != -1) {
            getP().myAllFeeApply(id, page);
        }
    }

    private void initView() {
        mRecordTextView.setText(R.string.fee_record);
        main_title.setText("费用详情");
        title.setText("申请费用");
    }

    /**
     * Swipe-down always reloads page 1, while scrolling to the end loads the next page; the clash
     * helper keeps the two gestures from fighting.
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.verticalLayoutManager(this.context);
        xRecyclerView.setAdapter(getAdapter());
        // 这个必须加不然 swipeRefreshLayout 与 xRecyclerView冲突
        SolveSwipeRefreshClash.solveSwipeRefreshClash(xRecyclerView, swipeRefreshLayout);

        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int p) {
                getFeeRecord(employee_id, p);
            }
        });
        xRecyclerView.useDefLoadMoreView();

        // 而swipeRefreshLayout 是一个手势刷新
        swipeRefreshLayout.setOnRefreshListener(() -> getFeeRecord(employee_id, 1));

    }

    /**
     * Creates the adapter on first use and returns that same instance afterwards, so initData and
     * initRefreshLayout share it; each call also sets a fresh item-click callback.
     */
    private FeeRecordsAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new FeeRecordsAdapter(context);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setRecItemClick(new RecyclerItemCallback<MyFeeApplyVo, FeeRecordsAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, MyFeeApplyVo model, int tag, FeeRecordsAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The detail screen gets the record id and its fee type value from the tapped row.
                Router.newIntent(context)
                        .to(ApplyFeeDetailActivity.class)
                        .putInt("id", model.getId())
                        .putString("feeType", model.getFee_enum())
                        .launch();
            }
        });
        return mAdapter;
    }

    @OnClick({R.id.al_handler, R.id.nav_back})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.al_handler:
                // Request code 99 is the value onActivityResult checks to know the chooser
                // returned.
                Router.newIntent(context)
                        .to(ChooseFeeTypeActivity.class) // 申请费用前跳转到选择费用类型 Activity
                        .requestCode(99)
                        .launch();
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }

    @Override
    public PFeeActivity newP() {
        return new PFeeActivity();
    }

    /**
     * p is the page that was requested; the total page count assumes ten records per page, e.g.
     * feeCount 23 gives 23/10 = 2 with remainder 3, so 3 pages, while feeCount 20 gives exactly 2.
     */
    public void showApplyRecords(FeeRecordModel feeRecordModel, int p) {
        // The spinner is stopped before any check, so it clears even when the response is null.
        swipeRefreshLayout.setRefreshing(false);
        if (feeRecordModel != null) {
            FeeRecordModel.FeeRecordsResultBean result = feeRecordModel.getResult();
            if (result != null) {
                int feeCount = result.getFeeCount();
                List<MyFeeApplyVo> feeList = result.getFeeList();

                int i = feeCount % 10;
                int i2 = feeCount / 10;
                if (i != 0) { //余数不为零，数据不够10条的情况
                    i2++;
                }
                if (feeList != null && feeList.size() > 0) {
                    // Page 1 replaces the whole list, so a refresh drops old rows; later pages
                    // append.
                    if (p == 1) {
                        getAdapter().setData(feeList);
                    } else {
                        getAdapter().addData(feeList);
                    }
                    // Reports the current and total page so the list knows whether more pages
                    // remain.
                    xRecyclerView.setPage(p, i2);
                } else {
                    // An empty first page clears the list and sets 1 of 1 pages; an empty later
                    // page changes nothing.
                    if (p == 1) {
                        getAdapter().setData(new ArrayList<>());
                        xRecyclerView.setPage(1, 1);
                    }
                }
            } else {
                // With no result body, the requested page is reported as the last one.
                xRecyclerView.setPage(p, p);
            }
        }

    }

    /**
     * Only the spinner and a short toast change; the list keeps its current rows.
     */
    public void showRecordsError() {
        swipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort("获取申请记录失败");
    }



    /**
     * 提交请求费用后，刷新界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 99; any other return, including a plain back press from the chooser,
        // leaves the list untouched.
        if (requestCode == 99 &&
                resultCode == 99) {
            getFeeRecord(employee_id, 1);
        }
    }
}
