/*
 * Shows one reimbursement claim: its type, amount, date, purpose, document number, a status icon,
 * a horizontal strip of statuses with the current one selected, and a vertical list of approvers.
 * initData sets the titles, visibility, swipe refresh and both adapters, then fetchDate loads the
 * user avatar from the cached employee JSON and reads the launch extras. Type 0 extras carry a
 * whole Reimbursement that is drawn at once. Type 1 extras carry only an id, and the record is
 * drawn by showDateDetail when it is handed a ReimbursementDetailResult. Both types request the
 * approver list, which showDateApproval puts into the vertical list, and a pull to refresh reruns
 * fetchDate three seconds later.
 */
package com.dorvalix.outsource.mvp.view.activity.reimburesement;

import android.app.Activity;
import android.graphics.Color;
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
import com.dorvalix.outsource.adapter.ReimbursementDetailAdapter;
import com.dorvalix.outsource.adapter.RermbursementProgressAdapter;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.Reimbursement;
import com.dorvalix.outsource.mvp.model.ReimbursementDetailResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PReimbursementDetailAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.List;

public class ReimbursementDetailAct extends XActivity<PReimbursementDetailAct> {
    /**
     * The message code the handler treats as "reload now"; refreshDate sends the literal 0, which
     * matches it.
     */
    private static final int REFRESH_COMPLETE = 0;
    @BindView(R.id.tv_leave)
    TextView leave_type;
    @BindView(R.id.tv_duration)
    TextView duration;
    @BindView(R.id.tv_leave_date)
    TextView date;
    @BindView(R.id.img_check_status)
    ImageView check_status;
    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.tv_reason)
    TextView reason;
    @BindView(R.id.tv_reason_title)
    TextView tv_reason_title;
    @BindView(R.id.mine_leave_detail)
    TextView out_go_detail;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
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
     * Built once by getAdapter and reused for every later approver result.
     */
    private ReimbursementDetailAdapter reimbursementDetailAdapter;
    /**
     * Log tag for the avatar URL message in fetchDate.
     */
    private String THIS_FILE = "ReimbursementDetailAct";
    private int index = -1;
    /**
     * Static and replaced on every launch call. It only carries the extras into the launch
     * intent, and fetchDate reads type and data from that intent.
     */
    private static Bundle bundle;
    /**
     * Shown in place of the purpose when the record has none.
     */
    private static final String NOT_REASON = "无";
    private Employee employee;
    private Reimbursement reimbursement;
    /**
     * Set in fetchDate, which runs before any initUI call. The pattern #0.00 always prints exactly
     * two decimals, so 12.5 becomes 12.50 and 0.5 becomes 0.50.
     */
    private DecimalFormat df;
    private List progressList;
    private RermbursementProgressAdapter mAdapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        //设置标题名
        main_title.setText("报销详情");
        out_go_detail.setText("我的报销详情");
        tv_reason_title.setText("报销用途");
        mSingleNumberTitle.setText("报销单号");
        //显示返回图标
        getvDelegate().visible(true, nav_back_iocn);
        getvDelegate().visible(true, mProgressAllayout);
        getvDelegate().visible(true, mSingleNumberAllayout);
        initSwipeRefreshLayout();
        initAdapter();
        // Must come after initAdapter, because a type 0 launch feeds the progress adapter from
        // inside fetchDate; if mAdapter were still null, the null check would skip that step.
        fetchDate();
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The spinner keeps turning until the handler runs fetchDate three seconds later and
        // switches it off.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshDate());
    }

    /**
     * Built while the activity is constructed, so its messages run on the thread that created the
     * activity, which is what lets handleMessage touch views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    // fetchDate rereads the same launch extras. A type 0 refresh therefore redraws
                    // the copy carried in the intent and only re-requests the approvers, while
                    // type 1 re-requests both the detail and the approvers.
                    fetchDate();
                    swipeRefreshLayout.setRefreshing(false);
                    break;
            }
        }
    };

    private void refreshDate() {
        // Each pull queues its own message, so two pulls within three seconds run fetchDate twice.
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    private void initAdapter() {
        setLayoutManager(xRecyclerView);
        xRecyclerView.setAdapter(getAdapter());
        // The statuses scroll sideways in their own adapter, kept apart from the vertical approver
        // list.
        mProgressRecycleView.horizontalLayoutManager(context);
        mAdapter = new RermbursementProgressAdapter(context);
        mProgressRecycleView.setAdapter(mAdapter);
    }

    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    /**
     * The first call creates the adapter. Later calls notify it and return the same instance, so
     * the setData in showDateApproval lands on the list that initAdapter attached.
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
     * Only a SUCCESS code is acted on. A null list hides the approver section, while a null result
     * or any other code leaves the screen as it was.
     */
    public void showDateApproval(ApproListStatusVoResult approListStatusVoResult) {
        if (approListStatusVoResult.getResultCode().equals("SUCCESS")) {
            if (approListStatusVoResult.getResult() != null) {
                ApproListStatusVo approListStatusVo = approListStatusVoResult.getResult();
                if (approListStatusVo.getList() != null) {
                    List<ApproverAndStatusVo> approverAndStatusVos = approListStatusVo.getList();
                    getvDelegate().visible(true, mApprovalProgressAllayout);
                    getAdapter().setData(approverAndStatusVos);
                } else {
                    getvDelegate().gone(true, mApprovalProgressAllayout);
                }
            }
        }
    }

    /**
     * The status value is looked up in the record's own status list. For statuses ["A","B","C"]
     * and the value "B", position 1 is highlighted and scrolled into view; a value not in the list
     * falls back to position 0.
     */
    public void showDateDetail(ReimbursementDetailResult reimbursementDetailResult) {
        if (reimbursementDetailResult.getResultCode().equals("SUCCESS")) {
            Reimbursement reimbursement = reimbursementDetailResult.getResult();
            if (reimbursement != null) {
                initUI(reimbursement);
                String check_status = reimbursement.getCheck_status().getValue();
                List<String> progressList = reimbursement.getStatusList();
                int index = getIndex(progressList, check_status);
                if (mAdapter != null) {
                    mAdapter.setData(progressList, index);
                    mProgressRecycleView.scrollToPosition(index);
                }
            }
        }
    }

    public void showErrorDetail(NetError error) {
    }


    public void showErrorApproval(NetError error) {
    }

    /**
     * Needs df to be set first. The amount string must parse as a double, so "88" shows as ¥88.00.
     * The time string is parsed with the pattern yyyy-MM-dd HH:mm:ss before TimeUtil reformats it.
     */
    private void initUI(Reimbursement reimbursement) {
        leave_type.setText(reimbursement.getReimbursement_type_CN());
        duration.setText("¥" + df.format(Double.parseDouble(reimbursement.getReimbursement_amount())));
        duration.setTextColor(Color.parseColor("#D0021B"));
        date.setText(TimeUtil.formatTimeYMDDate(TimeUtil.getStringTodayDate(TimeUtil.ConverToDate(reimbursement.getReimbursement_time(), "yyyy-MM-dd HH:mm:ss"))));
        reason.setText(reimbursement.getPurpose() != null ? reimbursement.getPurpose() : NOT_REASON);
        mSingleNumberText.setText(reimbursement.getDoc_number());
        ApplyForReimburseCheckStatus(reimbursement);
    }

    /**
     * Indexes 0 and 1 share the shenpizhong icon, and only index 3 shows the right toolbar text as
     * a re-apply action. Any other index, such as 4 or 5, changes neither the icon nor the toolbar
     * text, so whatever was set before stays.
     */
    private void ApplyForReimburseCheckStatus(Reimbursement reimbursement) {
        if (reimbursement.getCheck_status().getIndex() == 0) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shenpizhong));
            getvDelegate().gone(true, mRightTextView);
        } else if (reimbursement.getCheck_status().getIndex() == 1) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shenpizhong));
            getvDelegate().gone(true, mRightTextView);
        } else if (reimbursement.getCheck_status().getIndex() == 2) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tongguo));
            getvDelegate().gone(true, mRightTextView);
        } else if (reimbursement.getCheck_status().getIndex() == 3) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bohui));
            getvDelegate().visible(true,mRightTextView);
            mRightTextView.setText("重新申请");
        } else if (reimbursement.getCheck_status().getIndex() == 6) {
            check_status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dakuan));
            getvDelegate().gone(true, mRightTextView);
        }
    }


    //点击事件
    @OnClick({R.id.nav_back,R.id.tool_right_text})
    public void reimbursemenDetailOnClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                // Opens the application form; this activity does not finish itself here.
                ApplyForReimbursementAct.launch(context);
                break;
        }
    }

    /**
     * The record is fetched by id only when the caller passes type 1. With type 0, fetchDate looks
     * for a serialized record that this overload never adds, so nothing but the avatar is drawn.
     */
    public static void launch(final Activity activity, int type, int data_id) {
        bundle = new Bundle();
        Router.newIntent(activity).to(ReimbursementDetailAct.class)
                .data(bundle)
                .putInt("reimbursement_id", data_id)
                .putInt("type", type)
                .launch();
    }

    /**
     * Pairs with type 0: the Reimbursement travels serialized in the extras, and fetchDate draws
     * it without a detail request.
     */
    public static void launch(final Activity activity, int type, Reimbursement reimbursement) {
        bundle = new Bundle();
        Router.newIntent(activity).to(ReimbursementDetailAct.class)
                .data(bundle)
                .putSerializable("reimbursement", reimbursement)
                .putInt("type", type)
                .launch();
    }

    // 获取当前审核状态在进度列表中的位置，找不到时返回0
    private int getIndex(List<String> progressList, String curCheckStatus) {
        // A null list gives 0. curCheckStatus must be non-null whenever the list is non-null,
        // because it is the receiver of equals. With duplicates, the first match wins.
        if (progressList != null) {
            for (int i = 0; i < progressList.size(); i++) {
                if (curCheckStatus.equals(progressList.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void fetchDate() {
        df = new DecimalFormat("#0.00");
        // Reads the employee cached under employeeJson; the avatar and everything after it rely on
        // this entry being present.
        employee = GsonUtils.parserJsonToArrayBean(SharedPref.getInstance(context).getString("employeeJson", null), Employee.class);
        if (employee.getEmployee_pic() != null) {
            // Backslashes in the stored path become forward slashes, so a\b.png is loaded as
            // a/b.png.
            String img_url = employee.getEmployee_pic().replace("\\", "/");
            Log.e(THIS_FILE, "获取的用户头像地址--------" + img_url);
            // Glide is not started for an activity that is finishing; user_img is shown if loading
            // fails.
            if (img_url != null && !isFinishing()) {
                Glide.with(this).load(img_url)
                        .transform(new CenterCrop(), new GlideCircleTransform())
                        .error(R.drawable.user_img)
                        .into(leaveIcon);

            }
        }
        Bundle bundle = getIntent().getExtras();
        // A missing type defaults to -1, which matches no case, so only the avatar is drawn.
        int type = bundle.getInt("type", -1);
        switch (type) {
            case 0:
                reimbursement = (Reimbursement) bundle.getSerializable("reimbursement");
                if (reimbursement != null) {
                    initUI(reimbursement);
                    List<String> progressList = reimbursement.getStatusList();
                    // This path matches getCheck_status_CN against the list, whereas
                    // showDateDetail matches getCheck_status().getValue().
                    int index = getIndex(progressList, reimbursement.getCheck_status_CN());
                    // Only the approvers list is requested for a passed-in record, under the
                    // REIMBURSE workflow of this module (as the type 1 branch does).
                    getP().loadDatecurApproval(reimbursement.getReimbursement_id(), WorkFlowType.REIMBURSE.name());
                    if (mAdapter != null) {
                        mAdapter.setData(progressList, index);
                        mProgressRecycleView.scrollToPosition(index);
                    }
                }
                break;
            case 1:
                // A missing id stays 0 and is still sent to both requests.
                int reimbursement_id = 0;
                try {
                    reimbursement_id = bundle.getInt("reimbursement_id", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getP().loadDateOutOrLeaveDetails(reimbursement_id);
                getP().loadDatecurApproval(reimbursement_id, WorkFlowType.REIMBURSE.name());
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.reimburse_detail_activity;
    }

}
