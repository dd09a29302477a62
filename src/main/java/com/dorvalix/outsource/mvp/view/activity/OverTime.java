/*
 * Lists the stored employee's overtime records page by page. initData reads employee_id from
 * SharedPref, with -1 when absent, and requests page 1. showDateOtr renders each page: it replaces
 * the rows for page 1, appends them for later pages, derives the page count from rebCount and
 * toggles an empty view. Pull-to-refresh reloads page 1, and so does a return from
 * ApplyForOverTimeAct with the matching codes. XRecyclerView's load-more asks for later pages, and
 * tapping a row opens OverTimeDetailAct with that row's overtime id.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.dorvalix.outsource.adapter.OverTimeAdapter;
import com.dorvalix.outsource.mvp.model.OverTimeRecordResult;
import com.dorvalix.outsource.mvp.model.WorkOvertime;
import com.dorvalix.outsource.mvp.present.POverTime;
import com.dorvalix.outsource.mvp.view.IOverTimeV;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;

import java.util.List;

public class OverTime extends XActivity<POverTime> implements IOverTimeV {

    private OverTimeAdapter timeAdapter;
    private int employee_id;
    /**
     * Page size used only for the page-count arithmetic in showDateOtr.
     */
    private int perPager = 10;
    /**
     * Total page count passed to xRecyclerView; it stays 1 until a response reports more than
     * perPager records.
     */
    private int pagerNum = 1;

    @BindView(R.id.nav_back)
    ImageView nav_back_icon;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_record)
    TextView record;
    @BindView(R.id.tv_empty_des)
    TextView mEmptyDes;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyView;
    /**
     * These two codes pair the ApplyForOverTimeAct launch with the check in onActivityResult.
     */
    private int REQUEST_CODE = 1000;
    private int RESULT_CODE = 1001;

    @Override
    public void initData(Bundle savedInstanceState) {

        getvDelegate().visible(true, nav_back_icon);
        main_title.setText(R.string.overtime);

        employee_id = SharedPref.getInstance(context).getInt("employee_id",-1);

        initView();

        initRefreshLayout();
        fetchDateOtr(employee_id,1);
    }

    private void fetchDateOtr(int id,int page) {

        getP().loadDateOverTimeRecord(id,page);
    }

    private void initView() {

        record.setText(R.string.over_time_record);
        title.setText(R.string.mine_over_time);
    }

    /**
     * Re-attaches the item click callback on every call, so the adapter always routes taps to
     * recOverTimeItemClick.
     */
    private OverTimeAdapter getAdapter() {
        if (timeAdapter == null) {
            timeAdapter = new OverTimeAdapter(context);
        } else {

            timeAdapter.notifyDataSetChanged();
        }
        timeAdapter.setRecItemClick(recOverTimeItemClick);
        return timeAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_over_time;
    }

    @Override
    public POverTime newP() {
        return new POverTime();
    }

    public static void launch(Activity from) {
        Router.newIntent(from)
                .to(OverTime.class)
                .data(new Bundle())
                .launch();
    }

    @OnClick({R.id.nav_back, R.id.al_handler})
    public void onClickEvent(View view) {

        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.al_handler:

                startActivityForResult(new Intent(context, ApplyForOverTimeAct.class),REQUEST_CODE);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both codes match, so leaving the apply screen with any other result
        // keeps the current list.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            fetchDateOtr(employee_id,1);
        }
    }

    @Override
    public void setLayoutManager(XRecyclerView xRecyclerView) {

        xRecyclerView.setHasFixedSize(true);

        xRecyclerView.verticalLayoutManager(context);
    }

    private void initRefreshLayout() {

        setLayoutManager(xRecyclerView);

        SolveSwipeRefreshClash.solveSwipeRefreshClash(xRecyclerView, swipeRefreshLayout);


        xRecyclerView.setAdapter(getAdapter());
        // XRecyclerView's own onRefresh does nothing; reloading page 1 is driven by
        // swipeRefreshLayout's listener below.
        xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onLoadMore(int page) {

                fetchDateOtr(employee_id,page);
            }

            @Override
            public void onRefresh() {

            }
        });
        xRecyclerView.useDefLoadMoreView();

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // A pull always restarts at page 1, and showDateOtr then replaces the adapter's rows
        // instead of appending.
        swipeRefreshLayout.setOnRefreshListener(() -> fetchDateOtr(employee_id,1));
    }

    RecyclerItemCallback<WorkOvertime, OverTimeAdapter.ViewHolder> recOverTimeItemClick = new RecyclerItemCallback<WorkOvertime, OverTimeAdapter.ViewHolder>() {

        @Override
        public void onItemClick(int position, WorkOvertime model, int tag, OverTimeAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            OverTimeDetailAct.launch(context,model.getOvertime_id());
        }
    };


    public void showDateOtr(OverTimeRecordResult data,int page) {

        // The spinner is stopped first, whatever the response holds.
        swipeRefreshLayout.setRefreshing(false);

        int rebCount = 0;

        if (data.getResultCode().equals("SUCCESS")) {
            OverTimeRecordResult.OverTimeRecordForBean result = data.getResult();

            if (result != null) {

                if(result.getList()!=null && result.getList().size()>0){
                    showEmpty(false);

                     rebCount = result.getRebCount();
                    List<WorkOvertime> overtimes = result.getList();


                    // Rounds up. For example, rebCount 25 gives 25 / 10 = 2 with remainder 5, so 3
                    // pages; rebCount 30 gives exactly 3. With 10 or fewer records the previous
                    // pagerNum is kept.
                    if (rebCount > perPager) {
                        if (rebCount % perPager == 0) {
                            pagerNum = rebCount / perPager;
                        } else {
                            pagerNum = rebCount / perPager + 1;
                        }
                    }

                    // Later pages extend the list, while page 1 replaces it, so a refresh does not
                    // duplicate rows.
                    if(page>1){
                        getAdapter().addData(overtimes);
                    }else {
                        getAdapter().setData(overtimes);
                    }


                }else {

                    // An empty later page keeps the rows already shown; only an empty first page
                    // switches to the empty view.
                    if(1 == page){
                        showEmpty(true);
                    }
                }

                // Passes the current page and the derived page count to xRecyclerView, even when
                // the page was empty.
                xRecyclerView.setPage(page,pagerNum);
            } else {
                //no overtime record
                showEmpty(true);
            }

        }
    }


    /**
     * Shows the error as a toast and stops the spinner; the current rows stay.
     */
    public void showErrorOtr(NetError error) {
        getvDelegate().toastShort(error.toString());
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows one of mEmptyView and xRecyclerView and hides the other. It sets the fixed empty-state
     * text and hides the record heading while empty.
     */
    public void showEmpty(boolean empty) {

        getvDelegate().visible(true, empty ? mEmptyView : xRecyclerView);
        getvDelegate().gone(true, empty ? xRecyclerView : mEmptyView);
        mEmptyDes.setText("暂无加班记录");
        record.setVisibility(empty ? View.GONE : View.VISIBLE);

    }
}
