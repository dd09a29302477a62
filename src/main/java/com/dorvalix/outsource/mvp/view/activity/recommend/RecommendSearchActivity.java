/*
 * Searches job positions for recommendation. Each change to the search text, a pull-to-refresh, or
 * a load-more request from the list asks the presenter for a page of results. The query is
 * filtered by a visibility tag chosen from the intent's "type" extra and by the company id of the
 * employee stored in SharedPref. The presenter replies through showSearchData, which sets or
 * appends list items and sets the page count, or through showError. Tapping a result starts
 * JobDetailsAct and saves the chosen Position as JSON in SharedPref.
 */
package com.dorvalix.outsource.mvp.view.activity.recommend;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.PushRecordAdapter;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.InternalRecommendationResult;
import com.dorvalix.outsource.mvp.model.OpenTagEnum;
import com.dorvalix.outsource.mvp.model.Position;
import com.dorvalix.outsource.mvp.present.PRecommendSearchActivity;
import com.dorvalix.outsource.mvp.view.IPushSearch;
import com.dorvalix.outsource.util.GsonUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class RecommendSearchActivity extends XActivity<PRecommendSearchActivity> implements IPushSearch {
    @BindView(R.id.al_main_search)
    AutoLinearLayout mSearchLinearLayout;
    @BindView(R.id.iv_clear)
    ImageView mSearchClear;
    @BindView(R.id.et_search)
    EditText mSearchEditView;
    @BindView(R.id.recyclerView_search)
    XRecyclerView mSearchRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyView;
    @BindView(R.id.tool_right_text)
    TextView rightTextView;

    //搜索功能需要的数据
    private int perPager = 10;
    /**
     * Total number of pages. It is recalculated from each successful response's count and passed
     * to the list so that load-more can stop at the last page.
     */
    private int pageNum = 1;
    private String searchKey = "";

    /**
     * Declared here but not read anywhere in this class.
     */
    private static final int REFRESH_COMPLETE = 1001;
    private String employeeJson;
    private Employee employee;
    private int company_id;
    /**
     * Stays PLATFORM_VISIBLE for every type except 1, which switches to COMPANY_VISIBLE.
     */
    private OpenTagEnum mOpenTagEnum = OpenTagEnum.PLATFORM_VISIBLE;
    private int type;
    private PushRecordAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        switch (type){
            case 0:
                mOpenTagEnum = OpenTagEnum.PLATFORM_VISIBLE;
                break;
            case 1:
                mOpenTagEnum = OpenTagEnum.COMPANY_VISIBLE;
                break;

        }
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        // When there is no stored employee, or parsing gives null, company_id keeps its default of
        // 0.
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        if (employee != null) {
            company_id = employee.getCompany_id();
        }
        getvDelegate().visible(true, mSearchLinearLayout);
        getvDelegate().visible(true,rightTextView);
        rightTextView.setText("取消");
        initAdapter();
        initRefreshLayout();
        setListener();
    }

    private void setListener() {
        mSearchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchKey = editable.toString().trim();
                // Each edit triggers a page-1 request straight away with the trimmed text. Unlike
                // onRefresh, this path does not check company_id first.
                getP().pushSearchData(searchKey, 1, mOpenTagEnum, company_id);
            }
        });
    }

    @OnClick({R.id.iv_clear, R.id.tool_right_text})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            // Clearing the text fires afterTextChanged, which reloads page 1 with an empty key.
            mSearchEditView.setText("");
        } else if (id == R.id.tool_right_text) {
            finish();
        }
    }

    private void initAdapter() {
        setLayoutManager(mSearchRecyclerView);
        mSearchRecyclerView.setAdapter(getAdapter());
        mSearchRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A company id of 0 means no employee company is known, so the request is skipped
                // and a toast is shown instead.
                if (company_id != 0) {
                    getP().pushSearchData(searchKey, 1, mOpenTagEnum, company_id);
                } else {
                    getvDelegate().toastShort("未配置公司，请联系管理员");
                }
            }

            @Override
            public void onLoadMore(int page) {
                // The page number comes from XRecyclerView, which tracks it against the total set
                // through setPage.
                getP().pushSearchData(searchKey, page, mOpenTagEnum, company_id);

            }
        });
        mSearchRecyclerView.useDefLoadMoreView();
    }

    private void initRefreshLayout() {
        //初始化谷歌刷新控件的进度条颜色
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //设置UI刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshDate();
        });
        //设置下面这句代码，进入的时候就会自动刷新
        refreshDate();
    }

    private void refreshDate() {
        getP().pushSearchData(searchKey, 1, mOpenTagEnum, company_id);
    }

    public void showEmpty(boolean show) {
        // Makes exactly one of the two views visible and hides the other with gone.
        getvDelegate().visible(true, show ? mEmptyView : mSearchRecyclerView);
        getvDelegate().gone(true, show ? mSearchRecyclerView : mEmptyView);
    }

    @Override
    public PushRecordAdapter getAdapter() {
        // Creates the adapter lazily on the first call. Any later call also calls
        // notifyDataSetChanged before returning the same instance.
        if (adapter == null) {
            adapter = new PushRecordAdapter(context,type);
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

    @Override
    public PRecommendSearchActivity newP() {
        return new PRecommendSearchActivity();
    }

    /**
     * A field initializer sets this callback when the activity is constructed, so it already
     * exists when initAdapter first creates the adapter.
     */
    private RecyclerItemCallback<Position, PushRecordAdapter.ViewHolder> recItemClick = new RecyclerItemCallback<Position, PushRecordAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, Position model, int tag, PushRecordAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            JobDetailsAct.lunch(context,type);
            Gson gson = new Gson();
            String positionDataJson = gson.toJson(model);
            // The selected Position is stored under "positionDataJson", and this write comes after
            // the launch call.
            SharedPref.getInstance(context).putString("positionDataJson", positionDataJson);
        }
    };

    public void showSearchData(InternalRecommendationResult model, int page) {
        // Stops the refresh spinner before checking the result, so it stops even when the response
        // is ignored.
        mSwipeRefreshLayout.setRefreshing(false);
        if (!model.isNull()) {
            if (model.getResultCode().equals("SUCCESS")) {
                if (model.getResult() != null) {
                    InternalRecommendationResult.Result result = model.getResult();
                    int count = result.getCount();
                    List<Position> positionList = result.getPositionList();
                    // The page count is count divided by 10, rounded up: 25 results give 2 with
                    // remainder 5, so 3 pages. With 10 or fewer results, pageNum is set to
                    // 1.
                    if (count > perPager) {
                        int remainder = count % 10;
                        int i = count / 10;
                        pageNum = remainder == 0 ? i : i + 1;
                    } else {
                        pageNum = 1;
                    }
                    if (positionList != null && positionList.size() > 0) {
                        showEmpty(false);
                        // Pages after the first are appended to the existing items, while page 1
                        // replaces them.
                        if (page > 1) {
                            getAdapter().addData(positionList);
                        } else {
                            getAdapter().setData(positionList);
                        }
                        mSearchRecyclerView.setPage(page, pageNum);
                    } else {
                        // An empty later page leaves the items already shown in place. Only an
                        // empty first page switches to the empty view.
                        if (1 == page) {
                            showEmpty(true);
                        }
                    }
                } else {
                    // A SUCCESS response with no result body shows the empty view whatever page
                    // was requested.
                    showEmpty(true);
                }
            }
        }
    }

    public void showError(NetError e) {
        // Stops the spinner on failure as well, so a failed request does not leave it running.
        mSwipeRefreshLayout.setRefreshing(false);
        getvDelegate().toastShort(e.getMessage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_search;
    }
}
