/*
 * Runs the main screen: a bottom tab bar paired with a non-swipeable pager whose fragments come
 * from the PBreadTree presenter, plus a toolbar whose title, right-hand text, search icon and
 * recruit/recommend switch change with the selected page. initData builds the tab entities and
 * adapter, loads the stored employee (sending the push registration ID through the presenter),
 * then wires the tab and page listeners and picks the start page from that employee. Tab taps move
 * the pager, and each page change syncs the tab, records the current fragment for back handling
 * and restyles the toolbar. Exiting takes a second back press within two seconds, and a static
 * tab-layout reference lets MyReceiver update the badge on the last tab.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.AppManager;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jpush.android.api.JPushInterface;

import com.dorvalix.outsource.App;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.entry.TabEntity;
import com.dorvalix.outsource.event.SwitchTypeEvent;
import com.dorvalix.outsource.mvp.model.ChecherAllCount;
import com.dorvalix.outsource.mvp.model.DeviceType;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.present.PBreadTree;
import com.dorvalix.outsource.mvp.view.IBreadTreeV;
import com.dorvalix.outsource.mvp.view.activity.recommend.JobRecommendRecordAct;
import com.dorvalix.outsource.mvp.view.activity.recommend.RecommendSearchActivity;
import com.dorvalix.outsource.mvp.view.fragment.ClockInFragment;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.widget.CustomToolbar;
import com.dorvalix.outsource.widget.CustomViewPager;
import com.dorvalix.outsource.widget.showcaseview.ShowcaseView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BreadTreeAct extends XActivity<PBreadTree> implements IBreadTreeV {

    /**
     * Extra read by onNewIntent; an intent delivered with it set to true finishes this activity.
     */
    public static final String APP_EXIT = "app_exit";
    @BindView(R.id.tool_right_text)
    TextView right_text;
    @BindView(R.id.lt_main_title)
    TextView title;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.search)
    ImageView searchIamgeView;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.rl_nei_tui)
    AutoRelativeLayout mNeiTuiTitle;

    @BindView(R.id.btn_recommend)
    Button mRecommentButton;
    @BindView(R.id.btn_recruitment)
    Button mRecruitmentButton;
    @BindView(R.id.root_view)
    View rootView;

    public final String THIS_FILE = "BreadTreeAct";
    private String[] mTitles;
    private PopupWindow pop;
    /**
     * Shared by exit() and mHandler: true only during the two seconds after a first back press.
     */
    private static boolean isExit;
    /**
     * Static so the static MyReceiver can reach it; looked up with findViewById in initData rather
     * than bound, and replaced each time initData runs.
     */
    private static CommonTabLayout mTabLayout;
    private MyPagerAdapter pagerAdapter;
    /**
     * Prebuilt by the presenter and indexed by page position, so its length must cover tabCount
     * and the page cases 0 to 4.
     */
    private Fragment[] fragments;
    private Employee employee;
    private String employeeJson;
    private static String myTaskCount;


    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Parallel to mIconSelectIds and the tab title array: entry i is the icon for tab i.
     */
    private int[] mIconUnselectIds = {
            R.drawable.bottombar_daka_unselect, R.drawable.bottombar_huodong_unselect,
            R.drawable.bottombar_faxian_unselect, R.drawable.bottombar_neitui_unselect,
            R.drawable.bottombar_wode_unselect};
    private int[] mIconSelectIds = {
            R.drawable.bottombar_daka_select, R.drawable.bottombar_huodong_select,
            R.drawable.bottombar_faxian_select, R.drawable.bottombar_neitui_select,
            R.drawable.bottombar_wode_select};


    @Override
    public int getLayoutId() {
        return R.layout.activity_bread_tree;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mTabLayout = (CommonTabLayout) findViewById(R.id.tablayout);
        String s = getPackageName();
        SharedPref.getInstance(context).putString("packageName", s);
        initView();
        fetchDate();
        setTabs();
        isResume = false;
        canSlideBack(false);
    }

    /**
     * Reloads the employee from the employeeJson preference. With no stored JSON, employee keeps
     * its previous value (null on first run) and no push registration is sent; otherwise the JPush
     * registration ID goes to the presenter with the employee ID and the Android device type.
     */
    private void fetchDate() {

        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        if (employeeJson != null) {
            employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);
            Log.e(THIS_LEFT, "-----------" + employee.getSignLocationList() + "....." + employee.getWorkShift());

            String registrationID = JPushInterface.getRegistrationID(App.getInstance().getApplicationContext());
            getP().loadDateJpush(employee.getEmployee_id(), registrationID, DeviceType.Android);

            Log.e(THIS_FILE, "rid--------" + registrationID);
        }
    }


    @Override
    public void initView() {
        fragments = getP().tabFragment();
        // Back handling starts against the first fragment until a page change replaces it.
        fragment = fragments[0];
        // Swiping is off, so pages change only through the tab listener or setCurrentItem calls.
        mViewPager.setPagingEnabled(false);
        // With the five pages the icon arrays and page cases assume, a limit of four keeps every
        // other page in range of the one shown (on page 0, pages 1 to 4 are all retained), so
        // fragments are not recreated on tab switches.
        mViewPager.setOffscreenPageLimit(4);
        mTitles = context.getResources().getStringArray(R.array.tab);

        // A tab title array longer than five entries throws ArrayIndexOutOfBoundsException here,
        // since both icon arrays have five.
        for (int i = 0; i < mTitles.length; i++) {

            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MyPagerAdapter(fragmentManager);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void setTabs() {

        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // false jumps straight to the page without the scroll animation; onPageSelected
                // below then updates the toolbar.
                mViewPager.setCurrentItem(position, false);


            }

            @Override
            public void onTabReselect(int position) {
                Log.e(THIS_FILE, "onTabReselect--------------------" + position);


            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in sync when the page is changed by code rather than by a tab
                // tap.
                mTabLayout.setCurrentTab(position);


                // Read by onKeyDown, which lets the clock-in fragment take back presses first.
                fragment = fragments[position];


                switch (position) {
                    case 0:
                        // The right text appears only if setTitleRightText's employee check
                        // passes.
                        setTitleRightText(getResources().getString(R.string.kao_qin_record));
                        title.setText(R.string.kao_qin);

                        getvDelegate().visible(true, title);
                        getvDelegate().gone(true, searchIamgeView);
                        getvDelegate().gone(true, mNeiTuiTitle);
                        Log.e(THIS_FILE, "--------------------" + position);
                        break;
                    case 1:
                        title.setText(R.string.staff_exercise);
                        getvDelegate().visible(true, title);
                        getvDelegate().gone(true, right_text);
                        getvDelegate().gone(true, searchIamgeView);
                        getvDelegate().gone(true, mNeiTuiTitle);
                        Log.e(THIS_FILE, "--------------------" + position);
                        break;
                    case 2:
                        title.setText(R.string.bottom_find);
                        getvDelegate().visible(true, title);
                        getvDelegate().gone(true, right_text);
                        getvDelegate().gone(true, searchIamgeView);
                        getvDelegate().gone(true, mNeiTuiTitle);
                        Log.e(THIS_FILE, "-------------" + position);
                        break;
                    case 3:
                        // Page 3 restores the recruit/recommend switch from mRecommendType, which
                        // the two buttons change, and hides the title in favour of the switch and
                        // the search icon.
                        title.setText(mTitles[3]);
                        // 0: recruitment, 1: recommend
                        switch (mRecommendType) {
                            case 0:
                                getvDelegate().gone(true, right_text);
                                mRecruitmentButton.setTextColor(Color.parseColor("#FD7E23"));
                                mRecommentButton.setTextColor(Color.WHITE);
                                mRecommentButton.setBackgroundResource(R.drawable.button_bg_right_touming);
                                mRecruitmentButton.setBackgroundResource(R.drawable.button_bg_left_white);
                                break;
                            case 1:
                                // Shown first, then setTitleRightText hides it again if the
                                // employee lacks sign locations or a work shift.
                                getvDelegate().visible(true, right_text);
                                setTitleRightText(getResources().getString(R.string.push_record));
                                mRecommentButton.setTextColor(Color.parseColor("#FD7E23"));
                                mRecruitmentButton.setTextColor(Color.WHITE);
                                mRecruitmentButton.setBackgroundResource(R.drawable.button_bg_left_touming);
                                mRecommentButton.setBackgroundResource(R.drawable.button_bg_right_white);
                                break;
                        }
                        getvDelegate().gone(true, title);
                        getvDelegate().visible(true, searchIamgeView);
                        getvDelegate().visible(true, mNeiTuiTitle);
                        Log.e(THIS_FILE, "--------------------" + position);
                        break;
                    case 4:
                        title.setText(mTitles[4]);
                        /*右边文字*/
                        getvDelegate().gone(true, right_text);
                        /*搜索*/
                        getvDelegate().gone(true, searchIamgeView);
                        /*title*/
                        getvDelegate().visible(true, title);
                        /*内推切换*/
                        getvDelegate().gone(true, mNeiTuiTitle);

                        Log.e(THIS_FILE, "--------------------" + position);

                        break;


                }
            }

            @Override
            public void onPageScrolled(int positon, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
        // An employee with a nonzero company ID opens on page 0, otherwise on page 4 with a
        // literal title; with no stored employee no start page is forced and the toolbar stays as
        // the layout defines it.
        if (employee != null) {
            if (employee.getCompany_id() != 0) {
                setTitleRightText(getResources().getString(R.string.kao_qin_record));
                title.setText(R.string.kao_qin);
                // The pager already sits on page 0, so setCurrentItem(0) fires no onPageSelected;
                // that is why title and right text are set directly just above.
                mViewPager.setCurrentItem(0);
                mTabLayout.setCurrentTab(0);
            } else {
                title.setText("我的");
                mViewPager.setCurrentItem(4);
                mTabLayout.setCurrentTab(4);

            }
        }
    }


    /**
     * Any requested text stays hidden unless there is an employee with both a sign-location list
     * and a work shift.
     */
    private void setTitleRightText(String text) {
        if (employee != null && employee.getSignLocationList() != null && employee.getWorkShift() != null) {
            getvDelegate().visible(true, right_text);
            right_text.setText(text);
        } else {
            getvDelegate().gone(true, right_text);
        }
    }


    @Override
    public PBreadTree newP() {
        return new PBreadTree();
    }

    /**
     * The bundle passed is empty; nothing in this class reads from it.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity).to(BreadTreeAct.class).data(new Bundle()).launch();
    }

    /**
     * Builds the tag format FragmentPagerAdapter gives its fragments, e.g. viewId 100 and index 2
     * give android:switcher:100:2.
     */
    public static String makeFragmentName(int viewId, int index) {

        return "android:switcher:" + viewId + ":" + index;
    }


    /**
     * Serves the presenter's prebuilt fragments and keeps in tagList the tags of the pages
     * instantiated so far.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager mFragmentManager;
        private List<String> tagList = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        @Override
        public int getCount() {
            // The count comes from the presenter while getItem and getPageTitle index fragments
            // and mTitles, so both must have at least this many entries.
            return getP().tabCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getItemId defaults to the position, so this tag matches the one the superclass gives
            // the fragment; a page instantiated twice is listed twice.
            tagList.add(makeFragmentName(container.getId(), (int) getItemId(position)));
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops one copy of the tag only; the superclass method is not called, so the adapter
            // leaves the fragment attached.
            tagList.remove(makeFragmentName(container.getId(), (int) getItemId(position)));
        }


    }


    /**
     * Receives the message exit() schedules two seconds after a first back press and closes the
     * exit window.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    private Fragment fragment;
    private String THIS_LEFT = "BreadTreeAct";
    /**
     * Back is always consumed: it first goes to the clock-in fragment's closePopWindow, and only
     * if that returns false does the double-press exit run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment instanceof ClockInFragment && (((ClockInFragment) fragment).closePopWindow())) {

                return true;
            }
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Example: back at 0 s shows the toast and schedules the reset for 2 s; back again at 1.5 s
     * exits, while back at 2.5 s finds isExit cleared and shows the toast again. On exit
     * IS_LOGIN_STATUS is stored as true before AppManager closes the app.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            getvDelegate().toastShort("再按一次返回键退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            SharedPref.getInstance(context).putBoolean("IS_LOGIN_STATUS", true);
            AppManager.getAppManager().AppExit(context);
        }
    }

    @OnClick({R.id.search, R.id.tool_right_text, R.id.btn_recruitment, R.id.btn_recommend})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tool_right_text:
                // Compares against a literal while the pages set the kao_qin_record resource, so
                // this opens the record screen only when the two match.
                if (right_text.getText().equals("考勤记录")) {
                    CheckingInRecordAct.lunch(context);
                } else if (right_text.getText().equals(getString(R.string.push_record))) {
                    JobRecommendRecordAct.lunch(context);
                }
                break;
            case R.id.btn_recruitment:
                // Same styling as page 3 with type 0; the type is stored so page 3 restores it
                // later, and SwitchTypeEvent tells bus subscribers of the switch.
                getvDelegate().gone(true, right_text);
                mRecruitmentButton.setTextColor(Color.parseColor("#FD7E23"));
                mRecommentButton.setTextColor(Color.WHITE);
                mRecommentButton.setBackgroundResource(R.drawable.button_bg_right_touming);
                mRecruitmentButton.setBackgroundResource(R.drawable.button_bg_left_white);
                mRecommendType = 0;
                BusProvider.getBus().post(new SwitchTypeEvent(mRecommendType));
                break;
            case R.id.btn_recommend:
                getvDelegate().visible(true, right_text);
                // Set directly, without setTitleRightText's employee check; the search case below
                // tests for this same literal.
                right_text.setText("内推记录");
                mRecommentButton.setTextColor(Color.parseColor("#FD7E23"));
                mRecruitmentButton.setTextColor(Color.WHITE);
                mRecruitmentButton.setBackgroundResource(R.drawable.button_bg_left_touming);
                mRecommentButton.setBackgroundResource(R.drawable.button_bg_right_white);
                mRecommendType = 1;
                BusProvider.getBus().post(new SwitchTypeEvent(mRecommendType));
                break;
            case R.id.search:
                // Search opens only while the right text holds that literal, passing the current
                // type, 0 or 1, as the type extra.
                if (right_text.getText().equals("内推记录")) {
                    Router.newIntent(context).putInt("type", mRecommendType).to(RecommendSearchActivity.class).launch();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds two showcase entries, each closed by addShowcaseQueue: the first on the right text,
     * the second on the icon of tab 4; all their listeners are empty.
     */
    public void show() {
        new ShowcaseView.Builder(context)//
                .addTarget(right_text, 2)
                .setDuration(1000, 1000)
                .addImage(R.drawable.home_kaoqin_record, 5, 1.5f, 1.0f, true)
                .setTargetPadding(5)
                .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                    @Override
                    public void onDisplay(ShowcaseView showcaseView) {
                    }

                    @Override
                    public void onDismiss(ShowcaseView showcaseView) {
                    }
                })//
                .addShowcaseQueue()//
                .addTarget(mTabLayout.getIconView(4), 2)
                .setDuration(1000, 1000)
                .addImage(R.drawable.home_wode, 6, 8, 1.0f, true)
                .setTargetPadding(15)
                .addShowcaseListener(new ShowcaseView.ShowcaseListener() {
                    @Override
                    public void onDisplay(ShowcaseView showcaseView) {

                    }

                    @Override
                    public void onDismiss(ShowcaseView showcaseView) {
                    }
                })//
                .addShowcaseQueue();

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a true APP_EXIT extra finishes; a null intent or a missing extra leaves the
        // activity running.
        if (intent != null) {
            boolean app_exit = intent.getBooleanExtra(APP_EXIT, false);
            if (app_exit) {
                finish();
            }
        }

    }

    /**
     * Starts true but initData clears it, so every onResume except the first after initData
     * reloads the employee and resends the push registration.
     */
    private boolean isResume = true;
    /**
     * 0 is recruitment and 1 is recommend, so page 3 first opens in the recommend state.
     */
    private int mRecommendType = 1;

    @Override
    protected void onResume() {
        super.onResume();

        if (isResume) {
            fetchDate();
            Log.e(THIS_FILE, "onResume------------");
        }
        isResume = true;


    }


    /**
     * Updates the badge on tab 4 from the myTaskCount preference. The work is posted to the
     * handler given at construction and uses the static mTabLayout, so initData must have run
     * first.
     */
    public static class MyReceiver extends BroadcastReceiver {
        // Handler used to execute code on the UI thread
        private final Handler handler;

        public MyReceiver(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceive(final Context context, Intent intent) {
            handler.post(new Runnable() {

                @Override
                public void run() {


                    int myTaskCount = SharedPref.getInstance(context).getInt("myTaskCount", 0);
                    Log.e("TAG", "onReceive");
                    Log.e("TAG", "myTaskCount-----" + myTaskCount);
                    // The badge is shown with the count and then hidden when the count is 0, so a
                    // zero count ends with no badge; margin and colour are reapplied on every
                    // broadcast.
                    mTabLayout.showMsg(4, myTaskCount);
                    mTabLayout.setMsgMargin(4, -8, -5);
                    if (myTaskCount == 0) {
                        mTabLayout.hideMsg(4);
                    }

                    MsgView msgView = mTabLayout.getMsgView(4);
                    if (msgView != null) {
                        msgView.setBackgroundColor(0xffFE3824);
                    }

                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void showDaterJpush(ResponseResult responseResult) {

    }

    @Override
    public void showErrorJpush(NetError error) {

    }

    @Override
    public void showChecherAllCount(ChecherAllCount checherAllCount) {

    }

    @Override
    public void showChecherAllCountError(NetError error) {

    }
}
