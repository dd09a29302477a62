/*
 * Shows the logged-in employee's reimbursement records as a paged list and lets the user open a
 * record's detail or start a new application. initData sets the titles and wires the adapter and
 * refresh listeners. It then reads the employee JSON from SharedPref and asks the
 * PReimbursementAct presenter for page 1, which answers through showDateRb or showErrorRb.
 * Load-more, pull-to-refresh and a successful return from ApplyForReimbursementAct all reload
 * through loadRbRecord, so fetchDateRbRecord must have set employee before any of them fires.
 */
package com.dorvalix.outsource.mvp.view.activity.reimburesement;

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
import com.dorvalix.outsource.adapter.ReimbursementRecordAdapter;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.Reimbursement;
import com.dorvalix.outsource.mvp.model.ReimbursementRecordResult;
import com.dorvalix.outsource.mvp.present.PReimbursementAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;

import java.util.List;

/**
 * <p>
 * 功能描述:报销Activity
 */

public class ReimbursementAct extends XActivity<PReimbursementAct> {

  @BindView(R.id.recyclerView)
  XRecyclerView mRecyclerView;
  @BindView(R.id.lt_main_title)
  TextView main_title;
  @BindView(R.id.nav_back)
  ImageView nav_back_iocn;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.tv_title)
  TextView title;
  @BindView(R.id.tv_record)
  TextView record;
  private ReimbursementRecordAdapter rbRcordAdapter;
  private List<Reimbursement> result;

  //员工对象
  private Employee employee;
  /**
   * Page size used only to derive pagerNum from the record count; it is not passed to the
   * presenter.
   */
  private int perPager = 10;
  /**
   * Total page count; it stays 1 until a response reports more than perPager records.
   */
  private int pagerNum = 1;
  /**
   * REQUEST_CODE launches ApplyForReimbursementAct, and RESULT_CODE is the result it must return
   * for the list to reload.
   */
  private int REQUEST_CODE = 1000;
  private int RESULT_CODE = 1001;

  @Override
  public void initData(Bundle bundle) {
    getvDelegate().visible(true, nav_back_iocn);
    main_title.setText(R.string.reimbursement);
    record.setText(R.string.mine_reimbursement_record);
    title.setText(R.string.mine_reimbursement);
    // The adapter and listeners are set up before the first fetch, so the first response already
    // has an adapter to fill.
    initAdapter();

    fetchDateRbRecord();
  }

  private void initAdapter() {
    setLayoutManager(mRecyclerView);
    mRecyclerView.setAdapter(getAdapter());
    initSwipeRefreshLayout();
    SolveSwipeRefreshClash.solveSwipeRefreshClash(mRecyclerView, swipeRefreshLayout);
    //加载更多
    mRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
      @Override
      public void onRefresh() {

      }

      @Override
      public void onLoadMore(int page) {
        getP().loadRbRecord(employee.getEmployee_id(), page);
      }
    });
    //刷新
    swipeRefreshLayout.setOnRefreshListener(() -> {
      // Runs on a worker thread that waits two seconds and reloads page 1. It then posts message 1
      // so the handler stops the spinner on the main thread.
      new Thread(() -> {
        try {
          Thread.sleep(2000);
          getP().loadRbRecord(employee.getEmployee_id(), 1);
          handler.sendEmptyMessage(1);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }).start();
    });
    mRecyclerView.useDefLoadMoreView();
  }

    /**
     * Handles message 1 from the refresh thread; setRefreshing is a view call, so it runs here on
     * the looper the handler was created on rather than on the worker.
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

  private void initSwipeRefreshLayout() {
    swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
        android.R.color.holo_red_light, android.R.color.holo_orange_light,
        android.R.color.holo_green_light);
  }

  /**
   * Creates the adapter on the first call; later calls return the same instance after notifying it
   * of a data change. Every call re-attaches the item-click callback.
   */
  private ReimbursementRecordAdapter getAdapter() {
    if (rbRcordAdapter == null) {
      rbRcordAdapter = new ReimbursementRecordAdapter(context);
    } else {
      rbRcordAdapter.notifyDataSetChanged();
    }
    rbRcordAdapter.setRecItemClick(recItemClick);
    return rbRcordAdapter;
  }

  RecyclerItemCallback<Reimbursement, ReimbursementRecordAdapter.ViewHolder> recItemClick =
      new RecyclerItemCallback<Reimbursement, ReimbursementRecordAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, Reimbursement reimbursement, int tag,
            ReimbursementRecordAdapter.ViewHolder holder) {
          super.onItemClick(position, reimbursement, tag, holder);
          // Opens the detail screen for the tapped record, passing 0 and the record.
          ReimbursementDetailAct.launch(context, 0, reimbursement);

        }
      };

  @Override
  public PReimbursementAct newP() {
    return new PReimbursementAct();
  }

  @Override
  public int getLayoutId() {
    return R.layout.reimbursement_activity;
  }

  public static void launch(Activity activity) {
    Router.newIntent(activity).to(ReimbursementAct.class).data(new Bundle()).launch();
  }

  /**
   * al_handler starts ApplyForReimbursementAct for a result, so onActivityResult can reload the
   * list when it returns RESULT_CODE.
   */
  @OnClick({R.id.nav_back, R.id.al_handler})
  public void reimbursemenOnClick(View view) {
    switch (view.getId()) {
      case R.id.nav_back:
        finish();
        break;
      case R.id.al_handler:
        startActivityForResult(new Intent(context, ApplyForReimbursementAct.class), REQUEST_CODE);
        break;

      default:
        break;
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //如果是报销申请Activity返回，则刷新页面
    if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
      getP().loadRbRecord(employee.getEmployee_id(), 1);
    }
  }

  /**
   * 查询报销记录
   */
  private void fetchDateRbRecord() {
    //取出员工信息
    SharedPref sharedPref = SharedPref.getInstance(context);
    // The stored JSON is parsed into Employee, and every later loadRbRecord call takes its id from
    // this object.
    String data = sharedPref.getString("employeeJson", null);
    employee = GsonUtils.parserJsonToArrayBean(data, Employee.class);
    getP().loadRbRecord(employee.getEmployee_id(), 1);
  }

  /**
   * 获取报销集合
   *
   * @param response
   */
  public void showDateRb(ReimbursementRecordResult response, int page) {
    // Only a resultCode of SUCCESS is processed; any other code leaves the list as it was.
    if (response.getResultCode().equals("SUCCESS")) {
      ReimbursementRecordResult.ReimbursementRecordBean result = response.getResult();
      if (result != null) {
        List<Reimbursement> list = result.getList();
        if (list != null) {
          //获取记录数
          int total = result.getRebCount();
          // Rounds up: total 23 with perPager 10 gives remainder 3 and quotient 2, so pagerNum is
          // 3, while total 20 gives exactly 2.
          if (total > perPager) {
            //余数
            int yu = total % perPager;
            //整数
            int zhen = total / perPager;
            pagerNum = yu == 0 ? zhen : zhen + 1;
          }
          // Page 1 (initial load, refresh or return from applying) replaces the list; later pages
          // append.
          if (page > 1) {
            getAdapter().addData(list);
          } else {
            getAdapter().setData(list);
          }
          // Gives the list the current and last page so it can tell whether more pages remain to
          // load.
          mRecyclerView.setPage(page, pagerNum);

          if (getAdapter().getItemCount() < 1) {
            return;
          }
        }
      } else {
        // A SUCCESS response without a result body hides the record label.
        record.setVisibility(View.GONE);
      }
    }
  }


  public void showErrorRb(NetError error) {
    // Every network error shows the same timeout toast, whatever its kind.
    getvDelegate().toastShort("网络数据请求超时");
  }

  /**
   * 设置垂直布局等样式
   *
   * @param recyclerView
   */
  public void setLayoutManager(XRecyclerView recyclerView) {
    // Called from initAdapter before the adapter is set, giving the list a vertical layout.
    recyclerView.setHasFixedSize(true);
    recyclerView.verticalLayoutManager(context);
  }

}
