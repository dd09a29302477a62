/*
 * Shows how many approval requests wait for the stored employee in each workflow and sends each
 * row to its pending list. initData reads employee_id from SharedPref and wires pull-to-refresh to
 * fetchCount, the same call onResume makes. The presenter answers through showCountData or
 * onError, and both stop the refresh spinner. The overtime, exception and reimburse rows open
 * HandlerWaitAct with a WorkFlowType, while the fee row opens FeeApprovalListActivity directly.
 */
package com.dorvalix.outsource.mvp.view.activity;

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

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.ApprovalForMeCountModel;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PApprovalForMeCountAct;
import com.dorvalix.outsource.mvp.view.activity.fee.FeeApprovalListActivity;

/**
 * 审批我的: the approval centre for managers. One row per workflow with the number of requests
 * waiting for this employee; a row opens the matching pending list. Counts are reloaded each time
 * the screen comes back, so an approval made in a list shows up here.
 */
public class ApprovalForMeAct extends XActivity<PApprovalForMeCountAct> {

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_overtime_count)
    TextView mOvertimeCountTextView;
    @BindView(R.id.tv_exception_count)
    TextView mExceptionCountTextView;
    @BindView(R.id.tv_reimburse_count)
    TextView mReimburseCountTextView;
    @BindView(R.id.tv_fee_count)
    TextView mFeeCountTextView;

    /**
     * Read once in initData with a default of 0 when nothing is stored; that value is sent as-is
     * on every count request.
     */
    private int employee_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_approval_for_me;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        mTitle.setText("审批");
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Pull-to-refresh reuses the onResume request, so the spinner started by the gesture is
        // cleared by showCountData or onError.
        mSwipeRefreshLayout.setOnRefreshListener(this::fetchCount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchCount();
    }

    private void fetchCount() {
        getP().getApprovalForMeCount(employee_id);
    }

    @Override
    public PApprovalForMeCountAct newP() {
        return new PApprovalForMeCountAct();
    }

    @OnClick({R.id.nav_back, R.id.al_overtime_approval, R.id.al_exception_approval,
            R.id.al_reimburse_approval, R.id.al_fee_approval})
    public void onViewClicked(View view) {
        // The overtime, exception and reimburse rows each map to a WorkFlowType that
        // HandlerWaitAct needs. The fee row has its own list screen and takes no type.
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.al_overtime_approval:
                toHandlerWait(WorkFlowType.LEAVE);
                break;
            case R.id.al_exception_approval:
                toHandlerWait(WorkFlowType.EXCEPTION);
                break;
            case R.id.al_reimburse_approval:
                toHandlerWait(WorkFlowType.REIMBURSE_NEW);
                break;
            case R.id.al_fee_approval:
                Router.newIntent(context).to(FeeApprovalListActivity.class).launch();
                break;
        }
    }

    /**
     * HandlerWaitAct reads the workflow from the "workFlowType" extra.
     */
    private void toHandlerWait(WorkFlowType workFlowType) {
        Router.newIntent(context)
                .to(HandlerWaitAct.class)
                .putSerializable("workFlowType", workFlowType)
                .launch();
    }

    /**
     * Called by the presenter with the count response. The spinner is stopped first so it clears
     * on every outcome. Counts are written only when resultCode is "SUCCESS" and result is
     * non-null; for example, an overtimeCount of 3 shows "3". A non-SUCCESS response toasts the
     * server message, and a null model or null result leaves the previous numbers on screen.
     */
    public void showCountData(ApprovalForMeCountModel model) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (model != null && "SUCCESS".equals(model.getResultCode())) {
            ApprovalForMeCountModel.ResultBean result = model.getResult();
            if (result != null) {
                mOvertimeCountTextView.setText(String.valueOf(result.getOvertimeCount()));
                mExceptionCountTextView.setText(String.valueOf(result.getExceptionCount()));
                mReimburseCountTextView.setText(String.valueOf(result.getReimburseCount()));
                mFeeCountTextView.setText(String.valueOf(result.getFeeApplyCount()));
            }
        } else if (model != null) {
            getvDelegate().toastShort(model.getMessage());
        }
    }

    /**
     * On a network failure it stops the spinner and shows a fixed toast; the four counts keep
     * their last values.
     */
    public void onError(NetError error) {
        mSwipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort("获取审批数据失败");
    }
}
