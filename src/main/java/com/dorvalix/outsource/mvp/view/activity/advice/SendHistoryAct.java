/*
 * Shows the signed-in employee's sent-message history as a paged list, with pull-to-refresh, tap
 * to open an entry and long-press to delete one. initData first sets up the swipe layout and the
 * recycler adapter. It then reads the stored employee JSON and asks the presenter for page 1. The
 * results of the list and delete requests come back through the public show* methods. The local
 * datas list mirrors what the adapter shows, so a deleted entry can be found by email id and the
 * adapter reset from it. pageNum is recomputed from each response's total count and tells the
 * recycler view when load-more should stop.
 */
package com.dorvalix.outsource.mvp.view.activity.advice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.SendHistoryAdapter;
import com.dorvalix.outsource.mvp.model.DeleteHistoryModel;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.SendHistoryModel;
import com.dorvalix.outsource.mvp.present.PSendHistoryAct;
import com.dorvalix.outsource.mvp.view.ISendHistoryV;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SendHistoryAct extends XActivity<PSendHistoryAct> implements ISendHistoryV {
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.recyclerView_send_history)
    XRecyclerView mHistoryRecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyView;

    private int perPager = 10;
    private SendHistoryAdapter sendHistoryAdapter;
    private String employeeJson;
    private Employee employee;
    private int pageNum = 1;
    private static final int REFRESH_COMPLETE = 1;
    private static final int DELETE_COMPLETER = 2;
    private List<SendHistoryModel.ResultBean.ListBean> datas = new ArrayList<>();
    private Dialog mDeleteDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the back arrow visible; the title text is set in code rather than taken from the
        // layout.
        getvDelegate().visible(true, navBack);
        mTitle.setText("发送历史");
        initRefreshLayout();//下拉刷新
        initAdapter();//适配器
        // Must run after initAdapter and before any refresh or load-more, because both listeners
        // read the employee field that fetchDate sets.
        fetchDate();//获取数据
    }

    /**
     * 获取数据
     */
    private void fetchDate() {
        // Reads the same employeeJson key that ChangeCompanyActivity.saveUserInfo writes, so the
        // list follows whichever company was entered last.
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        // Asks for page 1 explicitly, so showSendHistoryData replaces the list instead of
        // appending to it.
        getP().getSendHistoryData(employee.getEmployee_id(), 1);

    }

    /**
     * 适配器
     */
    private void initAdapter() {
        setLayoutManager(mHistoryRecyclerView);
        mHistoryRecyclerView.setAdapter(getAdapter());
        // onRefresh is left empty because pull-to-refresh goes through the SwipeRefreshLayout
        // listener set in initRefreshLayout.
        mHistoryRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore(int page) {
                // The page number comes from XRecyclerView; any page above 1 makes
                // showSendHistoryData append to the list.
                getP().getSendHistoryData(employee.getEmployee_id(), page);
            }
        });
        mHistoryRecyclerView.useDefLoadMoreView();
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        // The spinner cycles through these four colours while the history reloads.
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //设置下拉刷新的监听
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshDate();
        });
    }

    private void refreshDate() {
        // Page 1 makes showSendHistoryData clear datas and call setData, so a pull-to-refresh
        // throws away pages loaded earlier.
        getP().getSendHistoryData(employee.getEmployee_id(), 1);
    }

    /**
     * Builds the adapter only on the first call. Every later call also runs notifyDataSetChanged,
     * so each getAdapter() in the result handlers forces a full redraw.
     */
    private SendHistoryAdapter getAdapter() {
        if (sendHistoryAdapter == null) {
            sendHistoryAdapter = new SendHistoryAdapter(this);
            sendHistoryAdapter.setRecItemClick(itemCallback);
        } else {
            sendHistoryAdapter.notifyDataSetChanged();
        }
        return sendHistoryAdapter;
    }

    private RecyclerItemCallback<SendHistoryModel.ResultBean.ListBean, SendHistoryAdapter.ViewHolder> itemCallback = new RecyclerItemCallback<SendHistoryModel.ResultBean.ListBean, SendHistoryAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, SendHistoryModel.ResultBean.ListBean model, int tag, SendHistoryAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            int email_id = model.getEmail_id();
            // Opens the selected message in ReportOnViolationsAct, passing tag 2 and the row's
            // email id.
            Router.newIntent(context).to(ReportOnViolationsAct.class).putInt("tag", 2).putInt("email_id", email_id).launch();
        }

        @Override
        public void onItemLongClick(int position, SendHistoryModel.ResultBean.ListBean model, int tag, SendHistoryAdapter.ViewHolder holder) {
            super.onItemLongClick(position, model, tag, holder);
            // The email id is captured here so the confirm handler deletes the row that was
            // long-pressed, even if the list changes while the dialog is open.
            int email_id = model.getEmail_id();
            new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean isSure) {
                    if (isSure){
                        // The wait dialog is kept in mDeleteDialog so that both showDeleteData and
                        // showDeleteError can close it.
                        mDeleteDialog = DialogThridUtils.showWaitDialog(context, "正在删除中...", true, true);
                        getP().deleteHistory(email_id);
                    }else {
                        getvDelegate().toastShort("取消删除");
                    }
                }
            }).setDialogOContent("请确认是否删除消息?").setdialogImgStatus(0).setdialogTitleStatus(8)
                    .setSubmitText("确定").setCancelText("取消")
                    .setContentTStatus(View.GONE)
                    .setDialog_Drawable(ContextCompat.getDrawable(context,R.drawable.ic_prompt_alert_warn))
                    .show();

        }
    };

    @OnClick(R.id.nav_back)
    public void sendHistoryOnClick(View view) {
        // Only the back arrow is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.nav_back:
                this.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_history;
    }

    @Override
    public PSendHistoryAct newP() {
        return new PSendHistoryAct();
    }


    /**
     * With true, the empty view is shown and the list hidden; with false, the reverse.
     */
    public void showEmpty(boolean b) {
        getvDelegate().visible(true, b ? mEmptyView : mHistoryRecyclerView);
        getvDelegate().gone(true, b ? mHistoryRecyclerView : mEmptyView);
    }

    public void showError(NetError error) {
        // Only stops the spinner; the list and pageNum stay as they were, and no message is shown.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * mPage is the page that was requested: 1 replaces the list and anything higher appends to it.
     * A response whose code is not SUCCESS only stops the spinner.
     */
    public void showSendHistoryData(SendHistoryModel sendHistoryModel, int mPage) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (sendHistoryModel != null) {
            if (sendHistoryModel.getResultCode().equals("SUCCESS")) {
                if (sendHistoryModel.getResult() != null) {
                    SendHistoryModel.ResultBean resultBean = sendHistoryModel.getResult();
                    int count = resultBean.getCount();//总条数
                    List<SendHistoryModel.ResultBean.ListBean> listBeans = resultBean.getList();
                    // Pages are counted in tens, the same value perPager holds. For example, count
                    // 23 gives remainder 3 and divisor 2, so pageNum is 3; count 20 gives exactly
                    // 2. A count of 10 or less leaves pageNum at its earlier value, which starts
                    // at 1.
                    if (count > perPager){
                        int remainder = count % 10;
                        int divisor = count / 10;
                        pageNum = remainder == 0 ? divisor : divisor + 1;
                    }
                    // An empty page after the first one leaves the list as it is; only an empty
                    // first page switches to the empty view.
                    if (listBeans != null && listBeans.size() > 0) {
                        showEmpty(false);
                        if (mPage > 1) {
                            datas.addAll(listBeans);
                            getAdapter().addData(listBeans);
                        } else {
                            datas.clear();
                            datas.addAll(listBeans);
                            getAdapter().setData(listBeans);
                        }
                    }else {
                        if (mPage == 1){
                            showEmpty(true);
                        }
                    }
                } else {
                    showEmpty(true);
                }
                // Passes the current page and the page total to XRecyclerView, which uses them to
                // decide whether load-more can fire again.
                mHistoryRecyclerView.setPage(mPage, pageNum);
            }
        }
    }

    @Override
    public void setLayoutManager(XRecyclerView mEmployeeRecyclerView) {
        mEmployeeRecyclerView.verticalLayoutManager(context);
    }

    public void showDeleteError(NetError error) {
        DialogThridUtils.closeDialog(mDeleteDialog);
        // Closes the wait dialog first so it cannot stay on screen after a failure, then shows the
        // error text.
        getvDelegate().toastShort( error.getMessage());
    }

    public void showDeleteData(DeleteHistoryModel deleteHistoryModel,int email_id) {
        DialogThridUtils.closeDialog(mDeleteDialog);
        if (deleteHistoryModel!=null){
            if (deleteHistoryModel.getResultCode().equals("SUCCESS")){
                // Removes only the first row whose email id matches; the break keeps the loop from
                // running on after the list has shrunk.
                for (int i=0; i<datas.size();i++){
                    if (datas.get(i).getEmail_id() == email_id){
                        datas.remove(i);
                        break;
                    }
                }
                // Resets the adapter from datas, which already holds every loaded page minus the
                // deleted row.
                getAdapter().setData(datas);
                getAdapter().notifyDataSetChanged();
            }
        }
    }

}
