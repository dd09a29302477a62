/*
 * Shows a paged list of the signed-in employee's bill records. initData reads the employee id,
 * which is 0 when absent, and sets up the recycler with refresh and load-more callbacks. It then
 * loads page 1 behind a wait dialog, unless the id is 0. Every request goes through the
 * presenter's getBillRecordInfByEmployeeId, which answers through showBillData or showError; both
 * stop the refresh spinner and close the dialog. showBillData replaces the list for page 1,
 * appends for later pages, and gives the recycler a total page count derived from the record
 * count.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

import android.app.Dialog;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.TransactionRecordAdapter;
import com.dorvalix.outsource.mvp.model.BillRecordModel;
import com.dorvalix.outsource.mvp.model.TransactionRecordDetailBean;
import com.dorvalix.outsource.mvp.present.PTransactionRecordAct;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.widget.CustomDialog;

import java.util.ArrayList;

/**
 * @des 交易记录
 **/

public class TransactionRecordAct extends XActivity<PTransactionRecordAct> {

    @BindView(R.id.lt_main_title)
    TextView mTiltle;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout mContentLayout;
    private Dialog dialog;
    private TransactionRecordAdapter mAdapter;
    /**
     * Threshold above which showBillData recalculates pageNum.
     */
    private int perPager = 10;
    /**
     * Total page count given to the recycler; stays 1 until a response reports more than perPager
     * records.
     */
    private int pageNum = 1;
    private int employee_id;
    private SVProgressHUD progressHUD;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true,mTiltle);
        getvDelegate().visible(true,navBack);
        mTiltle.setText("交易记录");
        // 0 when no id is stored, which fetchData treats as nothing to load.
        employee_id = SharedPref.getInstance(context).getInt("employee_id",0);
        progressHUD = new SVProgressHUD(context);
        initRefreshLayout();
        fetchData();
    }


    private void fetchData() {
            // Skips the first load when no employee id was stored, leaving the list empty.
            if(employee_id!=0){
                getP().getBillRecordInfByEmployeeId(employee_id,1);
                // Closed by closeLoading from whichever presenter callback answers.
                dialog = DialogThridUtils.showWaitDialog(context,"努力加载中...",false,false);
            }
    }

    private void initRefreshLayout() {
        mContentLayout.getRecyclerView().verticalLayoutManager(context);
        mContentLayout.getRecyclerView().setHasFixedSize(true);
        mContentLayout.getRecyclerView().setAdapter(getAdapter());
        mContentLayout.getRecyclerView().useDefLoadMoreView();
        mContentLayout.getSwipeRefreshLayout().setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Pull-to-refresh reloads page 1; load-more asks for the page number the recycler
        // supplies, which showBillData appends because it is above 1.
        mContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                getP().getBillRecordInfByEmployeeId(employee_id,1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getBillRecordInfByEmployeeId(employee_id,page);
            }
        });
    }

    /**
     * The first call creates the adapter; the inner getAdapter call then finds mAdapter set,
     * notifies and returns it, so the callback is attached to the same instance. Every later call
     * notifies before returning, so each getAdapter use in showBillData also refreshes the list.
     */
    private TransactionRecordAdapter getAdapter() {
        if(mAdapter==null){
            mAdapter = new TransactionRecordAdapter(context);
            getAdapter().setRecItemClick(mRecItemClick);
        }else{
            mAdapter.notifyDataSetChanged();
        }
        return mAdapter;
    }
    /**
     * Item taps keep the base behaviour; a long press asks for delete confirmation, where
     * confirming shows a progress HUD status and declining toasts a cancel message.
     */
    private RecyclerItemCallback<TransactionRecordDetailBean,TransactionRecordAdapter.ViewHolder> mRecItemClick = new RecyclerItemCallback<TransactionRecordDetailBean, TransactionRecordAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, TransactionRecordDetailBean model, int tag, TransactionRecordAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
        }

        @Override
        public void onItemLongClick(int position, TransactionRecordDetailBean model, int tag, TransactionRecordAdapter.ViewHolder holder) {
            super.onItemLongClick(position, model, tag, holder);
            new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        if(progressHUD!=null){
                            progressHUD.showInfoWithStatus("正在删除中...");
                        }
                    } else {
                        getvDelegate().toastShort("取消删除");

                    }
                }
            }).setDialogOContent("请确认是否删除消息?")
                    .setdialogImgStatus(View.VISIBLE)
                    .setdialogTitleStatus(View.GONE)
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setContentTStatus(View.GONE)
                    .setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn)).show();

        }
    };

    @OnClick(R.id.nav_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_record;
    }

    @Override
    public PTransactionRecordAct newP() {
        return new PTransactionRecordAct();
    }

    /**
     * Only a non-null model whose resultCode is SUCCESS changes the list or the paging.
     */
    public void showBillData(BillRecordModel model,int page) {
        closeLoading();
        if(model!=null&&model.getResultCode().equals("SUCCESS")){
            BillRecordModel.ResultBean result = model.getResult();
            if(result!=null){
                int count = result.getCount();
                if(count>perPager){
                    // Ceiling of count/10: count 25 gives 25/10 + 1 = 3 pages, count 30 gives
                    // exactly 3. With 10 or fewer records pageNum keeps its previous value.
                    pageNum = count%10==0?count/10:(count/10 +1);
                }
                // Pages above 1 come from load-more and are appended; page 1 replaces the data.
                if(page>1){
                    getAdapter().addData(result.getList());
                }else{
                    getAdapter().setData(result.getList());
                }
                // With an empty adapter, setPage below is skipped and the recycler's paging state
                // stays as it was.
                if(getAdapter().getItemCount()<1){
                    return;
                }
            }else{
                // A null result clears the list but still updates paging below.
                getAdapter().setData(new ArrayList<>());
            }
            // Gives the recycler the current and total page counts for its load-more state.
            mContentLayout.getRecyclerView().setPage(page,pageNum);
        }
    }

    public void showError(NetError error) {
        closeLoading();
        getvDelegate().toastShort("网络连接错误");
    }

    /**
     * Shared by both callbacks, so the pull-to-refresh spinner and the first wait dialog are
     * dismissed whichever request finished.
     */
    private void closeLoading() {
        if(mContentLayout.getSwipeRefreshLayout().isRefreshing()){
            mContentLayout.getSwipeRefreshLayout().setRefreshing(false);
        }
        if(dialog!=null){
            DialogThridUtils.closeDialog(dialog);
        }
    }
}
