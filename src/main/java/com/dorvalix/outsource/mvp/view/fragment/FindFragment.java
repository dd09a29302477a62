/*
 * Shows a discovery screen with an auto-playing banner of activities above a four-column grid of
 * entries, both filled from requests built from the signed-in employee's ids read from SharedPref.
 * refreshData sends two presenter requests: showData fills the banner list and shows or hides the
 * banner frame, showAssemblyData fills the grid adapter, and showDataError only stops the refresh
 * spinner. The images list is shared by the fragment and the banner adapter. Autoplay runs only
 * while that list holds more than one item, and it is stopped on pause and when the fragment is
 * hidden. isInIt is set once initData has finished setting up views, so visibility changes refresh
 * data only after that. Tapping a grid entry opens a web page when the entry has a detail URL;
 * otherwise the entry's assembly id picks the screen to open.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.BannerAdatpter;
import com.dorvalix.outsource.adapter.FindExerciseAdapter;
import com.dorvalix.outsource.mvp.model.AssemblyListModel;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ListOperationakActivitiesModel;
import com.dorvalix.outsource.mvp.present.PFind;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.mvp.view.activity.advice.BossMailAct;
import com.dorvalix.outsource.mvp.view.activity.course.CourseActivity;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现主Fragment
 */

public class FindFragment extends XFragment<PFind> {

    //轮播表
    @BindView(R.id.banner_viewPager)
    ViewPager mBannerViewPager;
    @BindView(R.id.banner_indicator)
    Indicator indicator;
    private BannerComponent bannerComponent;
    private BannerAdatpter bannerAdapter;
    /**
     * The same list instance is handed to BannerAdatpter in initBanner. showData clears and
     * refills it rather than replacing it, and onResume and setUserVisibleHint check its size
     * before starting autoplay.
     */
    private List<ListOperationakActivitiesModel.ResultBean.ListBean> images = new ArrayList<>();
    @BindView(R.id.find_swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    //Exercise
    @BindView(R.id.xrecycle_find)
    RecyclerView mFindRecyclerView;
    private FindExerciseAdapter mFindExerciseAdapter;
    @BindView(R.id.frame_banner)
    FrameLayout mBannerLayout;
    /**
     * Parsed once in initData from the "employeeJson" preference. It stays null when nothing is
     * stored, and then refreshData sends no requests.
     */
    private Employee employee;
    /**
     * True from the end of initData until onDestroyView, so setUserVisibleHint refreshes only when
     * the views and employee are ready.
     */
    private boolean isInIt=false;

    /**
     * Returns a new instance on every call, so each host activity gets its own fragment.
     */
    public static FindFragment getInstance() {
        return new FindFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps two pages on each side of the current banner page alive, so nearby pages are not
        // rebuilt while autoplay scrolls.
        mBannerViewPager.setOffscreenPageLimit(2);
        // Must run before refreshData, which needs the employee's ids to build both requests.
        employee = GsonUtils.parserJsonToArrayBean(SharedPref.getInstance(context).getString("employeeJson", null), Employee.class);
        initBanner();
        initSwipeLayout();
        isInIt=true;
        mBannerViewPager.setOnTouchListener(mViewPageListener);
        // Loads at once only if already visible; otherwise the first load waits for
        // setUserVisibleHint(true), which checks the isInIt flag set above.
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    /**
     * Left empty because loading is driven by initData and setUserVisibleHint.
     */
    @Override
    protected void lazyLoad() {

    }

    public void showData(ListOperationakActivitiesModel result) {
        // The spinner is stopped first, whatever the result code, so a failed or empty response
        // still ends the pull-to-refresh.
        swipeRefreshLayout.setRefreshing(false);
        if (result.getResultCode().equals("SUCCESS")) {
            ListOperationakActivitiesModel.ResultBean resultBean = result.getResult();
            if (resultBean != null) {
                List<ListOperationakActivitiesModel.ResultBean.ListBean> listBeans = resultBean.getScrollBarList();
                List<ListOperationakActivitiesModel.ResultBean.ListBean> iconListBeans = resultBean.getIconList();
                // A null or empty scroll bar list hides the whole banner frame; one or more items
                // show it.
                if (listBeans != null && listBeans.size() > 0) {
                    getvDelegate().visible(true, mBannerLayout);
                    images.clear();
                    images.addAll(listBeans);
                    if (bannerAdapter != null) {
                        bannerAdapter.setData(images);
                        // With one item autoplay is stopped so a single page does not cycle; with
                        // two or more the scroll duration is set to 1000 and the autoplay interval
                        // to 3000 before autoplay starts.
                        if (images.size() > 1) {
                            bannerComponent.setScrollDuration(1000);
                            bannerComponent.setAutoPlayTime(3000);
                            bannerComponent.startAutoPlay();
                        } else {
                            bannerComponent.stopAutoPlay();
                        }
                    }
                } else {
                    getvDelegate().gone(true, mBannerLayout);
                }
            }
        }
    }

    public void showAssemblyData(AssemblyListModel abstractResult) {

        // A null or non-SUCCESS response leaves the grid unchanged, while SUCCESS with a null
        // result clears it through an empty list.
        if (abstractResult != null && "SUCCESS".equals(abstractResult.getResultCode())) {
            List<AssemblyListModel.ResultBean> listBeans = abstractResult.getResult();
            if (listBeans != null) {
                getAdapter().setData(listBeans);
            } else {
                getAdapter().setData(new ArrayList<>());
            }
        }

    }


    /**
     * Only the spinner is reset; the banner and grid keep whatever they last showed.
     */
    public void showDataError(NetError netError) {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * <p>初始化轮播控件</p>
     */
    private void initBanner() {
        // The adapter receives the shared images list, so later updates go through setData on this
        // same adapter.
        bannerComponent = new BannerComponent(indicator, mBannerViewPager, false);
        bannerAdapter = new BannerAdatpter(context, images);
        bannerComponent.setAdapter(bannerAdapter);
    }


    /**
     * <p>设置滑动监听</p>
     */
    private void initSwipeLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Pull-to-refresh reruns both the banner and the grid requests.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        mFindRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // getAdapter creates the grid adapter on its first call and attaches the item click
        // callback to it.
        mFindRecyclerView.setAdapter(getAdapter());

    }

    private RecyclerItemCallback<AssemblyListModel.ResultBean, FindExerciseAdapter.ViewHolder> mineRecItemClick = new RecyclerItemCallback<AssemblyListModel.ResultBean, FindExerciseAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, AssemblyListModel.ResultBean resultBean, int tag, FindExerciseAdapter.ViewHolder holder) {
            super.onItemClick(position, resultBean, tag, holder);
            int assembleId = resultBean.getAssemblyId();
            String assembleName = resultBean.getAssemblyName();
            String detailUrl = resultBean.getDetailUrl();
            // An entry with a non-empty detail URL always opens in WebAct, whatever its assembly
            // id.
            if (StringUtil.isNotEmpty(detailUrl, true)) {
                WebAct.launch(context, detailUrl, assembleName,false);
            } else {

                // Example: an entry with no URL and id 2 opens BossMailAct, and one with id 6
                // opens CourseActivity; any other id does nothing.
                switch (assembleId) {
                    case 2:
                        Router.newIntent(getActivity())
                                .to(BossMailAct.class)
                                .launch();
                        break;
                    case 6:
                        Router.newIntent(context)
                                .to(CourseActivity.class)
                                .launch();
                        break;
                }

            }

        }
    };

    /**
     * Created lazily on the first call. Every later call, including those from showAssemblyData,
     * also calls notifyDataSetChanged before returning the adapter.
     */
    public FindExerciseAdapter getAdapter() {
        if (mFindExerciseAdapter == null) {
            mFindExerciseAdapter = new FindExerciseAdapter(context);
            mFindExerciseAdapter.setRecItemClick(mineRecItemClick);
        } else {
            mFindExerciseAdapter.notifyDataSetChanged();
        }

        return mFindExerciseAdapter;
    }

    /**
     * 刷新接口请数据
     */
    private void refreshData() {
        // Both requests need the employee's ids, so nothing is sent when no employee was stored.
        if (employee != null) {
            getP().listOperationakActivities(employee.getEmployee_id(), employee.getDepartment_id());
            getP().getAssemblyList(employee.getCompany_id());
        }
    }

    @Override
    public PFind newP() {
        return new PFind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses the same threshold as showData: autoplay resumes only when there is more than one
        // image.
        if (images.size() > 1) {
            bannerComponent.startAutoPlay();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        bannerComponent.stopAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setUserVisibleHint checks bannerComponent for null before using it. Resetting isInIt
        // blocks refreshes until initData runs again.
        bannerComponent = null;
        isInIt = false;
    }


    /***
     * 防止滑动与轮播点击冲突
     */
    private View.OnTouchListener mViewPageListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    swipeRefreshLayout.setEnabled(true);

                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    swipeRefreshLayout.setEnabled(false);
                    break;
                }
            }
            // Returning false lets the ViewPager still receive every event for its own paging and
            // clicks.
            return false;
        }

    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This callback can run before initData or after the views are destroyed, which is why
        // isInIt and bannerComponent are checked before use.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if(isInIt){
                refreshData();
                if (bannerComponent != null && images != null && images.size() > 1) {
                    bannerComponent.startAutoPlay();
                }
            }

        } else {
            // Hiding the fragment always stops autoplay; it restarts on the next visible call only
            // when more than one image is loaded.
            if (bannerComponent != null) {
                bannerComponent.stopAutoPlay();
            }
        }

    }

}
