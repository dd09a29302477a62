/*
 * Shows an employee's withdrawal history as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen for a tapped record. initData reads the employee id, sets up the recycler
 * and requests page 1. Refresh asks for page 1 again, and load-more asks for the page the list
 * passes in. showDrawCashInfo and showError handle replies: both stop the refresh spinner and
 * close the wait dialog. A successful reply either replaces or appends rows depending on the page,
 * then stores the total page count on the recycler.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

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

public class WithDrawRecordAct extends XActivity<PWithDrawRecordAct> {
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.with_draw_record_contentLayout)
    XRecyclerContentLayout mContentLayout;

    private WithDrawRecordAdapter mAdapter;
    private int employee_id;
    private SVProgressHUD progressHUD;
    /**
     * Page size used to decide whether the total spans more than one page.
     */
    private int perPager = 10;
    /**
     * Total page count; it stays 1 until a reply reports more than 10 records.
     */
    private int pageNum = 1;
    private Dialog dialog;

    /**
     * Tapping a row opens WithDrawRecordDetailAct with that row's record attached as "data".
     */
    private RecyclerItemCallback<WithDrawRecordModel.ResultBean.ListBean, WithDrawRecordAdapter.ViewHolder> mRecItemClick = new RecyclerItemCallback<WithDrawRecordModel.ResultBean.ListBean, WithDrawRecordAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, final WithDrawRecordModel.ResultBean.ListBean model, int tag, WithDrawRecordAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            Router.newIntent(context).putSerializable("data", model).to(WithDrawRecordDetailAct.class)
                    .launch();
        }
    };

    @Override
    public void initData(Bundle bundle) {
        getvDelegate().visible(true, navBack);
        mTitle.setText("提现记录");
        // Set to 0 when no id is stored, and fetchData treats 0 as no user.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        progressHUD = new SVProgressHUD(context);
        initRefreshLayout();
        fetchData();
    }

    /**
     * The initial load is skipped when there is no id, so neither a request nor a wait dialog
     * appears.
     */
    private void fetchData() {
        if (employee_id != 0) {
            getP().getDrawCashInfByEmployeeId(employee_id,1);
            dialog = DialogThridUtils.showWaitDialog(context, "努力加载中...", false, false);
        }
    }

    /**
     * Creates the adapter and attaches the row callback on first use; later calls also refresh the
     * list before returning it.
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

    @OnClick(R.id.nav_back)
    public void onClick(View view) {
        if (view.getId() == R.id.nav_back) {
            finish();
        }
    }

    private void initRefreshLayout() {
        mContentLayout.getRecyclerView().verticalLayoutManager(context);
        mContentLayout.getRecyclerView().setHasFixedSize(true);
        mContentLayout.getRecyclerView().setAdapter(getAdapter());
        mContentLayout.getRecyclerView().useDefLoadMoreView();
        mContentLayout.getSwipeRefreshLayout().setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // Refresh always asks for page 1, which makes showDrawCashInfo replace the rows; load-more
        // passes a later page, so its rows are appended.
        mContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getDrawCashInfByEmployeeId(employee_id,1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getDrawCashInfByEmployeeId(employee_id,page);
            }
        });
    }

    @Override
    public PWithDrawRecordAct newP() {
        return new PWithDrawRecordAct();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_record;
    }

    /**
     * Stops the pull-to-refresh indicator if it is running, and closes the wait dialog if one was
     * opened.
     */
    private void closeLoading() {
        if (mContentLayout.getSwipeRefreshLayout().isRefreshing()) {
            mContentLayout.getSwipeRefreshLayout().setRefreshing(false);
        }
        if (dialog != null) {
            DialogThridUtils.closeDialog(dialog);
        }
    }

    public void showError(NetError e) {
        closeLoading();
        getvDelegate().toastShort("网络连接错误");
    }

    /**
     * A null reply, or any result code other than "SUCCESS", only closes the loading indicators.
     */
    public void showDrawCashInfo(WithDrawRecordModel drawRecord, int page) {
        closeLoading();
        if (drawRecord != null && drawRecord.getResultCode().equals("SUCCESS")) {
            WithDrawRecordModel.ResultBean resultBean = drawRecord.getResult();
            if (resultBean != null) {
                int count = resultBean.getCount();
                // Ceiling division by 10: count 25 gives 2 full pages plus a remainder of 5, so 3
                // pages, while count 30 gives exactly 3.
                if (count > perPager) {//超过10条的话，获取分页数
                    int ys = count % 10;
                    int fx = count / 10;
                    if (ys != 0) {
                        pageNum = fx + 1;
                    } else {
                        pageNum = fx;
                    }
                }
                // Pages after the first are appended, and page 1 replaces the current rows.
                if (page > 1) {
                    getAdapter().addData(resultBean.getList());
                } else {
                    getAdapter().setData(resultBean.getList());
                }
                // When there are no rows at all, the page state on the recycler is left unchanged.
                if (getAdapter().getItemCount() < 1) {
                   return;
                }
            }else{
                // A successful reply with no result body clears the list.
                getAdapter().setData(new ArrayList<WithDrawRecordModel.ResultBean.ListBean>());
            }
            // Passes the current page and the total, for example page 2 of 3.
            mContentLayout.getRecyclerView().setPage(page, pageNum);
        }
    }
}
