/*
 * Shows one outing request's details and its approval chain. initData sets fixed titles, attaches
 * the adapter, wires pull-to-refresh and calls fetchDate. fetchDate sends two requests through the
 * presenter, both keyed by the exception_id extra that luanch puts in the intent, and loads an
 * avatar from the employee JSON stored under employeeJson in SharedPref. showDateDetail fills the
 * date, duration, type and reason fields and picks a status icon. showDateApproval hands the
 * approver list to the shared adapter. A pull-to-refresh goes through handler, which refetches
 * after a three-second delay.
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
import com.dorvalix.outsource.adapter.OutGoDetailActAdapter;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ExceptionEntity;
import com.dorvalix.outsource.mvp.model.OutOrLeaveDetailsResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.POutGoDetailAct;
import com.dorvalix.outsource.mvp.view.IOutGoDetailActV;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class OutGoDetailAct extends XActivity<POutGoDetailAct> implements IOutGoDetailActV {

    private static final String THIS_FILE = "OutGoDetailAct";
    /**
     * Static, so it holds whatever the most recent luanch call created and is shared by every
     * instance. fetchDate reads the id from the intent extras rather than from here.
     */
    private static Bundle bundle;
    /**
     * The only message code handler acts on; refreshDate posts it and handleMessage checks for it.
     */
    private static final int REFRESH_COMPLETE = 0;
    private static final String NOT_REASON = "无";
    /**
     * Created lazily by getAdapter and reused for the screen's lifetime, so showDateApproval
     * always fills the same adapter the list shows.
     */
    private OutGoDetailActAdapter outGoDetailActAdapter;

    @BindView(R.id.img_check_status)
    ImageView check_status;
    @BindView(R.id.tv_leave_date)
    TextView date;
    @BindView(R.id.tv_duration)
    TextView duration;
    @BindView(R.id.tv_leave)
    TextView leave_type;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mine_leave_detail)
    TextView out_go_detail;
    @BindView(R.id.al_time)
    AutoLinearLayout time_ayout;
    @BindView(R.id.al_time2)
    AutoLinearLayout time_ayout2;
    @BindView(R.id.tv_reason)
    TextView reason;
    @BindView(R.id.tv_reason_title)
    TextView tv_reason_title;
    @BindView(R.id.tool_right_text)
    TextView mRightTextView;
    @BindView(R.id.leave_img)
    ImageView leaveIcon;
    /**
     * Re-parsed from SharedPref on every fetchDate, so a refresh picks up a changed avatar.
     */
    private Employee employee;

    /**
     * Order matters: the adapter is attached before fetchDate, so approver results have a list to
     * land in, and the refresh listener is set before any data arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        main_title.setText("外出详情");

        out_go_detail.setText("我的外出详情");
        getvDelegate().visible(true, nav_back_iocn);
        tv_reason_title.setText("事由");
        initAdapter();
        initSwipeRefreshLayout();
        fetchDate();
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The listener does not fetch directly; it goes through refreshDate's delayed message.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshDate());
    }

    /**
     * On REFRESH_COMPLETE it refetches and stops the spinner at once, so the spinner hides when
     * the requests are sent, not when they return.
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

    private void refreshDate() {
        // Delays by 3000 ms; each pull queues its own message, so two pulls inside that window
        // fetch twice.
        handler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 3000);
    }

    private void initAdapter() {
        setLayoutManager(xRecyclerView);
        xRecyclerView.setAdapter(getAdapter());
    }

    /**
     * The first call creates the adapter. Later calls also call notifyDataSetChanged before
     * returning it, so showDateApproval's getAdapter().setData triggers a redraw before the new
     * data is set.
     */
    private OutGoDetailActAdapter getAdapter() {

        if (outGoDetailActAdapter == null) {

            outGoDetailActAdapter = new OutGoDetailActAdapter(context);
        } else {

            outGoDetailActAdapter.notifyDataSetChanged();
        }

        return outGoDetailActAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_go_detail;
    }

    @Override
    public POutGoDetailAct newP() {
        return new POutGoDetailAct();
    }

    /**
     * Back closes the screen; the right-hand text opens ApplyForOutGoAct, and
     * ApplyForLeaveCheckStatus shows that text only for status "3".
     */
    @OnClick({R.id.nav_back, R.id.tool_right_text})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                ApplyForOutGoAct.launch(context);
                break;
        }
    }

    /**
     * Called on start and after each delayed refresh, and each call sends both requests again.
     */
    private void fetchDate() {

        int id = 0;
        // The id comes from this screen's own intent. If the extra is missing, id stays at 0,
        // and both requests go out with 0.
        try {
            id = getIntent().getIntExtra("exception_id", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getP().loadDateOutOrLeaveDetails(id);


        // Same id as the detail request, tagged with the EXCEPTION workflow type's enum name.
        getP().loadDatecurApproval(id, WorkFlowType.EXCEPTION.name());

        Log.e(THIS_FILE, "------------" + id);
        // Passes null as the default when employeeJson is absent from SharedPref.
        employee = GsonUtils.parserJsonToArrayBean(SharedPref.getInstance(context).getString("employeeJson", null), Employee.class);
        String employee_pic = employee.getEmployee_pic();


        if (employee_pic != null) {
            // Turns backslashes into forward slashes, e.g. "img\a.png" becomes "img/a.png", before
            // the path is handed to Glide.
            employee_pic = employee_pic.replace("\\", "/");

            Log.e(THIS_FILE, "获取的用户头像地址--------" + employee_pic);

            // Skips the load once the activity is finishing, so a delayed refresh after leaving
            // the screen does not start a Glide request.
            if (employee_pic != null && !isFinishing()) {
                // The image is center-cropped, then clipped to a circle; user_img shows while
                // loading and on error.
                Glide.with(this)
                        .load(employee_pic)
                        .transform(new CenterCrop(), new GlideCircleTransform())
                        .error(R.drawable.user_img)
                        .placeholder(R.drawable.user_img)
                        .into(leaveIcon);
            }
        }
    }

    public static void luanch(Activity from, int id) {

        // A fresh bundle is made per launch. putInt below writes exception_id into it, and it is
        // carried to the new screen as intent extras, where fetchDate reads it.
        bundle = new Bundle();
        Router.newIntent(from)
                .to(OutGoDetailAct.class)
                .data(bundle)
                .putInt("exception_id", id)
                .launch();

    }

    @Override
    public void setLayoutManager(XRecyclerView xRecyclerView) {

        // The list's size doesn't depend on item content, so the adapter can change without a full
        // relayout.
        xRecyclerView.setHasFixedSize(true);

        xRecyclerView.verticalLayoutManager(context);
    }

    /**
     * Does nothing unless resultCode is "SUCCESS" and the result entity is non-null. Duration gets
     * an hours suffix, e.g. 2 is shown as 2 followed by the hours unit. Both times go through
     * TimeUtil.getContainWeekTime and are joined as "start -- end".
     */
    public void showDateDetail(OutOrLeaveDetailsResult data) {

        if (data.getResultCode().equals("SUCCESS")) {
            ExceptionEntity entity = data.getResult();

            if (entity != null) {

                leave_type.setText(entity.getDoc_type());

                duration.setText(entity.getDuration() + "小时");

                String startDateString = TimeUtil.getContainWeekTime(entity.getStarttime());
                String endDateString = TimeUtil.getContainWeekTime(entity.getEndtime());
                date.setText(String.format("%s -- %s", startDateString, endDateString));

                // A null reason shows a fixed placeholder text instead.
                reason.setText(entity.getReason() != null ? entity.getReason() : "无");

                ApplyForLeaveCheckStatus(entity);
            }
        }
    }

    /**
     * Maps check_status "0", "1", "2" and "3" to their icons, hiding the reapply button for the
     * first three. Only "3" shows it and sets its text. Any other code leaves the icon and button
     * as they were.
     */
    private void ApplyForLeaveCheckStatus(ExceptionEntity result) {

        if (result.getCheck_status().equals("0")) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daishenpi));
            getvDelegate().gone(true, mRightTextView);
        } else if (result.getCheck_status().equals("1")) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shenpizhong));
            getvDelegate().gone(true, mRightTextView);
        } else if (result.getCheck_status().equals("2")) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tongguo));
            getvDelegate().gone(true, mRightTextView);

        } else if (result.getCheck_status().equals("3")) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bohui));
            getvDelegate().visible(true, mRightTextView);
            mRightTextView.setText("重新申请");


        }
    }

    /**
     * A null list leaves the adapter's rows unchanged. A null result shows the server's message as
     * a toast. A non-SUCCESS code does nothing.
     */
    public void showDateApproval(ApproListStatusVoResult data) {
        if (data.getResultCode().equals("SUCCESS")) {

            if (data.getResult() != null) {
                ApproListStatusVo result = data.getResult();
                if (result.getList() != null) {
                    List<ApproverAndStatusVo> approverVoArrayList = result.getList();
                    getAdapter().setData(approverVoArrayList);
                }

            } else {
                //no approver data
                getvDelegate().toastShort(data.getMessage());
            }
        }
    }

    /**
     * A failed detail request leaves the fields as they are.
     */
    public void showErrorDetail(NetError error) {

    }

    /**
     * A failed approver request leaves the list as it is.
     */
    public void showErrorApproval(NetError error) {

    }
}
