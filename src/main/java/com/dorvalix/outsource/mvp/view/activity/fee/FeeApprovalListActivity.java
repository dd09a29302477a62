/*
 * Lists the fee applications waiting for the current employee's approval, with paging,
 * pull-to-refresh and an empty view, and opens the approval screen for a tapped row. initData
 * shows a wait dialog before asking the presenter for page 1. Results come back through
 * showFeeApprovalList and failures through showFeeApprovalError, and both close that dialog and
 * the swipe spinner. showEmpty switches between the list and the empty layout. When the approval
 * screen returns its submit code, page 1 is loaded again so handled items drop off.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.app.Dialog;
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
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.FeeApprovalRecordsAdapter;
import com.dorvalix.outsource.mvp.model.FeeApprovalListResult;
import com.dorvalix.outsource.mvp.model.WaitForMyApprovalToFeeVo;
import com.dorvalix.outsource.mvp.present.PFeeApprovalListActivity;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;

import java.util.List;

public class FeeApprovalListActivity extends XActivity<PFeeApprovalListActivity> {

    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyRelativeLayout;

    @BindView(R.id.lt_main_title)
    TextView main_title;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView_apprval)
    XRecyclerView xRecyclerView;

    private FeeApprovalRecordsAdapter mAdapter;

    private int employee_id;
    /**
     * Wait dialog opened for the first load only; swipe and load-more requests don't open it.
     */
    private Dialog mDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, nav_back_iocn);
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        initView();
        getAdapter();
        initRefreshLayout();
        mDialog = DialogThridUtils.showWaitDialog(context, "努力加载中...", false, true);
        getFeeApprovalList(employee_id, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fee_list_approval;
    }

    @Override
    public PFeeApprovalListActivity newP() {
        return new PFeeApprovalListActivity();
    }


    /**
     * No request is made while the stored id is the -1 default.
     */
    private void getFeeApprovalList(int id, int page) {
        if (id != -1) {
            getP().waitforMyApprovalForFeeApply(id, page);
        }
    }

    private void initView() {
        main_title.setText("费用申请待审批");
        // Starts with the list shown and the empty layout hidden until data arrives.
        showEmpty(false);
    }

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
                getFeeApprovalList(employee_id, p);
            }
        });
        xRecyclerView.useDefLoadMoreView();

        // 而swipeRefreshLayout 是一个手势刷新
        swipeRefreshLayout.setOnRefreshListener(() -> getFeeApprovalList(employee_id, 1));

    }

    /**
     * Returns one shared adapter; each call re-sets the item-click callback on it.
     */
    private FeeApprovalRecordsAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new FeeApprovalRecordsAdapter(context);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setRecItemClick(new RecyclerItemCallback<WaitForMyApprovalToFeeVo, FeeApprovalRecordsAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, WaitForMyApprovalToFeeVo model, int tag, FeeApprovalRecordsAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Passes the row's primary key, fee type and task id; request code 100 is what
                // onActivityResult checks.
                Router.newIntent(context)
                        .putInt("id", model.getPrimaryKey_id()) // 主键id
                        .putString("mFeeType", model.getFee_enum())
                        .putString("taskId", model.getTaskId())   // TASK_ID
                        .to(FeeApproveActivity.class) // 跳转到费用详情查看后审批 Activity
                        .requestCode(100)
                        .launch();
            }
        });
        return mAdapter;
    }


    @OnClick({R.id.nav_back})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * p is the requested page; pages are counted in tens, e.g. approvalCount 15 gives 15/10 = 1
     * plus 1 for the remainder 5, so 2 pages.
     */
    public void showFeeApprovalList(FeeApprovalListResult feeApprovalListResult, int p) {
        swipeRefreshLayout.setRefreshing(false);
        // Closing the dialog here also covers swipe and load-more replies, where it is already
        // closed.
        DialogThridUtils.closeDialog(mDialog);
        if (feeApprovalListResult != null) {
            FeeApprovalListResult.ResultBean result = feeApprovalListResult.getResult();
            if (result != null) {
                int approvalCount = result.getApprovalCount();
                List<WaitForMyApprovalToFeeVo> list = result.getList();

                int i = approvalCount % 10;
                int i2 = approvalCount / 10;
                if (i != 0) { //余数不为零，数据不够10条的情况
                    i2++;
                }
                // Any non-empty page brings the list back into view before filling it.
                if (list != null && list.size() > 0) {
                    showEmpty(false);
                    // Page 1 replaces the rows; later pages are appended.
                    if (p == 1) {
                        getAdapter().setData(list);
                    } else {
                        getAdapter().addData(list);
                    }
                    xRecyclerView.setPage(p, i2);
                } else {
                    // An empty first page shows the empty layout but leaves the adapter's rows and
                    // page state as they were; an empty later page changes nothing.
                    if (p == 1) {
                        showEmpty(true);
                    }
                }
            } else {
                // A missing result body and a null response both show the empty layout.
                showEmpty(true);
            }
        } else {
            showEmpty(true);
        }

    }

    /**
     * isEmpty == true ? 显示空示图 ： 显示 recyclerView
     *
     * @param isEmpty
     */
    public void showEmpty(boolean isEmpty) {
        // One view is made visible and the other gone, so after each call only one of the two is
        // shown.
        getvDelegate().visible(true, isEmpty ? mEmptyRelativeLayout : xRecyclerView);
        getvDelegate().gone(true, isEmpty ? xRecyclerView : mEmptyRelativeLayout);
    }

    /**
     * The list and empty layout keep their current state; only the loading indicators stop.
     */
    public void showFeeApprovalError() {
        swipeRefreshLayout.setRefreshing(false);
        DialogThridUtils.closeDialog(mDialog);
        getvDelegate().toastShort("获取申请记录失败");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 returning 110 reloads page 1; other returns from the approval screen
        // leave the list as it is.
        if (requestCode == 100 &&
                resultCode == 110) { // 审批提交返回码
            getFeeApprovalList(employee_id, 1);
        }

    }

}
