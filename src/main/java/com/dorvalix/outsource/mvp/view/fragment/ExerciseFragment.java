/*
 * Shows two swipeable pages of activities, the company activity list and the user's own
 * participation list, each an XRecyclerContentLayout inside a ViewPager linked to a TabLayout.
 * fetchData parses the employee cached in SharedPref as JSON and asks the PExercise presenter for
 * page 1. Results come back through the public show methods, which fill the two adapters and their
 * page counts. The cached employee, the last clicked bean of each list and the praiseFromMine flag
 * are shared between the click callbacks and showPraiseData, so a like result updates the row that
 * sent it. initData must run before any page is shown, because the pager and both refresh layouts
 * read the views it creates.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.EmployeeExerciseAdapter;
import com.dorvalix.outsource.adapter.GridItem;
import com.dorvalix.outsource.adapter.MineExerciseAdapter;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.EmployeeExercise;
import com.dorvalix.outsource.mvp.model.EmployeeExerciseBean;
import com.dorvalix.outsource.mvp.model.MineExercise;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.present.PExercise;
import com.dorvalix.outsource.mvp.view.IExerciseFragmentV;
import com.dorvalix.outsource.mvp.view.activity.exercise.CommentAct;
import com.dorvalix.outsource.mvp.view.activity.exercise.ExerciseDetailAct;
import com.dorvalix.outsource.mvp.view.activity.exercise.ParticipansAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.widget.sagcontrolvew.SegmentedControlItem;
import com.dorvalix.outsource.widget.sagcontrolvew.SegmentedControlView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动Fragment
 */
public class ExerciseFragment extends XFragment<PExercise> implements IExerciseFragmentV, SegmentedControlView.OnSegItemClickListener {

    /**
     * Log tag used when a segment item is clicked.
     */
    private static final String THIS_FILE = "ExerciseFragment";
    /**
     * Holds the last page of the activity list from showData and is replaced on every successful
     * response.
     */
    private List<EmployeeExerciseBean> exerciseActivityList;// 活动列表
    private EmployeeExerciseAdapter erciseAdapter;
    /**
     * Bean last clicked in the activity list. showPraiseData changes this object after a like
     * succeeds, so it must still refer to the row that was liked.
     */
    private EmployeeExerciseBean employeeExercise;

    /**
     * Tags compared against the tag the adapter passes into recItemClick, which picks the action
     * for a click.
     */
    private static final int TAG_ITEM = 1001;// 点击item详情
    private static final int TAG_LIKE = 1002;// 点赞
    private static final int TAG_COMMENT = 1003;// 点击评论
    /**
     * Result body of the last successful activity-list response.
     */
    private EmployeeExercise.RequestExercise exercise;

    private Employee employee;
    /**
     * Message code for the handler. onRefresh sends it after a 3000 ms delay.
     */
    private static final int REFRESH_COMPLETE = 0;
    /**
     * Tags for clicks in the participation list, handled by mineRecItemClick.
     */
    private static final int MINE_TAG_ITEM = 1004;// 我的参与详情
    private static final int MINE_TAG_LIKE = 1005;// 点击 点赞
    private static final int MINE_TAG_COMMENT = 1006;// 点击 评论
    private List<EmployeeExerciseBean> activityByIdList;// 我的活动列表
    private EmployeeExerciseBean mineExercise;
    /**
     * Set just before each like request is sent. showPraiseData reads it to choose between
     * employeeExercise and mineExercise.
     */
    private boolean praiseFromMine;// 点赞请求来自我的参与列表
    /**
     * Total page count for the participation list. It changes only when the count exceeds
     * perPager, so otherwise it keeps its previous value, 0 at first.
     */
    private int minePagerNum;

    private static final String MINE_EXERCIS_TITLE = "我的参与";
    private static final String EMPLOYEE_EXERCIS_TITLE = "活动列表";
    /**
     * Page indexes in xlist and the ViewPager, also used as segment positions in setSegmentItem.
     */
    private static final int EMPLOYEE_EXERCISE = 0;
    private static final int MINE_EXERCISE = 1;
    private static final int MINE_TAG_SUPPOUT = 1007;// 我的参与
    private static final int TAG_SUPPOUT = 1008;// 查看报名人员
    /**
     * Request code for CommentAct. onActivityResult reloads both lists only for this code.
     */
    private static final int COMMENT_REQUEST_CODE = 101;
    /**
     * Threshold for paging. Page counts are computed only when the item count is above it, though
     * the arithmetic divides by a literal 10.
     */
    private int perPager = 10;

    /**
     * Value written to a_praisestate after a successful like. The click handlers treat any value
     * of 1 or more as already liked.
     */
    private int PRAISE_STATE = 1;// 点赞成功默认状态1
    private MineExerciseAdapter mineExerciseAdapter;
    private String segmentedItemName = EMPLOYEE_EXERCIS_TITLE;

    private int pageNum;
    private ArrayList<GridItem> mGridData;
    /**
     * Created in initData. showPraiseData uses it to display the server message when a like is not
     * accepted.
     */
    private SVProgressHUD svProgressHUD;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exercise;
    }

    /**
     * Left empty. Loading is started from setUserVisibleHint, page selection, segment clicks and
     * refresh instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Returns a new instance on every call, so each host activity gets its own fragment.
     */
    public static ExerciseFragment getInstance() {
        return new ExerciseFragment();
    }

    /**
     * Each time the fragment becomes visible to the user it calls fetchData, so page 1 of the
     * activity list is reloaded on every return to this fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisible = true;
            delayLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * Calls fetchData at once, with no delay.
     */
    private void delayLoad() {
        fetchData();
    }

    /**
     * Redraws both adapters so that bean fields changed while the fragment was in the background
     * show up. The participation adapter is null until that page has been opened once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (erciseAdapter != null) {
            erciseAdapter.notifyDataSetChanged();
        }
        if (mineExerciseAdapter != null) {
            mineExerciseAdapter.notifyDataSetChanged();
        }
    }


    protected boolean isVisible;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.exercise_viewpager)
    ViewPager exerciseViewpager;

    /**
     * Page titles read by getPageTitle. Their order must match xlist.
     */
    List<String> tablist;
    /**
     * The two page views: index 0 is the activity list and index 1 the participation list,
     * matching EMPLOYEE_EXERCISE and MINE_EXERCISE.
     */
    List<XRecyclerContentLayout> xlist;
    XRecyclerContentLayout contentLayout1;
    XRecyclerContentLayout contentLayout2;

    /**
     * The order of steps matters. xlist and both layouts must exist before initRefreshLayout loops
     * over them and before setAdapter makes the pager call getCount on xlist.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        svProgressHUD = new SVProgressHUD(context);

        xlist = new ArrayList<>();
        // Inflated with no parent because instantiateItem adds each view to the pager container
        // itself.
        contentLayout1 = (XRecyclerContentLayout) LayoutInflater.from(getContext()).inflate(R.layout.exercise_item_layout, null, false);
        contentLayout2 = (XRecyclerContentLayout) LayoutInflater.from(getContext()).inflate(R.layout.exercise_item_layout, null, false);
        xlist.add(contentLayout1);
        xlist.add(contentLayout2);
        initRefreshLayout();
        initEmployeeExerciseAdapter();
        tablist = new ArrayList<>();
        tablist.add(EMPLOYEE_EXERCIS_TITLE);
        tablist.add(MINE_EXERCIS_TITLE);

        // setupWithViewPager below fills the tabs again from the adapter's page titles, so these
        // two tabs show the same titles as tablist.
        tabLayout.addTab(tabLayout.newTab().setText(EMPLOYEE_EXERCIS_TITLE));
        tabLayout.addTab(tabLayout.newTab().setText(MINE_EXERCIS_TITLE));

        exerciseViewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(exerciseViewpager);
        exerciseViewpager.addOnPageChangeListener(onPageChangeListener);
    }


    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Page 0 reloads the activity list through fetchData, which reads the cached employee
        // again. Any other page attaches the participation adapter and loads its first page.
        // Selecting a page is one way the participation list loads at all.
        @Override
        public void onPageSelected(int position) {
            if (position == EMPLOYEE_EXERCISE) {
                fetchData();
            } else {
                updateMineExercise();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * Serves the two fixed views from xlist. isViewFromObject compares identity, and destroyItem
     * removes the view from the container so it can be added again without already having a
     * parent.
     */
    public PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return xlist.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(xlist.get(position));
            return xlist.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tablist.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    /**
     * With no cached JSON, or an empty string, nothing loads and employee keeps its earlier value.
     * Load-more, refresh and likes all need employee to be set here first.
     */
    private void fetchData() {
        String employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        if (!TextUtils.isEmpty(employeeJson)) {
            employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
            if (employee != null) {
                getP().loadDataEmployeeExercise(1, employee.getDepartment_id(), employee.getEmployee_id(), employee.getCompany_id());
            }
        }
    }

    /**
     * Empty, so a failed activity-list request leaves the list as it was.
     */
    public void showError(NetError error) {

    }

    @Override
    public PExercise newP() {
        return new PExercise();
    }

    // 初始化员工活动列表适配器
    private void initEmployeeExerciseAdapter() {
        contentLayout1.getRecyclerView().setAdapter(getAdapter());
    }


    // 初始化刷新加载布局
    private void initRefreshLayout() {
        for (XRecyclerContentLayout xRecyclerContentLayout : xlist) {
            xRecyclerContentLayout.getSwipeRefreshLayout()
                    .setColorSchemeResources(android.R.color.holo_blue_light,
                            android.R.color.holo_green_light,
                            android.R.color.holo_orange_light,
                            android.R.color.holo_green_light);
            setLayoutManager(xRecyclerContentLayout.getRecyclerView());
            xRecyclerContentLayout.getRecyclerView().useDefLoadMoreView();
            xRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
                @Override
                public void onRefresh() {
                    // A pull does not load at once. It posts REFRESH_COMPLETE, and after 3000 ms
                    // the handler reloads both lists.
                    handler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 3000);
                }

                @Override
                public void onLoadMore(int page) {
                    // Each page requests the next page only for its own list. Nothing loads
                    // until fetchData has parsed a cached employee.
                    if (employee != null) {
                        if (xRecyclerContentLayout == contentLayout1) {
                            getP().loadDataEmployeeExercise(page, employee.getDepartment_id(), employee.getEmployee_id(), employee.getCompany_id());
                        } else {
                            getP().loadDateMineExercise(employee.getEmployee_id(), page);
                        }
                    }
                }
            });
        }


    }

    /**
     * After CommentAct returns RESULT_OK, page 1 of both lists is reloaded so the comment counts
     * are current. Any other request code or result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 评论返回刷新评论数
        if (requestCode == COMMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (employee != null) {
                getP().loadDataEmployeeExercise(1, employee.getDepartment_id(), employee.getEmployee_id(), employee.getCompany_id());
                getP().loadDateMineExercise(employee.getEmployee_id(), 1);
            }
        }
    }

    /**
     * Created when the fragment is constructed, so it runs on that thread's looper. It reloads
     * page 1 of both lists and then stops the refresh spinner of the page now shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_COMPLETE) {
                if (employee != null) {
                    getP().loadDataEmployeeExercise(1, employee.getDepartment_id(), employee.getEmployee_id(), employee.getCompany_id());
                    getP().loadDateMineExercise(employee.getEmployee_id(), 1);
                }
                xlist.get(exerciseViewpager.getCurrentItem()).getSwipeRefreshLayout().setRefreshing(false);
            }
        }
    };
    /**
     * Stores the clicked bean in employeeExercise before acting, so a later like result can find
     * the row it belongs to.
     */
    private RecyclerItemCallback<EmployeeExerciseBean, EmployeeExerciseAdapter.ViewHolder> recItemClick = new RecyclerItemCallback<EmployeeExerciseBean, EmployeeExerciseAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, EmployeeExerciseBean model, int tag, EmployeeExerciseAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            employeeExercise = model;
            switch (tag) {
                case TAG_ITEM:// 点击面活动item查看详情
                    //获取活动id
                    int activity_id = model.getActivity_id();
                    // 将a_details存入SharedPref供详情页使用
                    ExerciseDetailAct.launch(context, activity_id);
                    SharedPref.getInstance(context).putInt("a_details", model.getA_details());
                    break;
                case TAG_LIKE:// 点击点赞
                    // A state of 0 sends a like and marks it as coming from the activity list. A
                    // state of 1 or more only shows a toast, and a negative state does nothing.
                    if (employeeExercise != null && employeeExercise.getA_praisestate() == 0) {
                        //执行点赞
                        praiseFromMine = false;
                        getP().loadDataPraise(employee.getEmployee_id(), model.getActivity_id());
                    } else if (employeeExercise != null && employeeExercise.getA_praisestate() >= 1) {
                        // 本地a_praisestate 值为1表示已点赞
                        getvDelegate().toastShort("活动已点赞");
                    }
                    break;
                case TAG_SUPPOUT:// 查看报名人员
                    // When a_details is 0 or less, a toast is shown and the callback returns
                    // without opening the list of people who signed up.
                    if (model.getA_details() <= 0) {
                        getvDelegate().toastShort("该活动还没有任何人报名");
                        return;
                    }
                    //获取当前活动id
                    int activity_id1 = model.getActivity_id();
                    Router.newIntent(context).to(ParticipansAct.class)
                            .putInt("activity_id", activity_id1).launch();
                    break;
                case TAG_COMMENT:
                    // 点击评论
                    Intent intent = new Intent(context, CommentAct.class);
                    intent.putExtra("activity_id", model.getActivity_id());
                    startActivityForResult(intent, COMMENT_REQUEST_CODE);
                    break;
            }

        }
    };

    /**
     * Works like recItemClick but uses the MINE_ tags, stores the bean in mineExercise and sets
     * praiseFromMine to true before a like.
     */
    private RecyclerItemCallback<EmployeeExerciseBean, MineExerciseAdapter.ViewHolder> mineRecItemClick = new RecyclerItemCallback<EmployeeExerciseBean, MineExerciseAdapter.ViewHolder>() {
        @Override
        public void onItemClick(int position, EmployeeExerciseBean model, int tag, MineExerciseAdapter.ViewHolder holder) {
            super.onItemClick(position, model, tag, holder);
            mineExercise = model;
            switch (tag) {
                case MINE_TAG_ITEM:// 我的参与详情
                    //获取活动id
                    int activity_id = model.getActivity_id();
                    // 将a_details存入SharedPref供详情页使用
                    ExerciseDetailAct.launch(context, activity_id);
                    SharedPref.getInstance(context).putInt("a_details", model.getA_details());
                    break;
                case MINE_TAG_LIKE:// 我的参与点赞
                    if (mineExercise != null && mineExercise.getA_praisestate() == 0) {
                        //执行点赞
                        praiseFromMine = true;
                        // Sends the like with the cached employee's id. The flag above makes
                        // showPraiseData update mineExercise.
                        getP().loadDataPraise(employee.getEmployee_id(), model.getActivity_id());
                    } else if (mineExercise != null && mineExercise.getA_praisestate() >= 1) {
                        // 本地a_praisestate 值为1表示已点赞
                        getvDelegate().toastShort("活动已点赞");
                    }
                    break;
                case MINE_TAG_SUPPOUT:// 我的参与报名人员
                    if (model.getA_details() <= 0) {
                        getvDelegate().toastShort("该活动还没有任何人报名");
                        return;
                    }
                    //获取当前活动id
                    int activity_id1 = model.getActivity_id();
                    Router.newIntent(context).to(ParticipansAct.class)
                            .putInt("activity_id", activity_id1).launch();
                    break;
                case MINE_TAG_COMMENT:
                    // 点击评论
                    Intent intent = new Intent(context, CommentAct.class);
                    intent.putExtra("activity_id", model.getActivity_id());
                    startActivityForResult(intent, COMMENT_REQUEST_CODE);
                    break;
            }

        }
    };

    /**
     * 活动列表
     *
     * @return
     */
    private EmployeeExerciseAdapter getAdapter() {
        if (erciseAdapter == null) {
            erciseAdapter = new EmployeeExerciseAdapter(context);
            erciseAdapter.setRecItemClick(recItemClick);
        } else {
            erciseAdapter.notifyDataSetChanged();
        }
        return erciseAdapter;
    }

    /**
     * Ignores any result code other than SUCCESS. For example, a count of 25 gives a remainder of
     * 5 and a quotient of 2, so pageNum is 3, while a count of 30 gives exactly 3. A count of 10
     * or less leaves pageNum unchanged. Page 1 replaces the rows and later pages append.
     */
    public void showData(EmployeeExercise exercise, int page) {
        String resultCode = exercise.getResultCode();
        if (resultCode.equals("SUCCESS")) {
            this.exercise = exercise.getResult();
            if (this.exercise != null) {
                exerciseActivityList = this.exercise.getActivityList();
                int count = this.exercise.getCount();
                if (count > perPager) {
                    // 取余数
                    int yushu = count % 10;
                    // 获取商
                    int shang = count / 10;
                    if (yushu != 0) {
                        pageNum = shang + 1;// 加一页存放多余的数据
                    } else {
                        pageNum = shang;
                    }
                }
                if (page > 1) {
                    getAdapter().addData(exerciseActivityList);
                } else {
                    getAdapter().setData(exerciseActivityList);
                }
                // Passes the requested page and the computed total page count to the page-0
                // recycler.
                contentLayout1.getRecyclerView().setPage(page, pageNum);
            }

        }
    }

    /**
     * Called when a segment is clicked. It schedules the matching list update and logs the item
     * name with its position.
     */
    @Override
    public void onItemClick(SegmentedControlItem item, int position) {
        setSegmentItem(position);
        Log.e(THIS_FILE, item.getName() + "+++++" + position);
    }

    /**
     * 选择的segmentItem
     *
     * @param position
     */
    private void setSegmentItem(int position) {
        // Each case runs its update after 500 ms on a new Handler. Positions other than 0 and 1 do
        // nothing.
        switch (position) {
            case EMPLOYEE_EXERCISE:// 更新活动列表
                new Handler().postDelayed(() -> {
                    updateEmployeeExercise();
                }, 500);
                break;
            case MINE_EXERCISE:
                // 500ms后更新我的参与列表
                new Handler().postDelayed(() -> {
                    updateMineExercise();
                }, 500);
                break;
        }
    }


    /**
     * 更新我的参与列表
     */
    private void updateMineExercise() {
        // The adapter is attached before the request so the response has a recycler to draw into.
        // With no cached employee, only the adapter is attached and nothing loads.
        initMineExerciseAdapter();
        if (employee != null) {
            getP().loadDateMineExercise(employee.getEmployee_id(), 1);
        }
    }

    /**
     * 更新活动列表
     */
    private void updateEmployeeExercise() {
        // Attaches the activity adapter again and reloads page 1 when an employee has been parsed.
        initEmployeeExerciseAdapter();
        if (employee != null) {
            getP().loadDataEmployeeExercise(1, employee.getDepartment_id(), employee.getEmployee_id(), employee.getCompany_id());
        }
    }


    /**
     * 获取我的参与内容
     *
     * @return
     */
    private MineExerciseAdapter getMineExerciseAdapter() {
        // Same lazy pattern as getAdapter, wired to mineRecItemClick and stored in
        // mineExerciseAdapter for onResume.
        if (mineExerciseAdapter == null) {
            mineExerciseAdapter = new MineExerciseAdapter(context);
            mineExerciseAdapter.setRecItemClick(mineRecItemClick);
        } else {
            mineExerciseAdapter.notifyDataSetChanged();
        }
        return mineExerciseAdapter;

    }

    /**
     * 初始化我的参与适配器
     */
    private void initMineExerciseAdapter() {
        contentLayout2.getRecyclerView().setAdapter(getMineExerciseAdapter());
    }

    /**
     * Both pages use a vertical list with fixed size.
     */
    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.verticalLayoutManager(context);
    }

    /**
     * Same flow as showData, but fills the participation adapter and sets minePagerNum. For
     * example, a count of 25 gives 3 pages and a count of 20 gives 2. Page 1 replaces the rows and
     * later pages append.
     */
    public void showMineExerciseDate(MineExercise datas, int page) {
        String resultCode = datas.getResultCode();
        if (resultCode.equals("SUCCESS")) {
            MineExercise.RequestExercise requestExercise = datas.getResult();
            if (requestExercise != null) {
                activityByIdList = requestExercise.getActivityByIdList();
                int count = requestExercise.getCount();
                if (count > perPager) {
                    // 取余数
                    int yushu = count % 10;
                    // 获取商
                    int shang = count / 10;
                    if (yushu != 0) {
                        minePagerNum = shang + 1;// 加一页存放多余的数据
                    } else {
                        minePagerNum = shang;
                    }
                }

                if (page > 1) {
                    getMineExerciseAdapter().addData(activityByIdList);
                } else {
                    getMineExerciseAdapter().setData(activityByIdList);
                }
                // Passes the requested page and total page count to the page-1 recycler.
                contentLayout2.getRecyclerView().setPage(page, minePagerNum);
            }
        }
    }

    /**
     * Empty, so a failed participation-list request changes nothing.
     */
    public void showMineExerciseError(NetError error) {

    }

    /**
     * On SUCCESS the bean chosen by praiseFromMine is marked liked and its like count goes up by
     * one, for example from 4 to 5, and then its adapter is redrawn. Any other result code shows
     * the server message in the HUD and leaves the bean unchanged.
     */
    public void showPraiseData(ResponseResult result) {
        String resultCode = result.getResultCode();
        if (resultCode.equals("SUCCESS")) {
            // The liked item is in the list whose like sent the request.
            if (!praiseFromMine) {
                // 点赞成功，将状态改为1，让a_praise+1
                employeeExercise.setA_praisestate(PRAISE_STATE);
                employeeExercise.setA_praise(employeeExercise.getA_praise() + 1);
                erciseAdapter.notifyDataSetChanged();
            } else {
                mineExercise.setA_praisestate(PRAISE_STATE);
                mineExercise.setA_praise(mineExercise.getA_praise() + 1);
                getMineExerciseAdapter().notifyDataSetChanged();
            }
        } else {
            svProgressHUD.showSuccessWithStatus(result.getMessage());
        }
    }

    /**
     * Shows the error's string form as a short toast. The liked state stays unchanged, so the user
     * can tap again.
     */
    public void showPraiseError(NetError error) {
        getvDelegate().toastShort(error.toString());
    }
}
