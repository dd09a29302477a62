/*
 * Shows the current employee's referral records in a paged list with pull-to-refresh and
 * load-more. initData loads page 1 through the presenter. A refresh reloads page 1, and load-more
 * asks for the page number the list supplies. showData replaces the adapter data for page 1,
 * appends it for later pages, and tells the list how many pages exist. Tapping a record opens
 * RecommendHistoryDetailAct with its recommend_id.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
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

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.JobRecommendRecordAdapter;
import com.dorvalix.outsource.mvp.model.RecommendedResult;
import com.dorvalix.outsource.mvp.present.PJobRecommendRecordAct;
import com.dorvalix.outsource.mvp.view.IJobRecommendRecordActV;
import com.dorvalix.outsource.util.NetWorkUtils;
import com.google.gson.Gson;

/**
 * 内推记录主面
 */

public class JobRecommendRecordAct extends XActivity<PJobRecommendRecordAct> implements IJobRecommendRecordActV {
    @BindView(R.id.nav_back)
    ImageView back;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    private int employee_id;
    private JobRecommendRecordAdapter recordAdapter;
    private static final String THIS_FILE = "JobRecommendRecordAct";
    /**
     * Threshold at or above which the total page count is recomputed from the record count.
     */
    private int perPager = 10;
    /**
     * Total page count reported to the list; it keeps its previous value, initially 1, while the
     * count is below perPager.
     */
    private int pageNum = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText(R.string.job_recommend_record);
        // The adapter is attached before the first load so showData always has a list to fill.
        initAdapter();
        getvDelegate().visible(true, back);
        // Falls back to -1 when no employee id is stored, and that value is still sent to the
        // presenter.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        getP().loadRecordData(employee_id, 1);
        initRefreshLayout();
        initRefresh();

    }

    private void initRefresh() {
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, so showData replaces the list rather than
                // appending.
                getP().loadRecordData(employee_id, 1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().loadRecordData(employee_id, page);
            }
        });

        contentLayout.getRecyclerView().useDefLoadMoreView();
    }


    private void initAdapter() {
        setLayoutManager(contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(getAdapter());
    }

    /**
     * Creates the adapter once with the item callback; later calls only notify it and return the
     * same instance.
     */
    private JobRecommendRecordAdapter getAdapter() {
        if (null == recordAdapter) {
            recordAdapter = new JobRecommendRecordAdapter(context);
            recordAdapter.setRecItemClick(itemCallback);
        } else {
            recordAdapter.notifyDataSetChanged();
        }
        return recordAdapter;
    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    private void initRefreshLayout() {
        contentLayout.getSwipeRefreshLayout()
                .setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                        android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_recommend_recorda;
    }

    @Override
    public PJobRecommendRecordAct newP() {
        return new PJobRecommendRecordAct();
    }

    @OnClick(R.id.nav_back)
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * Opens this screen with an empty bundle.
     */
    public static void lunch(Activity activity) {
        Router.newIntent(activity)
                .to(JobRecommendRecordAct.class)
                .data(new Bundle()).launch();
    }

    /**
     * Sends the tapped record's recommend_id to the detail screen.
     */
    private RecyclerItemCallback<RecommendedResult.ResultBean.recommendListBean, JobRecommendRecordAdapter.ViewHolder> itemCallback =
            new RecyclerItemCallback<RecommendedResult.ResultBean.recommendListBean, JobRecommendRecordAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, RecommendedResult.ResultBean.recommendListBean model, int tag,
                                        JobRecommendRecordAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                    Router.newIntent(context)
                            .putInt("recommend_id", model.getRecommend_id())
                            .to(RecommendHistoryDetailAct.class).launch();
                }
            };

    /**
     * Always stops the refresh spinner, but toasts only when there is no network connection.
     */
    public void showError(NetError error) {
        contentLayout.getSwipeRefreshLayout().setRefreshing(false);
        if (!NetWorkUtils.isNetworkConnected(getApplicationContext())) {
            getvDelegate().toastShort("网络链接错误");
        }
    }

    public void showData(RecommendedResult recommendedResult, int page) {
        contentLayout.getSwipeRefreshLayout().setRefreshing(false);
        // Any result code other than "SUCCESS" leaves the list unchanged, with the spinner already
        // stopped.
        if (recommendedResult.getResultCode().equals("SUCCESS")) {
            Log.e(THIS_FILE, "----------------" + new Gson().toJson(recommendedResult));
            RecommendedResult.ResultBean result = recommendedResult.getResult();
            int count = result.getCount();
            if (!result.isNull()) {
                if (count >= perPager) {
                    // Rounds the page count up, e.g. 23 records give 3 pages and 30 records also
                    // give 3.
                    pageNum = count % 10 == 0 ? count / 10 : count / 10 + 1;
                }
                // Later pages are appended; page 1 replaces the existing rows.
                if (page > 1) {
                    getAdapter().addData(result.getRecommendList());
                } else {
                    getAdapter().setData(result.getRecommendList());
                }
                contentLayout.getRecyclerView().setPage(page, pageNum);
            } else {
                getvDelegate().toastShort("未查询到内推记录数据！！");
            }
        }
    }

}
