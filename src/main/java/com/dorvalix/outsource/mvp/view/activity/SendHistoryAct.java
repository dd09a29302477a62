/*
 * Shows the signed-in employee's sent-message history as a paged list with pull-to-refresh,
 * load-more, tap-to-open and long-press delete. initData sets up the refresh layout, the progress
 * HUD and the adapter, then fetchDate loads the employee from shared preferences and asks the
 * presenter for page 1. showSendHitoryData and showDeleteData are the callbacks that apply list
 * and delete results, updating both the adapter and the datas list kept beside it. A Handler ends
 * the refresh spinner and the delete HUD after fixed delays rather than when the responses arrive.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.SendHistoryAdapter;
import com.dorvalix.outsource.mvp.model.DeleteHistoryModel;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.SendHistoryModel;
import com.dorvalix.outsource.mvp.present.PSendHistoryAct;
import com.dorvalix.outsource.mvp.view.ISendHistoryV;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SendHistoryAct extends XActivity<PSendHistoryAct> implements ISendHistoryV {
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.xContentLayout)
    XRecyclerContentLayout mContentLayout;

    private SendHistoryAdapter sendHistoryAdapter;

    /**
     * Compared with the reported total count to decide whether pageNum is recalculated; the
     * page-size arithmetic itself uses the literal 10.
     */
    private int perPager = 10;//每页显示数量
    /**
     * Total page count passed to setPage; it is only recalculated when count exceeds perPager,
     * otherwise it keeps its previous value, starting at 1.
     */
    private int pageNum = 1;//初始总页数，之后有数据时动态设置

    private String employeeJson;
    private Employee employee;
    private SVProgressHUD progressHUD;

    /**
     * Mirror of the rows handed to the adapter, searched by showDeleteData to find the row to
     * remove by email_id.
     */
    private List<SendHistoryModel.ResultBean.ListBean> datas = new ArrayList<>();

    private static final int REFRESH_COMPLETE = 1;
    private static final int DELETE_COMPLETER = 2;
    /**
     * Created without an explicit Looper, so it uses the looper of the thread constructing the
     * activity, and the delayed messages update views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    // Stops the spinner 3000 ms after refreshDate, whether or not data has arrived
                    // by then.
                    mContentLayout.getSwipeRefreshLayout().setRefreshing(false);
                    break;
                case DELETE_COMPLETER:
                    if (progressHUD != null && progressHUD.isShowing()) {
                        progressHUD.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        mTitle.setText("发送历史");
        initRefreshLayout();
        progressHUD = new SVProgressHUD(context);
        initAdapter();
        fetchDate();


    }

    /**
     * 获取发送消息历史
     */
    private void fetchDate() {
        // The employee_id parsed from this JSON scopes every history request made from this
        // screen.
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        // Page 1 always goes through the replace branch of showSendHitoryData.
        getP().getSendHistoryData(employee.getEmployee_id(), 1);
    }

    private void initAdapter() {
        setLayoutManager(mContentLayout.getRecyclerView());
        mContentLayout.getRecyclerView().setAdapter(getAdapter());
        mContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int page) {
                // The page number comes from XRecyclerView; any page above 1 is appended rather
                // than replacing the list.
                getP().getSendHistoryData(employee.getEmployee_id(), page);
            }
        });
        mContentLayout.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * 设置刷新
     */
    private void initRefreshLayout() {
        mContentLayout.getSwipeRefreshLayout().setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        mContentLayout.getSwipeRefreshLayout().setOnRefreshListener(() -> {
            refreshDate();
        });
    }

    /**
     * 刷新列表
     */
    private void refreshDate() {
        // Page 1 replaces the list; the spinner is cleared by REFRESH_COMPLETE after a fixed 3000
        // ms.
        getP().getSendHistoryData(employee.getEmployee_id(), 1);
        handler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 3000);
    }

    private SendHistoryAdapter getAdapter() {
        // Created once with the item callback; every later call runs notifyDataSetChanged, so each
        // getAdapter call in showSendHitoryData also triggers a redraw.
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
            // Opens ReportOnViolationsAct with tag 2 and the tapped row's email_id.
            int email_id = model.getEmail_id();
            Router.newIntent(context)
                    .to(ReportOnViolationsAct.class)
                    .putInt("tag", 2)
                    .putInt("email_id", email_id)
                    .launch();
        }

        @Override
        public void onItemLongClick(int position, SendHistoryModel.ResultBean.ListBean model, int tag, SendHistoryAdapter.ViewHolder holder) {
            super.onItemLongClick(position, model, tag, holder);
            // Final so the dialog's listener can capture it after this method returns.
            final int email_id = model.getEmail_id();
            new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        // The HUD is dismissed by DELETE_COMPLETER after 2000 ms, independently of
                        // the delete result; the row itself only disappears in showDeleteData.
                        getP().deleteHistory(email_id);
                        if (progressHUD != null) {
                            progressHUD.showInfoWithStatus("正在删除中...");
                            //延时关闭正在删除中的提示
                            handler.sendEmptyMessageDelayed(DELETE_COMPLETER, 2000);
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
                    .setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn))
                    .show();
        }
    };

    /**
     * 按钮点击事件
     *
     * @param view
     */
    @OnClick(R.id.nav_back)
    public void sendhistoryOnClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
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

    public void showError(NetError error) {
        getvDelegate().toastShort("加载失败");
        mContentLayout.getRecyclerView().loadMoreError();
    }

    public void showSendHitoryData(SendHistoryModel sendHistoryData, int page) {
        if (sendHistoryData != null) {
            // Only a "SUCCESS" result code changes the list or paging; a null model or any other
            // code leaves the screen as it is.
            if (sendHistoryData.getResultCode().equals("SUCCESS")) {
                if (sendHistoryData.getResult() != null) {
                    SendHistoryModel.ResultBean result = sendHistoryData.getResult();
                    int count = result.getCount();
                    List<SendHistoryModel.ResultBean.ListBean> dataList = result.getList();

                    if (count > perPager) {
                        // Rounds up to whole pages: count 23 gives 23 % 10 = 3, so 23 / 10 + 1 = 3
                        // pages; count 20 gives exactly 2.
                        pageNum = count % 10 == 0 ? count / 10 : (count / 10 + 1);
                    }

                    // Page 1 replaces both datas and the adapter contents; later pages append to
                    // both so the two stay in step.
                    if (page > 1) {
                        datas.addAll(dataList);
                        getAdapter().addData(dataList);
                    } else {
                        datas.clear();
                        datas.addAll(dataList);
                        getAdapter().setData(dataList);
                    }
                    // With no rows in the adapter the method returns before setPage, so the
                    // recycler's paging state is not updated.
                    if (getAdapter().getItemCount() < 1) {
                        return;
                    }
                } else {
                    // A SUCCESS with no result object clears the rows shown.
                    List datalist = new ArrayList();
                    getAdapter().setData(datalist);
                }
                // Passes the current page and the computed total to the recycler view for its
                // load-more state.
                mContentLayout.getRecyclerView().setPage(page, pageNum);
            }
        }
    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(context);
    }

    public void showDeleteError(NetError error) {

    }

    public void showDeleteData(DeleteHistoryModel deleteHistoryModel, int email_id) {
        if (deleteHistoryModel == null) return;
        if (deleteHistoryModel.getResultCode().equals("SUCCESS")) {
            // Removes only the first row whose email_id matches, then hands the updated datas to
            // the adapter and redraws.
            for (int i = 0; i < datas.size(); i++) {
                int id = datas.get(i).getEmail_id();
                if (id == email_id) {
                    datas.remove(i);
                    break;
                }
            }
            getAdapter().setData(datas);
            getAdapter().notifyDataSetChanged();
        }
    }

}
