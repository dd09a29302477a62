/*
 * Shows the current employee's withdrawal records as a paged list with pull-to-refresh and
 * load-more, and opens a detail screen when a record is tapped. initData reads the employee id
 * from shared preferences, sets up the list and asks the presenter for page 1. A refresh asks for
 * page 1 again, and load-more asks for the page number the list supplies. The presenter answers
 * through showDrawCashInfo or showError, and both first close the wait dialog and the refresh
 * spinner.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Dialog;
import android.os.Bundle;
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
import com.dorvalix.outsource.adapter.WithDrawRecordAdapter;
import com.dorvalix.outsource.mvp.model.WithDrawRecordModel;
import com.dorvalix.outsource.mvp.present.PWithDrawRecordAct;
import com.dorvalix.outsource.util.DialogThridUtils;

import java.util.ArrayList;

/**
 * 提现记录
 */
public class WithDrawRecordAct extends XActivity<PWithDrawRecordAct> {
    //title
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;

    //提现记录
    @BindView(R.id.with_draw_record_contentLayout)
    XRecyclerContentLayout mContentLayout;

    /**
     * Page size, used only to decide whether the total count spans more than one page.
     */
    private int perPager = 10;   //每页条数
    /**
     * Total page count handed to the list; it stays 1 until a response reports more than perPager
     * records.
     */
    private int pageNum = 1;
    /**
     * Zero means no id was stored, in which case fetchData sends no request.
     */
    private int employee_id;  //员工id
    private WithDrawRecordAdapter mAdapter;
    private SVProgressHUD progressHUD;
    /**
     * Wait dialog opened by fetchData and closed by closeLoading; it is null until the first
     * request.
     */
    private Dialog dialog;   //加载框
    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    @Override
    public PWithDrawRecordAct newP() {
        return new PWithDrawRecordAct();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        mTitle.setText("提现记录");
        // Falls back to 0 when nothing is stored under this key.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        progressHUD = new SVProgressHUD(context);
        initRefreshLayout();
        // initRefreshLayout must attach the adapter before fetchData runs, because the response
        // fills that adapter.
        fetchData();
    }

    private void fetchData() {
        if (employee_id != 0) {
            // The request is sent before the dialog is shown; the response callbacks close
            // whichever dialog is held.
            getP().getDrawCashInfByEmployeeId(employee_id, 1);
            dialog = DialogThridUtils.showWaitDialog(context, "努力加载中...", false, false);
        }
    }

    /**
     * Creates the adapter once, together with its item-click callback. Every later call returns
     * the same adapter but also calls notifyDataSetChanged, so each use in showDrawCashInfo
     * triggers a redraw.
     */
    private WithDrawRecordAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new WithDrawRecordAdapter(context);
            getAdapter().setRecItemClick(mRecItemClick);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        return mAdapter;
    }

    /**
     * Only the back button is routed here; any other id does nothing.
     */
    @OnClick({R.id.nav_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                //退出
                finish();
                break;
        }
    }


    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {

        mContentLayout.getRecyclerView()
                .verticalLayoutManager(context);
        mContentLayout.getRecyclerView().setHasFixedSize(true);
        mContentLayout.getRecyclerView().setAdapter(getAdapter());
        //加载更多
        mContentLayout.getRecyclerView().useDefLoadMoreView();
        //下拉刷新
        mContentLayout.getSwipeRefreshLayout().setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // Both callbacks make the same presenter request as fetchData but without the wait dialog,
        // and closeLoading stops the spinner afterwards.
        mContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                //刷新第一页
               getP().getDrawCashInfByEmployeeId(employee_id, 1);
            }

            @Override
            public void onLoadMore(int pageNum) {
                getP().getDrawCashInfByEmployeeId(employee_id, pageNum);
            }
        });
    }

    /**
     * Passes the tapped record to the detail screen under the key data, which
     * WithDrawRecordDetailAct reads back; putSerializable requires the model to be Serializable.
     */
    private RecyclerItemCallback<WithDrawRecordModel.ResultBean.ListBean, WithDrawRecordAdapter.ViewHolder> mRecItemClick = new RecyclerItemCallback<WithDrawRecordModel.ResultBean.ListBean, WithDrawRecordAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, WithDrawRecordModel.ResultBean.ListBean model, int tag, WithDrawRecordAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            Router.newIntent(context)
                    .putSerializable("data", model)
                    .to(WithDrawRecordDetailAct.class)
                    .launch();
        }
    };

    /**
     * Called on both success and error, so neither the spinner nor the dialog stays up.
     */
    private void closeLoading() {
        if (mContentLayout.getSwipeRefreshLayout().isRefreshing()) {
            mContentLayout.getSwipeRefreshLayout().setRefreshing(false);
        }
        if (dialog != null) {
            DialogThridUtils.closeDialog(dialog);
        }
    }


    //网络请求错误
    public void showError(NetError error) {
        closeLoading();
        getvDelegate().toastShort("网络连接错误");
    }


    /**
     * 返回信息
     */
    public void showDrawCashInfo(WithDrawRecordModel model,int page) {
        closeLoading();
        // A null model, or any result code other than SUCCESS, leaves the list unchanged, with
        // loading already closed.
        if (model == null || !model.getResultCode().equals("SUCCESS")) {
            return;
        }
        WithDrawRecordModel.ResultBean data = model.getResult();
        if (data != null) {
            int count = data.getCount();
            if (count > perPager) {
                // Rounds the count up to whole pages of ten. For example, 23 records gives 2 full
                // pages plus 1 for the remaining 3, so 3 pages, while 20 records gives exactly 2.
                this.pageNum = (count % 10 == 0) ? count / 10 : count / 10 + 1;
            }
            // Pages after the first are appended, while page 1, from the start or a refresh,
            // replaces the list.
            if (page > 1) {
                getAdapter().addData(data.getList());
            } else {
                getAdapter().setData(data.getList());
            }
            // If no items remain, the method returns before the page count is passed to the list.
            if (getAdapter().getItemCount() < 1) {   //空数据
                return;
            }
        } else {
            // A response without a result clears the list, and the page count is still updated.
            getAdapter().setData(new ArrayList<>());
        }
        //更新页数
        mContentLayout.getRecyclerView().setPage(page, pageNum);
    }

}
