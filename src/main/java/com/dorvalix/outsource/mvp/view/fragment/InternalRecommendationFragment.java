/*
 * Shows recommendation records as a paged vertical list. For the company-visible type it also
 * shows a marquee of recommendations above the list. The type argument (1 for company-visible, the
 * default; 0 for platform-visible) picks the visibility tag sent with each page request. It also
 * decides whether the marquee is requested and shown. onCreate reads the type and the stored
 * employee's company id, initData wires the list and pull-to-refresh, and lazyLoad sets the
 * marquee's visibility and requests page 1. showDate replaces or extends the list and works out
 * the total page count; showRecommendData feeds the marquee.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.PushRecordAdapter;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.InternalRecommendationResult;
import com.dorvalix.outsource.mvp.model.OpenTagEnum;
import com.dorvalix.outsource.mvp.model.Position;
import com.dorvalix.outsource.mvp.model.RecommendModel;
import com.dorvalix.outsource.mvp.present.PInternalRecommendation;
import com.dorvalix.outsource.mvp.view.IPushRecord;
import com.dorvalix.outsource.mvp.view.activity.recommend.JobDetailsAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.widget.adtextview.AdTextAdapter;
import com.dorvalix.outsource.widget.adtextview.AdVerView;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐记录
 */

public class InternalRecommendationFragment extends XFragment<PInternalRecommendation> implements IPushRecord {


    private static final String THIS_FILE = "InternalRecommendationFragment";

    //跑马灯
    @BindView(R.id.ll_marqueen)
    AutoLinearLayout mMarqueenViewLinearLayout;
    @BindView(R.id.main_ad_text)
    AdVerView mAdverView;

    //页面UI
    @BindView(R.id.contentLayout)
    XRecyclerView contentLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyLayout;

    private static final int REFRESH_COMPLETE = 0;
    private PushRecordAdapter adapter;
    /**
     * Page size compared with the total count in showDate. pageNum is the total page count passed
     * to setPage. It starts at 1 and keeps its last value when the count is not above 10.
     */
    private int perPager = 10;
    private int pageNum = 1;
    private List<String> info = new ArrayList<>();
    private static final String ARG_PARAM = "type";
    private int type = 1;          //1:公司可见（默认）,0:平台可见
    private boolean isInIt=false;

    private List<RecommendModel.RecommendVo> recommendVoList;

    /**
     * Stays 0 when no employee is stored, and is still sent with every request.
     */
    private int company_id;

    //当前登录
    private String employeeJson;
    private Employee employee;

    /**
     * The type goes into the arguments and is read back in onCreate, where 1 is the default if it
     * is missing.
     */
    public static InternalRecommendationFragment newInstance(int param) {
        InternalRecommendationFragment fragment = new InternalRecommendationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM, 1);
        }

        // Read in onCreate, before any request, because refreshDate sends company_id with every
        // call.
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        if (employee != null) {
            company_id = employee.getCompany_id();
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
        initRefreshLayout();
        isInIt = true;
    }

    private void initAdapter() {
        setLayoutManager(contentLayout);
        contentLayout.setAdapter(getAdapter());
        // A refresh always asks for page 1. Load more passes the page number supplied by
        // XRecyclerView, and showDate appends any page above 1.
        contentLayout.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                refreshDate(1);
            }

            @Override
            public void onLoadMore(int currentPage) {
                refreshDate(currentPage);
            }
        });
        contentLayout.useDefLoadMoreView();
    }


    private void initRefreshLayout() {

        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // Pull-to-refresh follows the same path as the list's own refresh and reloads page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshDate(1));
    }

    /**
     * Example: type 0 with page 2 calls only loadData(2, PLATFORM_VISIBLE, company_id). Type 1
     * also requests the marquee data on every call, including load more. Any other type sends
     * nothing.
     */
    private void refreshDate(int page) {
        switch (type) {
            case 0:
                getP().loadData(page, OpenTagEnum.PLATFORM_VISIBLE, company_id);
                break;
            case 1:
                getP().loadData(page, OpenTagEnum.COMPANY_VISIBLE, company_id);
                getP().getRecommendData(company_id);
                break;

        }

    }

    @Override
    public PInternalRecommendation newP() {
        return new PInternalRecommendation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_internal_recommendation;
    }

    @Override
    protected void lazyLoad() {
        // The marquee's visibility is set for the type before the first page is requested.
        invisibleMarqueen(type);
        refreshDate(1);
    }

    /**
     * Type values other than 0 or 1 leave the marquee's visibility as it was.
     */
    private void invisibleMarqueen(int type) {
        switch (type) {
            case 0:
                mMarqueenViewLinearLayout.setVisibility(View.GONE);
                break;
            case 1:
                mMarqueenViewLinearLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private RecyclerItemCallback<Position, PushRecordAdapter.ViewHolder> recItemClick = new RecyclerItemCallback<Position, PushRecordAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, Position model, int tag, PushRecordAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            // Only the type goes with the launch. The tapped Position is passed by storing its
            // JSON under "positionDataJson" in SharedPref.
            JobDetailsAct.lunch(context, type);
            Gson gson = new Gson();
            String positionJson = gson.toJson(model);
            SharedPref.getInstance(context).putString("positionDataJson", positionJson);
        }
    };

    @Override
    public PushRecordAdapter getAdapter() {
        // Created once with the fragment's type. Later calls, such as from showDate, also call
        // notifyDataSetChanged before returning the adapter.
        if (adapter == null) {
            adapter = new PushRecordAdapter(getActivity(), type);
            adapter.setRecItemClick(recItemClick);
        } else {
            adapter.notifyDataSetChanged();
        }
        return adapter;
    }


    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(context);
    }

    /**
     * Only the spinner is reset on error; the list and empty view stay as they were.
     */
    public void showError(NetError error) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void showDate(InternalRecommendationResult abstractResult, int currentPage) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }


        // A null-marked or non-SUCCESS response changes nothing beyond stopping the spinner.
        if (!abstractResult.isNull()) {
            if (abstractResult.getResultCode().equals("SUCCESS")) {
                if (abstractResult.getResult() != null) {
                    InternalRecommendationResult.Result result = abstractResult.getResult();
                    if (result != null) {
                        int totalPager = result.getCount();
                        List<Position> internalRecommendationData = result.getPositionList();
                        // Example: count 25 is above 10, 25 % 10 is 5, so pageNum = 25 / 10 + 1 =
                        // 3. Count 30 gives exactly 3. Count 8 leaves pageNum unchanged.
                        if (totalPager > perPager) {
                            pageNum = totalPager % 10 == 0 ? totalPager / 10 : (totalPager / 10) + 1;
                        }


                        // Rows on page 1 replace the list and rows on later pages are appended. An
                        // empty page 1 shows the empty view, while an empty later page leaves the
                        // current rows in place.
                        if (internalRecommendationData != null && internalRecommendationData.size() > 0) {
                            showEmpty(false);
                            if (currentPage > 1) {
                                getAdapter().addData(internalRecommendationData);
                            } else {
                                getAdapter().setData(internalRecommendationData);
                            }
                        } else {
                            if (1 == currentPage) {
                                showEmpty(true);
                            }
                        }
                    } else {
                        showEmpty(true);
                    }

                    // Passes the current page and the total page count to the list for its
                    // load-more handling.
                    contentLayout.setPage(currentPage, pageNum);
                } else {
                    showEmpty(true);
                }
            }
        }

    }

    /**
     * 设置跑马灯
     */
    public void showRecommendData(RecommendModel result) {
        // The marquee is replaced only when the new list is non-empty. It is stopped before the
        // adapter is swapped and started again afterwards; an empty result leaves the old marquee
        // running.
        if (result != null && result.getResultCode().equals("SUCCESS")) {
            recommendVoList = result.getResult();
            if (recommendVoList != null && recommendVoList.size() > 0) {
                mAdverView.stop();
                AdTextAdapter adTextAdapter = new AdTextAdapter(recommendVoList, getActivity());
                mAdverView.setAdapter(adTextAdapter);
                mAdverView.start();
            }
        }
    }

    /**
     * The list and the empty view are shown as exact opposites, so exactly one of them is visible.
     */
    private void showEmpty(boolean isShow) {
        mEmptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    /**
     * Returns one shared instance, created the first time SingletonHolder is used. It has no
     * arguments, so its type stays at the default of 1.
     */
    public static InternalRecommendationFragment getInstance() {
        return InternalRecommendationFragment.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static InternalRecommendationFragment instance = new InternalRecommendationFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The marquee is only stopped here when the fragment is hidden. It starts again when
        // showRecommendData receives new non-empty data, and the null check covers calls made
        // before the views are bound.
        if (!getUserVisibleHint()) {
            if (mAdverView != null) {
                mAdverView.stop();
            }
        }

    }
}
