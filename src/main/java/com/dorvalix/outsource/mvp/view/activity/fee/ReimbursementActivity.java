/*
 * Shows the current employee's reimbursement records as a paged list and opens screens to apply
 * for a reimbursement or view one. initData reads employee_id from shared preferences and sets up
 * the titles, adapter and refresh handling, then asks the presenter for page 1; the presenter
 * answers through showApplyRecords or showRecordsError. Pull-to-refresh and a successful return
 * from the apply screen reload page 1, while the list's load-more requests later pages, all
 * through getFeeRecord. A single adapter is created lazily and shared by every caller of
 * getAdapter.
 */
package com.dorvalix.outsource.mvp.view.activity.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ReimbursementRecordsAdapter;
import com.dorvalix.outsource.mvp.model.FeeRecordModel;
import com.dorvalix.outsource.mvp.model.MyFeeApplyVo;
import com.dorvalix.outsource.mvp.present.PReimbursementActivity;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;

import java.util.ArrayList;
import java.util.List;

public class ReimbursementActivity extends XActivity<PReimbursementActivity> {

  @BindView(R.id.lt_main_title)
  TextView main_title;

  @BindView(R.id.nav_back)
  ImageView nav_back_iocn;

  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;

  @BindView(R.id.tv_title)
  TextView title;

  @BindView(R.id.tv_record)
  TextView mRecordTextView;

  @BindView(R.id.recyclerView)
  XRecyclerView xRecyclerView;

  private ReimbursementRecordsAdapter mAdapter;
  /**
   * Holds -1 when no id was stored; getFeeRecord then sends no request.
   */
  private int employee_id;

  @Override
  public void initData(Bundle savedInstanceState) {
    getvDelegate().visible(true, nav_back_iocn);

    employee_id =
        SharedPref.getInstance(context).getInt("employee_id", -1);
    initView();
    // The first call creates the adapter. initRefreshLayout calls getAdapter again, which then
    // only notifies the existing instance and re-attaches its click callback.
    getAdapter();
    initRefreshLayout();
    getFeeRecord(employee_id, 1);
  }

  private void getFeeRecord(int employee_id, int page) {
    // With no stored id nothing is requested, so neither showApplyRecords nor showRecordsError
    // runs.
    if (employee_id != -1) getP().myAllReimburse(employee_id, page);
  }

  private void initView() {
    mRecordTextView.setText(R.string.fee_record);
    main_title.setText("报销");
    title.setText("我要报销");
  }

  private void initRefreshLayout() {
    swipeRefreshLayout.setColorSchemeResources(
        android.R.color.holo_blue_light,
        android.R.color.holo_red_light,
        android.R.color.holo_orange_light,
        android.R.color.holo_green_light);
    xRecyclerView.setHasFixedSize(true);
    xRecyclerView.verticalLayoutManager(context);
    xRecyclerView.setAdapter(getAdapter());
    //解决列表与下拉刷新的滑动冲突
    SolveSwipeRefreshClash.solveSwipeRefreshClash(xRecyclerView, swipeRefreshLayout);
    // The list's own onRefresh does nothing, because the surrounding SwipeRefreshLayout handles
    // refresh. The list only drives load-more, passing the page it wants next.
    xRecyclerView.setOnRefreshAndLoadMoreListener(
        new XRecyclerView.OnRefreshAndLoadMoreListener() {
          @Override
          public void onLoadMore(int page) {
            getFeeRecord(employee_id, page);
          }

          @Override
          public void onRefresh() {}
        });
    xRecyclerView.useDefLoadMoreView();
    swipeRefreshLayout.setOnRefreshListener(
        () -> getFeeRecord(employee_id, 1));
  }

  /**
   * Creates the adapter on first use; later calls notify the existing one instead. Every call
   * replaces the item click callback, so only one callback stays attached however often this runs.
   */
  private ReimbursementRecordsAdapter getAdapter() {
    if (mAdapter == null) {
      mAdapter = new ReimbursementRecordsAdapter(context);
    } else {
      mAdapter.notifyDataSetChanged();
    }
    mAdapter.setRecItemClick(
        new RecyclerItemCallback<MyFeeApplyVo, ReimbursementRecordsAdapter.ViewHolder>() {
          @Override
          public void onItemClick(
              int position,
              MyFeeApplyVo myFeeApplyVo,
              int type,
              ReimbursementRecordsAdapter.ViewHolder holder) {
            super.onItemClick(position, myFeeApplyVo, type, holder);
            // 传递报销id到详情界面

            Router.newIntent(context)
                .to(ReimbursementDetailActivity.class)
                .putInt("id", myFeeApplyVo.getId())
                .launch();
          }
        });
    return mAdapter;
  }

  @OnClick({R.id.al_handler, R.id.nav_back})
  public void onClickEvent(View view) {
    switch (view.getId()) {
      // Request code 100 is checked again in onActivityResult, so the list reloads after an
      // application.
      case R.id.al_handler:
        //我要申请
        Router.newIntent(context)
            .to(ApplyToReimbursementActivity.class)
            .requestCode(100)
            .launch();
        break;
      case R.id.nav_back:
        finish();
        break;
    }
  }

  @Override
  public PReimbursementActivity newP() {
    return new PReimbursementActivity();
  }

  /**
   * Page 1 replaces the rows and later pages append to them. The refresh spinner is stopped first,
   * before any branch.
   */
  public void showApplyRecords(FeeRecordModel feeRecordList, int page) {
    swipeRefreshLayout.setRefreshing(false);
    if (feeRecordList != null) {
      FeeRecordModel.FeeRecordsResultBean resultBean = feeRecordList.getResult();
      if (null != resultBean) {
        int feeCount = resultBean.getFeeCount();
        List<MyFeeApplyVo> feeList = resultBean.getFeeList();
        // Assumes ten records per page and rounds up. For example, feeCount 23 gives 2 + 1 = 3
        // pages, 20 gives exactly 2, and 0 gives 0.
        int totalPageCount = feeCount % 10 == 0 ? feeCount / 10 : (feeCount / 10 + 1);
        if (null != feeList && feeList.size() > 0) {
          if (page == 1) {
            getAdapter().setData(feeList);
          } else {
            getAdapter().addData(feeList);
          }
          xRecyclerView.setPage(page, totalPageCount);
        } else {
          // An empty page 1 clears stale rows, while an empty later page keeps what is shown. In
          // both cases the list is told it is on page 1 of 1, so it has no further page to load.
          if (page == 1) {
            getAdapter().setData(new ArrayList<>());
          }
          xRecyclerView.setPage(1, 1);
        }
      } else {
        // A response without a result leaves the rows untouched but still resets paging to 1 of 1.
        xRecyclerView.setPage(1, 1);
      }
    } else {
      // A null response is handled like an empty one.
      if (page == 1) {
        getAdapter().setData(new ArrayList<>());
      }
      xRecyclerView.setPage(1, 1);
    }
  }

  /**
   * Only stops the spinner and shows a toast; the list's paging state is left unchanged.
   */
  public void showRecordsError() {
    swipeRefreshLayout.setRefreshing(false);
    getvDelegate().toastShort("获取申请记录失败");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads from page 1 only when the screen launched with request code 100 returns result code
    // 102. Any other result leaves the list as it is.
    if (requestCode == 100
        && resultCode == 102) {
      // 在申请之后刷新页面
      getFeeRecord(employee_id, 1);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_fee;
  }
}
