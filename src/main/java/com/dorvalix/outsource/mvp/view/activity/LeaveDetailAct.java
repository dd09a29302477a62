/*
 * Shows one leave request and its approval chain, loaded through PLeaveDetailAct for the id in the
 * "exception_id" extra. initData sets the titles, hides the right text, builds the list and calls
 * fetchDate, which sends the detail request and the chain request together. The presenter answers
 * through showDateDetail and showDateApproval or their error methods. showCheckStatus picks the
 * status image and shows the right text only for status "3", which then opens ApplyForLeaveAct.
 * Pull-to-refresh waits 3 seconds through the Handler before fetching again.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ApplyForLeaveActDetailAdapter;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ExceptionEntity;
import com.dorvalix.outsource.mvp.model.OutOrLeaveDetailsResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PLeaveDetailAct;
import com.dorvalix.outsource.mvp.view.IApplyForLeaveDetailActV;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.GlideCircleTransform;

/**
 * 请假详情: one leave request (type, time range, hours, reason, check status) with its approval
 * chain. A rejected request offers "重新申请", which opens the leave form.
 */
public class LeaveDetailAct extends XActivity<PLeaveDetailAct> implements IApplyForLeaveDetailActV {

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.tool_right_text)
    TextView mRightTextView;
    @BindView(R.id.leave_img)
    ImageView leaveIcon;
    @BindView(R.id.mine_leave_detail)
    TextView leave_detail;
    @BindView(R.id.img_check_status)
    ImageView check_status;
    @BindView(R.id.tv_leave)
    TextView leave_type;
    @BindView(R.id.tv_leave_date)
    TextView date;
    @BindView(R.id.tv_duration)
    TextView duration;
    @BindView(R.id.tv_reason)
    TextView reason;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;

    /**
     * The message code for the delayed refresh; only the handler below checks it.
     */
    private static final int REFRESH_COMPLETE = 0;
    /**
     * Shown in place of a null reason.
     */
    private static final String NOT_REASON = "无";
    private ApplyForLeaveActDetailAdapter leaveDetailAdapter;

    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity. When the
     * delayed message arrives, it refetches and stops the spinner at once, without waiting for
     * either response.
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

    /**
     * Puts the leave id under "exception_id", the key fetchDate reads; if the extra is missing,
     * fetchDate gets 0.
     */
    public static void luanch(Activity from, int id) {
        Router.newIntent(from)
                .to(LeaveDetailAct.class)
                .putInt("exception_id", id)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_detail;
    }

    @Override
    public PLeaveDetailAct newP() {
        return new PLeaveDetailAct();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title.setText("请假详情");
        leave_detail.setText("我的请假详情");
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().gone(true, mRightTextView);
        initAdapter();
        initSwipeRefreshLayout();
        fetchDate();
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The refresh gesture posts REFRESH_COMPLETE after 3000 ms instead of fetching right away.
        swipeRefreshLayout.setOnRefreshListener(() -> handler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 3000));
    }

    private void initAdapter() {
        setLayoutManager(xRecyclerView);
        xRecyclerView.setAdapter(getAdapter());
    }

    /**
     * Creates the adapter on the first call; later calls return it after notifyDataSetChanged.
     */
    private ApplyForLeaveActDetailAdapter getAdapter() {
        if (leaveDetailAdapter == null) {
            leaveDetailAdapter = new ApplyForLeaveActDetailAdapter(context);
        } else {
            leaveDetailAdapter.notifyDataSetChanged();
        }
        return leaveDetailAdapter;
    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    /**
     * Requests the detail and the approval chain (leave requests run in the EXCEPTION workflow)
     * and shows the stored employee's avatar.
     */
    private void fetchDate() {
        // 0 when the extra is missing; the same id goes to both requests.
        int id = getIntent().getIntExtra("exception_id", 0);
        getP().loadDateOutOrLeaveDetails(id);
        getP().loadDatecurApproval(id, WorkFlowType.EXCEPTION.name());

        // The avatar comes from the employeeJson stored in SharedPref, not from the leave
        // response.
        Employee employee = GsonUtils.parserJsonToArrayBean(SharedPref.getInstance(context).getString("employeeJson", null), Employee.class);
        // Skips the image once the activity is finishing, since Glide.with on a destroyed activity
        // throws; a delayed refresh can reach this point late.
        if (employee != null && employee.getEmployee_pic() != null && !isFinishing()) {
            // Backslashes in the stored path become forward slashes before Glide loads it.
            String employee_pic = employee.getEmployee_pic().replace("\\", "/");
            Glide.with(this)
                    .load(employee_pic)
                    .transform(new CenterCrop(), new GlideCircleTransform())
                    .error(R.drawable.user_img)
                    .placeholder(R.drawable.user_img)
                    .into(leaveIcon);
        }
    }

    @OnClick({R.id.nav_back, R.id.tool_right_text})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                // Reachable only while the right text is visible, which showCheckStatus allows
                // only for status "3".
                ApplyForLeaveAct.launch(context);
                break;
        }
    }

    /**
     * Fills the header fields only on SUCCESS with a non-null result. A non-SUCCESS response
     * toasts the message, and a null response does nothing. The duration gets "小时" appended, so 8
     * shows as "8小时", and the dates show as "start -- end".
     */
    public void showDateDetail(OutOrLeaveDetailsResult data) {
        if (data != null && "SUCCESS".equals(data.getResultCode())) {
            ExceptionEntity entity = data.getResult();
            if (entity != null) {
                leave_type.setText(entity.getDoc_type());
                duration.setText(entity.getDuration() + "小时");
                String startDateString = TimeUtil.getContainWeekTime(entity.getStarttime());
                String endDateString = TimeUtil.getContainWeekTime(entity.getEndtime());
                date.setText(String.format("%s -- %s", startDateString, endDateString));
                reason.setText(entity.getReason() != null ? entity.getReason() : NOT_REASON);
                showCheckStatus(entity.getCheck_status());
            }
        } else if (data != null) {
            getvDelegate().toastShort(data.getMessage());
        }
    }

    /**
     * 0 待审批, 1 审批中, 2 通过, 3 驳回; only a rejected request can be applied for again.
     */
    private void showCheckStatus(String checkStatus) {
        // Any other value, including null, changes nothing, so the image and right text keep their
        // current state.
        if ("0".equals(checkStatus)) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daishenpi));
            getvDelegate().gone(true, mRightTextView);
        } else if ("1".equals(checkStatus)) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shenpizhong));
            getvDelegate().gone(true, mRightTextView);
        } else if ("2".equals(checkStatus)) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tongguo));
            getvDelegate().gone(true, mRightTextView);
        } else if ("3".equals(checkStatus)) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bohui));
            getvDelegate().visible(true, mRightTextView);
            mRightTextView.setText("重新申请");
        }
    }

    /**
     * On SUCCESS, a non-null list replaces the chain. A SUCCESS with a null result toasts the
     * server message, and a non-SUCCESS or null response is ignored.
     */
    public void showDateApproval(ApproListStatusVoResult data) {
        if (data != null && "SUCCESS".equals(data.getResultCode())) {
            ApproListStatusVo result = data.getResult();
            if (result != null) {
                if (result.getList() != null) {
                    getAdapter().setData(result.getList());
                }
            } else {
                getvDelegate().toastShort(data.getMessage());
            }
        }
    }

    /**
     * Only a toast; the header fields keep what they showed.
     */
    public void showErrorDetail(NetError error) {
        getvDelegate().toastShort("获取详情失败");
    }

    public void showErrorApproval(NetError error) {
    }
}
