/*
 * Shows the employee's resignation application (status, reason and apply time) and its approval
 * steps in a vertical list. On start and on each pull-to-refresh it fires two presenter requests:
 * one for the application record by employee id, and one for the approval steps by the id from the
 * intent. The record callback fills the header and remembers the last working day and the reason.
 * The approval callback fills the list and stops the spinner. For a rejected application the
 * submit button appears; tapping it opens ApplyForResignActivity with the remembered values and
 * request code 100, and a 101 result from it closes this screen as well.
 */
package com.dorvalix.outsource.mvp.view.activity.resign;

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
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ApplyForLeaveActDetailAdapter;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.mvp.model.QuitRecordResult;
import com.dorvalix.outsource.mvp.present.PResignRecordActivity;

import java.util.List;

/**
 * 离职申请记录
 **/
public class ResignRecordActivity extends XActivity<PResignRecordActivity> {

    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitleTextView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    XRecyclerView mProgressRecycler;
    @BindView(R.id.tv_submit)
    TextView mSubmitTextView;
    @BindView(R.id.tv_status)
    TextView mStatusTextView;
    @BindView(R.id.tv_reason)
    TextView mResignReasonTextView;
    @BindView(R.id.tv_apply_time)
    TextView mApplyTimeTextView;
    private ApplyForLeaveActDetailAdapter leaveDetailAdapter;
    /**
     * Holds -1 when the preference has never been stored.
     */
    private int employeeId;
    /**
     * Application id from the intent, 0 when absent; used only for the approval-step request.
     */
    private int id;
    private String entryDate;
    /**
     * Both this field and reason are filled by showQuitInfo and passed to the apply screen; they
     * are null until the record arrives.
     */
    private String lastWorkDate;
    private String reason;

    @Override
    public void initData(Bundle savedInstanceState) {
        // initCommonData runs before initSwipeRefreshLayout because getData reads both ids, and
        // the adapter is attached before the first approval response calls setData on it.
        initTitle();
        initCommonData();
        initAdapter();
        initSwipeRefreshLayout();
    }

    private void initTitle() {
        getvDelegate().visible(true, mNavBack);
        mTitleTextView.setText("离职申请记录");
    }

    private void initCommonData() {
        employeeId = SharedPref.getInstance(context).getInt("employee_id", -1);
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resign_record;
    }

    @Override
    public PResignRecordActivity newP() {
        return new PResignRecordActivity();
    }

    @OnClick({R.id.nav_back, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_submit:
                // Opens the apply screen pre-filled with the last record's date and reasons;
                // request code 100 pairs with the check in onActivityResult.
                Router.newIntent(context)
                        .to(ApplyForResignActivity.class)
                        .requestCode(100)
                        .putString("lastWorkDate",lastWorkDate)
                        .putString("reason",reason)
                        .launch();
                break;
        }
    }


    private void initAdapter(){
        setLayoutManager(mProgressRecycler);
        mProgressRecycler.setAdapter(getAdapter());
    }

    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }





    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mSwipeRefreshLayout.setOnRefreshListener(() -> getData());
        // Turned on by hand because the first load is not a user pull, which would show it
        // automatically.
        mSwipeRefreshLayout.setRefreshing(true);
        getData();
    }

    /**
     * Two independent requests. Only the approval callbacks stop the spinner.
     */
    private void getData() {
        getP().getQuitJobByEmployeeId(employeeId);
        getP().curApprovalByQuitJob(id);
    }

    public void showErrorQuitnfo(NetError noxApiException) {
        getvDelegate().toastShort(noxApiException.getMessage());
    }

    /**
     * Fills the header from a SUCCESS result and keeps the reason and the last working day for a
     * re-application. A code other than SUCCESS shows the server message, and a null result
     * changes nothing.
     */
    public void showQuitInfo(QuitRecordResult quitRecordResult) {
        if (quitRecordResult != null) {
            if ("SUCCESS".equals(quitRecordResult.getResultCode())) {
                QuitRecordResult.ResultBean resultValue = quitRecordResult.getResult();
                if (resultValue != null) {
                    String status = resultValue.getCheckState();
                    String applyTime = resultValue.getCreateTime();
                    reason = resultValue.getReason();
                    entryDate = resultValue.getEntryDate();
                    lastWorkDate = resultValue.getLastWorkDate();
                    mApplyTimeTextView.setText(applyTime);
                    mStatusTextView.setText(status);
                    mResignReasonTextView.setText(reason);

                    // Mapping null to "" keeps the string switch from throwing. Any status other
                    // than the three below leaves the colour and the button visibility as they
                    // were.
                    switch (status == null ? "" : status) {
                        // In approval: blue text and no resubmit button.
                        case "审批中":
                            mStatusTextView.setTextColor(getResources().getColor(R.color.text_blue));
                            mSubmitTextView.setVisibility(View.INVISIBLE);
                            break;
                        case "已通过":
                            mStatusTextView.setTextColor(getResources().getColor(R.color.color_green));
                            mSubmitTextView.setVisibility(View.INVISIBLE);
                            break;
                        // Rejected: the only case that shows the resubmit button.
                        case "已驳回":
                            mSubmitTextView.setVisibility(View.VISIBLE);
                            mStatusTextView.setTextColor(getResources().getColor(R.color.color_red));
                            break;
                    }


                }
            } else {
                getvDelegate().toastShort(quitRecordResult.getMessage());
            }

        }
    }



    /**
     * Same lazy pattern as the apply screen: created on first call, and every later call also
     * triggers a full redraw.
     */
    private ApplyForLeaveActDetailAdapter getAdapter(){
        if (leaveDetailAdapter == null) {
            leaveDetailAdapter = new ApplyForLeaveActDetailAdapter(context);
        } else {
            leaveDetailAdapter.notifyDataSetChanged();
        }
        return leaveDetailAdapter;
    }

    public void showErrorApproval(NetError noxApiException) {
        mSwipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort(noxApiException.getMessage());
    }

    /**
     * Stops the spinner, then sets the list only when the code is SUCCESS and both the result and
     * its list are non-null. A SUCCESS code with a null result shows the server message.
     */
    public void showDateApproval(ApproListStatusVoResult approListStatusVoResult) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (approListStatusVoResult.getResultCode().equals("SUCCESS")) {
            if (approListStatusVoResult.getResult() != null) {
                ApproListStatusVo approListStatusVo = approListStatusVoResult.getResult();

                if (approListStatusVo.getList() != null) {
                    List<ApproverAndStatusVo> approverAndStatusVos = approListStatusVo.getList();
                    getAdapter().setData(approverAndStatusVos);
                }
            } else {
                getvDelegate().toastShort(approListStatusVoResult.getMessage());
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen only after a successful application, which returns 101. Any other
        // outcome leaves it open without reloading.
        if(requestCode == 100) {
            if (resultCode == 101) {
                finish();
            }
        }
    }
}
