/*
 * Lists the approval items waiting for the signed-in employee under one workflow type, loads them
 * page by page through the presenter, and opens a detail screen when an item is tapped. initView
 * reads the workflow type from the intent and the employee from shared preferences, then loads
 * page 1. Swipe-to-refresh reloads page 1, and scrolling to the end loads the next page; both are
 * skipped while no employee is stored. The presenter answers through showDateApproval or
 * showErrorApproval, which stop the spinner, close the loading dialog and replace or extend the
 * list.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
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
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.HandlerWaitAdapter;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.WaitForMyApprovalVo;
import com.dorvalix.outsource.mvp.model.WaitForMyApprovalVoResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PHandlerWaitAct;
import com.dorvalix.outsource.mvp.view.IHandlerWaitAcV;
import com.dorvalix.outsource.mvp.view.activity.fee.ReimbursementApproveActivity;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;

import java.util.List;

public class HandlerWaitAct extends XActivity<PHandlerWaitAct> implements IHandlerWaitAcV {

    @BindView(R.id.contentLayout)
    XRecyclerView contentLayout;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyRelativeLayout;
    /**
     * perPager is the page size used to derive the page count. pagerNum starts at 1 and is
     * recomputed only when the server count exceeds perPager.
     */
    private int perPager = 10, pagerNum = 1;

    private HandlerWaitAdapter handlerWaitAdapter;
    private Employee employee;
    private Dialog mDialog;
    private WorkFlowType workFlowType;

    /**
     * Index 10 opens ReimbursementApproveActivity with request code 100, so its result can trigger
     * a reload in onActivityResult. Other types open WaitForMyApprovalVoAct without expecting a
     * result.
     */
    private RecyclerItemCallback<WaitForMyApprovalVo, HandlerWaitAdapter.ViewHolder> handlerWaitItemClick = new RecyclerItemCallback<WaitForMyApprovalVo, HandlerWaitAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, WaitForMyApprovalVo model, int tag, HandlerWaitAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            // index 10 is the reimbursement approval flow
            if (10 == workFlowType.getIndex()) {
                Router.newIntent(context).requestCode(100).putInt("id", model.getException_id()).putString("taskId", model.getTaskId()).to(ReimbursementApproveActivity.class).launch();
            } else {
                WaitForMyApprovalVoAct.launch(context, model, workFlowType);
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // The adapter is first created here, after initView has set workFlowType, because
        // getAdapter passes that type to the adapter constructor.
        contentLayout.setAdapter(getAdapter());
        setLayoutManager(contentLayout);
        initSwipeRefreshLayout();
        contentLayout.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            // Left empty because pull-to-refresh is handled by the SwipeRefreshLayout listener.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore(int page) {
                if (employee == null) {
                    return;
                }
                getP().loadDateWaitforMyApprovalList(employee.getEmployee_id(), page, workFlowType);
            }
        });
        contentLayout.useDefLoadMoreView();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (employee == null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                getP().loadDateWaitforMyApprovalList(employee.getEmployee_id(), 1, workFlowType);
            }
        });
    }

    private void initView() {
        // The intent must carry a WorkFlowType under this key, and launch puts it there; the
        // switch below reads it at once.
        workFlowType = (WorkFlowType) getIntent().getSerializableExtra("workFlowType");
        showEmpty(false);
        // Indices other than 0, 1 and 10 leave the title unchanged.
        switch (workFlowType.getIndex()) {
            case 0:
                main_title.setText("加班审批");
                break;
            case 1:
                main_title.setText("考勤审批");
                break;
            case 10:
                main_title.setText("报销审批");
                break;
        }

        getvDelegate().visible(true, nav_back_iocn);
        // The stored employee JSON is the only source of the employee id. Without it nothing is
        // requested and the list stays visible, because showEmpty(false) already ran.
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);

        if (null != employeeJson) {
            employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
            // This dialog is closed by whichever presenter callback arrives.
            mDialog = DialogThridUtils.showWaitDialog(context, "努力加载中...", false, true);
            getP().loadDateWaitforMyApprovalList(employee.getEmployee_id(), 1, workFlowType);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_handler_wait;
    }

    @Override
    public PHandlerWaitAct newP() {
        return new PHandlerWaitAct();
    }

    public static void launch(Activity activity, WorkFlowType workFlowType) {
        Router.newIntent(activity).to(HandlerWaitAct.class).putSerializable("workFlowType", workFlowType).launch();
    }


    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    @Override
    public HandlerWaitAdapter getAdapter() {
        // Creates the adapter on the first call; later calls only notify it of a change. Every
        // call reattaches the item click callback.
        if (handlerWaitAdapter == null) {
            handlerWaitAdapter = new HandlerWaitAdapter(context, workFlowType);
        } else {
            handlerWaitAdapter.notifyDataSetChanged();
        }
        handlerWaitAdapter.setRecItemClick(handlerWaitItemClick);
        return handlerWaitAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 200 for request 100 reloads page 1, replacing the list.
        if (requestCode == 100 && resultCode == 200) {
            getP().loadDateWaitforMyApprovalList(employee.getEmployee_id(), 1, workFlowType);
        }
    }

    @OnClick({R.id.nav_back})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }


    @Override
    public void showErrorApproval(NetError error) {
        // An error only stops the progress UI; the current rows and the empty state stay as they
        // were.
        DialogThridUtils.closeDialog(mDialog);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showDateApproval(WaitForMyApprovalVoResult vo, int page) {
        mSwipeRefreshLayout.setRefreshing(false);
        DialogThridUtils.closeDialog(mDialog);
        // Any resultCode other than SUCCESS shows the empty view and toasts the server message,
        // whatever the page.
        if (vo.getResultCode().equals("SUCCESS")) {
            WaitForMyApprovalVoResult.WaitForMyApprovalVoBean bean = vo.getResult();
            if (null != bean) {
                showEmpty(false);
                List<WaitForMyApprovalVo> leaves = bean.getList();
                int count = bean.getApprovalCount();

                // The page count is the ceiling of count / perPager. For 25 items, 25 / 10 = 2
                // with remainder 5, so pagerNum becomes 3; for 20 items it is exactly 2. At 10 or
                // fewer items pagerNum keeps its previous value.
                if (count > perPager) {
                    int ys = count % perPager;
                    pagerNum = count / perPager;
                    if (ys != 0) {
                        pagerNum++;
                    }
                }
                // Pages after the first are appended. Page 1, whether from the first load, a
                // refresh or a reload after approval, replaces the list.
                if (page > 1) {
                    getAdapter().addData(leaves);
                } else {
                    getAdapter().setData(leaves);
                }
                // Passes the current and total page numbers to the recycler's load-more handling.
                contentLayout.setPage(page, pagerNum);
            } else {
                // A null result on a later page keeps the existing rows; only page 1 switches to
                // the empty view.
                if (page == 1) showEmpty(true);
                contentLayout.setPage(page, pagerNum);
            }
        } else {
            showEmpty(true);
            getvDelegate().toastShort(vo.getMessage());
        }
    }

    public void showEmpty(boolean bl) {
        // Exactly one of the list and the empty layout is visible: true shows the empty layout and
        // hides the list, and false does the opposite.
        getvDelegate().visible(true, bl ? mEmptyRelativeLayout : contentLayout);
        getvDelegate().gone(true, bl ? contentLayout : mEmptyRelativeLayout);
    }

}
