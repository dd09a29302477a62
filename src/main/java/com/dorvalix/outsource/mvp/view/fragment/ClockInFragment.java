/*
 * Drives a clock-in screen: a map with the device's position and the employer's sign locations, a
 * date header, a live clock, shift details, and a button that submits a clock-in through the
 * PClockIn presenter, whose replies return through the show* methods. A tap sets the static
 * HANDLER_TYPE to DA_KA and requests the server time; showCurrentDateTime then posts DA_KA, and
 * getClockInTime fills a SignList and signs at once, or asks first when out of range. Both steps
 * read the location fields set by onCompleted and the coordinate list built by upSignLocation. One
 * Handler serialises view updates, service start/stop and the app-update check.
 */
package com.dorvalix.outsource.mvp.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dorvalix.outsource.App;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.PopuBannerAdapter;
import com.dorvalix.outsource.mvp.model.CurrentDateTime;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.NewSignModel;
import com.dorvalix.outsource.mvp.model.PopupPictureListModel;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.SignInAndSignUpResult;
import com.dorvalix.outsource.mvp.model.SignList;
import com.dorvalix.outsource.mvp.model.SignListVo;
import com.dorvalix.outsource.mvp.model.SignLocation;
import com.dorvalix.outsource.mvp.model.SystemParam;
import com.dorvalix.outsource.mvp.model.UpdateAppInfo;
import com.dorvalix.outsource.mvp.model.WorkShift;
import com.dorvalix.outsource.mvp.model.WorkShiftRel;
import com.dorvalix.outsource.mvp.present.PClockIn;
import com.dorvalix.outsource.mvp.view.IClockInV;
import com.dorvalix.outsource.mvp.view.activity.ClockInAddressAct;
import com.dorvalix.outsource.mvp.view.activity.ClockSignInAct;
import com.dorvalix.outsource.mvp.view.activity.NewClockSignInAct;
import com.dorvalix.outsource.mvp.view.activity.devices.ApplyForDeviceActivity;
import com.dorvalix.outsource.service.GuardService;
import com.dorvalix.outsource.service.LocationService;
import com.dorvalix.outsource.service.listenner.MyLocationListenner;
import com.dorvalix.outsource.service.listenner.MyLocationService;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.NetWorkUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.dorvalix.outsource.widget.CustomDialog;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.FixedIndicatorView;

import customview.ConfirmDialog;
import feature.Callback;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import util.UpdateAppUtils;

/**
 * Receives three kinds of input: orientation-sensor events that turn the heading arrow, location
 * fixes through MyLocationListenner.OnCompletedListener, and the presenter replies declared by
 * IClockInV.
 */
public class ClockInFragment extends XFragment<PClockIn> implements IClockInV, SensorEventListener, MyLocationListenner.OnCompletedListener {

    /**
     * Log tag for the location and distance logs.
     */
    private static final String THIS_LEFT = "ClockInFragment";

    /**
     * Requested together when the app-update path lacks write access; the answer comes back to
     * onRequestPermissionsResult under REQUEST_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    @BindView(R.id.all_content)
    LinearLayout mContentLlayout;

    /**
     * Serves both as a Handler message code and as the HANDLER_TYPE value that marks a pending
     * clock-in. It shares the 1 to 6 range with the other message codes, so the values there must
     * stay distinct.
     */
    private static final int DA_KA = 4;

    @BindView(R.id.al_map)
    RelativeLayout mMapRelativeLayout;
    @BindView(R.id.ar_workshift_signlocation_null)
    RelativeLayout workshiftSignLocationNull;

    private PopupWindow pop;
    /**
     * Last advert-picture reply, kept by getPopupPictureSuccess.
     */
    private PopupPictureListModel popupPictureModel;
    @BindView(R.id.btn_da_ka)
    RelativeLayout clockInBtn;
    @BindView(R.id.bmapView)
    TextureMapView mMapView;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.ban_ci_check)
    ImageView banCi_icon;

    /**
     * Last fix from onCompleted. onSensorChanged reuses these to redraw the heading, so before the
     * first fix they are all zero.
     */
    private float mCurrentAccracy;
    private double mLatitude;
    private double mLongitude;
    /**
     * Name of the last fixed position; getClockInTime refuses to sign while it is empty.
     */
    private String address = "";
    private SensorManager mSensorManager;
    private BaiduMap mBaiduMap;
    /**
     * Scratch value, overwritten by each distance check in distanceRange and getClockInTime.
     */
    private double distance;

    /**
     * Relations of the current work shift from the sign-status reply; null when the reply has no
     * shift.
     */
    private List<WorkShiftRel> workShiftRelList;

    private String content, downloadUrl;

    /**
     * Set at the end of initData and cleared in onDestroyView, so a resume reloads data only
     * between those two points.
     */
    private boolean isInitFragment = false;
    /**
     * Time of the last accepted clock-in tap, for the MIN_CLICK_DELAY_TIME debounce.
     */
    private long lastClickTime = 0L;

    @BindView(R.id.da_ka_time)
    TextView tv_time;
    @BindView(R.id.da_ka_week)
    TextView tv_week;
    @BindView(R.id.clockIn_person)
    TextView clockInPerson;
    @BindView(R.id.tv_shift_name)
    TextView shiftName;
    @BindView(R.id.tv_clock)
    TextView clock_time;
    @BindView(R.id.tv_clock_status)
    TextView clockStatus;
    @BindView(R.id.tv_clock_in_address)
    TextView clockIn_address;
    @BindView(R.id.ar_da_ka)
    RelativeLayout ar_info;

    @BindView(R.id.autoScrollView)
    NestedScrollView autoScrollView;

    @BindView(R.id.current_address)
    TextView current_address;
    @BindView(R.id.ar_map_refresh)
    RelativeLayout map_refresh_status;
    @BindView(R.id.da_ka_address)
    ImageView daKaAddress_icon;

    /**
     * Heading from the orientation sensor; lastX is the previous raw reading, compared against the
     * 1.0 change threshold.
     */
    private int mCurrentDirection = 0;
    private Double lastX = 0.0;
    private LocationService locationService;

    /**
     * Coordinates of each sign location that has both latitude and longitude, rebuilt by
     * upSignLocation; both range checks loop over this list.
     */
    private LatLng clockInLatLng;
    private List<LatLng> latLngs;
    private LatLng location_latLng;
    private List<SignLocation> signLocations;

    private Employee employee;

    /**
     * Keeps the re-locate button disabled for three one-second ticks; timess2 counts the ticks
     * left.
     */
    private Timer timer2;
    private TimerTask timerTask2;
    private int timess2;

    private MyLocationData locData;
    /**
     * Handler codes for starting or stopping the location services, set apart from the 1 to 6
     * range of the other codes.
     */
    private static final int DAKA_START_SERVICE=1000;
    private static final int START_SERVICE=1001;

    /**
     * Created in initData and handed to the presenter to start or stop the location and guard
     * services.
     */
    private Intent locationIntent;
    private Intent guardServiceIntent;
    private Intent jobServiceIntent;

    /**
     * System parameters from showDateParm. location_distance is the allowed clock-in radius; while
     * it is empty or "0", 100 is used instead.
     */
    private String location_distance;
    private String exceptions;
    private String overtime;
    private String delay;

    private String employeeJson;
    private int company_id;
    private int check_status;

    private Dialog mDialog;
    /**
     * Server time from showCurrentDateTime; while it is null, the header falls back to the device
     * clock.
     */
    private String dayTime;
    /**
     * Passed on to NewClockSignInAct after a successful sign.
     */
    private String sign_time_type;
    /**
     * Last successful sign-status result; the clock-in button refuses to go on while it is null.
     */
    private SignInAndSignUpResult.SignResult signResult;
    private Date dateShort;
    private Date dateShortNow;
    private Date dateTimeWeb;
    /**
     * Update mode last run by realUpdate, replayed after the storage permission is granted; 0
     * until realUpdate runs.
     */
    private int code = 0;
    private String sign_type = "0";
    private boolean isMapRange;
    private String version_code;
    private String version_name;
    private String apkUrl;
    private String apkName;
    private String imei;

    private final static int REFRESH_COMPLETE = 2;
    /**
     * Recreated with the server time by each successful showCurrentDateTime and then filled by
     * getClockInTime, so it has to exist before a DA_KA message is handled.
     */
    private SignList signList;
    private SignListVo signListVo;
    private MyLocationListenner myListener;


    /**
     * Static, so all instances share one mode: DA_KA while a clock-in waits for the server time,
     * UPDATE_UI otherwise. showCurrentDateTime reads it to decide what a time reply is for.
     */
    private static int HANDLER_TYPE = 5;
    private static final int UPDATE_TIME = 1;
    private static final int UPDATE_UI = 5;
    /**
     * Minimum gap between accepted clock-in taps. The check is strictly greater than, so a tap
     * exactly 2000 ms later is still ignored.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;

    private static final int MDIALOG_DIMSS=3;

    /**
     * Returns a new instance on every call, so each host activity gets its own fragment.
     */
    public static ClockInFragment getInstance() {
        return new ClockInFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clockin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Log.e("TAG", "initData--------ClockInFragment");
        updateApkInfo();
        initMap();
        new Thread(new ClockInFragment.MyThread(this)).start();
        fetchDate();
        upSignLocation("");
        isInitFragment = true;
        if (!NetWorkUtils.isNetworkConnected(context)) {
            getvDelegate().toastShort("无网络连接，请检查");
        }
        initSwipeRefresh();
        starMap();
        if (employee != null) {
            getP().getPopPicture(employee.getEmployee_id(), employee.getCompany_id());
            getP().loadDatacheckSignStaus(employee.getEmployee_id());
            getP().loadSystemParms(employee.getCompany_id());
        }
        locationIntent = new Intent(App.getInstance(), MyLocationService.class);
        guardServiceIntent = new Intent(App.getInstance(), GuardService.class);
        handler.sendEmptyMessage(START_SERVICE);
        if (employee != null) {
            // setTagsOrAlias runs twice, once with false and once with true; what each flag
            // selects is decided inside the presenter.
            getP().setTagsOrAlias(employee, context, false);
            getP().setTagsOrAlias(employee, context, true);
        }

    }

    private void initMap() {
        // Looks the map up in the host activity's view tree and replaces the bound field. Child 1
        // is hidden when it is an image or zoom control. Child 0, the drawing surface, gets
        // touchListener so that dragging the map does not scroll the page.
        mMapView = context.findViewById(R.id.bmapView);
        Log.e("TAG", "initMap: mMapView" + mMapView);
        mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        View child = mMapView.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mMapView.getChildAt(0).setOnTouchListener(touchListener);
        mBaiduMap = mMapView.getMap();
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // A pull reloads location, server time, parameters and sign status. REFRESH_COMPLETE stops
        // the spinner after a fixed 3000 ms, whether or not the replies have arrived.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {
                refreshDate();
                handler.sendEmptyMessageDelayed(REFRESH_COMPLETE, 3000);

            }
        });
    }

    private void initViewUI() {

        // Builds the header from the server time when it is known. Calendar.MONTH counts from 0,
        // so January shows as 1 after the +1.
        String newDayTime = getSysOrWebTime();
        String week = TimeUtil.getWeek(TimeUtil.formatTimeYMD(newDayTime));
        tv_week.setText(week);
        GregorianCalendar calendarNearMonthDay = TimeUtil.getCalendarNearMonthDay(newDayTime);
        int year = calendarNearMonthDay.get(Calendar.YEAR);
        int month = calendarNearMonthDay.get(Calendar.MONTH) + 1;
        int day = calendarNearMonthDay.get(Calendar.DAY_OF_MONTH);
        tv_time.setText(year + "年" + month + "月" + day + "日");
    }

    private String getSysOrWebTime() {
        return dayTime == null ? TimeUtil.getStringDate() : dayTime;
    }

    /**
     * Changes nothing unless the reply is SUCCESS with a result. The later saveSystemParam
     * persists the values just read; the earlier one writes whatever the fields held before.
     */
    public void showDateParm(SystemParam systemParam) {
        if (systemParam.getResultCode().equals("SUCCESS")) {
            SystemParam.ResultBean sp = systemParam.getResult();
            if (sp != null) {
                saveSystemParam();
                delay = sp.getDelay();
                exceptions = sp.getExceptions();
                location_distance = sp.getLocation();
                overtime = sp.getOvertime();
                String locationRange = sp.getMonitoringRange();
                // The monitoring range goes only to preferences and is not kept in a field.
                SharedPref.getInstance(context).putString("locationRange", locationRange);

                saveSystemParam();
            }
        }
    }

    private void saveSystemParam() {
        SharedPref.getInstance(context).putString("delay", delay);
        SharedPref.getInstance(context).putString("exceptions", exceptions);
        SharedPref.getInstance(context).putString("location_distance", location_distance);
        SharedPref.getInstance(context).putString("overtime", overtime);
    }

    private void fetchDate() {
        // Reloads the employee from the JSON that showCheckSignStaus writes back, so each call
        // sees the latest shift and sign locations. It forces UPDATE_UI, so a time reply arriving
        // afterwards only redraws the header. Without a company (company_id 0), no server time is
        // requested.
        employeeJson = SharedPref.getInstance(context).getString("employeeJson", null);
        employee = GsonUtils.parserJsonToArrayBean(employeeJson, Employee.class);

        if (employee != null) {
            company_id = employee.getCompany_id();
        }

        HANDLER_TYPE = UPDATE_UI;

        if (company_id != 0) {
            getP().loadCurrentDateTimeDaKa(company_id);
            SharedPref.getInstance(context).putInt("company_id", company_id);
        }

    }

    /**
     * Despite its name, returns the push registration ID cached under registId. When StringUtil
     * finds the cached value empty, it asks JPush for the ID and caches the answer.
     */
    private String getImeiFromSP() {
        String imei = SharedPref.getInstance(context).getString("registId", "");
        if (!StringUtil.isNotEmpty(imei, true)) {
            imei = JPushInterface.getRegistrationID(context);
            SharedPref.getInstance(context).putString("registId", imei);
        }
        return imei;
    }

    /**
     * Reply to the sign-status request. Every request for it in this class is made only while
     * employee is non-null, and the SUCCESS branch dereferences employee.
     */
    public void showCheckSignStaus(SignInAndSignUpResult signInAndSignUpResult) {
        String resultCode = signInAndSignUpResult.getResultCode();
        signResult = signInAndSignUpResult.getResult();
        if (resultCode.equals("SUCCESS") && signResult != null) {
            Log.d("test", "获取打卡状态成功");
            is_monitor = signResult.getIs_Monitor();
            // Posted rather than run inline. The handler then reads is_monitor, set on the line
            // before, to decide whether to start or stop the location services.
            handler.sendEmptyMessage(DAKA_START_SERVICE);
            SharedPref.getInstance(context).putInt("monitor_status", signResult.getMonitor_status());
            SharedPref.getInstance(context).putString("roleGrade", signResult.getRoleGrade());
            SharedPref.getInstance(context).putInt("is_monitor", signResult.getIs_Monitor());
            SharedPref.getInstance(context).putBoolean("autoApprover", signResult.isAutoApprover());
            SharedPref.getInstance(context).putInt("autoWorkOverTime", signResult.getAutoWorkOverTime());


            // Updates the in-memory employee, after which upSignLocation rebuilds the marker and
            // the coordinate list from it. The employee is saved again as JSON below, so the next
            // fetchDate keeps these changes.
            employee.setSignLocationList(signResult.getSignLocations());
            employee.setWorkShift(signResult.getWorkShifts());

            isSignWorkShiftNull();
            WorkShift workShift = signResult.getWorkShifts();
            workShiftRelList = workShift != null ? workShift.getWorkShiftRelList() : null;
            String remark = workShift != null ? workShift.getRemark() : "";
            upSignLocation(remark + "");


            employee.setParent_id(signResult.getParent_id());
            employee.setDepartment_id(signResult.getDepartment_id());
            String employeeJson = new Gson().toJson(employee);
            SharedPref.getInstance(context).putString("employeeJson", employeeJson);
            Log.i("test", "employee==" + employeeJson);

            Double work_duration = workShift != null ? workShift.getWork_duration() : null;
            if (work_duration != null) {
                SharedPref.getInstance(context).putString("work_duration", String.valueOf(work_duration));

            }
            String how_many_sign = signResult.getHow_many_sign();
            clockStatus.setText(how_many_sign);
            sign_time_type = signResult.getSign_time_type();
        } else if (resultCode.equals("ERROR")) {
            getvDelegate().toastShort("服务器数据报错");
        } else if (resultCode.equals("FAIL")) {
            getvDelegate().toastShort(signInAndSignUpResult.getMessage());
        }
    }

    /**
     * Needs the employee, its work shift and its sign locations; if any is missing, it returns and
     * leaves latLngs untouched. Otherwise it replaces latLngs, sets the marker for the location
     * whose id equals the employee's sign_location_id, and appends every location that has both
     * coordinates. setDefaultMarker clears the map first, so when several ids match, only the last
     * marker remains.
     */
    private void upSignLocation(String shif_remark) {
        if (employee == null || employee.getWorkShift() == null || employee.getSignLocationList() == null)
            return;
        latLngs = new ArrayList<>();
        latLngs.clear();
        signLocations = employee.getSignLocationList();

        String employee_name = employee.getEmployee_name();
        clockInPerson.setText(employee_name);
        shiftName.setText(employee.getWorkShift().getShif_name() + "：" + shif_remark);
        if (signLocations != null) {
            for (SignLocation signLocations : signLocations) {
                if (employee.getSign_location_id() == signLocations.getSign_location_id()) {
                    clockIn_address.setText(signLocations.getLocation_name());
                    String latitude = signLocations.getLatitude();
                    String longitude = signLocations.getLongitude();
                    setDefaultMarker(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    Log.e(THIS_LEFT, "默认地址------------" + signLocations.getLocation_name());
                    Log.e(THIS_LEFT, "默认经纬度------" + Double.parseDouble(latitude) + "...." + Double.parseDouble(longitude));
                }
                getDistance(signLocations);
            }
        }
    }


    /**
     * Despite its name, computes no distance. It parses the location's coordinates and appends
     * them to latLngs, and skips a location missing either coordinate.
     */
    private void getDistance(SignLocation signLocations) {
        if (signLocations.getLatitude() != null && signLocations.getLongitude() != null) {
            double latitude = Double.parseDouble(signLocations.getLatitude());
            double longitude = Double.parseDouble(signLocations.getLongitude());
            clockInLatLng = new LatLng(latitude, longitude);
            Log.e(THIS_LEFT, "------------" + clockInLatLng + "-------------" + signLocations.getLatitude() + "-------------" + signLocations.getLongitude());
            if (clockInLatLng != null) {
                latLngs.add(clockInLatLng);
                Log.e(THIS_LEFT, "latLngs=========" + clockInLatLng);
            }
        }
    }

    /**
     * Creates a new listener on each call and passes it, with the presenter's location service, to
     * initBauDuMap; fixes then arrive in onCompleted or onFail.
     */
    private void starMap() {
        myListener = new MyLocationListenner(mMapView, mBaiduMap);
        myListener.setOnCompletedListener(this);
        locationService = getP().getLocationService();
        getP().initBauDuMap(mBaiduMap, locationService, myListener);
    }

    /**
     * Clears every overlay before adding the marker, so the map holds at most this one marker.
     */
    private void setDefaultMarker(double lat, double lng) {
        if (mBaiduMap != null) {
            LatLng ll = new LatLng(lat, lng);
            Log.e(THIS_LEFT, "显示的marke=========" + clockInLatLng);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.location);
            OverlayOptions option = new MarkerOptions()
                    .position(ll)
                    .icon(bitmap);
            mBaiduMap.clear();
            mBaiduMap.addOverlay(option);
        }
    }


    @Override
    public PClockIn newP() {
        return new PClockIn();
    }


    @Override
    public void onFail() {
        current_address.setText("");
        daKaAddress_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.home_warn));
        Log.e("test", "定位失败");
    }


    @Override
    public void onCompleted(double latitude, double longitude, String tittleName, float accuracy) {
        mLatitude = latitude;
        mLongitude = longitude;
        address = tittleName;
        mCurrentAccracy = accuracy;
        location_latLng = new LatLng(mLatitude, mLongitude);
        Log.i(THIS_LEFT, "latitude=" + latitude + ",longitude=" + longitude + ",address=" + tittleName);
        SharedPref.getInstance(context).putLong("latitude", Double.doubleToLongBits(mLatitude));
        SharedPref.getInstance(context).putLong("longitude", Double.doubleToLongBits(mLongitude));
        SharedPref.getInstance(App.getInstance()).putString("address", tittleName);
        Log.i(THIS_LEFT, "=========" + mLatitude + "............" + mLongitude + "..." + tittleName);
        distanceRange();
        locationService.stop();
    }

    /**
     * Shows the check icon when the fix lies within the limit of any sign location; otherwise the
     * warning icon set first stays. With location_distance "200" the limit is 200; with null,
     * empty or "0" it is 100, so a location 120 away counts as out of range. Each match overwrites
     * standardLat and standardLon, so the last matching location is the one saved.
     */
    private void distanceRange() {
        daKaAddress_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.home_warn));
        current_address.setText(address);
        if (latLngs != null) {
            for (LatLng latLngs : latLngs) {
                distance = DistanceUtil.getDistance(latLngs, location_latLng);
                Log.e(THIS_LEFT, "location_latLng------------" + location_latLng);
                Log.e(THIS_LEFT, "distance------------" + distance);
                if (distance <= Double.parseDouble(!TextUtils.isEmpty(location_distance) && !"0".equals(location_distance) ? location_distance : "100")) {
                    daKaAddress_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.home_icon_check));
                    SharedPref.getInstance(App.getInstance()).putString("standardLat", latLngs.latitude + "");
                    SharedPref.getInstance(App.getInstance()).putString("standardLon", latLngs.longitude + "");
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        double x = event.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(mLatitude)
                    .longitude(mLongitude).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Shows the clock-in content only when the employee has both sign locations and a work shift;
     * otherwise it shows the empty-state layout.
     */
    private void isSignWorkShiftNull() {
        if (employee.getSignLocationList() != null && employee.getWorkShift() != null) {
            getvDelegate().visible(true, autoScrollView);
            getvDelegate().gone(true, workshiftSignLocationNull);
        } else {
            getvDelegate().gone(true, autoScrollView);
            getvDelegate().visible(true, workshiftSignLocationNull);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        mSensorManager.unregisterListener(this);
        locationService.stop();
        locationService.unregisterListener(myListener);
        handler.removeCallbacks(new ClockInFragment.MyThread(this));

    }

    @Override
    public void onResume() {
        // Clears the map's overlays; the marker comes back when the sign-status reply reaches
        // upSignLocation. The orientation sensor is registered at UI rate here and unregistered
        // again in onPause.
        super.onResume();
        Log.e(THIS_LEFT, "onResume");
        mMapView.onResume();
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        mSensorManager.registerListener(this, mSensorManager
                .getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        setDefaultAddress();
    }

    /**
     * Acts only between initData and onDestroyView. It reloads the employee and sign status,
     * restarts the location listener, centres the map on the last fix, and starts a new ticker
     * thread, since the previous one ended at pause.
     */
    private void setDefaultAddress() {
        if (isInitFragment) {
            fetchDate();
            if (employee != null) {
                getP().loadDatacheckSignStaus(employee.getEmployee_id());
            }
            starMap();
            getLocPos();
            new Thread(new ClockInFragment.MyThread(this)).start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != locationService) {
            locationService.unregisterListener(myListener);
            locationService.stop();
        }
        isInitFragment = false;
        Log.e("TAG", "onDestroy: mMapView" + mMapView);
        handler.removeCallbacks(new ClockInFragment.MyThread(this));
    }

    @OnClick({R.id.btn_da_ka, R.id.home_angleright_icon, R.id.location})
    void onClickLocation(View v) {
        switch (v.getId()) {
            case R.id.btn_da_ka:
                if (NetWorkUtils.isNetworkConnected(context)) {
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    if (currentTimeMillis - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTimeMillis;
                        if (signResult == null) {
                            getvDelegate().toastShort("当前网络状况不好，请稍后重试");
                        } else if (!TextUtils.isEmpty(signResult.getWork_state())) {
                            if (signResult.getWork_state().equals("在职")) {
                                HANDLER_TYPE = DA_KA;
                                mDialog = DialogThridUtils.showWaitDialog(context, "加载中...", false, true);
                                if (company_id != 0) {
                                    getP().loadCurrentDateTimeDaKa(company_id);
                                }
                            } else {
                                getvDelegate().toastShort("您的状态为" + signResult.getWork_state() + "\n不能打卡!");
                            }
                        } else {
                            getvDelegate().toastShort("暂未分配入职状态");
                        }
                    }
                } else {
                    getvDelegate().toastShort("无网络连接，请检查");
                }
                break;
            case R.id.home_angleright_icon:
                if (null == employee || employee.getCompany_id() == 0) {
                    getvDelegate().toastShort("您还没有分配公司，请联系管理员");
                } else {
                    ClockInAddressAct.launch(context);
                }
                break;
            // Re-locate: restarts the location listener, spins the icon, centres the map on the
            // last fix, and disables the button for about three seconds through startTimer.
            case R.id.location:
                starMap();
                startRotate();
                getLocPos();
                startTimer();
                break;
        }
    }

    /**
     * Reply to a sign request. On FAIL the sign status is reloaded so the screen matches the
     * server, and the device-number error message also offers the device application screen
     * through dialog tag 2. Each of the three handled result codes closes the wait dialog.
     */
    public void showDoSignSuccess(NewSignModel newSignModel) {
        if (newSignModel.getResultCode().equals("SUCCESS")) {
            getvDelegate().toastShort(newSignModel.getMessage());
            handler.sendEmptyMessage(MDIALOG_DIMSS);
            NewClockSignInAct.launch(context, dayTime, sign_time_type);
        } else if (newSignModel.getResultCode().equals("FAIL")) {
            if (employee != null) {
                getP().loadDatacheckSignStaus(employee.getEmployee_id());
            }
            getvDelegate().toastShort(newSignModel.getMessage());
            if ("设备号异常".equals(newSignModel.getMessage())) {
                showDiaolog(getString(R.string.device_exception_des), "立即申请", "取消", 2).show();
            }
            handler.sendEmptyMessage(MDIALOG_DIMSS);
        } else if (newSignModel.getResultCode().equals("ERROR")) {
            getvDelegate().toastShort("服务器开小差，请稍后再试");
            handler.sendEmptyMessage(MDIALOG_DIMSS);
        }
    }


    /**
     * Runs on the handler's thread from the DA_KA message. signList must already exist, created by
     * showCurrentDateTime with the server time. It fills in position, device ID and employee, and
     * gives up with a toast when no address name is known.
     */
    private void getClockInTime() {
        signList.setLatitude(String.valueOf(mLatitude));
        signList.setLongitude(String.valueOf(mLongitude));
        imei = getImeiFromSP();
        signList.setDev_no(imei);
        if (null != employee) {
            signList.setEmployee_id(employee.getEmployee_id());
            signList.setCompany_id(employee.getCompany_id());
        }

        if (TextUtils.isEmpty(address)) {
            getvDelegate().toastShort("定位异常,打卡失败");
            return;
        }
        signList.setLocationName(address);
        // Starts as out of range (2), so an empty latLngs leads to the confirmation dialog.
        signList.setIsMapRange(String.valueOf(2));
        isMapRange = false;

        // The first sign location within range marks the clock-in as in range.
        for (LatLng latLngs : latLngs) {
            distance = DistanceUtil.getDistance(latLngs, location_latLng);

            Log.e(THIS_LEFT, "location_latLng------------" + location_latLng);
            Log.e(THIS_LEFT, "distance------------" + distance);
            // A non-numeric location_distance throws at the parse for every location before the
            // flag changes, so nothing matches and the sign stays out of range.
            try {
                double location_limit = Double.parseDouble(!TextUtils.isEmpty(location_distance) && !location_distance.equals("0") ? location_distance : "100");
                if (distance <= location_limit) {
                    signList.setIsMapRange(String.valueOf(1));
                    isMapRange = true;
                } else {
                    signList.setIsMapRange(String.valueOf(2));
                    isMapRange = false;
                    continue;
                }

                tipsUserIsClockIn(signList);
                return;

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Reached only when no location matched, so signList still says 2 here.
        tipsUserIsClockIn(signList);
    }

    /**
     * In range (1) signs straight away. Out of range (2) asks first, and confirming goes through
     * doSign, which also shows a wait dialog.
     */
    private void tipsUserIsClockIn(SignList signList) {
        if (Integer.parseInt(signList.getIsMapRange()) == 2) {
            showDiaolog("您当前位置超出打卡范围，是否继续打卡?", "继续", "取消", 1).show();
        } else {
            getP().doSign(signList);
        }
    }

    /**
     * Builds the dialog without showing it; callers call show(). tag picks the confirm action: 1
     * signs with the current signList, 2 opens the device application screen. Cancelling does
     * nothing.
     */
    private CustomDialog showDiaolog(String message, String str1, String str2, final int tag) {
        CustomDialog customDialog = new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    switch (tag) {
                        case 1:
                            doSign();
                            break;
                        case 2:
                            Router.newIntent(context).to(ApplyForDeviceActivity.class).launch();
                            break;
                    }
                }
            }
        });

        customDialog.setDialogOContent(message)
                .setdialogImgStatus(View.GONE)
                .setdialogTitleStatus(View.GONE)
                .setDialogTContent(content)
                .setContentTStatus(View.GONE)
                .setSubmitText(str1)
                .setCancelText(str2)
                .setSubmitTextColor(Color.BLUE)
                .setCancleTextColor(Color.GRAY);

        return customDialog;
    }

    /**
     * Confirm path for signing out of range; it reuses the signList that getClockInTime built.
     */
    private void doSign() {
        mDialog = DialogThridUtils.showWaitDialog(context, "打卡中...", false, true);
        getP().doSign(signList);
    }


    public void showAddSignError(NetError error) {
        getvDelegate().toastShort("网络数据请求超时");
        handler.sendEmptyMessage(MDIALOG_DIMSS);
    }

    /**
     * Reply to a second kind of sign request, separate from showDoSignSuccess; on success it opens
     * ClockSignInAct instead of NewClockSignInAct.
     */
    public void showAddSignDate(ResponseResult responseResult) {
        switch (responseResult.getResultCode()) {
            case "SUCCESS":
                handler.sendEmptyMessage(MDIALOG_DIMSS);
                ClockSignInAct.launch(context);
                break;
            case "FAIL":
                getvDelegate().toastShort(responseResult.getMessage());
                handler.sendEmptyMessage(MDIALOG_DIMSS);
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器开小差，请稍后再试");
                handler.sendEmptyMessage(MDIALOG_DIMSS);
                break;
        }
    }



    /**
     * Centres the map at zoom 18 on the last fix in location_latLng.
     */
    private void getLocPos() {
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(location_latLng).zoom(18).build());
        mBaiduMap.animateMapStatus(u);
    }

    /**
     * Monitor flag from the sign-status reply. In DAKA_START_SERVICE, 0 starts the location
     * services and 1 stops them; the initial -1 does neither.
     */
    private int is_monitor = -1;

    /**
     * Spins the re-locate icon with the rotate animation at a constant speed.
     */
    public void startRotate() {
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        location.startAnimation(operatingAnim);
    }

    public void stopRotate() {
        location.clearAnimation();
    }

    /**
     * Sets three ticks and disables the button, then ticks once per second after a one-second
     * delay, each tick on the UI thread; at zero, stopTimer runs. While the button stays disabled,
     * no second tap can schedule the same task, which matters because a TimerTask can be scheduled
     * only once.
     */
    private void startTimer() {
        timess2 = 3;
        location.setClickable(false);
        if (timerTask2 == null) {
            timerTask2 = new TimerTask() {
                @Override
                public void run() {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timess2--;
                            if (timess2 <= 0) {
                                stopTimer();
                            }
                        }
                    });
                }
            };
        }

        if (timer2 == null) {
            timer2 = new Timer();
        }
        timer2.schedule(timerTask2, 1000, 1000);
    }

    /**
     * Cancels and drops both the timer and the task, so the next startTimer builds fresh ones,
     * then re-enables the re-locate button.
     */
    private void stopTimer() {
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (timerTask2 != null) {
            timerTask2.cancel();
            timerTask2 = null;
        }
        location.setClickable(true);
    }


    /**
     * Shows the time string from the ticker's bundle; any failure is only logged.
     */
    private void setClockInTime(Message msg) {
        try {
            Bundle data = msg.getData();
            String systemTime = data.getString("systemTime");
            clock_time.setText(systemTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attached to the map surface. While a finger is down or moving, it stops the scroll view from
     * intercepting and disables pull-to-refresh (unless a refresh is running), so drags pan the
     * map; lifting the finger restores both. Returning false lets the map handle each event
     * itself.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                autoScrollView.requestDisallowInterceptTouchEvent(false);
                swipeRefreshLayout.setEnabled(true);
            } else {
                autoScrollView.requestDisallowInterceptTouchEvent(true);
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
            return false;
        }
    };
    @Override
    protected void lazyLoad() {
        Log.e("TAG", "lazyLoad:_____clockInfragment ");
        fetchDate();
        getPermissions();
        if (employee != null) {
            getP().loadSystemParms(employee.getCompany_id());
            getP().loadDatacheckSignStaus(employee.getEmployee_id());
            isSignWorkShiftNull();
        }
    }

    /**
     * Requests the server time (only with a company), then parameters and sign status.
     */
    private void updateDate() {
        if (company_id != 0) {
            getP().loadCurrentDateTimeDaKa(company_id);
        }
        if (employee != null) {
            getP().loadSystemParms(employee.getCompany_id());
            getP().loadDatacheckSignStaus(employee.getEmployee_id());
        }
    }

    /**
     * Puts the mode back to UPDATE_UI, so the time reply redraws the header instead of signing. It
     * restarts location, or creates the listener when there is no service yet, then centres the
     * map and reloads.
     */
    private void refreshDate() {
        HANDLER_TYPE = UPDATE_UI;
        if (locationService != null) {
            if (locationService.isStarted()) {
                locationService.stop();
            }
            locationService.start();
        } else {
            starMap();
        }
        getLocPos();
        updateDate();
    }


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment, and its view work needs that to be the main thread. The ticker
     * thread and the sign, time and refresh paths post here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TIME:
                    setClockInTime(msg);
                    break;

                case REFRESH_COMPLETE:
                    swipeRefreshLayout.setRefreshing(false);
                    break;

                case DA_KA:
                    getClockInTime();
                    break;

                case UPDATE_UI:
                    initViewUI();
                    break;
                case MDIALOG_DIMSS:
                    DialogThridUtils.closeDialog(mDialog);
                    break;
                // Code 6 comes from showUpdateAppInfo and runs the update check in mode 4.
                case 6:
                    checkAndUpdate(4);
                    break;
                // Persists isSignIn so that START_SERVICE on the next initData can bring the
                // services back.
                case DAKA_START_SERVICE:
                    if (is_monitor==0) {
                        Log.i("test", "打卡开启定位");
                        SharedPref.getInstance(context).putBoolean("isSignIn", true);
                        getP().startAllService(locationIntent, guardServiceIntent);
                    } else if(is_monitor==1){
                        Log.i("test", "打卡关闭定位");
                        SharedPref.getInstance(context).putBoolean("isSignIn",false);
                        getP().stopAllService(locationIntent,guardServiceIntent);
                    }

                    break;
                // Posted once by initData. It starts the services two seconds later, but only when
                // the last monitor flag stored isSignIn as true.
                case START_SERVICE:
                    boolean isService = SharedPref.getInstance(context).getBoolean("isSignIn", false);
                    Log.i("test", "开启定位");
                    if (isService) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                getP().startAllService(locationIntent, guardServiceIntent);
                            }
                        }, 2000);
                    }
                    break;
            }
        }
    };

    /**
     * Holds the fragment weakly, so the background thread does not keep a destroyed fragment
     * alive. run calls dosomthing once, and dosomthing loops until the fragment is no longer
     * resumed.
     */
    private static class MyThread implements Runnable {
        WeakReference<ClockInFragment> mThreadActivityRef;

        MyThread(ClockInFragment activity) {
            mThreadActivityRef = new WeakReference<ClockInFragment>(activity);
        }

        @Override
        public void run() {
            if (mThreadActivityRef == null) {
                return;
            }
            if (mThreadActivityRef.get() != null) {
                mThreadActivityRef.get().dosomthing();
            }
        }

    }
    /**
     * Three independent requests, and a denial only shows a toast. The phone-state permission is
     * requested only below Android Q (API 29).
     */
    private void getPermissions() {
                getRxPermissions()
                        .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(granted -> {
                                    if (!granted) {
                                        getvDelegate().toastShort("亲,您已拒绝开启定位权限\n请开启定位权限");
                                    }
                                }
                        );
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            getRxPermissions()
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(granted -> {
                                if (!granted) {
                                    getvDelegate().toastShort("您拒绝了读取手机状态的权限");
                                }
                            }
                    );
        }
        getRxPermissions()
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                            if (!granted) {
                                getvDelegate().toastShort("您拒绝了手机读写的权限");
                            }
                        }
                );

    }

    // Posts the current system time to the handler every 300 ms while the fragment is resumed.
    private void dosomthing() {
        // Runs on a background thread and never touches views. The formatted time goes through the
        // handler to the main thread every 300 ms. It ends at pause, and each resume starts a new one.
        while (isResumed()) {
            try {
                Thread.sleep(300);
                // A new Message is made for each tick, since a sent Message belongs to the queue
                // and must not be reused.
                Message msg = new Message();
                msg.what = UPDATE_TIME;
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                Date date = new Date();
                String systemTime = formatter.format(date);
                Bundle data = new Bundle();
                data.putString("systemTime", systemTime);
                msg.setData(data);
                handler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Server-time reply. On SUCCESS with a result, it keeps dayTime, starts a new signList, and
     * posts DA_KA or UPDATE_UI according to HANDLER_TYPE. MDIALOG_DIMSS is queued after that
     * message, so in the clock-in path the tap's wait dialog closes after getClockInTime has run.
     * An empty dayTime posts nothing, but the dialog still closes.
     */
    public void showCurrentDateTime(CurrentDateTime currentDateTime) {
        String resultCode = currentDateTime.getResultCode();
        switch (resultCode){
            case "SUCCESS":
                CurrentDateTime.ResultBean result = currentDateTime.getResult();
                if (result != null) {
                    signList = new SignList();
                    dayTime = result.getDayTime();
                    signList.setSign_time(dayTime);
                    if (!TextUtils.isEmpty(dayTime)) {
                        if (HANDLER_TYPE == DA_KA) {
                            handler.sendEmptyMessage(DA_KA);
                        } else {
                            handler.sendEmptyMessage(UPDATE_UI);
                        }
                    }
                }
                handler.sendEmptyMessage(MDIALOG_DIMSS);
                break;
            case "FAIL":
                handler.sendEmptyMessage(MDIALOG_DIMSS);
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                handler.sendEmptyMessage(MDIALOG_DIMSS);
                break;
        }
    }

    /**
     * A network failure on the time request also closes the wait dialog opened by the tap.
     */
    public void showCurrentDateTimeError(NetError error) {
        getvDelegate().toastShort("当前网络状况不好，请稍后重试");
        handler.sendEmptyMessage(MDIALOG_DIMSS);
    }

    private void updateApkInfo() {
        getP().loadUpdateAppInfo();
    }

    /**
     * Keeps the update details. The APK location is downloadUrl and apkName joined with no
     * separator added. It then posts code 6 to run the check on the handler.
     */
    public void showUpdateAppInfo(UpdateAppInfo updateAppInfo) {
        String resultCode = updateAppInfo.getResultCode();
        switch (resultCode) {
            case "SUCCESS":
                UpdateAppInfo.ResultBean result = updateAppInfo.getResult();
                if (result != null) {
                    content = result.getContent();
                    downloadUrl = result.getDownloadUrl();
                    version_name = result.getVersionName();
                    version_code = result.getVersionCode();
                    apkName = result.getApkName();
                    apkUrl = downloadUrl + apkName;
                    handler.sendEmptyMessage(6);
                }
                break;
            case "FAIL":
                getvDelegate().toastShort(updateAppInfo.getMessage());
                break;
            case "ERROR":
                getvDelegate().toastShort("服务器数据报错");
                break;
        }
    }

    /**
     * Below Android M no runtime permission is needed, so the update runs directly. Otherwise it
     * runs only if write access is already granted; if not, the permission is requested, and
     * onRequestPermissionsResult continues with the stored code field, not with this argument.
     */
    private void checkAndUpdate(int code) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            realUpdate(code);
        } else {
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
                realUpdate(code);
            } else {
                ActivityCompat.requestPermissions(context, PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE);
            }
        }
    }

    /**
     * Stores the mode for a later replay, then picks the UpdateAppUtils setup. Modes 0 and 1 both
     * use update1, and any other value is stored but runs nothing.
     */
    private void realUpdate(int code) {
        this.code = code;
        switch (code) {
            case 0:
                update1();
                break;
            case 1:
                update1();
                break;
            case 2:
                update2();
                break;
            case 3:
                update3();
                break;
            case 4:
                update4();
                break;
        }
    }

    /**
     * Each variant parses version_code with Integer.parseInt, so a non-numeric value throws
     * NumberFormatException there. This one also passes the update text held in content.
     */
    private void update1() {
        UpdateAppUtils
                .from(context)
                .serverVersionCode(Integer.parseInt(version_code))
                .serverVersionName(version_name)
                .apkPath(apkUrl)
                .updateInfo(content)
                .update();
    }

    /**
     * Same server version and APK path, with downloadBy(1004) and no update text.
     */
    private void update2() {
        UpdateAppUtils
                .from(context)
                .serverVersionCode(Integer.parseInt(version_code))
                .serverVersionName(version_name)
                .apkPath(apkUrl)
                .downloadBy(1004)
                .update();
    }

    /**
     * Non-forced update with no update text.
     */
    private void update3() {
        UpdateAppUtils
                .from(context)
                .serverVersionCode(Integer.parseInt(version_code))
                .serverVersionName(version_name)
                .apkPath(apkUrl)
                .isForce(false)
                .update();
    }

    /**
     * Mode used by the startup check: checkBy(1001), non-forced.
     */
    private void update4() {
        UpdateAppUtils
                .from(context)
                .checkBy(1001)
                .serverVersionCode(Integer.parseInt(version_code))
                .serverVersionName(version_name)
                .apkPath(apkUrl)
                .isForce(false)
                .update();
    }

    /**
     * Handles only the storage request from checkAndUpdate. If it was granted, realUpdate is
     * replayed. Otherwise a dialog appears whose callback type 1 opens this app's details page in
     * system settings and dismisses the dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                realUpdate(code);
            } else {

                new ConfirmDialog(context, new Callback() {
                    @Override
                    public void callback(int type, ProgressBar progressBar, ConfirmDialog confirmDialog) {
                        if (type == 1) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            startActivity(intent);
                            confirmDialog.dismiss();
                        }

                    }
                })
                        .setContent("暂无读写SD卡权限\n是否前往设置？")
                        .show();


            }
        }
    }


    /**
     * Keeps the model, and on SUCCESS leaves the decision to show it to the presenter's
     * isShowPopWindow.
     */
    public void getPopupPictureSuccess(PopupPictureListModel popupPictureModel) {
        this.popupPictureModel = popupPictureModel;
        if ("SUCCESS".equals(popupPictureModel.getResultCode())){
            getP().isShowPopWindow(popupPictureModel);
        }
    }

    public void showErrorParms(NetError error) {

    }

    public void showSignStausError(NetError error) {

    }

    public void showUpdateAppInfoError(NetError error) {

    }

    /**
     * Builds the banner popup from the model's pictures and needs employee to be non-null for the
     * adapter. Its height is three fifths of the display height, so 2000 px gives 1200, and it
     * sits 150 px below the top of the refresh layout. It is not focusable and ignores outside
     * touches, so it goes away through the close icon or closePopWindow. The window dims to 0.3
     * while it shows, and the dismiss listener restores 1.0.
     */
    public void showPopwindow(PopupPictureListModel popupPictureModel) {

            View vie = LayoutInflater.from(context).inflate(R.layout.adverts_pop, null);
           ImageView iv_close_popu = vie.findViewById(R.id.iv_close_popu);
           ViewPager popu_viewPager = vie.findViewById(R.id.popu_viewPager);
           FixedIndicatorView popu_indicator = vie.findViewById(R.id.popu_indicator);
           BannerComponent bannerComponent = new BannerComponent(popu_indicator, popu_viewPager, false);
           PopuBannerAdapter popuBannerAdapter = new PopuBannerAdapter(context, popupPictureModel.getResult().getPictures(),employee.getEmployee_id(),getP());
           bannerComponent.setAdapter(popuBannerAdapter);
           popuBannerAdapter.setData(popupPictureModel.getResult().getPictures());
           pop = new PopupWindow(vie);
           vie.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
           int heightPixels = context.getWindowManager().getDefaultDisplay().getHeight();
           pop.setHeight(heightPixels * 3 / 5);
           pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
           pop.setFocusable(false);
           pop.setOutsideTouchable(false);
           pop.setBackgroundDrawable(new BitmapDrawable());
           int[] loc = new int[2];
           swipeRefreshLayout.getLocationOnScreen(loc);
           pop.showAtLocation(swipeRefreshLayout, Gravity.NO_GRAVITY, loc[0], loc[1] + 150);
           setBackgroundAlpha(0.3f);
           iv_close_popu.setOnClickListener(view->{
               closePopWindow();
           });
           pop.setOnDismissListener(()->{
               setBackgroundAlpha(1.0f);
           });

   }
    /**
     * Returns true only when it dismissed a popup that was showing, so callers can tell whether
     * anything closed.
     */
    public  boolean  closePopWindow() {
        if (pop!=null){
            if (pop.isShowing()) {
                pop.dismiss();
                return true;
            }
        }

        return false;
    }
    /**
     * Changes the alpha of the whole host window, not just this fragment's views.
     */
    public  void  setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);

    }
}
