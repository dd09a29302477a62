/*
 * Shows one attendance exception: its type label, reason, duration, time span, approval status,
 * the approval chain list and the employee's avatar. fetchDate reads the request values from the
 * static bundle or the Intent extras and asks PUnusualHandleDetail for the approval list and the
 * exception details. The results arrive at showDateApproval and showDateExceptionDetail, and the
 * latter keeps the detail in result. When the status is "3" a toolbar text appears that opens
 * MissedPunchAct with values from that stored detail. Swipe refresh runs fetchDate again after a 3
 * s delay.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.dorvalix.outsource.adapter.UnusualHandleDetailAdapter;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ExceptionDetailResult;
import com.dorvalix.outsource.mvp.model.ExceptionTypeEnum;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PUnusualHandleDetail;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class UnusualHandleDetailAct extends XActivity<PUnusualHandleDetail> {

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.leave_img)
    ImageView leaveIcon;
    @BindView(R.id.tv_leave)
    TextView leave_type;
    @BindView(R.id.mine_leave_detail)
    TextView out_go_detail;
    @BindView(R.id.tv_leave_date)
    TextView date;
    @BindView(R.id.tv_duration)
    TextView duration;
    @BindView(R.id.tv_reason)
    TextView reason;
    @BindView(R.id.tv_check_status)
    TextView unusual_check_status;
    @BindView(R.id.al_time)
    AutoLinearLayout time_ayout;
    @BindView(R.id.al_time2)
    AutoLinearLayout time_ayout2;
    @BindView(R.id.tv_reason_title)
    TextView tv_reason_title;
    @BindView(R.id.tool_right_text)
    TextView mRightTextView;

    @BindView(R.id.img_check_status)
    ImageView check_status;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;

    /**
     * Message code that refreshDate posts and the handler reacts to.
     */
    private static final int REFRESH_COMPLETE = 0;
    private Employee employee;
    /**
     * This field is static and is assigned in launch. fetchDate reads its extras from here, or
     * from the Intent when this field is null because the process was restarted.
     */
    private static Bundle bundle;
    /**
     * Last detail received; stays null until a SUCCESS response with a result arrives, and
     * onClickEvent checks for that before using it.
     */
    private ExceptionDetailResult.ResultBean result;

    /**
     * Shown in the reason field when the detail has no reason.
     */
    private static final String NOT_REASON="无";

    private UnusualHandleDetailAdapter unusualHandleDetailAdapter;

    /**
     * On REFRESH_COMPLETE it re-sends both requests and hides the spinner at once, so the spinner
     * stops before the responses arrive.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_COMPLETE) {
                fetchDate();
                swipeRefreshLayout.setRefreshing(false);
            }
        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.unusual_handle_detail_activity;
    }

    /**
     * initAdapter runs before fetchDate so getAdapter already holds the adapter when the approval
     * list comes back.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        main_title.setText("异常详情");
        out_go_detail.setText("我的异常详情");
        tv_reason_title.setText("事由");
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, unusual_check_status);
        getvDelegate().gone(true, check_status);
        initSwipeRefreshLayout();
        initAdapter();
        fetchDate();
    }

    private void fetchDate() {
        // A missing employee_id is read as 0 here.
        int employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        if (bundle == null) bundle = getIntent().getExtras();
        // String extras default to null and integer extras to 0 when absent.
        String processing_state = bundle.getString("processing_state", null);
        int sign_id = bundle.getInt("sign_id", 0);
        String exception_type = bundle.getString("exception_type", null);
        // A null or empty type shows the other-cases text. Matching is exact against enum names,
        // so an unknown non-empty value leaves the label as it was.
        if(TextUtils.isEmpty(exception_type)){
            leave_type.setText("其它情况");
        }else{
           if(exception_type.equals(ExceptionTypeEnum.GO_OUT.name()))
               leave_type.setText("外出/出差");
            else if(exception_type.equals(ExceptionTypeEnum.MISSED_PUNCH.name()))
               leave_type.setText("漏打卡");
            else if(exception_type.equals(ExceptionTypeEnum.LOCATION_ABNORMALITY.name()))
               leave_type.setText("定位异常");
           else if(exception_type.equals(ExceptionTypeEnum.Late_LEAVE_EARLY.name()))
               leave_type.setText("迟到/早退");
           else if(exception_type.equals(ExceptionTypeEnum.LEAVE.name()))
               leave_type.setText("请假");
           else if(exception_type.equals(ExceptionTypeEnum.NO_CLOCK_RANGE.name()))
               leave_type.setText("不在打卡范围");
           else if(exception_type.equals(ExceptionTypeEnum.OTHER_CASES.name()))
               leave_type.setText("其它情况");
        }

        int exception_id = bundle.getInt("exception_id", 0);
        // Both requests are sent one after the other, and their responses are handled separately
        // by the two show methods.
        getP().loadDatecurApproval(exception_id, WorkFlowType.EXCEPTION.name());
        getP().loadDateCheckExceptionDetails(employee_id, processing_state, sign_id, exception_type, exception_id);

        // The stored employeeJson is parsed again on each fetch; employee must come out non-null,
        // since getEmployee_pic is called on it.
        employee=GsonUtils.parserJsonToArrayBean(SharedPref.getInstance(context).getString("employeeJson",null),Employee.class);
        String employee_pic = employee.getEmployee_pic();
        if (employee_pic != null) {
            // Backslashes in the stored path are turned into forward slashes before it is used as
            // an image URL.
            employee_pic = employee_pic.replace("\\", "/");
            // Glide.with rejects an activity that is being destroyed, so the load is skipped once
            // the activity is finishing.
            if (!isFinishing())
                Glide.with(this)
                        .load(employee_pic)
                        .transform(new CenterCrop(), new GlideCircleTransform())
                        .error(R.drawable.user_img)
                        .into(leaveIcon);
        }

    }

    @Override
    public PUnusualHandleDetail newP() {
        return new PUnusualHandleDetail();
    }

    /**
     * Replaces the static bundle with a new one before navigating, so it no longer holds the
     * previous launch's Bundle.
     */
    public static void launch(Activity activity, String processing_state, int sign_id, String exception_type, int exception_id) {
        bundle = new Bundle();
        Router.newIntent(activity)
                .to(UnusualHandleDetailAct.class)
                .data(bundle)
                .putString("processing_state", processing_state)
                .putInt("sign_id", sign_id)
                .putString("exception_type", exception_type)
                .putInt("exception_id", exception_id)
                .launch();
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(this::refreshDate);
    }

    private void refreshDate() {
        // Delays the refetch by 3000 ms; a second pull within that window queues a second message.
        handler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 3000);
    }

    private void initAdapter() {
        setLayoutManager(xRecyclerView);
        xRecyclerView.setAdapter(getAdapter());

    }

    /**
     * Creates the adapter on the first call; every later call runs notifyDataSetChanged before
     * returning, including the call in showDateApproval just before setData.
     */
    private UnusualHandleDetailAdapter getAdapter() {
        if (unusualHandleDetailAdapter == null) {
            this.unusualHandleDetailAdapter = new UnusualHandleDetailAdapter(context);
        }else{
            unusualHandleDetailAdapter.notifyDataSetChanged();
        }
        return unusualHandleDetailAdapter;
    }


    public void setLayoutManager(XRecyclerView recyclerView) {

        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(this.context);
    }

    /**
     * With SUCCESS and a result, the approval list goes into the adapter if present. With SUCCESS
     * and no result, the server message is shown as a toast. Any other code is ignored, and
     * resultCode must be non-null.
     */
    public void showDateApproval(ApproListStatusVoResult curApproval) {
            if(curApproval.getResultCode().equals("SUCCESS")){
                if(curApproval.getResult()!=null){
                    final ApproListStatusVo result = curApproval.getResult();
                    if(result.getList()!=null)
                    {
                        List<ApproverAndStatusVo> list = result.getList();
                        getAdapter().setData(list);
                    }
                }else
                    getvDelegate().toastShort(curApproval.getMessage());

            }else if(curApproval.getResultCode().equals("ERROR")){

            }
    }

    public void showErrorAppcroval(NetError error){

    }

    /**
     * Only SUCCESS is handled, and resultCode must be non-null. Duration is left untouched when
     * null.
     */
    public void showDateExceptionDetail(ExceptionDetailResult exceptionDetailResult) {

        String resultCode = exceptionDetailResult.getResultCode();
        if(resultCode.equals("SUCCESS")){
            result = exceptionDetailResult.getResult();
            if(result!=null){
                reason.setText(result.getReason()!=null?result.getReason():NOT_REASON);
                if(result.getDuration()!=null)
                    duration.setText(result.getDuration()+"小时");
                String startTime = result.getStarttime();
                String endTime = result.getEndtime();
                String startTimeDate = TimeUtil.getContainWeekTime(startTime);
                String endTimeDate = TimeUtil.getContainWeekTime(endTime);
                boolean mark = false;
                // If either formatted time is empty, only the start text is shown; for example,
                // "S" and "E" give "S -- E", while "S" and "" give "S".
                mark = TextUtils.isEmpty(endTimeDate) || TextUtils.isEmpty(startTimeDate);
                date.setText(String.format("%s%s", startTimeDate, mark ? "" : " -- " + endTimeDate));
               ApplyForReimburseCheckStatus(result);
            }
        }
    }

    public void showErrorExceptionDetail(NetError error) {

    }


    /**
     * Maps check_status "0" to "4" to a status text; only "3" shows the resubmit text. Any other
     * value leaves both views unchanged, and check_status must be non-null.
     */
    private void  ApplyForReimburseCheckStatus(ExceptionDetailResult.ResultBean data){
        if(data.getCheck_status().equals("0")){
            unusual_check_status.setText("待审批");
            mRightTextView.setVisibility(View.GONE);

        }else if(data.getCheck_status().equals("1")){
            unusual_check_status.setText("审批中");
            mRightTextView.setVisibility(View.GONE);

        }else if(data.getCheck_status().equals("2")){
            unusual_check_status.setText("已通过");
            mRightTextView.setVisibility(View.GONE);

        }else if(data.getCheck_status().equals("3")){
            unusual_check_status.setText("已驳回");
            mRightTextView.setVisibility(View.VISIBLE);
            mRightTextView.setText("重新提交");

        }else if(data.getCheck_status().equals("4")){
            mRightTextView.setVisibility(View.GONE);
            unusual_check_status.setText("个人取消");
        }
    }

    @OnClick({R.id.nav_back,R.id.tool_right_text})
    public void onClickEvent(View view){
        switch (view.getId()){
            case R.id.nav_back:
                finish();
                break;
            // Passes the label shown on screen as the type (not the enum name), the start time as
            // the sign date, and an empty string as the fourth argument.
            case R.id.tool_right_text:
                if (result != null) {
                    int sign_id = result.getSign_id();
                    String sign_date = result.getStarttime();
                    String exception_type = leave_type.getText().toString();

                    MissedPunchAct.launch(context, exception_type,sign_date,"",sign_id);
                } else {
                    getvDelegate().toastShort("数据异常，请重进页面刷新数据");
                }


                break;
        }
    }


    public void showAddException(ResponseResult responseResult){

    }
    public void showErrorAddException(NetError error){

    }

}
