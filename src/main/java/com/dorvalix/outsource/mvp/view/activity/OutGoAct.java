/*
 * Shows the logged-in employee's out-go records as a paged list, with refresh, load-more, a detail
 * screen and a new-application screen. initData reads employee_id from SharedPref, sets up the
 * recycler and swipe refresh, and asks the POutGo presenter for page 1. Each request goes through
 * fetchDateLeaveRecord with type GOOUT_APPLY. showDateOG and shoeErrorOG handle the replies.
 * Pull-to-refresh and a return from ApplyForOutGoAct with result code 1001 reload page 1, while
 * load-more asks for the page the recycler supplies. Tapping a row opens OutGoDetailAct for that
 * entry's exception id.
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
import com.dorvalix.outsource.adapter.OutGoAdapter;
import com.dorvalix.outsource.mvp.model.ExceptionEntity;
import com.dorvalix.outsource.mvp.model.LeaveOutGoApplyForResult;
import com.dorvalix.outsource.mvp.model.ProcessingMethodEnum;
import com.dorvalix.outsource.mvp.present.POutGo;
import com.dorvalix.outsource.mvp.view.IOutGoActV;
import com.dorvalix.outsource.widget.SolveSwipeRefreshClash;

import java.util.List;

/**
 * 外出申请页面
 */

public class OutGoAct extends XActivity<POutGo> implements IOutGoActV {

  private OutGoAdapter outGoAdapter;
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
  @BindView(R.id.recyclerView)
  XRecyclerView xRecyclerView;
  @BindView(R.id.rl_empty)
  RelativeLayout mEmptyView;
  @BindView(R.id.tv_empty_des)
  TextView mEmptyDes;
  /**
   * perPager is the page size assumed when turning a record count into a total page count.
   * pagerNum starts at 1 and changes only when a reply reports more than perPager records.
   */
  private int perPager = 10, pagerNum = 1;
  /**
   * A reload after returning from ApplyForOutGoAct needs both of these codes to match.
   */
  private int REQUEST_CODE = 1000;
  private int RESULT_CODE = 1001;
  /**
   * This holds -1 when no employee_id was stored, and that value is sent to the presenter
   * unchanged.
   */
  private int employee_id;

  //通过EID和type 查询外勤等人事信息
  private void fetchDateLeaveRecord(int eid, int page,ProcessingMethodEnum type) {
    // The page is passed along so showDateOG can replace the list on page 1 and append on later
    // pages.
    getP().loadDateLeaveRecord(eid, page ,type);
  }

  /**
   * Row taps open the detail screen keyed by the tapped entry's exception id.
   */
  RecyclerItemCallback<ExceptionEntity, OutGoAdapter.ViewHolder> recOutGoItemClick = new RecyclerItemCallback<ExceptionEntity, OutGoAdapter.ViewHolder>() {
    @Override
    public void onItemClick(int position, ExceptionEntity model, int tag, OutGoAdapter.ViewHolder holder) {
      super.onItemClick(position, model, tag, holder);
      OutGoDetailAct.luanch(OutGoAct.this.context,model.getException_id());
    }
  };

  //初始化页面
  private void initView() {
    record.setText(R.string.out_go_record);
    title.setText(R.string.mine_out_go);
  }

  /**
   * The adapter is created on the first call only. Each later call also runs notifyDataSetChanged
   * before returning, and every call sets the click callback again.
   */
  private OutGoAdapter getAdapter() {
    if (outGoAdapter == null) {
      outGoAdapter = new OutGoAdapter(context);
    } else {
      outGoAdapter.notifyDataSetChanged();
    }
    outGoAdapter.setRecItemClick(recOutGoItemClick);
    return outGoAdapter;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // This makes the back icon visible.
    getvDelegate().visible(true, nav_back_iocn);
    main_title.setText(R.string.outgo);
    initView();
    employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
    initRefreshLayout();
    fetchDateLeaveRecord(employee_id, 1, ProcessingMethodEnum.GOOUT_APPLY);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_out_go;
  }

  @Override
  public POutGo newP() {
    return new POutGo();
  }

  @OnClick({R.id.nav_back, R.id.al_handler})
  public void onClickEvent(View v) {
    switch (v.getId()) {
      case R.id.nav_back:
        OutGoAct.this.finish();
        break;
      case R.id.al_handler:
        Intent mIntent = new Intent(context, ApplyForOutGoAct.class);
        startActivityForResult(mIntent, REQUEST_CODE);
        break;
    }
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both codes must match, so other results, including a cancel, leave the list as it is.
    if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
      fetchDateLeaveRecord(employee_id, 1, ProcessingMethodEnum.GOOUT_APPLY);
    }
  }

  public static void launch(Activity from) {
    Router.newIntent(from)
        .to(OutGoAct.class)
        .data(new Bundle())
        .launch();
  }

  @Override
  public void setLayoutManager(XRecyclerView view) {
    view.setHasFixedSize(true);
    view.verticalLayoutManager(context);
  }

  //初始化刷新和加载（swipeRefreshLayout）
  private void initRefreshLayout() {
    setLayoutManager(xRecyclerView);
    xRecyclerView.setAdapter(getAdapter());
    SolveSwipeRefreshClash.solveSwipeRefreshClash(xRecyclerView, swipeRefreshLayout);
    // XRecyclerView's own refresh callback is empty. Pull-to-refresh comes from
    // swipeRefreshLayout's listener set further down.
    xRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
      @Override
      public void onRefresh() {
      }

      @Override
      public void onLoadMore(int page) {
        fetchDateLeaveRecord(employee_id, page ,ProcessingMethodEnum.GOOUT_APPLY);
      }
    });
    xRecyclerView.useDefLoadMoreView();
    swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
    swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
  }

  private void onRefresh() {
    fetchDateLeaveRecord(employee_id, 1,ProcessingMethodEnum.GOOUT_APPLY);
  }

  /**
   * The two calls swap the empty view and the list. The record label is hidden while there is
   * nothing to show.
   */
  public void showEmpty(boolean empty) {
    getvDelegate().visible(true, empty ? mEmptyView : xRecyclerView);
    getvDelegate().gone(true, empty ? xRecyclerView : mEmptyView);
    mEmptyDes.setText("暂无外出记录");
    record.setVisibility(empty ? View.GONE : View.VISIBLE);
  }

  @Override
  public void shoeErrorOG(NetError error) {
    // Errors only stop the spinner, so the list keeps what it already shows.
    swipeRefreshLayout.setRefreshing(false);
  }

  @Override
  public void showDateOG(LeaveOutGoApplyForResult leaveOutGoApplyForResult, int page) {
    swipeRefreshLayout.setRefreshing(false);
    // A reply with a null result is shown as empty on any page.
    if (leaveOutGoApplyForResult.getResult() != null) {
      LeaveOutGoApplyForResult.LeaveOutGoApplyForBean mLeaveOutGoApplyForBean = leaveOutGoApplyForResult.getResult();
      List<ExceptionEntity> dataList = leaveOutGoApplyForResult.getResult().getList();

      // An empty list on a page after the first changes nothing, so the rows already loaded stay.
      if (dataList != null && dataList.size() > 0) {
        int count = mLeaveOutGoApplyForBean.getRebCount();
        showEmpty(false);
        // For example, count 23 gives i=2 and k=3, so pagerNum is 3. A count of 10 or fewer leaves
        // pagerNum at its previous value.
        if (count > perPager) {
          int k = count % perPager, i = count / perPager;
          if (k != 0) i = i + 1;
          pagerNum = i;
        }
        // Later pages append and page 1 replaces, so a refresh never duplicates rows.
        if (page > 1) {
          getAdapter().addData(dataList);
        } else {
          getAdapter().setData(dataList);
        }
      } else {
        //没有外出记录
        if (1 == page) showEmpty(true);
      }
      // This tells the recycler the current page and the total page count computed above.
      xRecyclerView.setPage(page, pagerNum);
    } else {
      showEmpty(true);
    }
  }
}
