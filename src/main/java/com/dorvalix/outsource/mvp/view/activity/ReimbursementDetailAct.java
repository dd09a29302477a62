/*
 * Shows one reimbursement on a detail screen: its type, amount, date, purpose, document number and
 * a status badge, plus a horizontal status-progress strip and a vertical list of approvers.
 * Callers start it through one of the two launch overloads, which put a type and either an id or a
 * serialized Reimbursement into the intent extras. initData sets fixed labels, builds both lists
 * and calls fetchDate. fetchDate loads the avatar and then either renders the passed object at
 * once (type 0) or asks the presenter for the detail (type 1), and in both cases asks for the
 * approval list. showDateDetail and showDateApproval take those responses and fill the same views,
 * and pull-to-refresh reruns fetchDate after a three-second delay.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ReimbursementDetailAdapter;
import com.dorvalix.outsource.adapter.RermbursementProgressAdapter;
import com.dorvalix.outsource.mvp.model.AllCheckerVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.Reimbursement;
import com.dorvalix.outsource.mvp.model.ReimbursementDetailResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PReimbursementDetailAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 报销详情页面
 */
public class ReimbursementDetailAct extends XActivity<PReimbursementDetailAct> {


    /**
     * Tag for the avatar-path log line in fetchDate.
     */
    private String THIS_FILE = "ReimbursementDetailAct";
    /**
     * Shown in the purpose field when the reimbursement has no purpose.
     */
    private static final String NOT_REASON = "无";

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

    @BindView(R.id.tv_reason)
    TextView reason;
    @BindView(R.id.tv_reason_title)
    TextView tv_reason_title;

    @BindView(R.id.leave_img)
    ImageView leaveIcon;

    @BindView(R.id.all_progress)
    AutoLinearLayout mProgressAllayout;
    @BindView(R.id.tv_progress_info)
    TextView mProgressInfoName;
    @BindView(R.id.reimburse_progress_recycle_view)
    XRecyclerView mProgressRecycleView;
    @BindView(R.id.all_approval_progress)
    AutoLinearLayout mApprovalProgressAllayout;
    @BindView(R.id.tool_right_text)
    TextView mRightTextView;
    @BindView(R.id.al_tv_single_number)
    AutoLinearLayout mSingleNumberAllayout;
    @BindView(R.id.tv_single_number_title)
    TextView mSingleNumberTitle;
    @BindView(R.id.tv_single_number)
    TextView mSingleNumberText;


    /**
     * Rebuilt from the "employeeJson" shared preference on every fetchDate call, so a refresh
     * picks up a changed avatar.
     */
    private Employee employee;
    private int index = -1;
    /**
     * Created lazily by getAdapter and fed the approver list; always reach it through getAdapter.
     */
    private ReimbursementDetailAdapter reimbursementDetailAdapter;
    /**
     * Adapter of the horizontal status strip, created in initAdapter; it receives the status list
     * and the index of the current status.
     */
    private RermbursementProgressAdapter mAdapter;
    /**
     * Static and overwritten by each launch call before being handed to the router; fetchDate
     * reads getIntent().getExtras() through a local of the same name, not this field.
     */
    private static Bundle bundle;
    /**
     * Message code the handler waits for after a pull-to-refresh.
     */
    private static final int REFRESH_COMPLETE = 0;
    private List progressList;

    /**
     * Created in fetchDate with pattern "#0.00" before any initUI call, so amounts always show two
     * decimals, e.g. 12.5 -> "12.50", 3 -> "3.00".
     */
    private DecimalFormat df;
    /**
     * Only set on the type 0 path, from the serialized extra.
     */
    private Reimbursement reimbursement;


    /**
     * Order matters: labels and visibility first, then both recycler views and adapters, and only
     * then fetchDate, so the type 0 path finds mAdapter already built.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        main_title.setText("报销详情");
        out_go_detail.setText("我的报销详情");
        tv_reason_title.setText("报销用途");
        mSingleNumberTitle.setText("报销单号");

        getvDelegate().visible(true, nav_back_iocn);

        getvDelegate().visible(true, mProgressAllayout);
        getvDelegate().visible(true, mSingleNumberAllayout);
        initSwipeRefreshLayout();
        initAdapter();
        fetchDate();
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The listener only schedules the reload; the spinner keeps turning until the handler
        // clears it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshDate();
        });

    }

    private void refreshDate() {
        // A pull waits 3000 ms before fetchDate runs, and the spinner is stopped in the same
        // handler step.
        handler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 3000);
    }

    /**
     * Bound to the thread that creates the activity, so handleMessage runs there and may touch
     * views; any code other than REFRESH_COMPLETE is ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    fetchDate();
                    swipeRefreshLayout.setRefreshing(false);
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * The main list is vertical and shows approvers; the progress strip is horizontal and gets its
     * own adapter.
     */
    private void initAdapter() {
        setLayoutManager(xRecyclerView);
        xRecyclerView.setAdapter(getAdapter());

        mProgressRecycleView.horizontalLayoutManager(context);
        mAdapter = new RermbursementProgressAdapter(context);
        mProgressRecycleView.setAdapter(mAdapter);
    }

    public void setLayoutManager(XRecyclerView recyclerView) {
        // Fixed size tells the RecyclerView that data changes do not resize the view itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.reimburse_detail_activity;
    }

    /**
     * The first call creates the adapter; later calls call notifyDataSetChanged on the existing
     * one before returning it, so showDateApproval triggers a redraw even before it calls setData.
     */
    public ReimbursementDetailAdapter getAdapter() {
        if (reimbursementDetailAdapter == null) {
            reimbursementDetailAdapter = new ReimbursementDetailAdapter(context);
        } else {
            reimbursementDetailAdapter.notifyDataSetChanged();
        }
        return reimbursementDetailAdapter;
    }


    @Override
    public PReimbursementDetailAct newP() {
        return new PReimbursementDetailAct();
    }

    /**
     * Empty: a failed approval request leaves the screen as it is.
     */
    public void showErrorApproval(NetError error) {
    }

    /**
     * Acts only on a "SUCCESS" code with a non-null result; a non-null checker list shows the
     * approval section and fills the main list, a null one hides it, and any other response
     * changes nothing.
     */
    public void showDateApproval(ApproListStatusVoResult approListStatusVoResult) {
        if (approListStatusVoResult.getResultCode().equals("SUCCESS")) {
            if (approListStatusVoResult.getResult() != null) {
                ApproListStatusVo approListStatusVo = approListStatusVoResult.getResult();
                if (approListStatusVo.getCheckerList() != null) {
                    List<AllCheckerVo> checkerList = approListStatusVo.getCheckerList();
                    approListStatusVo.getList();
                    getvDelegate().visible(true, mApprovalProgressAllayout);
                    getAdapter().setData(checkerList);
                } else {
                    getvDelegate().gone(true, mApprovalProgressAllayout);
                }
            }
        }
    }

    /**
     * Empty: a failed detail request leaves the screen as it is.
     */
    public void showErrorDetail(NetError error) {
    }

    /**
     * Fills the fields, then moves the progress strip to the current status, e.g. status "B" in
     * ["A","B","C"] selects and scrolls to position 1.
     */
    public void showDateDetail(ReimbursementDetailResult outOrLeaveDetailsResult) {
        if (outOrLeaveDetailsResult.getResultCode().equals("SUCCESS")) {
            Reimbursement result = outOrLeaveDetailsResult.getResult();
            if (result != null) {
                initUI(result);
                // The server path matches getCheck_status().getValue() against the list, while the
                // local path in fetchDate matches getCheck_status_CN().
                String status = result.getCheck_status().getValue();
                List<String> statusList = result.getStatusList();
                int index = getIndex(statusList, status);
                if (mAdapter != null) {
                    mAdapter.setData(statusList, index);
                    mProgressRecycleView.scrollToPosition(index);
                }
            }
        }
    }

    private void initUI(Reimbursement result) {
        leave_type.setText(result.getReimbursement_type_CN());
        // The amount string must be numeric; anything else makes parseDouble throw
        // NumberFormatException before any later field is set.
        duration.setText("¥" + df.format(Double.parseDouble(result.getReimbursement_amount())));
        duration.setTextColor(Color.parseColor("#D0021B"));
        //添加报销时间
        String starttimes = TimeUtil.formatTimeYMDDate(TimeUtil.getStringTodayDate(TimeUtil.ConverToDate(result.getReimbursement_time(), "yyyy-MM-dd HH:mm:ss")));
        // The time is parsed with "yyyy-MM-dd HH:mm:ss" and reformatted through TimeUtil before
        // display.
        date.setText(starttimes);
        reason.setText(result.getPurpose() != null ? result.getPurpose() : NOT_REASON);
        mSingleNumberText.setText(result.getDoc_number());
        // The badge is set last, after all text fields.
        ApplyForReimburseCheckStatus(result);


    }

    //审批状态
    private void ApplyForReimburseCheckStatus(Reimbursement result) {
        // Badge by status index: 0 and 1 share one image, while 2, 3 and 6 each have their own.
        // Only 3 shows the right-hand "重新申请" text, which the click handler routes to
        // ApplyForReimbursementAct. Any other index leaves the badge and right text as they were.
        if (result.getCheck_status().getIndex() == 0) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shenpizhong));
            getvDelegate().gone(true, mRightTextView);
        } else if (result.getCheck_status().getIndex() == 1) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shenpizhong));
            getvDelegate().gone(true, mRightTextView);
        } else if (result.getCheck_status().getIndex() == 2) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tongguo));
            getvDelegate().gone(true, mRightTextView);
        } else if (result.getCheck_status().getIndex() == 3) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bohui));
            getvDelegate().visible(true, mRightTextView);
            mRightTextView.setText("重新申请");
        } else if (result.getCheck_status().getIndex() == 6) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dakuan));
            getvDelegate().gone(true, mRightTextView);
        }
    }

    /**
     * Both launch overloads pass the data as intent extras, so the detail screen reads the data
     * from its own intent. Type 1 passes only the id, and the detail is loaded from the server.
     */
    public static void launch(Activity activity, int type, int reimbursement_id) {
        // Puts the id and the type into the launch bundle.
        bundle = new Bundle();
        Router.newIntent(activity)
                .to(ReimbursementDetailAct.class)
                .data(bundle).putInt("reimbursement_id", reimbursement_id)
                .putInt("type", type)//type当type服务器获取详情，否则本地展示详情
                .launch();
    }

    public static void launch(Activity activity, int type, Reimbursement reimbursement) {
        // Puts the whole Reimbursement as a Serializable extra with the type, so the detail can be
        // drawn without a server call.
        bundle = new Bundle();
        Router.newIntent(activity)
                .to(ReimbursementDetailAct.class)
                .data(bundle).putSerializable("reimbursement", reimbursement)
                .putInt("type", type)//type当type服务器获取详情，否则本地展示详情
                .launch();
    }


    /**
     * Called from initData and from each refresh.
     */
    private void fetchDate() {
        // df must exist before initUI runs on either path, which is why it is set first here.
        df = new DecimalFormat("#0.00");
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        String employee_pic = employee.getEmployee_pic();
        if (employee_pic != null) {
            // Backslashes become forward slashes before loading, e.g. "img\\a.jpg" -> "img/a.jpg".
            String photoPath = employee_pic.replace("\\", "/");
            Log.e(THIS_FILE, "获取的用户头像地址--------" + photoPath);

            // Glide is skipped once the activity is finishing.
            if (null != photoPath && !isFinishing()) {
                // Center-crops, then clips to a circle; on a load failure user_img is shown.
                Glide.with(this).load(photoPath).transform(new CenterCrop(context), new GlideCircleTransform(context))
                        .error(R.drawable.user_img)
                        .into(leaveIcon);
            }
        }
        // The type comes from this activity's intent extras. With
        // the default of -1, neither case runs, so only the avatar is loaded.
        Bundle bundle = getIntent().getExtras();
        int type = bundle != null ? bundle.getInt("type", -1) : -1;
        switch (type) {
            case 0://type==0则本地获取详情
                reimbursement = (Reimbursement) bundle.getSerializable("reimbursement");
                if (reimbursement != null) {
                    initUI(reimbursement);
                    List<String> statusList = reimbursement.getStatusList();
                    // Falls back to position 0 if the Chinese status text is not in the list.
                    int index = getIndex(statusList, reimbursement.getCheck_status_CN());
                    // Even with local data, the approval list is still requested from the server
                    // by the reimbursement's id.
                    getP().loadDatecurApproval(reimbursement.getReimbursement_id(), WorkFlowType.REIMBURSE.name());
                    if (mAdapter != null) {
                        mAdapter.setData(statusList, index);
                        mProgressRecycleView.scrollToPosition(index);
                    }
                }
                break;
            case 1://type==1则服务器获取详情
                // Stays 0 if the extra is missing, and that 0 is then sent in both requests.
                int reimbursement_id = 0;
                try {
                    reimbursement_id = bundle.getInt("reimbursement_id", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Detail and approval list are requested together; their order of arrival is not
                // fixed here.
                getP().loadDateOutOrLeaveDetails(reimbursement_id);
                getP().loadDatecurApproval(reimbursement_id, WorkFlowType.REIMBURSE.name());
                break;
        }
    }

    /**
     * Returns the first position whose entry equals status. It returns 0 for a null list or no
     * match, e.g. ["a","b"] with "b" gives 1 and with "z" gives 0, the same as a match on the
     * first entry. status must not be null when the list has entries, since equals is called on
     * it.
     */
    private int getIndex(List<String> statusList, String status) {
        if (statusList != null) {
            for (int i = 0; i < statusList.size(); i++) {
                if (status.equals(statusList.get(i))) return i;
            }
        }
        return 0;
    }

    @OnClick({R.id.nav_back, R.id.tool_right_text})
    public void reimbursemenDetailOnClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                ApplyForReimbursementAct.launch(context);
                break;
            default:
                break;
        }
    }


}
