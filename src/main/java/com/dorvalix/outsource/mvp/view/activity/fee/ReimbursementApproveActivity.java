/*
 * Shows one reimbursement request for approval and sends the approver's pass or reject decision.
 * On start it reads the record id and task id from the launching intent and the employee id from
 * shared preferences, then asks the presenter for the detail and for the approval-status list;
 * pulling the swipe layout repeats both requests. The presenter answers through showDetailSuccess
 * or showDetailError and through showDateApproval, which fill the fee-item, attachment and
 * progress lists. Pass or reject opens a text dialog whose confirm button calls
 * loadDateDoMyApproval. Its result comes back in showDateDoMyApproval or showErroDoMyApproval, and
 * both close the wait dialog held in mDialog.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.dorvalix.outsource.adapter.ReimbursementDetailAdapter;
import com.dorvalix.outsource.event.HandleExceptionEvent;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.mvp.model.NewReimbursementDetailModel;
import com.dorvalix.outsource.mvp.model.ReimbursementDetail;
import com.dorvalix.outsource.mvp.model.ReimbursementNewBean;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PReimbursementApproveActivity;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 报销审批
 */
public class ReimbursementApproveActivity extends XActivity<PReimbursementApproveActivity> {
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_apply_time)
    TextView mApplyTimeTextView;   //申请日期
    @BindView(R.id.tv_object_id)
    TextView mObjectIdTextView;   //项目ID
    @BindView(R.id.recycler_fee_type)
    XRecyclerView mRecyclerFeeType;
    @BindView(R.id.tv_company_money_count)
    TextView mCompanyMoneyCountTextView;  //公司支付费用总额
    @BindView(R.id.tv_person_money_count)
    TextView mPersonMoneyCountTextView; //个人垫付费用总额
    @BindView(R.id.tv_order_num)
    TextView mOrderNumTextView; //订单号
    @BindView(R.id.tv_borrow_money)
    TextView mBorrowMoneyTextView;  //预支借款金额
    @BindView(R.id.tv_return_money)
    TextView mReturnMoneyTextView; //已还款金额
    @BindView(R.id.tv_company_pay_money)
    TextView mCompanyPayMoneyTextView; //公司支付金额
    @BindView(R.id.tv_detail_remak)
    TextView mDetailRemakTextView;
    //备注信息
    @BindView(R.id.ll_remark)
    AutoLinearLayout mRemarkLlayout;
    @BindView(R.id.npl_item_photos)
    XRecyclerView mNinePhotoRecycler;
    @BindView(R.id.ll_file)
    AutoLinearLayout mFileLlayout;
    @BindView(R.id.all_approval_progress)
    AutoLinearLayout mApprovalProgressLayout; //审批流程
    @BindView(R.id.approve_recyclerView)
    XRecyclerView mApproveRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progress_recyclerView)
    XRecyclerView mProgressRecyclerView;


    private FeeItemAdapter mFeeItemAdapter;
    private PictureAdapter mPictureAdapter;
    /**
     * Attachment entries built from the server's URL list. The preview opens on this list at the
     * clicked position, so its order must match what the picture adapter shows.
     */
    private List<LocalMedia> mediaList;
    /**
     * Read from shared preferences (0 when absent) and sent with every decision.
     */
    private int employee_id;
    private String taskId;
    /**
     * Record id from the intent; it is -1 when the extra is missing, and then refreshData makes no
     * request.
     */
    private int id;

    private ReimbursementDetailAdapter reimbursementDetailAdapter;
    private OutGoDetailActAdapter outGoDetailActAdapter;

    /**
     * Two fixed decimals with no grouping, e.g. 5 becomes "5.00" and 1234.5 becomes "1234.50".
     */
    private DecimalFormat df;
    /**
     * Set by showDetailSuccess. While it is still null, the dialog's confirm button sends nothing
     * and only closes the dialog.
     */
    private ReimbursementNewBean reimbursementNew;

    /**
     * Wait dialog shown while a decision request runs; both result callbacks close it.
     */
    private Dialog mDialog;

    /**
     * The approval-progress block starts hidden. fetchDate runs last so that all views and
     * adapters exist before any request is made.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("报销审批");
        getvDelegate().visible(true, navBack);
        getvDelegate().gone(true, mApprovalProgressLayout);
        initSwipeRefreshLayout();
        initAdapter();
        fetchDate();
    }

    /**
     * mediaList and df are created before refreshData because showDetailSuccess and setData use
     * them.
     */
    private void fetchDate() {
        mediaList = new ArrayList<>();
        id = getIntent().getIntExtra("id", -1);
        taskId = getIntent().getStringExtra("taskId");
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        df = new DecimalFormat("#0.00");
        refreshData();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Repeats both requests. Only the detail callbacks stop the spinner; showDateApproval
        // leaves it alone.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });
    }

    /**
     * Both requests use the same record id, and the status request names the workflow by the enum
     * constant's name.
     */
    private void refreshData() {
        if (id != -1) {
            getP().showReimburseDetail(id);
            getP().loadDatecurApproval(id, WorkFlowType.REIMBURSE_NEW.name());
        }
    }

    /**
     * The three lists scroll vertically and the attachments use a 4-column grid.
     * mApproveRecyclerView gets a layout manager but no adapter here.
     */
    private void initAdapter() {
        setLayoutManager(mApproveRecyclerView);
        setLayoutManager(mRecyclerFeeType);
        setLayoutManager(mProgressRecyclerView);

        mProgressRecyclerView.setAdapter(getCheckAdapter());
        mRecyclerFeeType.setAdapter(getItemAdapter());
        mNinePhotoRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        mNinePhotoRecycler.setAdapter(getPictureAdapter());

    }


    /**
     * Creates the adapter on first use; each later call only asks it to redraw. A tap previews
     * mediaList starting at the tapped position.
     */
    private PictureAdapter getPictureAdapter() {
        if (mPictureAdapter == null) {
            mPictureAdapter = new PictureAdapter(context);
            mPictureAdapter.setRecItemClick(new RecyclerItemCallback<LocalMedia, PictureAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, LocalMedia model, int tag, PictureAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    PhotoSelectedUtil.preViewPicture(context, position, mediaList);
                }
            });
        } else {
            mPictureAdapter.notifyDataSetChanged();
        }
        return mPictureAdapter;
    }

    /**
     * Holds the approval-status entries passed in by showDateApproval. It is created once, and
     * later calls redraw it.
     */
    private ReimbursementDetailAdapter getCheckAdapter() {
        if (reimbursementDetailAdapter == null) {
            reimbursementDetailAdapter = new ReimbursementDetailAdapter(context);
        } else {
            reimbursementDetailAdapter.notifyDataSetChanged();
        }
        return reimbursementDetailAdapter;
    }

    /**
     * Created once with false as its second argument; each later call redraws it.
     */
    public FeeItemAdapter getItemAdapter() {
        if (mFeeItemAdapter == null) {
            mFeeItemAdapter = new FeeItemAdapter(context, false);
        } else {
            mFeeItemAdapter.notifyDataSetChanged();
        }
        return mFeeItemAdapter;
    }

    public void setLayoutManager(XRecyclerView xRecyclerView) {
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.verticalLayoutManager(context);
    }

    @Override
    public PReimbursementApproveActivity newP() {
        return new PReimbursementApproveActivity();
    }

    /**
     * Both buttons open the same dialog. The false flag makes it a rejection, where a reason is
     * required; the true flag makes it a pass, where the note is optional.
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
     * Always stops the refresh spinner first, then acts only on a "SUCCESS" result code.
     */
    public void showDetailSuccess(NewReimbursementDetailModel model) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (model != null && model.getResultCode().equals("SUCCESS")) {
            NewReimbursementDetailModel.ResultBean result = model.getResult();
            if (result != null) {
                reimbursementNew = result.getReimbursementNew();
                if (reimbursementNew != null) {
                    setData(reimbursementNew);
                }
                ArrayList<String> urlList = (ArrayList<String>) result.getUrlList();
                if (urlList != null && urlList.size() > 0) {
                    getvDelegate().visible(true, mFileLlayout);
                    // Cleared before refilling so a pull-to-refresh replaces the attachments
                    // instead of adding duplicates.
                    mediaList.clear();
                    for (String url : urlList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(url);
                        mediaList.add(localMedia);
                    }
                    getPictureAdapter().setData(mediaList);
                } else {
                    getvDelegate().gone(true, mFileLlayout);
                }
            }
        }
    }

    /**
     * Failures of the approval-status request are ignored, so the progress list keeps whatever it
     * showed before.
     */
    public void showErrorApproval(NetError error) {

    }

    /**
     * Any error of the decision request shows the same timeout message after closing the wait
     * dialog.
     */
    public void showErroDoMyApproval(NetError error) {
        DialogThridUtils.closeDialog(mDialog);
        getvDelegate().toastShort("网络数据请求超时");
    }

    /**
     * On "SUCCESS" it returns result code 200 to the caller, posts a HandleExceptionEvent on the
     * bus and closes the screen. "FAIL" shows the server's message and "ERROR" shows fixed text.
     * Any other code only closes the wait dialog.
     */
    public void showDateDoMyApproval(ResponseResult responseResult) {
        DialogThridUtils.closeDialog(mDialog);
        String resultCode = responseResult.getResultCode();
        switch (resultCode) {
            case "SUCCESS":
                getvDelegate().toastShort(responseResult.getMessage());
                setResult(200);
                BusProvider.getBus().post(new HandleExceptionEvent());
                finish();
                break;
            case "FAIL":
                getvDelegate().toastShort(responseResult.getMessage());
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                break;
        }
    }

    /**
     * Fills the progress list only when the code is "SUCCESS" and both the result and its list are
     * non-null.
     */
    public void showDateApproval(ApproListStatusVoResult approListStatusVoResult) {
        if (approListStatusVoResult.getResultCode().equals("SUCCESS")) {
            if (approListStatusVoResult.getResult() != null) {
                ApproListStatusVo approListStatusVo = approListStatusVoResult.getResult();
                if (approListStatusVo.getList() != null) {
                    List<ApproverAndStatusVo> approverAndStatusVoList = approListStatusVo.getList();
                    getCheckAdapter().setData(approverAndStatusVoList);
                }
            }
        }
    }


    /**
     * The dialog is sized after show(), using its window attributes. Its width is the screen width
     * minus one sixth, e.g. 1080 - 1080/6 = 900 px.
     */
    private void showOneDialog(String title, boolean flag) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.customer_et, null);
        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
        int dialog_width = getWindowManager().getDefaultDisplay().getWidth();
        int dialog_height = getWindowManager().getDefaultDisplay().getHeight();
        WindowManager.LayoutParams layout = dialog.getWindow().getAttributes();
        layout.width = dialog_width - dialog_width / 6;
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layout);
        // A colour of 0 is fully transparent, so only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The left button of the layout confirms and the right one cancels.
        Button rightBtn = (Button) view.findViewById(R.id.splash_dialog_left);
        Button cancel = (Button) view.findViewById(R.id.splash_dialog_right);
        TextView tv_title = (TextView) view.findViewById(R.id.splash_dialog_title);
        final EditText editText = (EditText) view.findViewById(R.id.qj_content);
        tv_title.setText(title);
        editText.setHint(flag ? "通过备注(可不填)" : "驳回理由(必填)");
        // Submits the decision; a rejection needs a non-empty reason
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteWhitespace removes every whitespace character, not just the ends: "ok now"
                // is sent as "oknow", and a reason made only of spaces counts as empty.
                String trim = StringUtils.deleteWhitespace(editText.getText().toString());
                // The pass path closes the dialog even when no detail has loaded and nothing was
                // sent.
                if (flag) {
                    if (reimbursementNew != null) {
                        mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, true);
                        getP().loadDateDoMyApproval(reimbursementNew.getReimbursement_new_id(),
                                employee_id, taskId, trim, "PASS", WorkFlowType.REIMBURSE_NEW);
                    }
                    dialog.dismiss();
                } else {
                    if (!TextUtils.isEmpty(trim)) {
                        if (reimbursementNew != null) {
                            mDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", false, true);
                            getP().loadDateDoMyApproval(reimbursementNew.getReimbursement_new_id(),
                                    employee_id, taskId, trim, "REJECT", WorkFlowType.REIMBURSE_NEW);
                        }
                        dialog.dismiss();
                    } else {
                        getvDelegate().toastShort("请输入驳回的理由");
                    }
                }
            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Each amount is shown as "¥ " plus df's two-decimal form, e.g. 12.5 becomes "¥ 12.50". The
     * remark block is hidden when the remark is empty.
     */
    private void setData(ReimbursementNewBean newBean) {
        mApplyTimeTextView.setText(TimeUtil.getDateWeek(newBean.getApplytime()));
        mObjectIdTextView.setText(newBean.getProject());
        mCompanyMoneyCountTextView.setText("¥ " + df.format(newBean.getCompany_money_sum()));
        mPersonMoneyCountTextView.setText("¥ " + df.format(newBean.getPersonal_money_sum()));
        mOrderNumTextView.setText(newBean.getCost_doc_number());
        mBorrowMoneyTextView.setText("¥ " + df.format(newBean.getPre_loan()));
        mReturnMoneyTextView.setText("¥ " + df.format(newBean.getRefund()));
        mCompanyPayMoneyTextView.setText("¥ " + df.format(newBean.getActual_payment()));
        if (StringUtil.isNotEmpty(newBean.getRemark(), true)) {
            getvDelegate().visible(true, mRemarkLlayout);
            mDetailRemakTextView.setText(newBean.getRemark());
        } else {
            getvDelegate().gone(true, mRemarkLlayout);
        }
        List<ReimbursementDetail> detailList = newBean.getDetailList();
        // An empty or null detail list leaves the fee-item adapter's previous rows in place.
        if (detailList != null && detailList.size() > 0) {
            getItemAdapter().setData(detailList);
        }
    }

    /**
     * Stops the spinner and shows a toast; the fields keep their previous values.
     */
    public void showDetailError() {
        mSwipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort("详情获取失败");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimbursement_approve;
    }


}
