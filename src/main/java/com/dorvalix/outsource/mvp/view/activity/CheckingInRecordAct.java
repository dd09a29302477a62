/*
 * Shows an employee's monthly attendance calendar with a status mark per day, plus a paged list of
 * sign-in records for the selected day. fetchDate asks the presenter for a month;
 * showDateMouthSignDaliy receives it, fills the calendar marks and, if the selected day has an
 * entry, requests that day's details, which arrive in showfindMouthSignDailyDetias. Swiping
 * months, tapping a day and the two "today" controls all lead into these two requests. Callbacks
 * share currentDate (today at setup), clickCurrentDate (the selected day), employee_id and the
 * calendar adapter.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.SignRecordsAdapter;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.MouthSignDailyVo;
import com.dorvalix.outsource.mvp.model.MouthSignDaliyResult;
import com.dorvalix.outsource.mvp.model.SignList;
import com.dorvalix.outsource.mvp.model.SignRecordResult;
import com.dorvalix.outsource.mvp.present.PCheckingInRecordAct;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.CustomDayView;
import com.dorvalix.outsource.widget.ThemeDayView;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.CustomerCalendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckingInRecordAct extends XActivity<PCheckingInRecordAct> {

    /**
     * Not bound by annotation; initData assigns it with findViewById, as it does the five
     * TextViews declared below.
     */
    MonthPager monthPager;
    @BindView(R.id.nav_back)
    ImageView back;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.sign_list_recycler)
    XRecyclerContentLayout mContentLayout;
    @BindView(R.id.tv_no_record)
    TextView mNoRecordTextView;
    TextView textViewYearDisplay,textViewMonthDisplay,backToday,scrollSwitch,themeSwitch;

    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Entries of the last successful month result, one per date that has a record.
     */
    private List<MouthSignDailyVo> result;
    private SignRecordsAdapter mAdaper;

    private static int UPDATE_COLOCK_IN_DATE = 1;
    private CalendarDate currentDate;

    /**
     * Index of the last selected month page; it starts at the pager's page for the current month.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private int pageIndex = 1;

    private static final String THIS_FILE = "CheckingInRecordAct";
    private CalendarDate clickCurrentDate;
    /**
     * Day status keyed by the unpadded "year-month-day" string from formatDate; rebuilt on each
     * month result and handed to the calendar adapter.
     */
    private HashMap<String, String> status;
    private Employee employee;
    private String employeeJson;
    /**
     * Maps raw sign_date strings to sign ids; fetchDate recreates it before every month request,
     * so the result loop only ever adds to an empty map.
     */
    private Map<String, Integer> mouthSignMap;
    /**
     * Read from SharedPref in fetchDate, falling back to 0 when absent; it stays 0 until fetchDate
     * first runs.
     */
    private int employee_id;

    private static final int CLOSE_DIALOG = 2;
    private static final int UPDATE_COLOCK_IN = 1;
    private static final int UPDATE_COLOCK_UP = 4;

    @BindView(R.id.tool_right_text)
    TextView toolRight;

    @Override
    public void initData(Bundle savedInstanceState) {
        //校验考勤日期显示
        monthPager = (MonthPager) findViewById(R.id.calendar_view);
        textViewYearDisplay = (TextView) findViewById(R.id.show_year_view);
        textViewMonthDisplay = (TextView) findViewById(R.id.show_month_view);
        backToday = (TextView) findViewById(R.id.back_today_button);
        scrollSwitch = (TextView) findViewById(R.id.scroll_switch);
        themeSwitch = (TextView)findViewById(R.id.theme_switch);
        getvDelegate().visible(true,back);
        getvDelegate().visible(true,toolRight);
        toolRight.setText("今天");

        // Order matters: fetchRefreshDate gives clickCurrentDate a value, initCurrentDate needs
        // the label views found above and sets currentDate, and initCalendarView creates the
        // adapter before it uses currentDate for the first month request.
        initRecyclerView();
        fetchRefreshDate();
        initCurrentDate();
        initCalendarView();
        initToolbarClickListener();
        initSwipRefresh();

    }

    /**
     * Both list callbacks re-request the selected day: refresh always asks for page 1, load-more
     * for the page the list passes in.
     */
    private void initRecyclerView() {
        mSignListRecyclerView = mContentLayout.getRecyclerView();
        mSignListRecyclerView.setHasFixedSize(true);
        mSignListRecyclerView.setLayoutManager(new LinearLayoutManager(context) );
        mAdaper = new SignRecordsAdapter(context);

        mSignListRecyclerView.setAdapter(mAdaper);
        mSignListRecyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

                // The calendar date string is turned into the year-month-day form sent to the
                // presenter.
                String format = TimeUtil.formatTimeYMD(clickCurrentDate.toString());
                getP().loadDatefindMouthSignDailyDetias(employee_id , format, 1);
            }

            @Override
            public void onLoadMore(int page) {
                String format = TimeUtil.formatTimeYMD(clickCurrentDate.toString());
                getP().loadDatefindMouthSignDailyDetias(employee_id, format, page);
            }


        });
        mSignListRecyclerView.useDefLoadMoreView();
    }

    private void initSwipRefresh() {

        mContentLayout.getSwipeRefreshLayout().
                setColorSchemeResources(android.R.color.holo_blue_light,
                        android.R.color.holo_red_light,
                        android.R.color.holo_orange_light,
                        android.R.color.holo_green_light);

    }

    private XRecyclerView mSignListRecyclerView;

    private void initToolbarClickListener() {
        backToday.setOnClickListener(new View.OnClickListener() {// 回到当天
            @Override
            public void onClick(View v) {
                onClickBackToDayBtn();
            }
        });
        scrollSwitch.setOnClickListener(new View.OnClickListener() {// 星期、月视图切换
            @Override
            public void onClick(View v) {
                // Toggles between month and week layouts; week mode opens at the row the pager
                // currently shows.
                if (calendarAdapter.getCalendarType() == CalendarAttr.CalendayType.WEEK) {
                    calendarAdapter.switchToMonth();
                } else {
                    calendarAdapter.switchToWeek(monthPager.getRowIndex());
                }
            }
        });
        themeSwitch.setOnClickListener(new View.OnClickListener() {// 显示效果切换
            @Override
            public void onClick(View v) {
                refreshSelectBackground();
            }
        });
    }

    /**
     * 初始化当前日期
     */
    private void initCurrentDate() {
        // A no-argument CalendarDate is today; clickCurrentDate shares this object, so the
        // selection is reset to today as well.
        currentDate = new CalendarDate();
        clickCurrentDate = currentDate;
        textViewYearDisplay.setText(currentDate.getYear()+"年");
        textViewMonthDisplay.setText(currentDate.getMonth() + "");

        // A midnight time part is appended because every TimeUtil call here is given a full
        // date-time string.
        String formatedDate = currentDate + " 00:00:00";
        String format = TimeUtil.formatTimeYMDZW(formatedDate);

        title.setText(format);

    }

    private void initCalendarView() {
        initListener();
        // Days are drawn with CustomDayView until refreshSelectBackground swaps the renderer.
        CustomDayView customDayView = new CustomDayView(context, R.layout.custom_day);// 自定义样式
        calendarAdapter = new CalendarViewAdapter(context,
                onSelectDateListener, CalendarAttr.CalendayType.MONTH,customDayView);// 自定义样式
        initMonthPager();
        // 直接取当前日期
        fetchDate(currentDate+ " 00:00:00");



    }

    /**
     *  根据日期 获取签到记录
     * @param calendarFirstDay
     */
    private void fetchDate(String calendarFirstDay) {
        // The presenter answers through showDateMouthSignDaliy or showError.
        mouthSignMap = new HashMap<>();
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        getP().loadDateMouthSignDaily(employee_id, calendarFirstDay);

    }

    public void showDateMouthSignDaliy(MouthSignDaliyResult mouthSignDaliyResult){
        // Only the SUCCESS code is handled; any other code leaves the marks unchanged and shows
        // nothing.
        if (mouthSignDaliyResult.getResultCode().equals("SUCCESS")){
            result = mouthSignDaliyResult.getResult();
            status = new HashMap<>();
            HashMap<String, String> sign_type = new HashMap<>();
            // A successful answer with a null list shows the server message and keeps the previous
            // marks.
            if (!(result == null)){
                for (MouthSignDailyVo mouthSignDailyVo : result){

                    //根据考勤日期获取 状态
                    String formatDate = formatDate(mouthSignDailyVo.getSign_date()+" 00:00:00");

                    status.put(formatDate, mouthSignDailyVo.getStatus());
                    sign_type.put(formatDate, mouthSignDailyVo.getSign_type());

                    mouthSignMap.put(mouthSignDailyVo.getSign_date(), mouthSignDailyVo.getSign_id());

                    // Runs once per entry, so the selected day's details are requested only if
                    // that day appears in this month's list.
                    getCurrentDaySignDetail(mouthSignDailyVo);

                }

                // The new marks are pushed before invalidating so the visible month is redrawn
                // with them.
                calendarAdapter.setMarkData(status);
                calendarAdapter.setSignType(sign_type);
                calendarAdapter.invalidateCurrentCalendar();
            }else {
                getvDelegate().toastShort(mouthSignDaliyResult.getMessage());
            }
        }
    }

    public void showError(NetError error) {
        getvDelegate().toastShort("网络数据请求超时");
    }

    /**
     * Compares each entry's raw sign_date with the selected day in year-month-day form. Each
     * non-matching entry hides the list and shows the empty text; for the matching entry the
     * detail answer sets visibility again in showfindMouthSignDailyDetias.
     */
    private void getCurrentDaySignDetail(MouthSignDailyVo mouthSignDailyVo) {
        String sign_date = mouthSignDailyVo.getSign_date();
        String format1 = TimeUtil.formatTimeYMD(clickCurrentDate.toString());
        if (format1.equals(sign_date)){
            getP().loadDatefindMouthSignDailyDetias(employee_id,sign_date,1);

        }else {
            getvDelegate().gone(true,mContentLayout);
            getvDelegate().visible(true,mNoRecordTextView);
        }


    }

    /**
     * Builds an unpadded "year-month-day" key; GregorianCalendar months start at 0, so month index
     * 2 becomes "3", and day 5 stays "5".
     */
    private String formatDate(String sign_date) {
        GregorianCalendar dateClickDaySignCalendar = TimeUtil.getCalendarNearMonthDay(sign_date);
        return dateClickDaySignCalendar.get(GregorianCalendar.YEAR)+"-"+(dateClickDaySignCalendar.get(GregorianCalendar.MONTH) +1)+"-"+dateClickDaySignCalendar.get(GregorianCalendar.DAY_OF_MONTH) ;
    }

    /**
     * 初始化监听器。
     */
    private void initListener() {
        // Tapping a day selects it; tapping a day that belongs to a neighbouring month moves the
        // pager by that offset.
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }
            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);// 点击其他月份日期
            }
        };
    }

    /**
     * 刷新界面
     *
     * @param date
     */
    private void refreshClickDate(CalendarDate date) {
        // Makes date the selection, updates the year, month and title labels, then requests page 1
        // of that day's records without reloading the month.
        clickCurrentDate = date;
        textViewYearDisplay.setText(date.getYear()+"年");
        textViewMonthDisplay.setText(date.getMonth()+"");
        Log.e(THIS_FILE, "refreshClickDate-------"+clickCurrentDate);
        String dateClickDay = TimeUtil.formatTimeYMD(clickCurrentDate.toString());
        String formatedDate = date + " 00:00:00";
        String dateZW = TimeUtil.formatTimeYMDZW(formatedDate);
        title.setText(dateZW);
        getP().loadDatefindMouthSignDailyDetias(employee_id, dateClickDay, 1);// 加载所选日期的签到明细

    }

    public void showfindMouthSignDailyDetias(SignRecordResult signRecordResult, int page){

        // The swipe spinner is stopped on every answer, whatever the result code.
        mContentLayout.getSwipeRefreshLayout().setRefreshing(false);

        if (signRecordResult.getResultCode().equals("SUCCESS")){

            // A successful answer with no result or an empty list shows the empty text but leaves
            // the adapter's old rows in place behind it.
            if (signRecordResult.getResult()!=null && signRecordResult.getResult().getList()!=null && signRecordResult.getResult().getList().size() > 0){

                getvDelegate().visible(true,mContentLayout);
                getvDelegate().gone(true,mNoRecordTextView);

                List<SignList> list = signRecordResult.getResult().getList();
                int signListCount = signRecordResult.getResult().getSignListCount();
                // Pages hold 6 records, rounded up: 13 records give 13 / 6 = 2 with remainder 1,
                // so 3 pages; 12 records give exactly 2.
                int mod = signListCount % 6;
                int totalPage = signListCount / 6;  //总页数
                if (mod != 0){
                    totalPage = totalPage + 1;
                }
                // Page 1 replaces the adapter data; later pages are appended to it.
                if (page > 1) {

                    mAdaper.addData(list);
                } else {
                    mAdaper.setData(list);
                }

                // The current and total page let the list tell whether load-more has anything
                // left.
                mSignListRecyclerView.setPage(page, totalPage);

            }else {
                getvDelegate().gone(true,mContentLayout);
                getvDelegate().visible(true,mNoRecordTextView);
            }

        }else if (signRecordResult.getResultCode().equals("ERROR")){

            // ERROR and FAIL both hide the list; any other code leaves the display as it was apart
            // from the stopped spinner.
            getvDelegate().gone(true,mContentLayout);
            getvDelegate().visible(true,mNoRecordTextView);
            getvDelegate().toastShort("服务器数据报错");
        }else if (signRecordResult.getResultCode().equals("FAIL")){
            getvDelegate().gone(true,mContentLayout);
            getvDelegate().visible(true,mNoRecordTextView);
            getvDelegate().toastShort(signRecordResult.getMessage());
        }
    }

    public void showErrorfindMouthSignDailyDetias(NetError error) {
        // On a network failure the current list stays as it is.
        mContentLayout.getSwipeRefreshLayout().setRefreshing(false);

        getvDelegate().toastShort("网络数据请求超时");
    }

    /**
     * 初始化MonthPager，MonthPager继承自ViewPager.
     */
    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // CURRENT_DAY_INDEX is the page of the current month.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages fade as they slide: position 0 gives alpha 1, position ±0.75 gives
                // sqrt(0.25) = 0.5, and a page fully off screen (±1) gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));// 页面切换时透明度变化
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {// 页面切换监听
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                ArrayList<CustomerCalendar> pagers = calendarAdapter.getPagers();
                if (pagers != null) {
                    // The adapter reuses a fixed set of calendar views, so the page position is
                    // wrapped with modulo to find the one shown.
                    CustomerCalendar customerCalendar = pagers.get(position % pagers.size());
                    CalendarDate seedDate = customerCalendar.getSeedDate();
                    textViewYearDisplay.setText(seedDate.getYear()+"年");
                    textViewMonthDisplay.setText(seedDate.getMonth()+"");

                    // Each selected page reloads month data and clears the detail list.
                    scorCurrentDate(seedDate);

                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                Log.d("test", "onPageScrollStateChanged: ");
            }
        });
    }
//根据切换月份，记载签到数据
    private void scorCurrentDate(CalendarDate seedDate) {
        // Decides whether the swiped-to month is today's month by comparing year and month index.
        // If it is, the title keeps the selected day and today's month is fetched; otherwise the
        // title shows the page's seed date and that month is fetched.
        GregorianCalendar calendar = TimeUtil.getCalendarNearMonthDay(currentDate + " 00:00:00"); //当前日期
        GregorianCalendar calendarSeedDate = TimeUtil.getCalendarNearMonthDay(seedDate + " 00:00:00");  //滑动到的月份日期
        boolean sameMonth;

        int month = calendar.get(GregorianCalendar.MONTH);
        int year = calendar.get(GregorianCalendar.YEAR);
        int month1 = calendarSeedDate.get(GregorianCalendar.MONTH);
        int year1 = calendarSeedDate.get(GregorianCalendar.YEAR);
        sameMonth = (month == month1 && year == year1);

        String formatedDate = clickCurrentDate + " 00:00:00";
        String format = TimeUtil.formatTimeYMDZW(formatedDate);

        String formatedDate1 = seedDate + " 00:00:00";
        String format1 = TimeUtil.formatTimeYMDZW(formatedDate1);

        title.setText(sameMonth?format:format1);
        fetchDate(sameMonth?currentDate+" 00:00:00":seedDate+" 00:00:00");
        // The detail list is emptied because the selected day may not belong to the month now
        // being loaded.
        List<SignList> items = new ArrayList<>();
        mAdaper.setData(items);

    }

    /**
     * 点击回到当天。
     */
    public void onClickBackToDayBtn() {
        // Unlike the toolbar "today" text, this loads today's details directly instead of waiting
        // for the month result.
        refreshMonthPager();
    }

    /**
     * 刷新MonthPager
     */
    private void refreshMonthPager() {
        CalendarDate today = new CalendarDate();
        // notifyDataChanged moves the calendar to today; refreshClickDate then updates the labels
        // and loads the records.
        calendarAdapter.notifyDataChanged(today);
        refreshClickDate(today);
    }

    /**
     * 刷新界面
     */
    private void refreshSelectBackground() {
        // Swaps in the focus-layout day renderer; notifyDataSetChanged rebuilds the pages and
        // notifyDataChanged with a new CalendarDate returns to today's month.
        ThemeDayView themeDayView = new ThemeDayView(context,R.layout.custom_day_focus);// 自定义样式
        calendarAdapter.setCustomDayRenderer(themeDayView);
        calendarAdapter.notifyDataSetChanged();
        calendarAdapter.notifyDataChanged(new CalendarDate());
    }

    @Override
    public PCheckingInRecordAct newP() {
        // The presenter that getP() returns throughout this activity.
        return new PCheckingInRecordAct();
    }

    @Override
    public int getLayoutId() {
        return R.layout.checking_in_record_activity;
    }

    /**
     * Opens this screen with an empty extras bundle.
     */
    public static void lunch(Activity activity) {
        Router.newIntent(activity)
                .to(CheckingInRecordAct.class)
                .data(new Bundle())
                .launch();
    }
    @OnClick({R.id.nav_back, R.id.tool_right_text})
    public void onUnusualOnClick(View view) {
        // Back closes the screen. The toolbar text resets the calendar, labels and selection to
        // today and reloads the month; the day's details then load only if today has an entry.
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                calendarAdapter.notifyDataChanged(new CalendarDate());
                initCurrentDate();
                fetchDate(currentDate + " 00:00:00");
                break;
        }
    }


    private void fetchRefreshDate(){
        // Gives the list listeners a selected date before initCurrentDate replaces it.
        clickCurrentDate = new CalendarDate();
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        // The employee is parsed from the JSON stored under "employeeJson" and is only used for
        // the log line below.
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
        Log.e(THIS_FILE,"-----------"+employee.getSignLocationList() +"....."+employee.getWorkShift());
    }

}
