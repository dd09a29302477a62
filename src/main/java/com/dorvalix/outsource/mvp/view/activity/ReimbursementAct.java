/*
 * "My reimbursements" screen: lists the logged-in employee's reimbursement records in pages, with
 * pull-to-refresh, load-more, tap-to-open details, and an apply screen started for a result. The
 * employee is read from the "employeeJson" SharedPref entry, and its id is passed to every
 * presenter call. Results come back to showDateRb, which replaces the list for page 1, appends for
 * later pages, and passes the total page count to the recycler view. The refresh and load-more
 * listeners are set up in initAdapter before fetchDateRbRecord loads the employee, but both run
 * inside initData, so the employee is set before any gesture can fire them.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ReimbursementRecordAdapter;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.Reimbursement;
import com.dorvalix.outsource.mvp.model.ReimbursementRecordResult;
import com.dorvalix.outsource.mvp.present.PReimbursementAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;

import java.util.List;

/**
 * 我的报销界面
 */
public class ReimbursementAct extends XActivity<PReimbursementAct> {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.tv_record)
    TextView record;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout ;

    private List<Reimbursement> result;
    private ReimbursementRecordAdapter rbRcordAdapter;
    private Employee employee;
    /**
     * Page size, used only to work out the total page count from the record count.
     */
    private int perPager = 10;
    /**
     * Total page count passed to setPage. It starts at 1 and is recomputed only when the count
     * exceeds perPager; otherwise it keeps its previous value.
     */
    private int pagerNum = 1;
    /**
     * REQUEST_CODE tags the apply-screen launch. onActivityResult reloads only when that request
     * returns with RESULT_CODE.
     */
    private int  REQUEST_CODE = 1000;
    private  int  RESULT_CODE = 1001;

    /**
     * The no-argument Handler uses the Looper of the thread that creates it, here the activity's
     * main thread. Message 1 is how the background refresh thread gets the spinner stopped on the
     * UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    break;
                default:
                    break;
            }
        }
    } ;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true,nav_back_iocn);
        main_title.setText(R.string.reimbursement);
        record.setText(R.string.mine_reimbursement_record);
        title.setText(R.string.mine_reimbursement);
        //显示加载的状态
        initAdapter();
        //获取报销记录的数据
        fetchDateRbRecord();
    }

    private  void initAdapter(){
        setLayoutManager(mRecyclerView);
        mRecyclerView.setAdapter(getAdapter());
        //每个注册下拉刷新，注意不要和下拉刷新冲突
        initSwipeRefreshLayout();
        SolveSwipeRefreshClash.solveSwipeRefreshClash(mRecyclerView,swipeRefreshLayout);
        mRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // handled by SwipeRefreshLayout
            }

            @Override
            public void onLoadMore(int pageIndex) {//加载更多
                // Loads the page index supplied by XRecyclerView. showDateRb's page argument then
                // decides whether the rows are appended or replace the list.
                getP().loadRbRecord(employee.getEmployee_id(),pageIndex);
            }
        });
        // A pull-to-refresh starts a new thread that waits 2 seconds, asks the presenter for page
        // 1 from that thread, then sends message 1. The spinner therefore stops once the request
        // has been issued, not when its data has arrived.
        swipeRefreshLayout.setOnRefreshListener(() -> new Thread(() -> {
            try {
                Thread.sleep(2000);
                getP().loadRbRecord(employee.getEmployee_id(),1);
                handler.sendEmptyMessage(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start());

        mRecyclerView.useDefLoadMoreView();
    }

    private void initSwipeRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,  android.R.color.holo_orange_light, android.R.color.holo_green_light);

    }

    @Override
    public int getLayoutId() {
        return R.layout.reimbursement_activity;
    }

    /**
     * The adapter is created on first use. Every later call sends notifyDataSetChanged before
     * returning, so each getAdapter call in showDateRb also triggers a redraw. The click callback
     * is set again on every call.
     */
    private ReimbursementRecordAdapter getAdapter(){
        if (rbRcordAdapter==null){
            rbRcordAdapter = new ReimbursementRecordAdapter(context);
        }else {
            rbRcordAdapter.notifyDataSetChanged();
        }
        rbRcordAdapter.setRecItemClick(recItemClick);
        return rbRcordAdapter;
    }
    //设置点击监听事件
    RecyclerItemCallback<Reimbursement ,ReimbursementRecordAdapter.ViewHolder> recItemClick = new RecyclerItemCallback<Reimbursement, ReimbursementRecordAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, Reimbursement model, int tag, ReimbursementRecordAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            //启动报销详情界面
            ReimbursementDetailAct.launch(context,0,model);
        }
    };

    @Override
    public PReimbursementAct newP() {
        return new PReimbursementAct();
    }
    public static void launch(Activity activity){
        Router.newIntent(activity)
                .to(ReimbursementAct.class)
                .data(new Bundle())
                .launch();
    }


    @OnClick({R.id.al_handler ,R.id.nav_back})
    public void reimbursemenOnClick(View view){
        switch (view.getId()){
            case R.id.nav_back:
                finish();
                break;
            //启动我要报销界面
            case R.id.al_handler:
                // Opens the apply screen with REQUEST_CODE 1000. The list reloads only if that
                // screen finishes with result code 1001.
                startActivityForResult(new Intent(context, ApplyForReimbursementAct.class), REQUEST_CODE);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            //接受成功，刷新数据
            getP().loadRbRecord(employee.getEmployee_id(),1);
        }
    }

    //获取报销记录的数据
    private void fetchDateRbRecord() {
        // Reads the employee JSON written by RegisterAct.saveUserInfo. The default is null when
        // nothing has been stored.
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        getP().loadRbRecord(employee.getEmployee_id(),1);

    }

    //成功返回网络数据
    public void showDateRb(ReimbursementRecordResult reimbursementRecordResult , int page) {
        // Only a "SUCCESS" result changes the screen. A null result hides the record label, and a
        // null list leaves both the adapter and the pager untouched.
        if (reimbursementRecordResult.getResultCode().equals("SUCCESS")){
            ReimbursementRecordResult.ReimbursementRecordBean result = reimbursementRecordResult.getResult();
            if (result!=null){
               if (result.getList()!=null){
                   List<Reimbursement> reimbursements = result.getList();
                   int count = result.getRebCount();
                   if (count > perPager) {
                       // Rounds up: 23 records gives 23 / 10 = 2 with remainder 3, so 3 pages,
                       // while 20 records gives exactly 2 pages.
                       pagerNum = count % perPager == 0 ? count / perPager : (count / perPager) + 1;
                   }
                   if (page > 1) {
                       getAdapter().addData(reimbursements);
                   } else {
                       getAdapter().setData(reimbursements);
                   }
                   // Tells XRecyclerView which page is shown and how many exist, so it can decide
                   // whether more pages can be loaded.
                   mRecyclerView.setPage(page, pagerNum);
                   if (getAdapter().getItemCount() <1) {
                   }
               }
            }else {
                record.setVisibility(View.GONE);//隐藏报销记录文本
            }
        }
    }


    public void showErrorRb(NetError error) {
        // Every network error shows the same timeout message, whatever kind of NetError it is.
        getvDelegate().toastShort("网络数据请求超时");
    }
    //设置布局管理
    public void setLayoutManager(XRecyclerView recyclerView) {
        // Fixed size and a vertical linear layout are set before the adapter is attached in
        // initAdapter.
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }


}
