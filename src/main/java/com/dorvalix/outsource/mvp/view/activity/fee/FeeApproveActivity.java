/*
 * Shows one fee application of the entertainment, travel or other type and lets the current
 * approver pass or reject it. On start, initData sets up the attachment grid and the progress
 * list, then reads the application id, fee type and task id from the intent and the stored
 * employee_id. initView switches sections and labels for the fee type, and refreshData then
 * requests the detail and the approval progress. The public show methods fill the screen from
 * those results and from the result of a decision. The approve and reject buttons open a text
 * dialog whose confirm button sends the decision with PASS or REJECT.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.FeeItemAdapter;
import com.dorvalix.outsource.adapter.OutGoDetailActAdapter;
import com.dorvalix.outsource.adapter.PictureAdapter;
import com.dorvalix.outsource.event.HandleExceptionEvent;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.mvp.model.CostEtertain;
import com.dorvalix.outsource.mvp.model.CostOther;
import com.dorvalix.outsource.mvp.model.CostTravel;
import com.dorvalix.outsource.mvp.model.FeeDetailModel;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PFeeApprovalActivity;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The generic argument makes getP() return the PFeeApprovalActivity created in newP, and every
 * network request here goes through it.
 */
public class FeeApproveActivity extends XActivity<PFeeApprovalActivity> {
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.nav_back)
    ImageView navBack;
    //申请人
    @BindView(R.id.tv_fee_apply_user)
    TextView mApplyEmployeeName;
    //申请时间
    @BindView(R.id.tv_apply_time)
    TextView mApplyTimeTextView;
    //申请费用类型
    @BindView(R.id.tv_fee_type_top)
    TextView mFeeTypeTextView;
    /**
     * 出差 ll_travel_approval
     */
    @BindView(R.id.ll_travel_approval)
    AutoLinearLayout mTravelLayout;
    //出差地点
    @BindView(R.id.tv_travel_place)
    TextView mTravelPlaceTextView;
    //出差开始时间
    @BindView(R.id.tv_travel_start_time)
    TextView mTravelStartTimeTextView;
    //出差结束时间
    @BindView(R.id.tv_travel_end_time)
    TextView mTravelEndTimeTextView;
    //费用类型 tv_fee_des
    @BindView(R.id.tv_fee_des)
    TextView mFeeDesTextView;
    //事由、备注(label)  tv_reason_or_use_title
    @BindView(R.id.tv_reason_or_use_title)
    TextView mReasonOrUseTitleTextVie;
    //事由、备注内容  tv_reason_or_use_content
    @BindView(R.id.tv_reason_or_use_content)
    TextView mReasonOrUseContentTextView;
    //费用
    @BindView(R.id.tv_money)
    TextView mMoneyTextView;

    /**
     * 业务招待 all_entourage
     */
    @BindView(R.id.all_entourage)
    AutoLinearLayout mEntourageLlayout;
    //所属部门 tv_department_apprval
    @BindView(R.id.tv_department_apprval)
    TextView mApprvalDepartmentTextView;
    //同行人员 tv_entourage_approval
    @BindView(R.id.tv_entourage_approval)
    TextView mEntouragePersonsTextView;
    /**
     * 招待信息 all_etretrain
     */
    @BindView(R.id.all_etretrain)
    AutoLinearLayout mEtretrainLlayout;
    //接待人员 tv_entertain_name
    @BindView(R.id.tv_entertain_name)
    TextView mEntertainNameTextView;

    // tv_entertain_position  接待人员职位
    @BindView(R.id.tv_entertain_position)
    TextView mEntertainPositionTextView;
    //招待公司 tv_entertain_company
    @BindView(R.id.tv_entertain_company)
    TextView mEntertainCompanyTextView;
    //招待类型 tv_entertain_type
    @BindView(R.id.tv_entertain_type)
    TextView mEntertainTypeTextView;
    /**
     * 招待信息外的布局
     * 其他说明、用途  all_other_des
     */
    @BindView(R.id.all_other_des)
    AutoLinearLayout mOtherDesLayout;
    //label  other_des_title
    @BindView(R.id.other_des_title)
    TextView mOtherDesTitleTextView;
    //内容  tv_other_des
    @BindView(R.id.tv_other_des)
    TextView mOtherDesTextView;

    /**
     * 文件ll_file  npl_item_photos
     */
    @BindView(R.id.ll_file)
    AutoLinearLayout mFileLlayout;
    @BindView(R.id.npl_item_photos)
    XRecyclerView mPhotoRecyclerView;
    /**
     * Created lazily by getPitureAdapter, which also attaches a click listener that opens a
     * preview of the tapped picture.
     */
    private PictureAdapter mPictureAdapter;
    /**
     * The same list instance is handed to the picture adapter and to the preview, so clearing and
     * refilling it in showDetailSuccess keeps both in step.
     */
    private List<LocalMedia> mediaList;

    /**
     * 进度列表
     */
    @BindView(R.id.progress_recyclerView)
    XRecyclerView mProgressRecyclerView;
    private OutGoDetailActAdapter outGoDetailActAdapter;


    /**
     * It is -1 when the intent has no "id" extra, and refreshData then sends no requests.
     */
    private int id;
    /**
     * Chooses both the visible sections in initView and which sub-object of the detail result
     * showDetailSuccess reads; handled values are COST_ETERTAIN, COST_TRAVEL and COST_OTHER.
     */
    private String mFeeType;
    private FeeDetailModel.ResultBean result;
    /**
     * Defaults to 0 when nothing is stored, and a value of 0 stops the decision dialog from
     * sending its request.
     */
    private int employee_id;
    /**
     * Set only in initView; its name() keys the progress request and the value itself is passed
     * with the decision request.
     */
    private WorkFlowType mWorkFlowType;
    private String taskId;
    /**
     * The wait dialog shown while a decision request runs; showDateDoMyApproval and
     * showErroDoMyApproval close it.
     */
    private Dialog mDialog;
    private FeeItemAdapter mFeeItemAdapter;
    /**
     * The pattern keeps two decimals and at least one integer digit, so 12.5 formats as "12.50"
     * and 0.3 as "0.30".
     */
    private DecimalFormat df;

    // refresh layout
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("借支审批");
        getvDelegate().visible(true, navBack);
        // The adapters are attached before fetchDate starts loading, so results that arrive later
        // always find an adapter to fill.
        initRecyclerView();
        initSwipeRefreshLayout();
        fetchDate();
    }

    /**
     * initView must run before refreshData, because refreshData reads mWorkFlowType, which only
     * initView assigns.
     */
    private void fetchDate() {
        //申请单的id
        id = getIntent().getIntExtra("id", -1);
        //type 类型
        mFeeType = getIntent().getStringExtra("mFeeType");
        //工作流的编号
        taskId = getIntent().getStringExtra("taskId");
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        df = new DecimalFormat("#0.00");
        // The list is created here, after the picture adapter's click listener has been built; the
        // listener reads the field only when clicked, so it sees this list.
        mediaList = new ArrayList<>();
        initView(mFeeType);
        refreshData();
    }

    private void initRecyclerView() {
        // Attachments are laid out four per row.
        mPhotoRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mPhotoRecyclerView.setAdapter(getPitureAdapter());
    }

    /**
     * Each case sets the workflow type, the heading and which sections show, and it renames the
     * two shared text labels. A type outside the three cases leaves the layout's default
     * visibility and mWorkFlowType unset.
     */
    private void initView(String mFeeType) {
        switch (mFeeType) {
            case "COST_ETERTAIN":
                mWorkFlowType = WorkFlowType.COSTETERTAIN;
                mFeeTypeTextView.setText("业务招待费用申请单");
                getvDelegate().gone(true, mTravelLayout);
                getvDelegate().visible(true, mEntourageLlayout);
                getvDelegate().visible(true, mEtretrainLlayout);
                getvDelegate().visible(true, mOtherDesLayout);
                mReasonOrUseTitleTextVie.setText("事由");
                mOtherDesTitleTextView.setText("其他说明");
                break;
            case "COST_TRAVEL":
                mWorkFlowType = WorkFlowType.COSTTRAVEL;
                mFeeTypeTextView.setText("出差费用申请单");
                getvDelegate().visible(true, mTravelLayout);
                getvDelegate().gone(true, mEntourageLlayout);
                getvDelegate().gone(true, mEtretrainLlayout);
                getvDelegate().gone(true, mOtherDesLayout);
                // The travel case hides the other-description section, so that section's label is
                // left unchanged.
                mReasonOrUseTitleTextVie.setText("出差事由");
                break;
            case "COST_OTHER":
                mWorkFlowType = WorkFlowType.COSTOTHER;
                mFeeTypeTextView.setText("其它费用申请单");
                getvDelegate().gone(true, mTravelLayout);
                getvDelegate().gone(true, mEntourageLlayout);
                getvDelegate().gone(true, mEtretrainLlayout);
                getvDelegate().visible(true, mOtherDesLayout);
                mOtherDesTitleTextView.setText("用途");
                mReasonOrUseTitleTextVie.setText("备注");
                break;
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initSwipeRefreshLayout() {
        // Only the item contents change here, never the list's own size, so fixed size is
        // declared.
        mProgressRecyclerView.setHasFixedSize(true);
        mProgressRecyclerView.verticalLayoutManager(this.context);
        mProgressRecyclerView.setAdapter(getCheckAdapter());
        //下拉刷新颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // A pull reruns both requests; the spinner is stopped by showDetailSuccess or
        // showDetailError, not by the progress result.
        mSwipeRefreshLayout.setOnRefreshListener(() ->
                //下拉刷新监听
                refreshData()
        );
    }

    /**
     * Builds the adapter on the first call; later calls refresh the existing one and return it.
     */
    private PictureAdapter getPitureAdapter() {
        if (mPictureAdapter == null) {
            mPictureAdapter = new PictureAdapter(context);
            mPictureAdapter.setRecItemClick(new RecyclerItemCallback<LocalMedia, PictureAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, LocalMedia model, int tag, PictureAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // The position of the tapped item indexes into mediaList, the same list the
                    // adapter displays.
                    PhotoSelectedUtil.preViewPicture(context, position, mediaList);
                }
            });
        } else {
            mPictureAdapter.notifyDataSetChanged();
        }
        return mPictureAdapter;
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // The -1 check matches the default in fetchDate; the detail request and the progress
        // request are sent together.
        if (id != -1) {
            getP().myFeeApplyDetail(id, mFeeType);
            //获取审批进度
            getP().loadcurApproval(id, mWorkFlowType.name());
        }
    }

    /**
     * Same lazy pattern as getPitureAdapter: the first call builds, later calls notify and return
     * the existing adapter.
     */
    private OutGoDetailActAdapter getCheckAdapter() {
        if (outGoDetailActAdapter == null) {
            outGoDetailActAdapter = new OutGoDetailActAdapter(context);
        } else
            outGoDetailActAdapter.notifyDataSetChanged();
        return outGoDetailActAdapter;
    }

    public void showDetailError() {
        mSwipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort("详情获取失败");
    }

    /**
     * The spinner is stopped first, so it also stops when the result is rejected. Only a SUCCESS
     * code with a non-null inner result goes on. urlList is read before the switch, so attachments
     * are still shown when the type's sub-object is null.
     */
    public void showDetailSuccess(FeeDetailModel result) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (result == null || !result.getResultCode().equals("SUCCESS"))
            return;
        this.result = result.getResult();
        if (this.result == null)
            return;
        List<String> urlList = this.result.getUrlList();
        switch (mFeeType) {
            case "COST_ETERTAIN":
                CostEtertain costEtertain = this.result.getCostEtertain();
                // This break leaves only the switch, not the method, so the attachment section
                // below still runs.
                if (costEtertain == null)
                    break;
                //申请时间
                mApplyTimeTextView.setText(TimeUtil.getContainWeekTime(costEtertain.getApplytime()));
                //申请人
                mApplyEmployeeName.setText(costEtertain.getEmployee().getEmployee_name());
                //所属部门
                mApprvalDepartmentTextView.setText(costEtertain.getEmployee().getDepartment_name());
                // 同行人员
                mEntouragePersonsTextView.setText(costEtertain.getAccompany_emp());
                // 接待人员姓名
                mEntertainNameTextView.setText(costEtertain.getEntertain_guests());
                //接待人员职位
                mEntertainPositionTextView.setText(costEtertain.getGuest_position());
                //招待公司
                mEntertainCompanyTextView.setText(costEtertain.getEntertain_company());
                //招待类型
                mEntertainTypeTextView.setText(costEtertain.getEntertain_type_value());
                //事由
                mReasonOrUseContentTextView.setText(costEtertain.getReason());
                //费用
                mMoneyTextView.setText("¥ " + costEtertain.getMoney());
                //其他说明
                String remark = costEtertain.getRemark();
                // The remark goes into the other-description area, which initView labels as the
                // entertainment case's extra notes.
                mOtherDesTextView.setText(remark);
                break;
            // Travel start and end times are shown as received, while the application time is
            // formatted by TimeUtil.
            case "COST_TRAVEL":
                CostTravel costTravel = this.result.getCostTravel();
                if (costTravel == null)
                    break;
                //申请时间
                mApplyTimeTextView.setText(TimeUtil.getContainWeekTime(costTravel.getApplytime()));
                //申请人
                mApplyEmployeeName.setText(costTravel.getEmployee().getEmployee_name());
                //出差地点
                mTravelPlaceTextView.setText(costTravel.getTravel_place());
                //出差开始时间
                mTravelStartTimeTextView.setText(costTravel.getBegin_time());
                //出差结束时间
                mTravelEndTimeTextView.setText(costTravel.getEnd_time());
                //费用类型
                mFeeDesTextView.setText(costTravel.getCost_type_value());
                //出差事由
                mReasonOrUseContentTextView.setText(costTravel.getReason());
                //费用
                mMoneyTextView.setText("¥ " + costTravel.getMoney());
                break;
            case "COST_OTHER":
                CostOther costOther = this.result.getCostOther();
                if (costOther == null)
                    break;
                //申请人
                mApplyEmployeeName.setText(costOther.getEmployee().getEmployee_name());
                //申请时间
                mApplyTimeTextView.setText(TimeUtil.getContainWeekTime(costOther.getApplytime()));
                //用途
                mOtherDesTextView.setText(costOther.getPurpose());
                //费用
                mMoneyTextView.setText("¥ " + costOther.getMoney());
                //备注
                String remark1 = costOther.getRemark();
                // For COST_OTHER the purpose fills the other-description area and the remark fills
                // the reason area, matching the labels initView gave those two sections for this
                // type.
                mReasonOrUseContentTextView.setText(remark1);
                break;
            default:
                break;
        }
        // A null or empty URL list hides the file section, and any other list shows it.
        if (urlList != null && urlList.size() > 0) {
            getvDelegate().visible(true, mFileLlayout);
            // Clearing first means a pull-to-refresh replaces the pictures instead of appending
            // duplicates.
            mediaList.clear();
            for (String url : urlList) {
                // Each URL is wrapped as a LocalMedia with only its path set, which is enough for
                // the grid and the preview.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url);
                mediaList.add(localMedia);
            }
            // On this second call getPitureAdapter notifies the existing adapter before the new
            // list is set.
            getPitureAdapter().setData(mediaList);
        } else {
            getvDelegate().gone(true, mFileLlayout);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_fee_approval;
    }

    @Override
    public PFeeApprovalActivity newP() {
        return new PFeeApprovalActivity();
    }


    public void showErrorApproval(NetError error) {
    }

    /**
     * Both decision buttons share one dialog; isPass decides the hint text, whether text is
     * required and which action is sent.
     */
    @OnClick({R.id.nav_back, R.id.tv_approve_fail, R.id.tv_approve_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;

            case R.id.tv_approve_fail:
                showOneDialog("请输入驳回理由", false);
                break;
            case R.id.tv_approve_success:
                showOneDialog("请输入通过备注", true);
                break;
        }
    }

    /**
     * Only a SUCCESS code is handled. A null inner result shows the server message, and a result
     * with a null list leaves the progress list unchanged. Other codes are ignored and do not stop
     * the refresh spinner.
     */
    public void showDateApproval(ApproListStatusVoResult approListStatusVoResult) {
        if (approListStatusVoResult.getResultCode().equals("SUCCESS")) {
            if (approListStatusVoResult.getResult() != null) {
                ApproListStatusVo approvalStatus = approListStatusVoResult.getResult();
                if (approvalStatus.getList() != null) {
                    List<ApproverAndStatusVo> list = approvalStatus.getList();
                    getCheckAdapter().setData(list);
                }
            } else {
                getvDelegate().toastShort(approListStatusVoResult.getMessage());
            }
        }
    }

    /**
     * Closing the wait dialog here keeps the screen usable after a failed decision request.
     */
    public void showErroDoMyApproval(NetError error) {
        DialogThridUtils.closeDialog(mDialog);
        getvDelegate().toastShort("网络数据请求超时");

    }

    /**
     * The wait dialog is closed first for every result code. SUCCESS reports back, tells bus
     * listeners to update and closes the screen. FAIL shows the server message, ERROR shows fixed
     * text, and any other code only closes the dialog.
     */
    public void showDateDoMyApproval(ResponseResult result) {
        DialogThridUtils.closeDialog(mDialog);
        switch (result.getResultCode()) {
            case "SUCCESS":
                getvDelegate().toastShort(result.getMessage());
                // Result code 110 goes to whichever screen started this one for a result.
                setResult(110);
                /**
                 * 触发跟新
                 */
                BusProvider.getBus().post(new HandleExceptionEvent());
                finish();
                break;
            case "FAIL":
                getvDelegate().toastShort(result.getMessage());
                break;
            case "ERROR":

                getvDelegate().toastShort("服务器数据报错");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a custom-layout AlertDialog, with a title and an EditText, sized after show() is
     * called.
     */
    private void showOneDialog(final String title, final boolean isPass) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.customer_et, null);
        dialog.setView(view, 0, 0, 0, 0);
        /**
         *   让该dialog显示
         */
        dialog.show();
        /**
         * 设置该dialog控件中属性
         * 设置自定义dilog的宽度
         */
        int dialogWidth = getWindowManager().getDefaultDisplay().getWidth(); // 获取屏幕宽度
        int dialogheight = getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The width is the screen width minus one sixth of it; a 1080-pixel-wide screen gives 1080
        // - 180 = 900.
        params.width = dialogWidth - dialogWidth / 6;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is seen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));


        final Button leftButton = (Button) view.findViewById(R.id.splash_dialog_left);
        final Button rightButton = (Button) view.findViewById(R.id.splash_dialog_right);
        final TextView dialogTitle = (TextView) view.findViewById(R.id.splash_dialog_title);
        final EditText editText = (EditText) view.findViewById(R.id.qj_content);

        dialogTitle.setText(title);
        editText.setHint(isPass ? "通过备注(可不填)" : "驳回理由(必填)");
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // deleteWhitespace removes every whitespace character, inner ones too, so "a b" is
                // sent as "ab", and input made only of spaces becomes empty.
                String content = StringUtils.deleteWhitespace(editText.getText().toString());
                if (isPass) {
                    // The request is sent only when both ids are non-zero, but the dialog is
                    // dismissed either way.
                    if (id != 0 && employee_id != 0) {
                        // The wait dialog is stored in mDialog so that whichever decision handler
                        // runs can close it.
                        mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, true);
                        getP().loadDateDoMyApproval(id, employee_id, taskId, content, "PASS", mWorkFlowType);
                    }
                    dialog.dismiss();
                } else {
                    // A rejection needs a non-empty reason; otherwise a toast is shown and the
                    // dialog stays open for input.
                    if (!TextUtils.isEmpty(content)) {
                        if (id != 0 && employee_id != 0) {
                            mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, true);
                            getP().loadDateDoMyApproval(id, employee_id, taskId, content, "REJECT", mWorkFlowType);
                        }
                        dialog.dismiss();
                    } else {
                        getvDelegate().toastShort("请输入驳回的理由");
                    }
                }
            }
        });
        // The right button only closes the dialog and sends nothing.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }
}
