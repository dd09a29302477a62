/*
 * Shows the details of one overtime request. launch puts the request id into the starting intent.
 * initData sets the fixed texts, the list and pull-to-refresh, then fetchDate asks the presenter
 * for the request details and its approval chain by that id and loads the current user's avatar.
 * The presenter answers through showDateDetail, which fills the date range, duration, reason and
 * status badge, and through showDateApproval, which hands the approver list to the adapter. A
 * rejected request exposes a toolbar action that opens the overtime application screen.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.OverTimeDetailAdapter;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ExceptionEntity;
import com.dorvalix.outsource.mvp.model.OutOrLeaveDetailsResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.POverTimeDetail;
import com.dorvalix.outsource.mvp.view.IOverTimeDetailV;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class OverTimeDetailAct extends XActivity<POverTimeDetail> implements IOverTimeDetailV{
    /**
     * Log tag for the debug output written in fetchDate.
     */
    private  String THIS_FILE ="OverTimeDetailAct";
    /**
     * Text put into the reason view when the server sends no reason.
     */
    private  static final String NOT_REASON ="无";
    /**
     * Message code the handler reacts to; receiving it ends a pull-to-refresh.
     */
    private static final int REFRESH_COMPLETE = 0;

    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.lt_main_title)
    TextView main_title;//title

    @BindView(R.id.mine_leave_detail)
    TextView out_go_detail;//我的申请/审批

    @BindView(R.id.al_time)
    AutoLinearLayout time_ayout;

    @BindView(R.id.al_time2)
    AutoLinearLayout time_ayout2;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;//返回按钮

    @BindView(R.id.tv_leave_date)
    TextView date;//时间

    @BindView(R.id.tv_leave)
    TextView leave_type;//请假类型

    @BindView(R.id.tv_duration)
    TextView duration;//请假时长

    @BindView(R.id.tv_reason)
    TextView reason;//事由

    @BindView(R.id.tv_reason_title)
    TextView tv_reason_title;

    @BindView(R.id.img_check_status)
    ImageView check_status;//审核状态

    @BindView(R.id.leave_img)
    ImageView leaveIon;//用户头像

    @BindView(R.id.tool_right_text)
    TextView mRightTextView;

    private OverTimeDetailAdapter overTimeDetailAdapter;

    /**
     * Static, so one Bundle is shared by every launch. Each launch replaces it with a new empty
     * one, and the id travels as a separate int extra.
     */
    private static Bundle bundle;

    //为了获取用户头像
    private Employee employee;

    /**
     * fetchDate reads overtime_id back from the extras of the intent that started this activity.
     */
    public static void launch(Activity activity, int overtime_id) {
        bundle = new Bundle();
        Router.newIntent(activity)
                .to(OverTimeDetailAct.class)
                .data(bundle)
                .putInt("overtime_id", overtime_id)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_over_time_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fixed header texts are set here: the screen title, the section heading and the reason
        // label. The back icon is made visible so onClickEvent can close the screen.
        main_title.setText("加班详情");
        out_go_detail.setText("我的加班详情");
        tv_reason_title.setText("事由");
        getvDelegate().visible(true,nav_back_iocn);
        // The adapter must be attached before fetchDate runs, because showDateApproval delivers
        // its results to this same adapter through getAdapter.
        initAdapter();
        initSwipeRefreshLayout();
        fetchDate();
    }

    private void initSwipeRefreshLayout() {
        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(() -> refreshDate());
    }

    private void refreshDate() {
        // The reload is not immediate: the spinner stays for 3000 ms, then the handler refetches
        // and hides it. A second pull inside that window queues a second message, so fetchDate
        // runs twice.
        handler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 3000);

    }

    /**
     * The handler is created while the activity is being built, so it uses that thread's looper,
     * and handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case REFRESH_COMPLETE:
                    // Reissues both presenter requests and reloads the avatar. The pull header is
                    // then hidden at once, without waiting for the responses.
                    fetchDate();
                    //把下拉的头从界面隐藏
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    private void initAdapter() {
        setLayoutManager(xRecyclerView);
        xRecyclerView.setAdapter(getAdapter());
    }

    /**
     * Creates the single adapter lazily. Later calls also call notifyDataSetChanged before
     * returning it, so showDateApproval redraws the list just before setData.
     */
    private OverTimeDetailAdapter getAdapter() {
        if (overTimeDetailAdapter == null) {
            overTimeDetailAdapter = new OverTimeDetailAdapter(context);
        } else{
            overTimeDetailAdapter.notifyDataSetChanged();
        }
        return overTimeDetailAdapter;
    }

    @Override
    public POverTimeDetail newP() {
        return new POverTimeDetail();
    }

    @Override
    public void setLayoutManager(XRecyclerView xRecyclerView) {
        // Plain vertical list whose size does not depend on its content.
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.verticalLayoutManager(context);
    }

    private void fetchDate() {
        // Falls back to 0 when the extra is missing, and that 0 is then sent to both presenter
        // requests.
        int overtime_id = getIntent().getIntExtra("overtime_id",0);
        // The two requests are independent; their results return through showDateDetail and
        // showDateApproval in whatever order they finish.
        getP().loadDateOutOrLeaveDetails(overtime_id);
        // The approval lookup is keyed by the same id plus the workflow type name taken from
        // WorkFlowType.LEAVE.
        getP().loadDatecurApproval(overtime_id, WorkFlowType.LEAVE.name());
        Log.e(THIS_FILE,"------------"+overtime_id);
        // The avatar belongs to the logged-in user, read from the JSON stored under employeeJson,
        // not from the overtime request.
        String employeeJson =
                SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        String employee_pic = employee.getEmployee_pic();
        //获取用户头像
        if (employee_pic!=null){
            //将\反斜杠换成/正斜杠
            employee_pic = employee_pic.replace("\\","/");
            Log.e(THIS_FILE,"获取的用户头像地址--------"+employee_pic);
            // The isFinishing check stops Glide from loading into a closing activity. The image is
            // center-cropped and then made round, and user_img is shown if loading fails.
            if (employee_pic != null &&  !isFinishing()) {
                Glide.with(this).load(employee_pic)
                        .transform(new CenterCrop(),
                                new GlideCircleTransform())
                        .error(R.drawable.user_img)
                        .into(leaveIon);
            }
        }
    }


    /**
     * Network failures of the approval request leave the screen unchanged.
     */
    public void showErrorApproval(NetError error) {

    }

    /**
     * Network failures of the detail request leave the screen unchanged.
     */
    public void showErrorDetail(NetError error) {

    }

    /**
     * Receives clicks from the back icon and the toolbar text; both are routed here by the binding
     * class.
     */
    @OnClick({R.id.nav_back,R.id.tool_right_text})
    public  void onClickEvent(View v){
        switch (v.getId()){
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                // Opens the overtime application form on top of this screen, which stays on the
                // back stack.
                ApplyForOverTimeAct.launch(context);
                break;
        }
    }


    //返回数据之后做处理
    public void showDateDetail(OutOrLeaveDetailsResult outOrLeaveDetailsResult) {
        // Only a SUCCESS result code fills the views. Any other code, or a null result entity,
        // leaves the previously shown values in place.
        if (outOrLeaveDetailsResult.getResultCode().equals("SUCCESS")){
            ExceptionEntity exceptionEntity = outOrLeaveDetailsResult.getResult();
            if (exceptionEntity!=null){
                leave_type.setText("加班");
                // The duration is shown as a number of hours; a value of 2 is displayed as 2
                // followed by the hours unit.
                duration.setText(exceptionEntity.getDuration()+"小时");
                String starttime = TimeUtil.getContainWeekTime(exceptionEntity.getStarttime());
                String endtime = TimeUtil.getContainWeekTime(exceptionEntity.getEndtime());
                // Both ends are formatted by TimeUtil.getContainWeekTime and joined with " -- "
                // into a single range.
                date.setText(String.format("%s -- %s", starttime, endtime));
                //事由
                String reason_detail = exceptionEntity.getReason();
                reason.setText(reason_detail!=null ?reason_detail :NOT_REASON);
                //审核状态
                ApplyForLeaveCheckStatus(exceptionEntity);
            }

        }
    }

    //审核状态
    private void ApplyForLeaveCheckStatus(ExceptionEntity exceptionEntity) {
        // Maps the status code to a badge. Codes 0, 1 and 2 hide the toolbar action. Code 3,
        // rejected, shows it as a reapply button. Any other code leaves both the badge and the
        // action as they were.
        if (exceptionEntity.getCheck_status().equals("0")) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daishenpi));
            getvDelegate().gone(true,mRightTextView);
        } else if (exceptionEntity.getCheck_status().equals("1")) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shenpizhong));
            getvDelegate().gone(true,mRightTextView);
        } else if (exceptionEntity.getCheck_status().equals("2")) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tongguo));
            getvDelegate().gone(true,mRightTextView);
        }else if (exceptionEntity.getCheck_status().equals("3")){//审批不通过
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bohui));
            getvDelegate().visible(true,mRightTextView);
            mRightTextView.setText("重新申请");
        }
    }

    public void showDateApproval(ApproListStatusVoResult approvalResult) {
        // The adapter data is replaced only when both the result and its list are non-null. A null
        // result toasts the server message; a null list changes nothing.
        if (approvalResult.getResultCode().equals("SUCCESS")){
            ApproListStatusVo aLStatus = null;
            if (approvalResult.getResult() != null ){
                aLStatus =approvalResult.getResult();
                if (aLStatus.getList() != null){
                    List<ApproverAndStatusVo> data = aLStatus.getList();
                    getAdapter().setData(data);
                }
            } else {
                getvDelegate().toastShort(approvalResult.getMessage());
            }

        }

    }
}
