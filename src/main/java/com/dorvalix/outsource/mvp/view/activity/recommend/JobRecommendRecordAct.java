/*
 * A screen listing the current employee's job recommendation records, one page at a time, with
 * pull-down refresh and load-more paging. initData attaches the adapter, reads the employee id
 * from shared preferences, asks the presenter for page 1, then wires both refresh controls. The
 * presenter answers through showData or showError. showData works out the page total from the
 * server count, fills or extends the adapter, and switches between the list and the empty layout.
 * Tapping a row opens the history detail screen with that record's id.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dorvalix.outsource.adapter.JobRecommendRecordAdapter;
import com.dorvalix.outsource.mvp.model.RecommendedResult;
import com.dorvalix.outsource.mvp.present.PJobRecommendRecordAct;
import com.dorvalix.outsource.mvp.view.IJobRecommendRecordActV;
import com.dorvalix.outsource.util.NetWorkUtils;

import java.util.List;

/**
 * 推荐记录
 */
public class JobRecommendRecordAct extends XActivity<PJobRecommendRecordAct> implements IJobRecommendRecordActV {

    private static final String THIS_FILE = "JobRecommendRecordAct";
    @BindView(R.id.nav_back)
    ImageView back;
    @BindView(R.id.lt_main_title)
    TextView title;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.contentLayout)
    XRecyclerView contentLayout;

    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyLayout;

    private JobRecommendRecordAdapter recordAdapter;

    /**
     * Page size used to work out the page total; the request itself only carries the page number.
     */
    private int perPager = 10;
    /**
     * Page total reported to the list. It stays 1 until a response with at least perPager records
     * arrives, and then keeps the last computed value.
     */
    private int pageNum = 1;

    /**
     * Read once in initData and reused for every page request, first load and refresh alike.
     */
    private int employee_id;

    private RecyclerItemCallback<RecommendedResult.ResultBean.recommendListBean, JobRecommendRecordAdapter.ViewHolder> itemCallback =
            new RecyclerItemCallback<RecommendedResult.ResultBean.recommendListBean, JobRecommendRecordAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, RecommendedResult.ResultBean.recommendListBean model, int tag, JobRecommendRecordAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                    // Only the record id is passed on; the detail screen loads everything else
                    // itself.
                    Router.newIntent(context)
                            .putInt("recommend_id", model.getRecommend_id())
                            .to(RecommendHistoryDetailAct.class)
                            .launch();
                }
            };
    @Override
    public void initData(Bundle savedInstanceState) {
        title.setText(R.string.job_recommend_record);

        initAdapter();

        getvDelegate().visible(true, back);

        // When no id is stored this is -1, and -1 is sent to the presenter as is.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);

        getP().loadRecordData(employee_id, 1);

        initRefreshLayout();
        initRefresh();
    }

    private void initRefresh() {
        // Pull-down refresh is handled by mSwipeRefreshLayout, so the list's own refresh callback
        // does nothing and only load-more is used.
        contentLayout.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int page) {
                // The list supplies the page number, which comes back to showData so the rows are
                // appended rather than replacing the list.
                getP().loadRecordData(employee_id, page);
            }
        });
        contentLayout.useDefLoadMoreView();
    }

    private void initAdapter(){
        setLayoutManager(contentLayout);
        contentLayout.setAdapter(getAdapter());
    }

    private void showEmpty(boolean isShow) {
        mEmptyLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        contentLayout.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * Creates the adapter and hooks up the row click the first time only. Each later call also
     * asks the existing adapter to redraw before returning it.
     */
    private JobRecommendRecordAdapter getAdapter(){
        if (recordAdapter == null){
            recordAdapter = new JobRecommendRecordAdapter(context);
            recordAdapter.setRecItemClick(itemCallback);
        }else {
            recordAdapter.notifyDataSetChanged();
        }
        return recordAdapter;
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        // 设置下拉刷新控件的颜色，四个颜色循环显示
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // 下拉刷新时重新加载第一页
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getP().loadRecordData(employee_id, 1);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_recommend_recorda;
    }

    @Override
    public PJobRecommendRecordAct newP() {
        return new PJobRecommendRecordAct();
    }

    @OnClick({R.id.nav_back})
    public void onClickEvent(View view) {
        if (view.getId() == R.id.nav_back) {
            finish();
        }
    }

    public static void lunch(Activity context) {
        Router.newIntent(context).to(JobRecommendRecordAct.class).data(new Bundle()).launch();
    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {

        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    /**
     * Any failure stops the refresh spinner. A toast appears only when the device has no network;
     * other errors leave the screen unchanged.
     */
    public void showError(NetError error) {

        mSwipeRefreshLayout.setRefreshing(false);

        if(!NetWorkUtils.isNetworkConnected(getApplicationContext())){
            getvDelegate().toastShort("网络链接错误");
        }
    }

    /**
     * The spinner is stopped first, so it never stays on after a response. Nothing else changes
     * unless the result code is "SUCCESS".
     */
    public void showData(RecommendedResult model, int page) {

        mSwipeRefreshLayout.setRefreshing(false);
        if (model.getResultCode().equals("SUCCESS")) {
            RecommendedResult.ResultBean resultBean = model.getResult();
            if (resultBean != null){
                int count = resultBean.getCount();
                if (count >= perPager) {
                    // Ceiling division: for a count of 23 the remainder is 3, so the total is 23 /
                    // 10 + 1 = 3 pages; a count of 20 gives exactly 2.
                    pageNum = count % perPager == 0 ? count / perPager : count / perPager + 1;
                }
                List<RecommendedResult.ResultBean.recommendListBean> data = resultBean.getRecommendList();
                if(data != null && data.size() > 0){

                    showEmpty(false);

                    // Pages after the first add to the rows already shown, while page 1, including
                    // a refresh, replaces them.
                    if (page > 1){
                        getAdapter().addData(data);
                    }else {
                        getAdapter().setData(data);
                    }
                }else {
                    // An empty later page leaves the rows already loaded in place; only an empty
                    // first page shows the empty layout.
                    if(1 == page)
                        showEmpty(true);
                }
            }else {
                showEmpty(true);
            }
            // Runs for every successful response, even an empty one, so the list always learns the
            // current page and the total.
            contentLayout.setPage(page, pageNum);
        }
    }

}
