/*
 * Shows one pending approval item (overtime, attendance or reimbursement, chosen by the
 * WorkFlowType extra) and lets the current employee pass or reject it. launch() starts the screen
 * with the item and its type as serializable extras. initData sets up two recycler lists and
 * pull-to-refresh, then fetchDate reads the extras and asks the presenter for the item's detail
 * and its approver progress list. The presenter answers through showApprovalDetial or
 * showErroApprovalDetial and through showDateApproval, which fill the views. A pass or reject
 * typed into the input dialog comes back through showDateDoMyApproval or showErroDoMyApproval.
 * approvalVo, workFlowType and employee_id are set once in fetchDate and reused by every later
 * refresh and approval request.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.OutGoDetailActAdapter;
import com.dorvalix.outsource.adapter.WaitForMyApprovalVoAdapter;
import com.dorvalix.outsource.event.HandleExceptionEvent;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApprovalCheckInModel;
import com.dorvalix.outsource.mvp.model.ApprovalDetailBaseModel;
import com.dorvalix.outsource.mvp.model.ApprovalDetialVo;
import com.dorvalix.outsource.mvp.model.ApprovalOverTimeModel;
import com.dorvalix.outsource.mvp.model.ApprovalReimburseModel;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.WaitForMyApprovalVo;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PWaitForMyApprovalVo;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.widget.promptlibrary.PromptDialog;
import com.google.gson.Gson;
import com.liji.imagezoom.util.ImageZoom;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Screen built on XActivity with PWaitForMyApprovalVo as its presenter; the instance made by
 * newP() is the one every getP() call here reaches.
 */
public class WaitForMyApprovalVoAct extends XActivity<PWaitForMyApprovalVo> {

    /**
     * Horizontal strip of attachment images; tapping one opens the zoom viewer through
     * approvalVoRecItemClick.
     */
    @BindView(R.id.mRecyclerView)
    XRecyclerView recyclerView;

    /**
     * Filled only by launch(), which passes it as the intent extras that fetchDate() reads.
     * Being static, it holds the arguments of the most recent launch and is shared by
     * every instance.
     */
    private static Bundle bundle;

    /**
     * Attachment paths with backslashes turned into forward slashes. The list is rebuilt on each
     * successful attendance or reimbursement detail load and handed to ImageZoom as the whole
     * gallery around the tapped image.
     */
    private List<String> photoUrls;

    /**
     * Item taken from the "approvalVo" extra. Its exception id and task id identify the record in
     * every presenter call; while it is null, no detail, progress or approval request is sent.
     */
    private WaitForMyApprovalVo approvalVo;

    private ApprovalDetialVo detialVo;

    private ApprovalCheckInModel approvalCheckInModel;

    private ApprovalOverTimeModel approvalOverTimeModel;

    private ApprovalReimburseModel approvalReimburseModel;

    /**
     * Its index picks the title and the layout branch in showApprovalDetial; its name() is the
     * type string sent to loadcurApproval.
     */
    private WorkFlowType workFlowType;

    /**
     * Result code set only after a successful pass or reject, so the caller that launched with
     * APPROVALVO_REQUESTCODE can tell the item was handled.
     */
    private int APPROVALVO_RESULTCODE = 200;

    /**
     * Request code handed to Router in launch(); static because launch() is static.
     */
    private static int APPROVALVO_REQUESTCODE = 100;

    /**
     * Waiting dialog for a pass or reject request; both approval callbacks close it.
     */
    private Dialog mDialog;

    /**
     * Waiting dialog for the first detail load; both detail callbacks close it.
     */
    private Dialog mDialog1;

    private String reply;

    /**
     * Approver id read from SharedPref in fetchDate, 0 when no "employee_id" entry is stored; sent
     * with every pass or reject.
     */
    private int employee_id;

    private PromptDialog promptDialog;

    @BindView(R.id.tv_commit_name)
    TextView commit_name;

    @BindView(R.id.tv_reter)
    TextView reter;

    @BindView(R.id.tv_exception_type2)
    TextView tv_exception_type;

    @BindView(R.id.textView5)
    TextView reasonText;

    @BindView(R.id.tv_exception)
    TextView tv_exception;

    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;

    @BindView(R.id.lt_main_title)
    TextView main_title;

    /**
     * Row for the reter value; shown only for attendance items whose processing method is "1".
     */
    @BindView(R.id.arl_reter)
    AutoRelativeLayout arl_reter;

    /**
     * Type row. Hidden for overtime; shown for attendance and reimbursement, where its label text
     * changes per case.
     */
    @BindView(R.id.all_exception_type)
    AutoLinearLayout arl_exception_type;

    @BindView(R.id.rl_approve_success)
    AutoRelativeLayout mApproveSuccess;

    @BindView(R.id.rl_approve_fail)
    AutoRelativeLayout mApproveFail;

    // ===========================外出========================

    @BindView(R.id.all_out)
    AutoLinearLayout all_out;

    /**
     * Despite its id, filled with the morning sign-in location (getAm_IN_location) in the
     * attendance branch.
     */
    @BindView(R.id.sign_in_up_type)
    TextView tv_sign_in_up_type;

    @BindView(R.id.sign_address)
    TextView tv_sign_address;

    @BindView(R.id.unusual_punch_data)
    TextView tv_unusual_punch_data;

    @BindView(R.id.now_sign_time)
    TextView sign_time;


    // ============================打卡==================
    @BindView(R.id.all_chech_in)
    AutoLinearLayout all_check_in;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_duration_time)
    TextView tv_duration_time;

    // ============================补签==================
    @BindView(R.id.miss_punch_type_time)
    AutoLinearLayout missPunchLayout;

    /**
     * Filled only when the attendance exception type equals "漏打卡"; its row is hidden otherwise.
     */
    @BindView(R.id.miss_punch_time)
    TextView mMissPunchTime;

    @BindView(R.id.miss_punch_type)
    TextView mMissPunchType;


    //=============================报销功能选项=================//
    @BindView(R.id.all_reimburse)
    AutoLinearLayout all_reimburse;

    @BindView(R.id.tv_reimburse_commpany)
    TextView tv_reimburse_commpany;

    @BindView(R.id.tv_reimburse_time)
    TextView tv_reimburse_time;

    @BindView(R.id.tv_reimburse_acount)
    TextView tv_reimburse_acount;

    @BindView(R.id.tv_reimburse_use)
    TextView tv_reimburse_use;


    /**
     * Vertical list of approvers and their status, fed by showDateApproval through
     * getCheckAdapter().
     */
    @BindView(R.id.progress_recyclerView)
    XRecyclerView mProgressRecyclerView;

    /**
     * Pull-down reloads both the detail and the progress list; only the detail callbacks stop its
     * spinner.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    private OutGoDetailActAdapter outGoDetailActAdapter;
    private WaitForMyApprovalVoAdapter approvalVoAdapter;
    /**
     * Creates the adapter on first use. Later calls notify it of a data change before returning
     * it, and the tap callback is set again on each call.
     */
    public WaitForMyApprovalVoAdapter getAdapter() {
        if (approvalVoAdapter == null) {
            approvalVoAdapter = new WaitForMyApprovalVoAdapter(context);
        } else {
            approvalVoAdapter.notifyDataSetChanged();
        }
        approvalVoAdapter.setRecItemClick(approvalVoRecItemClick);
        return approvalVoAdapter;
    }

    /**
     * Same lazy pattern for the progress adapter, without a tap callback.
     */
    private OutGoDetailActAdapter getCheckAdapter() {
        if (outGoDetailActAdapter == null) {
            outGoDetailActAdapter = new OutGoDetailActAdapter(context);
        } else {
            outGoDetailActAdapter.notifyDataSetChanged();
        }
        return outGoDetailActAdapter;
    }

    /**
     * Horizontal layout with fixed size, used for the attachment strip.
     */
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.horizontalLayoutManager(context);
    }

    /**
     * model is the tapped image's path; ImageZoom gets it together with the full photoUrls list so
     * the viewer can page through all attachments.
     */
    RecyclerItemCallback<String, WaitForMyApprovalVoAdapter.ViewHolder> approvalVoRecItemClick = new RecyclerItemCallback<String, WaitForMyApprovalVoAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, String model, int tag, WaitForMyApprovalVoAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            ImageZoom.show(context, model, photoUrls);
        }
    };


    /**
     * 初始化 RecyclerView
     *
     */
    private void initRecyclerView() {
        // Layout managers are set before the adapters, for both lists.
        setLayoutManager(recyclerView);
        mProgressRecyclerView.setHasFixedSize(true);
        mProgressRecyclerView.verticalLayoutManager(context);
        recyclerView.setAdapter(getAdapter());
        mProgressRecyclerView.setAdapter(getCheckAdapter());
    }



    /**
     * Views are prepared first, so that by the time responses arrive the adapters, the refresh
     * layout and the prompt dialog already exist. The data request goes last.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, nav_back_iocn);
        initRecyclerView();
        promptDialog = new PromptDialog(context);
        initSwipeRefresh();
        fetchDate();
    }

    /**
     * Reads both extras written by launch(). initTitle needs workFlowType, so it runs after the
     * extras are read. Requests go out only when approvalVo is present, and the loading dialog
     * shown afterwards stays up until showApprovalDetial or showErroApprovalDetial closes it.
     */
    private void fetchDate(){
        workFlowType = (WorkFlowType) getIntent().getSerializableExtra("workFlowType");
        approvalVo = (WaitForMyApprovalVo) getIntent().getSerializableExtra("approvalVo");
        // Falls back to 0 when the preference has never been written.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        initTitle();
        if(approvalVo!=null){
            getP().loadDateApprovalDetials(approvalVo.getException_id(),workFlowType);
            getP().loadcurApproval(approvalVo.getException_id(),workFlowType.name());
            mDialog1=DialogThridUtils.showWaitDialog(context,"加载中..",false,true);
        }
    }

    /**
     * Only indices 0, 1 and 5 get a title; for example index 5 shows "报销审批". Any other index
     * leaves the title text from the layout.
     */
    private void initTitle(){
        switch (workFlowType.getIndex()){
            case 0:
                main_title.setText("加班审批");
                break;
            case 1:
                main_title.setText("考勤审批");
                break;
            case 5:
                main_title.setText("报销审批");
                break;
            default:
                break;
        }
    }

    /**
     * Sends the same two requests as fetchDate, but without rereading the extras and without the
     * waiting dialog, since the pull-to-refresh spinner already shows progress.
     */
    private void handlerApprovalDetials(){
        if(approvalVo!=null){
            getP().loadDateApprovalDetials(approvalVo.getException_id(),workFlowType);
            getP().loadcurApproval(approvalVo.getException_id(),workFlowType.name());
        }
    }

    @Override
    public PWaitForMyApprovalVo newP() {
        return new PWaitForMyApprovalVo();
    }

    /**
     * The two extra keys must match the names fetchDate reads with getSerializableExtra. The
     * request code lets the launching activity receive APPROVALVO_RESULTCODE after a successful
     * decision.
     */
    public static void launch(Activity activity, WaitForMyApprovalVo approvalVo, WorkFlowType workFlowType) {
        bundle = new Bundle();

        Router.newIntent(activity)
                .to(WaitForMyApprovalVoAct.class)
                .data(bundle)
                .putSerializable("approvalVo", approvalVo)
                .putSerializable("workFlowType", workFlowType)
                .requestCode(APPROVALVO_REQUESTCODE)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wait_for_approvalvo_activity;
    }

    /**
     * Back closes the screen without setting a result. Pass and reject open the same input dialog,
     * differing only in title and the isPass flag.
     */
    @OnClick({R.id.nav_back, R.id.rl_approve_success, R.id.rl_approve_fail})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.rl_approve_success:
                showOneDialog("请输入通过备注",true);
                break;

            case R.id.rl_approve_fail:
                showOneDialog("请输入驳回理由",false);
                break;
            default:
                break;
        }
    }

    /**
     * Builds an input dialog from customer_et. The left button submits and the right button only
     * dismisses. show() is called before the window attributes are changed, which makes
     * getWindow() return the window the dialog is actually using.
     */
    private void showOneDialog(String title,final boolean isPass) {
        final AlertDialog normalDialog = new AlertDialog.Builder(this).create();
        View v = getLayoutInflater().inflate(R.layout.customer_et, null);
        normalDialog.setView(v, 0, 0, 0, 0);
        normalDialog.show();
        int screenWitch = getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams params = normalDialog.getWindow().getAttributes();
        // Width is five sixths of the screen: on a 1080-pixel-wide display, 1080 - 1080/6 = 1080 -
        // 180 = 900.
        params.width = screenWitch - screenWitch / 6;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        normalDialog.getWindow().setAttributes(params);
        // A color of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        normalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Button left = (Button) v.findViewById(R.id.splash_dialog_left);
        Button right = (Button) v.findViewById(R.id.splash_dialog_right);
        TextView tv = (TextView) v.findViewById(R.id.splash_dialog_title);
        final EditText editText = (EditText) v.findViewById(R.id.qj_content);
        tv.setText(title);
        editText.setHint(isPass ? "通过备注(可不填)": "驳回理由(必填)");

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteWhitespace removes every whitespace character, not only the ends: "  ok
                // go " becomes "okgo". A reason made only of spaces therefore counts as empty.
                String content = StringUtils.deleteWhitespace(editText.getText().toString());

                // A pass accepts an empty remark and closes the input dialog right away. If
                // approvalVo is null, the dialog closes without sending anything.
                if (isPass) {
                    if (approvalVo != null) {
                        mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, true);
                        getP().loadDateDoMyApproval(approvalVo.getException_id(), employee_id, approvalVo.getTaskId(), content, "PASS",workFlowType);
                    }
                    normalDialog.dismiss();
                } else {
                    // 不同意
                    if (!TextUtils.isEmpty(content)) {
                        if (approvalVo != null) {
                            mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, true);
                            getP().loadDateDoMyApproval(approvalVo.getException_id(), employee_id, approvalVo.getTaskId(), content, "REJECT",workFlowType);
                        }
                        normalDialog.dismiss();
                    } else {
                        getvDelegate().toastShort("请输入驳回的理由");
                    }
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
            }
        });
    }
    @Override
    public boolean useEventBus() {
        return true;
    }

    public void showErrorApproval(NetError error) {

    }

    /**
     * Any network error on pass or reject closes the waiting dialog and shows the same timeout
     * toast; the input dialog has already been dismissed.
     */
    public void showErroDoMyApproval(NetError error) {
        DialogThridUtils.closeDialog(mDialog);
        getvDelegate().toastShort("网络数据请求超时");
    }

    /**
     * The waiting dialog is closed first for every result code. On SUCCESS the server message is
     * shown, result code 200 is set, HandleExceptionEvent is posted on the bus for its
     * subscribers, and the screen finishes. ERROR shows a fixed text, FAIL shows the server
     * message, and any other code changes nothing visible.
     */
    public void showDateDoMyApproval(ResponseResult result) {
        DialogThridUtils.closeDialog(mDialog);
        switch (result.getResultCode()) {
            case "SUCCESS":
                getvDelegate().toastShort(result.getMessage());
                setResult(APPROVALVO_RESULTCODE);
                BusProvider.getBus().post(new HandleExceptionEvent());
                finish();
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                break;
            case "FAIL":
                getvDelegate().toastShort(result.getMessage());
                break;
            default:
                break;
        }
    }

    private void initSwipeRefresh() {
        // The refresh spinner cycles through these four colors.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
    }

    private void refresh() {
        handlerApprovalDetials();
    }


    /**
     * Acts only on a "SUCCESS" code; any other code is ignored silently. With a null result the
     * server message is toasted. With a null list the progress adapter keeps its current rows.
     */
    public void showDateApproval(ApproListStatusVoResult result) {
        if (result.getResultCode().equals("SUCCESS")) {
            if (result.getResult() != null) {
                ApproListStatusVo vo = result.getResult();
                if (vo.getList() != null) {
                    List<ApproverAndStatusVo> list = vo.getList();
                    getCheckAdapter().setData(list);
                }
            } else {
                getvDelegate().toastShort(result.getMessage());
            }
        }
    }

    /**
     * Closes the first-load dialog and stops the pull spinner, so both kinds of detail request end
     * here on failure.
     */
    public void showErroApprovalDetial(NetError error) {
        DialogThridUtils.closeDialog(mDialog1);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Uses the workFlowType passed in rather than the field. The untyped result is written to JSON
     * with Gson and parsed again as the model class for that index. The loading indicators are
     * cleared before any checks, so a null model or a non-SUCCESS code still ends the loading
     * state.
     */
    public void showApprovalDetial(ApprovalDetailBaseModel model, WorkFlowType workFlowType) {
        DialogThridUtils.closeDialog(mDialog1);
        swipeRefreshLayout.setRefreshing(false);
        if (model != null) {
            if (model.getResultCode().equals("SUCCESS")) {
                // Formats durations with two decimals: 1.5 shows "1.50" and 0 shows "0.00".
                DecimalFormat df = new DecimalFormat("##0.00");
                Object result = model.getResult();
                Gson gson = new Gson();
                String result1 = gson.toJson(result);
                switch (workFlowType.getIndex()) {
                    case 0:
                        // 加班审批
                        approvalOverTimeModel = gson.fromJson(result1, ApprovalOverTimeModel.class);
                        getvDelegate().gone(true, all_check_in);
                        getvDelegate().visible(true, all_out);
                        getvDelegate().gone(true, all_reimburse);
                        getvDelegate().gone(true, arl_exception_type);
                        getvDelegate().gone(true, arl_reter);
                        reasonText.setText("备注:");
                        if (approvalOverTimeModel != null) {
                            commit_name.setText(approvalOverTimeModel.getEmployee_name());


                            tv_start_time.setText(approvalOverTimeModel.getBengin_time());
                            tv_end_time.setText(this.approvalOverTimeModel.getEnd_time());
                            tv_duration_time.setText(df.format(approvalOverTimeModel.getDuration()));

                            tv_reason.setText(approvalOverTimeModel.getRemark());
                        }
                        break;
                    case 1:
                        // 考勤审批
                        approvalCheckInModel = gson.fromJson(result1, ApprovalCheckInModel.class);
                        // The type row is shown for every attendance item; the switch below sets
                        // its label and the other sections.
                        getvDelegate().visible(true, arl_exception_type);

                        if (approvalCheckInModel != null) {
                            commit_name.setText(approvalCheckInModel.getEmployee_name());
                            reter.setText(approvalCheckInModel.getReter());
                            tv_reason.setText(approvalCheckInModel.getReason());

                            // Compared as strings "0", "1" and "2". For any other value, section
                            // visibility stays as the layout or the previous load left it.
                            switch (approvalCheckInModel.getProcessing_method()) {
                                case "0":
                                    //请假
                                    getvDelegate().gone(true, all_check_in);
                                    getvDelegate().visible(true, all_out);
                                    getvDelegate().gone(true, all_reimburse);
                                    getvDelegate().gone(true, arl_reter);
                                    getvDelegate().gone(true, missPunchLayout);
                                    tv_exception_type.setText("请假类型");
                                    tv_exception.setText(approvalCheckInModel.getDoc_type());
                                    break;
                                case "1":
                                    //外出
                                    getvDelegate().gone(true, missPunchLayout);
                                    getvDelegate().gone(true, all_check_in);
                                    getvDelegate().visible(true, all_out);
                                    getvDelegate().gone(true, all_reimburse);
                                    getvDelegate().visible(true, arl_reter);
                                    tv_exception_type.setText("外出类型");
                                    tv_exception.setText(approvalCheckInModel.getDoc_type());
                                    break;
                                case "2":
                                    //其他
                                    getvDelegate().visible(true, all_check_in);
                                    getvDelegate().gone(true, all_out);
                                    getvDelegate().gone(true, all_reimburse);
                                    tv_exception_type.setText("异常类型");
                                    // Only the "2" branch shows the exception type instead of the
                                    // document type, and only it can reveal the missed-punch row.
                                    String mIssException = approvalCheckInModel.getException_type();
                                    tv_exception.setText(mIssException);
                                    if ("漏打卡".equals(mIssException)) {
                                        getvDelegate().visible(true, missPunchLayout);
                                        mMissPunchTime.setText(approvalCheckInModel.getMissed_punch_time());
                                        mMissPunchType.setText(approvalCheckInModel.getMissed_punch_type());
                                    } else {
                                        getvDelegate().gone(true, missPunchLayout);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // These fields are filled for every processing method, including the
                            // ones whose sections are hidden above.
                            reasonText.setText("原由:");
                            tv_reason.setText(approvalCheckInModel.getReason());
                            reter.setText(approvalCheckInModel.getReter());
                            tv_unusual_punch_data.setText(approvalCheckInModel.getAm_SignIN());
                            tv_sign_in_up_type.setText(approvalCheckInModel.getAm_IN_location());

                            sign_time.setText(approvalCheckInModel.getPm_SignOUT());
                            tv_sign_address.setText(approvalCheckInModel.getPm_OUT_location());

                            tv_start_time.setText(approvalCheckInModel.getStarttime());
                            tv_end_time.setText(approvalCheckInModel.getEndtime());
                            tv_duration_time.setText(df.format(approvalCheckInModel.getDuration()));

                            // A fresh list on each load keeps a refresh from appending duplicates.
                            // When the model has no list, the adapter is not updated and keeps the
                            // old images. Example: a path upload\x\a.jpg becomes upload/x/a.jpg.
                            photoUrls = new ArrayList();
                            if (approvalCheckInModel.getList() != null) {
                                List<String> url = approvalCheckInModel.getList();
                                for (String imageName : url) {
                                    String s = imageName.replace("\\","/");
                                    photoUrls.add(s);
                                }
                                getAdapter().setData(photoUrls);
                            }
                        }
                        break;
                    case 5:
                        // 报销审批
                        approvalReimburseModel = gson.fromJson(result1, ApprovalReimburseModel.class);
                        getvDelegate().visible(true, arl_exception_type);
                        getvDelegate().gone(true, all_check_in);
                        getvDelegate().gone(true, all_out);
                        getvDelegate().visible(true, all_reimburse);
                        getvDelegate().gone(true, arl_reter);
                        tv_exception_type.setText("报销类型");
                        reasonText.setText("备注:");
                        if (approvalReimburseModel != null) {

                            commit_name.setText(approvalReimburseModel.getEmployee_name());
                            tv_exception.setText(approvalReimburseModel.getReimbursement_type());
                            tv_reimburse_commpany.setText(approvalReimburseModel.getReimbursement_name());
                            tv_reimburse_time.setText(approvalReimburseModel.getReimbursement_time());
                            tv_reason.setText(approvalReimburseModel.getRemark());
                            // The amount is shown exactly as the model returns it, without df
                            // formatting.
                            tv_reimburse_acount.setText(approvalReimburseModel.getReimbursement_amount());
                            tv_reimburse_use.setText(approvalReimburseModel.getPurpose());


                            // Built the same way as in the attendance branch: rebuilt on each
                            // load, with the adapter left unchanged when there is no list.
                            photoUrls = new ArrayList();
                            if (approvalReimburseModel.getList() != null) {
                                List<String> url = approvalReimburseModel.getList();
                                for (String imageName : url) {
                                    String s = imageName.replace("\\","/");
                                    photoUrls.add(s);
                                }
                                getAdapter().setData(photoUrls);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
