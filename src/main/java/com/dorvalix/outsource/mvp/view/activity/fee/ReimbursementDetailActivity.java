/*
 * Shows one reimbursement record and lets the user open a printable web page for it. initData sets
 * up the title bar, pull-to-refresh and the four lists, then reads the record id from the intent
 * and asks the presenter to load both the approver list and the record detail. Swipe-to-refresh
 * repeats the same two loads. The response handlers fill the text fields, the fee item list, the
 * progress strip and the attachment grid, and stop the refresh spinner. The fields id, df and
 * mediaList are set in fetchDate and shared with the handlers and the picture click, so fetchDate
 * must run before any response or click arrives.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.FeeItemAdapter;
import com.dorvalix.outsource.adapter.OutGoDetailActAdapter;
import com.dorvalix.outsource.adapter.PictureAdapter;
import com.dorvalix.outsource.adapter.ReimbursementDetailAdapter;
import com.dorvalix.outsource.adapter.RermbursementProgressAdapter;
import com.dorvalix.outsource.mvp.model.ApproListStatusVo;
import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApproverAndStatusVo;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.NewReimbursementDetailModel;
import com.dorvalix.outsource.mvp.model.ReimbursementDetail;
import com.dorvalix.outsource.mvp.model.ReimbursementNewBean;
import com.dorvalix.outsource.mvp.model.ShareType;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PReimbursementDetailActivity;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * describe:报销详情界面
 */
public class ReimbursementDetailActivity extends XActivity<PReimbursementDetailActivity> {

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tool_right_text)
    TextView mRightTextView;
    @BindView(R.id.tv_apply_time)
    TextView mApplyTimeTextView;
    @BindView(R.id.tv_object_id)
    TextView mObjectIdTextView;
    @BindView(R.id.recycler_fee_type)
    XRecyclerView mRecyclerFeeType;
    @BindView(R.id.tv_company_money_count)
    TextView mCompanyMoneyCountTextView;
    @BindView(R.id.tv_person_money_count)
    TextView mPersonMoneyCountTextView;
    @BindView(R.id.tv_order_num)
    TextView mOrderNumTextView;
    @BindView(R.id.tv_borrow_money)
    TextView mBorrowMoneyTextView;
    @BindView(R.id.tv_return_money)
    TextView mReturnMoneyTextView;
    @BindView(R.id.tv_company_pay_money)
    TextView mCompanyPayMoneyTextView;
    @BindView(R.id.tv_detail_remak)
    TextView mDetailRemakTextView;
    @BindView(R.id.ll_remark)
    AutoLinearLayout mRemarkLlayout;
    @BindView(R.id.npl_item_photos)
    XRecyclerView mNinePhotoRecycler;
    @BindView(R.id.ll_file)
    AutoLinearLayout mFileLlayout;
    @BindView(R.id.approve_recyclerView)
    XRecyclerView mApproveRecyclerView;
    @BindView(R.id.tv_process)
    TextView mProcessTextView;
    @BindView(R.id.tv_progress_info)
    TextView mProgressInfoTextView;
    @BindView(R.id.reimburse_progress_recycle_view)
    XRecyclerView mReimburseProgressRecycleView;
    @BindView(R.id.ll_progress)
    AutoLinearLayout mProgressLlayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Record id from the intent extra "id". The value -1 means no id was passed: the detail load
     * is skipped and the print path is left empty.
     */
    private int id; //报销单ID
    private Employee employee;

    private ReimbursementDetailAdapter reimbursementDetailAdapter;
    private FeeItemAdapter mFeeItemAdapter;
    private PictureAdapter mPictureAdapter;
    private OutGoDetailActAdapter outGoDetailActAdapter;
    /**
     * Attachment items shown in the picture grid. The same list is handed to the preview on click,
     * so it must stay in step with what the adapter holds.
     */
    private List<LocalMedia> mediaList;

    /**
     * Adapter for the horizontal progress strip. It is fed the status list and the index of the
     * step to highlight.
     */
    private RermbursementProgressAdapter mAdapter;
    /**
     * Two-decimal money format used for every amount in setData; for example 1234.5 becomes
     * "1234.50" and 0 becomes "0.00".
     */
    private DecimalFormat df;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reimbursement_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("报销详情");
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, mRightTextView);
        mRightTextView.setText("打印");
        initSwipeRefreshLayout();
        // The adapters are attached before fetchDate starts the loads, so results land in lists
        // that are already on screen.
        initAdapter();
        fetchDate();
    }

    private void fetchDate() {
        mediaList = new ArrayList<>();
        // The default -1 marks a missing extra; refreshData and the print click both test for it.
        id = getIntent().getIntExtra("id", -1);
        df = new DecimalFormat("#0.00");
        // Restores the signed-in employee from the JSON cached in shared preferences under
        // "employeeJson".
        employee = GsonUtils.parserJsonToArrayBean(SharedPref.getInstance(context).getString("employeeJson", null), Employee.class);

        refreshData();
    }


    // 设置下拉刷新
    private void initSwipeRefreshLayout() {
        // 设置颜色主题
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // 设置刷新事件
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull repeats both loads. The spinner is stopped again in showDetailSuccess or
            // showDetailError.
            refreshData();
        });
    }

    private void refreshData() {
        // The approval list is requested on every refresh, even with id -1, while the detail
        // request needs a real id.
        getP().loadDatecurApproval(id, WorkFlowType.REIMBURSE_NEW.name());
        if (id != -1) {
            getP().showReimburseDetail(id);
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        setLayoutManager(mApproveRecyclerView);
        setLayoutManager(mRecyclerFeeType);
        mApproveRecyclerView.setAdapter(getCheckAdapter());
        mRecyclerFeeType.setAdapter(getItemAdapter());

        //流程
        mReimburseProgressRecycleView.horizontalLayoutManager(context);
        mReimburseProgressRecycleView.setHasFixedSize(true);
        mAdapter = new RermbursementProgressAdapter(context);
        mReimburseProgressRecycleView.setAdapter(mAdapter);

        //图片
        mNinePhotoRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        mNinePhotoRecycler.setAdapter(getPictureAdapter());
    }

    /**
     * 申请的费用类别
     *
     * @return
     */
    public FeeItemAdapter getItemAdapter() {
        // The first call creates the adapter. Each later call calls notifyDataSetChanged and
        // returns the same instance, so callers such as setData always work on the adapter
        // attached in initAdapter.
        if (mFeeItemAdapter == null) {
            mFeeItemAdapter = new FeeItemAdapter(context, false);
        } else {
            mFeeItemAdapter.notifyDataSetChanged();
        }
        return mFeeItemAdapter;
    }


    /**
     * 图片的适配器
     *
     * @return
     */
    private PictureAdapter getPictureAdapter() {
        if (mPictureAdapter == null) {
            mPictureAdapter = new PictureAdapter(context);
            // A tap opens a preview of mediaList at the tapped position, so positions in mediaList
            // and in the adapter must match.
            mPictureAdapter.setRecItemClick(new RecyclerItemCallback<LocalMedia, PictureAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, LocalMedia model, int tag, PictureAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    //点击图片预览图片
                    PhotoSelectedUtil.preViewPicture(context, position, mediaList);
                }
            });
        } else {
            mPictureAdapter.notifyDataSetChanged();
        }
        return mPictureAdapter;
    }


    /**
     * Shared setup for the vertical lists: fixed size plus a vertical layout manager from the
     * XRecyclerView helper.
     */
    public void setLayoutManager(XRecyclerView xRecyclerView) {
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.verticalLayoutManager(context);
    }

    /**
     * 流程的适配器
     *
     * @return
     */
    private OutGoDetailActAdapter getCheckAdapter() {
        // Uses the same create-or-notify pattern as getItemAdapter. showDateApproval reaches the
        // approver adapter through this method.
        if (outGoDetailActAdapter == null) {
            outGoDetailActAdapter = new OutGoDetailActAdapter(context);
        } else {
            outGoDetailActAdapter.notifyDataSetChanged();
        }
        return outGoDetailActAdapter;
    }


    @Override
    public PReimbursementDetailActivity newP() {
        return new PReimbursementDetailActivity();
    }

    @OnClick({R.id.nav_back, R.id.tool_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                // With id 102 the path is "breadtree/mobile/breadtreeShare?shareType=" +
                // ShareType.REIMBURSE + "&primaryKeyId=102", appended to Api.API_IP. With id -1
                // the path is empty and only Api.API_IP is opened.
                String url = id == -1 ? "" : "breadtree/mobile/breadtreeShare?shareType=" + ShareType.REIMBURSE + "&primaryKeyId=" + id;
                WebAct.launch(context, Api.API_IP + url, "报销单", true);
                break;
        }
    }

    /**
     * Handles a detail response. The screen is filled only when the model is non-null, its result
     * code equals "SUCCESS" and its result is non-null; the spinner stops in every case.
     * Attachments are handled apart from the record, so the grid updates even when
     * reimbursementNew is null.
     */
    public void showDetailSuccess(NewReimbursementDetailModel model) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (model != null && model.getResultCode().equals("SUCCESS")) {
            NewReimbursementDetailModel.ResultBean result = model.getResult();
            if (result != null) {
                ReimbursementNewBean reimbursementNew = result.getReimbursementNew();
                List<String> urlList = result.getUrlList();

                if (reimbursementNew != null) {
                    setData(reimbursementNew);
                    //流程返回的值
                    String check_status = reimbursementNew.getCheck_status().getValue();//审批状态
                    List<String> statusList = result.getStatusList();
                    //获取需要高亮进度的索引
                    int index = getIndex(statusList, check_status);
                    if (mAdapter != null) {
                        mAdapter.setData(statusList, index);
                        //滚动到高亮的位置 从0开始
                        mReimburseProgressRecycleView.scrollToPosition(index);
                    }
                }

                if (urlList != null && urlList.size() > 0) {
                    getvDelegate().visible(true, mFileLlayout);
                    // The list is cleared before refilling so that repeated refreshes don't append
                    // duplicates. Each URL becomes a LocalMedia whose path is the URL itself.
                    mediaList.clear();
                    for (String s : urlList) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(s);
                        mediaList.add(localMedia);
                    }
                    getPictureAdapter().setData(mediaList);
                } else {
                    // A null or empty URL list hides the attachment block.
                    getvDelegate().gone(true, mFileLlayout);
                }
            }
        }
    }

    /**
     * 根据流程的进度状态值，返回高亮的显示位置 从0开始
     *
     * @param statusList
     * @param currentStatus
     * @return
     */
    private int getIndex(List<String> statusList, String currentStatus) {
        // Returns the first index whose entry equals currentStatus, or 0 when the list is null or
        // has no match. For example, ["A","B","C"] with "B" gives 1, and with "D" gives 0.
        int result = 0;
        if (statusList != null) {
            for (int i = 0; i < statusList.size(); i++) {
                if (currentStatus.equals(statusList.get(i))) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }


    public void showErrorApproval(NetError error) {

    }

    /**
     * Handles the approver list response. When the code is "SUCCESS" and the result is non-null, a
     * non-null list replaces the approver adapter's data, and a null list shows the server message
     * as a toast. Other result codes are ignored, and the refresh spinner is not touched here.
     */
    public void showDateApproval(ApproListStatusVoResult approListStatusVoResult) {
        if (approListStatusVoResult.getResultCode().equals("SUCCESS")) {
            if (approListStatusVoResult.getResult() != null) {
                ApproListStatusVo approListStatusVo = approListStatusVoResult.getResult();
                if (approListStatusVo.getList() != null) {
                    List<ApproverAndStatusVo> list = approListStatusVo.getList();
                    getCheckAdapter().setData(list);

                } else {
                    getvDelegate().toastShort(approListStatusVoResult.getMessage());
                }
            }
        }
    }

    /**
     * Fills the summary fields from the record. The apply time is formatted by
     * TimeUtil.getDateWeek. Each amount passes through df and gets a "¥ " prefix, so a pre-loan of
     * 500 shows as "¥ 500.00".
     */
    private void setData(ReimbursementNewBean reimbursementNew) {
        mApplyTimeTextView.setText(TimeUtil.getDateWeek(reimbursementNew.getApplytime()));
        mObjectIdTextView.setText(reimbursementNew.getProject());
        mCompanyMoneyCountTextView.setText("¥ " + df.format(reimbursementNew.getCompany_money_sum()));
        mPersonMoneyCountTextView.setText("¥ " + df.format(reimbursementNew.getPersonal_money_sum()));
        mOrderNumTextView.setText(reimbursementNew.getCost_doc_number());
        mBorrowMoneyTextView.setText("¥ " + df.format(reimbursementNew.getPre_loan()));
        mReturnMoneyTextView.setText("¥ " + df.format(reimbursementNew.getRefund()));
        mCompanyPayMoneyTextView.setText("¥ " + df.format(reimbursementNew.getActual_payment()));

        // The remark block is shown only when StringUtil.isNotEmpty(remark, true) holds; otherwise
        // it is hidden.
        if (StringUtil.isNotEmpty(reimbursementNew.getRemark(), true)) {
            //显示备注
            getvDelegate().visible(true, mRemarkLlayout);
            mDetailRemakTextView.setText(reimbursementNew.getRemark());
        } else {
            getvDelegate().gone(true, mRemarkLlayout);
        }

        //显示费用类型
        List<ReimbursementDetail> detailList = reimbursementNew.getDetailList();
        // A null or empty detail list leaves the fee item list with whatever it held before.
        if (detailList != null && detailList.size() > 0) {
            getItemAdapter().setData(detailList);
        }
    }

    /**
     * Stops the spinner and shows a short failure toast.
     */
    public void showDetailError() {
        mSwipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort("详情获取失败");
    }
}
