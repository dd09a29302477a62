/*
 * Shows courses loaded by the presenter in a pull-to-refresh list and opens ChapterListActivity
 * for the tapped course. initData sets up the adapter, colours the refresh indicator and hooks up
 * the pull gesture, then requests the list once. Each pull repeats the same request with an empty
 * string argument. The presenter answers through showData or showError, and both first stop the
 * refresh spinner.
 */
package com.dorvalix.outsource.mvp.view.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
     * Extra key for the tapped course; ChapterListActivity reads the same "courses" key.
     */
    public static final String TAG = "courses";

    @BindView(R.id.content_view)
    XRecyclerContentLayout contentLayout;

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;


    private CourseAdapter courseAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        mTitle.setText("课程列表");
        initAdapter();

        getvDelegate().visible(true, navBack);

        //初始化刷新
        initRefreshLayout();

        //下拉刷新
        initRefresh();

        // First load; later loads come only from the pull-to-refresh listener.
        getP().getCoursesList(context, "");
    }


    private void initRefresh() {
        contentLayout.getSwipeRefreshLayout().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getP().getCoursesList(context, "");
            }
        });
    }

    /**
     * Must run before any showData call, which uses courseAdapter directly.
     */
    private void initAdapter() {
        setLayoutManager(contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(getAdapter());
    }

    public void setLayoutManager(XRecyclerView xrv) {
        xrv.setHasFixedSize(true);
        xrv.verticalLayoutManager(context);
    }

    /**
     * Creates the adapter and attaches the click callback on the first call; later calls only
     * refresh the existing adapter, so the callback is set once.
     */
    private CourseAdapter getAdapter() {
        if (courseAdapter == null) {
            courseAdapter = new CourseAdapter(context);
            courseAdapter.setRecItemClick(itemCallback);
        } else {
            courseAdapter.notifyDataSetChanged();
        }
        return courseAdapter;
    }

    private void initRefreshLayout() {
        // The spinner cycles through these four colours while refreshing.
        contentLayout.getSwipeRefreshLayout()
                .setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    @Override
    public PCourseActivity newP() {
        return new PCourseActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_course;
    }

    private RecyclerItemCallback<RuankoCourse, CourseAdapter.ViewHolder> itemCallback = new RecyclerItemCallback<RuankoCourse, CourseAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, RuankoCourse model, int tag, CourseAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            switch (tag) {
                default:
                    toChapterList(model);
                    break;
            }
        }
    };

    /**
     * The course travels as a Serializable extra, which matches getSerializableExtra on the
     * receiving side.
     */
    private void toChapterList(RuankoCourse model) {
        Intent intent = new Intent(this, ChapterListActivity.class);
        intent.putExtra(TAG, model);
        startActivity(intent);
    }

    /**
     * A null reply or null inner result shows the "no data" toast. A null or empty list keeps the
     * rows already shown and shows no toast. A list of, for example, three courses replaces the
     * current rows.
     */
    public void showData(CourseResult courseResult) {
        contentLayout.getSwipeRefreshLayout().setRefreshing(false);
        if (courseResult != null && courseResult.getResult() != null) {
            List<RuankoCourse> courseList = courseResult.getResult().getList();
            if (courseList != null && courseList.size() > 0) {
                courseAdapter.setData(courseList);
            }
        } else {
            getvDelegate().toastShort("暂无数据");
        }
    }

    /**
     * Every error stops the spinner and shows the same retry toast, whatever the error holds.
     */
    public void showError(NetError error) {
        contentLayout.getSwipeRefreshLayout().setRefreshing(false);
        getvDelegate().toastShort("服务器开小差，请重试");
    }


    @OnClick({R.id.nav_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            default:
                break;
        }
    }
}
