/*
 * Lists the stored employee's push messages page by page and handles delete and mark-all-read
 * through PInform. initData reads employee_id, sets up pull-to-refresh and the XRecyclerView, then
 * loads page 1; the list's load-more callback asks for later pages. Presenter results arrive at
 * showmyAllPush, showDeleteSuccess and showAllReadSuccess or their error methods, which stop the
 * spinner or close the wait dialog. datas mirrors the adapter's rows so a finished delete can
 * remove the right one, and pendingDeleteId links a confirmed delete to its response.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.dorvalix.outsource.adapter.InformAdapter;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.DeletePushMessageModel;
import com.dorvalix.outsource.mvp.model.Push;
import com.dorvalix.outsource.mvp.model.PushResult;
import com.dorvalix.outsource.mvp.present.PInform;
import com.dorvalix.outsource.mvp.view.IInformActV;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: the employee's push messages, 10 per page. A tap opens the message detail, a long press
 * deletes the message after a confirmation, and the right text marks every message read.
 */
public class InformAct extends XActivity<PInform> implements IInformActV {

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tool_right_text)
    TextView mRightText;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyView;

    /**
     * Request code InformMineAct.launch uses; the detail answers with 200.
     */
    private static final int INFORM_DETAIL_REQUESTCODE = 100;
    /**
     * Used only to work out pageNum; the request itself sends just employee_id and the page
     * number.
     */
    private int perPager = 10;
    /**
     * Total page count worked out from the server's count and passed to setPage along with the
     * current page.
     */
    private int pageNum = 1;
    private int employee_id;
    private InformAdapter informAdapter;
    /**
     * Copy of the rows on screen, so a deleted message can be found by push_id.
     */
    private List<Push> datas = new ArrayList<>();
    /**
     * Shared by delete and mark-all-read; each new request overwrites it, and every success and
     * error handler for those requests closes it.
     */
    private Dialog mWaitDialog;

    /**
     * Starts the screen with no extras; employee_id comes from SharedPref in initData.
     */
    public static void luanch(Activity activity) {
        Router.newIntent(activity).to(InformAct.class).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inform;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, mRightText);
        mTitle.setText("消息");
        mRightText.setText("全部已读");
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        initRefreshLayout();
        initAdapter();
        fetchDate(1);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Pull-to-refresh always reloads page 1, which replaces the whole list in showmyAllPush.
        mSwipeRefreshLayout.setOnRefreshListener(() -> fetchDate(1));
    }

    private void initAdapter() {
        setLayoutManager(mRecyclerView);
        mRecyclerView.setAdapter(getAdapter());
        // Pull-to-refresh goes through the SwipeRefreshLayout listener, so only onLoadMore does
        // work here, passing on the page XRecyclerView asks for.
        mRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore(int page) {
                fetchDate(page);
            }
        });
        mRecyclerView.useDefLoadMoreView();
    }

    private void fetchDate(int page) {
        getP().loadmyAllPush(employee_id, page);
    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(context);
    }

    /**
     * Creates the adapter once, with the item callback. Later calls return the same instance after
     * notifyDataSetChanged, so each getAdapter() call in the result handlers also triggers a
     * redraw.
     */
    @Override
    public InformAdapter getAdapter() {
        if (informAdapter == null) {
            informAdapter = new InformAdapter(context);
            informAdapter.setRecItemClick(itemCallback);
        } else {
            informAdapter.notifyDataSetChanged();
        }
        return informAdapter;
    }

    private RecyclerItemCallback<Push, InformAdapter.ViewHolder> itemCallback = new RecyclerItemCallback<Push, InformAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, Push model, int tag, InformAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            // Opens the detail for this push_id and notification_type; onActivityResult reloads
            // page 1 when that screen answers to INFORM_DETAIL_REQUESTCODE.
            InformMineAct.launch(context, model.getPush_id(), model.getNotification_type());
        }

        @Override
        public void onItemLongClick(int position, Push model, int tag, InformAdapter.ViewHolder holder) {
            super.onItemLongClick(position, model, tag, holder);
            // Captured before the dialog opens, so the confirm handler deletes the message that
            // was long-pressed.
            final int push_id = model.getPush_id();
            new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        mWaitDialog = DialogThridUtils.showWaitDialog(context, "正在删除中...", true, true);
                        // Only one delete is tracked at a time: a new confirm overwrites this id
                        // before its request starts.
                        pendingDeleteId = push_id;
                        getP().delPushMsg(String.valueOf(push_id));
                    } else {
                        getvDelegate().toastShort("取消删除");
                    }
                }
            }).setDialogOContent("请确认是否删除消息?").setdialogImgStatus(0).setdialogTitleStatus(View.GONE)
                    .setSubmitText("确定").setCancelText("取消")
                    .setContentTStatus(View.GONE)
                    .setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn))
                    .show();
        }
    };

    /**
     * push_id of the message whose delete request is running.
     */
    private int pendingDeleteId = -1;

    @OnClick({R.id.nav_back, R.id.tool_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                // Opens a wait dialog; showAllReadSuccess or showAllReadError closes it, and on
                // success page 1 is reloaded so read states refresh.
                mWaitDialog = DialogThridUtils.showWaitDialog(context, "请稍后...", true, true);
                getP().setAllPushRead(employee_id);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Opening a message marks it read on the server, so page 1 is reloaded on return.
        if (requestCode == INFORM_DETAIL_REQUESTCODE) {
            fetchDate(1);
        }
    }

    @Override
    public PInform newP() {
        return new PInform();
    }

    /**
     * true shows mEmptyView and hides the list; false does the reverse.
     */
    private void showEmpty(boolean isShow) {
        getvDelegate().visible(true, isShow ? mEmptyView : mRecyclerView);
        getvDelegate().gone(true, isShow ? mRecyclerView : mEmptyView);
    }

    /**
     * Handles one page of messages. The spinner stops first for every outcome. A non-SUCCESS
     * response toasts the server message and leaves the list as it is. A SUCCESS with a null
     * result shows the empty view only on page 1. Otherwise pageNum is recomputed: page 1 replaces
     * both datas and the adapter, later pages append to both, and an empty page 1 clears
     * everything. An empty later page only reaches setPage.
     */
    public void showmyAllPush(PushResult pushResult, int page) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (pushResult == null || !"SUCCESS".equals(pushResult.getResultCode())) {
            if (pushResult != null) {
                getvDelegate().toastShort(pushResult.getMessage());
            }
            return;
        }
        PushResult.ResultBean result = pushResult.getResult();
        if (result == null) {
            if (page == 1) {
                showEmpty(true);
            }
            return;
        }
        int count = result.getCount();
        List<Push> list = result.getList();
        // Page count is count / 10 rounded up; with 10 or fewer messages it stays 1.
        if (count > perPager) {
            // For example, a count of 25 gives 25 % 10 = 5, so 25 / 10 + 1 = 3 pages; a count of
            // 30 gives exactly 30 / 10 = 3.
            pageNum = count % perPager == 0 ? count / perPager : count / perPager + 1;
        } else {
            pageNum = 1;
        }
        if (list != null && list.size() > 0) {
            showEmpty(false);
            if (page > 1) {
                // datas and the adapter are updated together so datas always matches the rows
                // shown, which the delete lookup depends on.
                datas.addAll(list);
                getAdapter().addData(list);
            } else {
                datas.clear();
                datas.addAll(list);
                getAdapter().setData(list);
            }
        } else if (page == 1) {
            datas.clear();
            getAdapter().setData(new ArrayList<Push>());
            showEmpty(true);
        }
        // Gives XRecyclerView the current page and the total, which decide whether load-more
        // continues.
        mRecyclerView.setPage(page, pageNum);
    }

    /**
     * Only stops the spinner and toasts; the list and pageNum stay as they were.
     */
    public void showmyAllPushError(NetError error) {
        mSwipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort("获取消息失败");
    }

    /**
     * On SUCCESS, the first row in datas whose push_id equals pendingDeleteId is removed, and the
     * adapter gets a new ArrayList copy of datas. For example, ids [7, 9] with pendingDeleteId 9
     * leave [7]. If nothing is left, the empty view is shown. A non-SUCCESS response toasts the
     * server message and keeps the list. pendingDeleteId is reset to -1 in every case.
     */
    public void showDeleteSuccess(DeletePushMessageModel result) {
        DialogThridUtils.closeDialog(mWaitDialog);
        if (result != null && "SUCCESS".equals(result.getResultCode())) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getPush_id() == pendingDeleteId) {
                    datas.remove(i);
                    break;
                }
            }
            getAdapter().setData(new ArrayList<>(datas));
            if (datas.isEmpty()) {
                showEmpty(true);
            }
            getvDelegate().toastShort("删除成功");
        } else if (result != null) {
            getvDelegate().toastShort(result.getMessage());
        }
        pendingDeleteId = -1;
    }

    /**
     * Closes the wait dialog and resets pendingDeleteId; the list is untouched.
     */
    public void showDeleteError(NetError error) {
        DialogThridUtils.closeDialog(mWaitDialog);
        pendingDeleteId = -1;
        getvDelegate().toastShort("删除失败");
    }

    /**
     * On SUCCESS, page 1 is reloaded, which replaces the list and recomputes pageNum; otherwise
     * the server message is toasted.
     */
    public void showAllReadSuccess(CommonResult result) {
        DialogThridUtils.closeDialog(mWaitDialog);
        if (result != null && "SUCCESS".equals(result.getResultCode())) {
            getvDelegate().toastShort("已全部标为已读");
            fetchDate(1);
        } else if (result != null) {
            getvDelegate().toastShort(result.getMessage());
        }
    }

    /**
     * Closes the wait dialog and toasts; no reload happens.
     */
    public void showAllReadError(NetError error) {
        DialogThridUtils.closeDialog(mWaitDialog);
        getvDelegate().toastShort("操作失败");
    }
}
