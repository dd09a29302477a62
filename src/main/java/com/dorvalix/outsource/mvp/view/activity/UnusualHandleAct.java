/*
 * Shows a paged list of the signed-in employee's attendance exceptions and opens a detail screen
 * for a tapped entry. initView attaches the adapter and load-more listener, reads employee_id and
 * employee_name from SharedPref, and asks the PUnusualHandle presenter for page 1. Results come
 * back through showDateUnusual, which works out the page count and then replaces or appends the
 * adapter data. Page 1 is requested again on swipe refresh, on return from the screen opened with
 * MINEUNUSUAL_REQUESTCODE, and on onResume except the first one after initView, which
 * isRefreshMark suppresses.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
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
import com.dorvalix.outsource.adapter.UnusualHandleAdapter;
import com.dorvalix.outsource.mvp.model.ExceptionHandlerEntry;
import com.dorvalix.outsource.mvp.model.ExceptionHandlerResult;
import com.dorvalix.outsource.mvp.model.ProcessingStateEnum;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.present.PUnusualHandle;
import com.dorvalix.outsource.mvp.view.IUnusualHandleV;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import q.rorbin.badgeview.Badge;

public class UnusualHandleAct extends XActivity<PUnusualHandle> implements IUnusualHandleV {

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.al_handler)
    AutoRelativeLayout al_handler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tv_unusual_handle;
    @BindView(R.id.tv_record)
    TextView tv_unusual_record;

    private UnusualHandleAdapter unusualHandleAdapter;
    private Badge badge;

    /**
     * Page size used only to derive pagerNum from the server's total count; it is not sent with
     * the request.
     */
    private int perPager = 10;
    /**
     * Total page count handed to recyclerView.setPage; starts at 1 and changes only when a
     * response reports more than perPager items.
     */
    private int pagerNum = 1;
    /**
     * Set to false right after the first fetch in initView so the onResume that follows does not
     * request page 1 a second time; onResume then sets it back to true.
     */
    private boolean isRefreshMark = true;

    /**
     * Passed to MineExceptionDetailActivity so onActivityResult can recognise its return and
     * reload page 1.
     */
    private static final int MINEUNUSUAL_REQUESTCODE=100;

    /**
     * Picks the detail screen by processing_state: UNTREATED opens MineExceptionDetailActivity for
     * a result, PROCESSING or COMPLETE opens UnusualHandleDetailAct, and any other value does
     * nothing. processing_state must be non-null, because equals is called on it.
     */
    private RecyclerItemCallback<ExceptionHandlerEntry,UnusualHandleAdapter.ViewHolder> RecUnusualHandleItemClick = new RecyclerItemCallback<ExceptionHandlerEntry, UnusualHandleAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, ExceptionHandlerEntry model, int tag, UnusualHandleAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
           if(model.getProcessing_state().equals(ProcessingStateEnum.UNTREATED.name())){
               //位待处理
               MineExceptionDetailActivity.launch(context,model.getProcessing_state(),model.getSign_id(),model.getException_type(),model.getSign_date(),model.getException_id(),MINEUNUSUAL_REQUESTCODE);
           }else if(model.getProcessing_state().equals(ProcessingStateEnum.PROCESSING.name())||model.getProcessing_state().equals(ProcessingStateEnum.COMPLETE.name())){
               UnusualHandleDetailAct.launch(context,model.getProcessing_state(),model.getSign_id(),model.getException_type(),model.getException_id());
           }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_unusual_handle;
    }
    private int employee_id;
    private String employee_name;

    @Override
    public void initData(Bundle savedInstanceState) {

        initView();
    }

    /**
     * The adapter is attached in initRefreshLayout before the first fetch, so showDateUnusual
     * always has an adapter to fill.
     */
    private void initView() {
        getvDelegate().visible(true,nav_back_iocn);
        getvDelegate().gone(true,al_handler);
        main_title.setText(R.string.unusual_handle);
        tv_unusual_handle.setText(R.string.wait_unusual_handle);
        tv_unusual_record.setText("我的异常");
        initRefreshLayout();
        // A missing id is read as -1 and a missing name as null, and both go to the presenter
        // unchanged.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        employee_name=SharedPref.getInstance(context).getString("employee_name",null);
        fetchDateUnusual(employee_id, 1,employee_name);
        isRefreshMark = false;

    }

    @Override
    public PUnusualHandle newP() {
        return new PUnusualHandle();
    }

    public static void launch(Activity activity){
        Router.newIntent(activity)
                .to(UnusualHandleAct.class)
                .data(new Bundle())
                .launch();
    }
    @OnClick({R.id.nav_back,R.id.al_handler})
    public void onClickEvent(View view){
        switch (view.getId()){
            case R.id.nav_back:
                finish();
                break;
            case R.id.al_handler:
                HandlerWaitAct.launch(this.context, WorkFlowType.EXCEPTION);
                break;
        }

    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(this.context);
    }

    /**
     * Creates the adapter on the first call and reuses it afterwards; the item click callback is
     * set again on each call.
     */
    @Override
    public UnusualHandleAdapter getAdapter() {
        if (unusualHandleAdapter == null) {
            unusualHandleAdapter = new UnusualHandleAdapter(context);

        }
        unusualHandleAdapter.setRecItemClick(RecUnusualHandleItemClick);
        return unusualHandleAdapter;
    }

    private void initRefreshLayout() {
        setLayoutManager(recyclerView);
        recyclerView.setAdapter(getAdapter());
        // XRecyclerView's own onRefresh is left empty because pull-to-refresh is handled by
        // swipeRefreshLayout; onLoadMore receives the next page number from XRecyclerView.
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int page) {
                fetchDateUnusual(employee_id, page,employee_name);
            }
        });
        recyclerView.useDefLoadMoreView();
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh );
    }
    /**
     * Waits 2 s on a new thread, requests page 1, then posts message 1 so the spinner is hidden on
     * the handler's thread; the spinner stops after the request is sent, not when the data
     * arrives.
     */
    private void onRefresh() {
        new Thread(()->{
            try {
                Thread.sleep(2000);
                fetchDateUnusual(employee_id, 1,employee_name);
                handler.sendEmptyMessage(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();



    }
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    break;
            }
        }
    };
    private void fetchDateUnusual(int employee_id, int page, String employee_name) {
        getP().loadDateUnusualHandle(employee_id,page,employee_name);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from that screen, including a cancel, reloads page 1.
        if(requestCode==MINEUNUSUAL_REQUESTCODE){
            //刷新数据
            fetchDateUnusual(employee_id, 1,employee_name);
        }
     }



    /**
     * Returns early when the wrapper or its result reports isNull. Pages are rounded up: a count
     * of 23 gives 23 % 10 = 3, so 23 / 10 + 1 = 3 pages; 30 gives exactly 3; 8 leaves pagerNum
     * unchanged. Page 1 replaces the list and later pages append to it.
     */
    public void showDateUnusual(ExceptionHandlerResult exceptionHandlerBean,int page) {
        if(exceptionHandlerBean.isNull()||exceptionHandlerBean.getResult().isNull())
            return;
        final ExceptionHandlerResult.ExceptionHandlerBean result = exceptionHandlerBean.getResult();
        int exceptionCount=result.getExceptionCount();
        int aplyCount=result.getAplyCount();
        final List<ExceptionHandlerEntry> list =result.getList();
        if (exceptionCount > perPager) {
            if (exceptionCount % perPager != 0) {
                pagerNum = exceptionCount / perPager + 1;
            } else {
                pagerNum = exceptionCount / perPager;
            }
        }
        recyclerView.setPage(page, pagerNum);
        if (page > 1) {
            getAdapter().addData(list);
        } else {
            getAdapter().setData(list);
        }
        if(getAdapter().getItemCount()<1){
            //暂无记录
        }

    }

    public void showErrorUnusual(NetError error) {

    }

    /**
     * Reloads page 1 on return from any screen, which keeps the list in step with edits made
     * elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshMark)
            fetchDateUnusual(employee_id, 1,employee_name);
        isRefreshMark = true;
    }

}
