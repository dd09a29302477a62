/*
 * Shows a swipe-to-refresh list of courses and opens ChapterListActivity for the course the user
 * taps. initData wires the title, adapter, back button and refresh spinner, then asks the
 * PCourseActivity presenter for the course list. Pull-to-refresh sends the same request again.
 * Results are handled in showData and errors in showError, and both stop the spinner. The adapter
 * is shared state: it is created once in getAdapter, and showData uses it directly, so initAdapter
 * must run before any result is shown.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.CourseAdapter;
import com.dorvalix.outsource.mvp.model.CourseResult;
import com.dorvalix.outsource.mvp.model.RuankoCourse;
import com.dorvalix.outsource.mvp.present.PCourseActivity;

import java.util.List;

public class CourseActivity extends XActivity<PCourseActivity> {
    /**
     * Key for the Intent extra that carries the tapped course, so the receiving activity must read
     * the course back under this same string.
     */
    public static final String TAG = "courses";
    @BindView(R.id.nav_back)
    ImageView navBack;

    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.content_view)
    XRecyclerContentLayout contentLayout;

    /**
     * Created lazily by getAdapter. showData calls setData on it without a null check, so it must
     * not be used before initAdapter has run.
     */
    private CourseAdapter courseAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("课程列表");
        // Runs before the first request so that courseAdapter exists by the time showData fills
        // it.
        initAdapter();
        getvDelegate().visible(true, navBack);
        initRefreshLayout();
        initRefresh();
        // Initial load with an empty string as the second argument, the same call the refresh
        // listener makes.
        getP().getCoursesList(context,"");
    }

    private void initRefresh() {
        contentLayout.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reissues the initial request, and the spinner it starts is stopped only
                // by showData or showError.
                getP().getCoursesList(context,"");
            }
        });
    }

    /**
     * 填充
     */
    private void initAdapter() {
        setLayoutManager(contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(getAdapter());
    }

    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    /**
     * 获取adapter
     */
    private CourseAdapter getAdapter() {
        // The first call builds the adapter and attaches the click callback. A later call returns
        // the same instance after notifyDataSetChanged, so the list is never replaced.
        if (courseAdapter == null) {
            courseAdapter = new CourseAdapter(context);
            courseAdapter.setRecItemClick(itemCallback);
        } else {
            courseAdapter.notifyDataSetChanged();
        }
        return courseAdapter;
    }

    /**
     * As a field initializer this is assigned when the activity is constructed, which is before
     * initData, so getAdapter never attaches a null callback.
     */
    private RecyclerItemCallback<RuankoCourse, CourseAdapter.ViewHolder> itemCallback = new RecyclerItemCallback<RuankoCourse, CourseAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, RuankoCourse model, int tag, CourseAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            toChapterList(model);
        }
    };

    private void initRefreshLayout() {
        contentLayout.getSwipeRefreshLayout()
                .setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                        android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_course;
    }

    @Override
    public PCourseActivity newP() {
        return new PCourseActivity();
    }

    private void toChapterList(RuankoCourse model){
        Intent intent = new Intent(this,ChapterListActivity.class);
        intent.putExtra(TAG,model);
        startActivity(intent);
    }


    public void showData(CourseResult courseResult) {
        // The spinner is stopped before any branching, so it ends on every outcome, including the
        // toast path.
        contentLayout.getSwipeRefreshLayout().setRefreshing(false);
        // The toast appears only when the result or its inner result is null. A non-null result
        // whose list is null or has zero items falls through silently, and the adapter keeps the
        // rows it already had.
        if(courseResult != null && courseResult.getResult() != null ) {
            List<RuankoCourse> ruankoCourses = courseResult.getResult().getList();
            if(ruankoCourses != null && ruankoCourses.size()>0) {
                courseAdapter.setData(ruankoCourses);
            }
        }else {
            getvDelegate().toastShort("暂无数据");
        }
    }

    /**
     * The NetError is not inspected, so every failure shows the same message.
     */
    public void showError(NetError error) {
        contentLayout.getSwipeRefreshLayout().setRefreshing(false);
        getvDelegate().toastShort("服务器开小差，请重试");
    }
    @OnClick({R.id.nav_back})
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler, and it closes the activity.
        switch (view.getId()){
            case R.id.nav_back:
                finish();
                break;
        }
    }
}
