/*
 * Search screen for recommendable positions. Each edit to the search box, each pull-to-refresh and
 * each load-more asks the presenter for one page filtered by keyword, visibility scope and company
 * id, and the presenter answers through showSearchData. The scope comes from the intent's "type"
 * extra, and the company id from the employee JSON kept in SharedPref. initData reads both before
 * the first request is made. A delayed Handler message hides the refresh spinner on a timer rather
 * than when results arrive. Tapping a result stores it as JSON and opens the job details screen.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.PushRecordaAdapter;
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
    @BindView(R.id.tool_right_text)
    TextView rightTextView;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    @BindView(R.id.iv_clear)
    ImageView mSearchClear;
    @BindView(R.id.al_main_search)
    AutoLinearLayout mSearchLinearLayout;
    @BindView(R.id.et_search)
    EditText mSearchEditView;

    private SVProgressHUD progressHUD;
    private PushRecordaAdapter adapter;
    /**
     * Page size. A response with more results than this updates pageNum.
     */
    private int perPager = 10;
    /**
     * Total page count. It stays 1 until a response reports more than perPager results, and it is
     * not reset by smaller later responses.
     */
    private int pageNum = 1;
    private int type;
    private String searchKey = "";
    private int company_id;//公司id
    private Employee employee;
    private String employeeJson;//Employee 对象Json  string
    /**
     * Kept as the default for any "type" extra other than 0 or 1.
     */
    private OpenTagEnum mOpenTagEnum = OpenTagEnum.PLATFORM_VISIBLE;
    /**
     * xRecyclerview 的刷新控件消失的控制
     */
    private static final int REFRESH_COMPLETE = 1001;

    /**
     * 请求失败控制
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // REFRESH_COMPLETE turns off the swipe-refresh spinner. It is sent 500 ms after each
            // typed search and 3000 ms after each refreshDate call.
            switch (msg.what) {
                case REFRESH_COMPLETE:
                    handler.removeCallbacksAndMessages(REFRESH_COMPLETE);
                    contentLayout.getSwipeRefreshLayout().setRefreshing(false);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        // Type 0 selects platform-wide visibility, and type 1 selects company visibility. The same
        // type is also given to the adapter and to the job details screen.
        switch (type) {
            case 0:
                mOpenTagEnum = OpenTagEnum.PLATFORM_VISIBLE;
                break;
            case 1:
                mOpenTagEnum = OpenTagEnum.COMPANY_VISIBLE;
                break;
            default:
                break;
        }
        //获取employee对象
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        // If no employee can be parsed, company_id stays 0. onRefresh treats 0 as no company
        // configured, but typed searches, load-more and refreshDate still send it.
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        if (null != employee) {
            company_id = employee.getCompany_id();
        }

        getvDelegate().visible(true, mSearchLinearLayout);
        getvDelegate().visible(true, rightTextView);
        rightTextView.setText("取消");

        //初始化adapter
        initAdapter();
        //初始化刷新控件
        initRefreshLayout();

        // initRefreshLayout has already issued the first search, with an empty key, before this
        // watcher is attached.
        setListener();

    }

    private void setListener() {
        mSearchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The trimmed text is kept in searchKey so that refresh and load-more reuse it.
                // Every change restarts at page 1.
                searchKey = editable.toString().trim();
                getP().pushSearchData(searchKey, 1, mOpenTagEnum, company_id);
                handler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 500);
            }
        });
    }

    @OnClick({R.id.tool_right_text, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            //退出
            case R.id.tool_right_text:
                // The pending spinner message is removed before finishing, so it is not delivered
                // to a closed screen.
                handler.removeMessages(REFRESH_COMPLETE);
                finish();
                break;
            //清空搜索内容
            case R.id.iv_clear:
                // Setting the text fires afterTextChanged, so clearing also runs a search with an
                // empty key.
                mSearchEditView.setText("");
                break;
        }
    }


    private void initAdapter() {
        setLayoutManager(contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(getAdapter());
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Only this list refresh checks company_id; onLoadMore requests the given page
                // without the check.
                if (company_id != 0) {
                    getP().pushSearchData(searchKey,1, mOpenTagEnum, company_id);
                } else {
                    getvDelegate().toastShort("未配置公司，请联系管理员");
                }
            }

            @Override
            public void onLoadMore(int page) {
                getP().pushSearchData(searchKey,page, mOpenTagEnum, company_id);
            }
        });
        contentLayout.getRecyclerView().useDefLoadMoreView();
    }

    /**
     * 刷新控件初始化
     */
    private void initRefreshLayout() {
        contentLayout.getSwipeRefreshLayout().setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        contentLayout.getSwipeRefreshLayout().setOnRefreshListener(() -> refreshDate());
        // The first page is loaded immediately, without waiting for a pull.
        refreshDate();
    }

    /**
     * 下拉刷新页面
     */
    private void refreshDate() {
        getP().pushSearchData(searchKey,1, mOpenTagEnum, company_id);
        handler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 3000);
    }


    @Override
    public PushRecordaAdapter getAdapter() {
        // recItemClick is a field initializer, so it is already set when the adapter is first
        // created here. Later calls only notify a data change, which means each getAdapter call in
        // showSearchData re-notifies the list.
        if (adapter == null) {
            adapter = new PushRecordaAdapter(context,type);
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
    public int getLayoutId() {
        return R.layout.activity_recommend_search;
    }

    @Override
    public PRecommendSearchActivity newP() {
        return new PRecommendSearchActivity();
    }

    public void showError(NetError error) {
    }

    public void showSearchData(InternalRecommendationResult model,int page) {
        if (!model.isNull()) {
            String resultCode = model.getResultCode();
            if (resultCode.equals("SUCCESS") && null != model.getResult()) {
                InternalRecommendationResult.Rresult dataSource = model.getResult();
                int count = dataSource.getCount();
                List<Position> positionList = dataSource.getPositionList();
                if (count > perPager) {
                    // Rounds up to whole pages. For example, 25 results give 3 pages, 20 give 2,
                    // and 10 or fewer leave pageNum unchanged.
                    pageNum = (count % perPager == 0) ? count / perPager : (count / perPager + 1);
                }

                 // Page 1 replaces the list, and later pages are appended to it.
                 if (page>1) {
                    getAdapter().addData(positionList);
                } else {
                    getAdapter().setData(positionList);
                }
                // Gives the list the page just shown and the total page count.
                contentLayout.getRecyclerView().setPage(page, pageNum);
                if (getAdapter().getItemCount() < 1) {
                }
            }


        }

    }

    private RecyclerItemCallback<Position, PushRecordaAdapter.ViewHolder> recItemClick
            = new RecyclerItemCallback<Position, PushRecordaAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, Position model, int tag, PushRecordaAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);

            // Opens the details screen with the same type, then stores the tapped position in
            // SharedPref as JSON under "positionDataJson".
            JobDetailsAct.lunch(context, type);
            String positionDataJson = new Gson().toJson(model);
            SharedPref.getInstance(context).putString("positionDataJson", positionDataJson);


        }

    };
}
