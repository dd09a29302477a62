/*
 * Exercises the clock-in tab and its address, advert and tracking flows under Robolectric against
 * SERVER, with ClockInBase supplying the shared steps. A test logs a fresh worker in on this phone
 * and fakes the GPS position and geocoder reply with locateAt. It then opens the tab with
 * clockInTab, taps through, and checks views, toasts, dialogs and the rows SERVER stored. SERVER
 * lives for the whole JVM, so any change to its clock or tables that other tests could see is
 * undone in a finally block. ClockInBase resets per-process statics before each test and destroys
 * every started screen after it.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import cn.jpush.android.api.JPushInterface;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.search.core.GeocoderSearch;
import com.dorvalix.outsource.mvp.model.NewSignModel;
import com.dorvalix.outsource.mvp.model.SignList;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.ClockInAddressAct;
import com.dorvalix.outsource.mvp.view.activity.ClockInAddressNewAddAct;
import com.dorvalix.outsource.mvp.view.activity.NewClockSignInAct;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.mvp.view.activity.devices.ApplyForDeviceActivity;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.server.Store;
import com.dorvalix.outsource.service.GuardService;
import com.dorvalix.outsource.service.LocationService;
import com.dorvalix.outsource.service.listenner.MyLocationService;
import com.dorvalix.outsource.util.AppUtils;
import com.google.gson.Gson;
import java.lang.reflect.Field;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The clock-in tab against the server stand-in. */
public class ClockInTest extends ClockInBase {

    @Test
    public void dashboardShowsTodayShiftDefaultLocationAndRange() {
        logInOnThisPhone(newWorker("赵六").employee_id);
        // 0.0003 degrees of latitude is about 33 m from HQ and inside the default location's
        // range. So the address icon shows the check, and the map's one marker sits on HQ.
        locateAt(HQ_LAT + 0.0003, HQ_LNG, HQ_ADDRESS);
        BreadTreeAct a = clockInTab();

        LocalDate day = LocalDate.now();
        assertEquals(day.getYear() + "年" + day.getMonthValue() + "月" + day.getDayOfMonth() + "日", text(a, R.id.da_ka_time));
        assertEquals("白班：09:00-18:00", text(a, R.id.tv_shift_name));
        assertEquals("赵六", text(a, R.id.clockIn_person));
        assertEquals("晨星总部大楼", text(a, R.id.tv_clock_in_address));
        assertEquals(HQ_ADDRESS, text(a, R.id.current_address));
        // The clock view ticks, so it is polled until it shows an HH:mm:ss time.
        idleUntil(() -> text(a, R.id.tv_clock).matches("\\d\\d:\\d\\d:\\d\\d"));
        List<Marker> markers = map(a).getMarkers();
        assertEquals(1, markers.size());
        assertEquals(HQ_LAT, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(R.drawable.home_icon_check, drawableOf(a.findViewById(R.id.da_ka_address)));
    }

    @Test
    public void clockingInSendsTheServerTimeAndPlaceAndShowsThePunch() {
        Store.Employee e = logInOnThisPhone(newWorker("赵六").employee_id);
        locateAt(HQ_LAT + 0.0003, HQ_LNG + 0.0002, HQ_ADDRESS);
        // The server's clock says 08:55 today, whatever the phone's says.
        ZoneId zone = ZoneId.systemDefault();
        SERVER.store().setClock(Clock.fixed(LocalDate.now().atTime(8, 55).atZone(zone).toInstant(), zone));
        Map<String, Object> sign;
        BreadTreeAct a;
        // The fixed clock is put back in finally even when the clock-in fails, because SERVER
        // serves every later test in this JVM.
        try {
            a = clockInTab();
            tapClockIn(a);
            waitForToast("签到成功");
            sign = rows("sign", "employee_id", e.employee_id).get(0);
        } finally {
            SERVER.store().setClock(Clock.systemDefaultZone());
        }
        // The stored row carries the server's 08:55 rather than the phone's time, the position's
        // exact coordinates as strings, and "1" in both range flags. dev_no equals the registId
        // pref.
        assertEquals(today() + " 08:55:00", sign.get("sign_time"));
        assertEquals("1", sign.get("isTimeRange"));
        assertEquals(String.valueOf(HQ_LAT + 0.0003), sign.get("latitude"));
        assertEquals(String.valueOf(HQ_LNG + 0.0002), sign.get("longitude"));
        assertEquals(HQ_ADDRESS, sign.get("locationName"));
        assertEquals("1", sign.get("isMapRange"));
        assertEquals(prefs().getString("registId", ""), sign.get("dev_no"));

        // The clock-in started the result screen. Once its own request returns, it shows the same
        // sign_time.
        NewClockSignInAct result = next(a, NewClockSignInAct.class);
        idleUntil(() -> text(result, R.id.tolerant_work_time).equals(sign.get("sign_time")));
        assertEquals(HQ_ADDRESS, text(result, R.id.tv_sign_in_address));
        assertEquals(R.drawable.home_icon_check, drawableOf(result.findViewById(R.id.da_ka_address)));
    }

    @Test
    public void outOfRangeClockInAsksFirstAndOpensAnException() {
        Store.Employee e = logInOnThisPhone(newWorker("赵六").employee_id);
        // 0.01 degrees of latitude, about 1.1 km north, is out of range, so the icon turns to the
        // warning before any tap.
        locateAt(HQ_LAT + 0.01, HQ_LNG, "上海市黄浦区南京东路1号");
        BreadTreeAct a = clockInTab();
        assertEquals(R.drawable.home_warn, drawableOf(a.findViewById(R.id.da_ka_address)));
        int before = rows("sign", "employee_id", e.employee_id).size();

        tapClockIn(a);
        // Cancelling the confirm dialog adds no row.
        dialogWith("您当前位置超出打卡范围，是否继续打卡?").findViewById(R.id.cancel).performClick();
        assertEquals(before, rows("sign", "employee_id", e.employee_id).size());

        // Confirming sends the punch with isMapRange "2". rows keeps table order, so index before
        // is the row this tap added.
        tapClockIn(a);
        dialogWith("您当前位置超出打卡范围，是否继续打卡?").findViewById(R.id.submit).performClick();
        waitForToast(t -> t.endsWith("成功"));
        Map<String, Object> sign = rows("sign", "employee_id", e.employee_id).get(before);
        assertEquals("2", sign.get("isMapRange"));
        // The day's punches share one sign_id; the day has an exception to handle.
        assertTrue(rows("exception", "sign_id", sign.get("sign_id")).stream()
                .anyMatch(x -> "UNTREATED".equals(x.get("processing_state"))));
        NewClockSignInAct result = next(a, NewClockSignInAct.class);
        idleUntil(() -> text(result, R.id.tolerant_work_time).equals(sign.get("sign_time")));
        assertEquals(R.drawable.home_warn, drawableOf(result.findViewById(R.id.da_ka_address)));
    }

    @Test
    public void clockInBeforeTheFirstFixIsRefused() {
        Store.Employee e = logInOnThisPhone(newWorker("赵六").employee_id);
        // Without locateAt there is no position, so only the status line is awaited. The tap is
        // then refused with a toast, and no sign row is written.
        BreadTreeAct a = start(BreadTreeAct.class, null);
        idleUntil(() -> text(a, R.id.tv_clock_status).startsWith("今日已打卡"));
        tapClockIn(a);
        waitForToast("定位异常,打卡失败");
        assertEquals(0, rows("sign", "employee_id", e.employee_id).size());
    }

    @Test
    public void clockInIsRefusedByStateAndDevice() {
        Store.Employee e = logInOnThisPhone(newWorker("赵六").employee_id);
        locateAt(HQ_LAT, HQ_LNG, HQ_ADDRESS);
        int before = rows("sign", "employee_id", e.employee_id).size();

        // work_state is changed on SERVER's own employee object, which the next status load reads.
        // Each later change needs reload so the tab picks it up before the tap.
        e.work_state = "离职";
        BreadTreeAct a = clockInTab();
        tapClockIn(a);
        assertEquals("您的状态为离职\n不能打卡!", toast());

        // An empty work_state gets a different toast from the one above.
        e.work_state = "";
        reload(a);
        tapClockIn(a);
        assertEquals("暂未分配入职状态", toast());

        e.work_state = "在职";
        // With a valid state, the tap reaches SERVER, which rejects the device because the bound
        // number now belongs to another phone. The dialog's submit leads to the device application
        // screen, and no punch is stored.
        rows("devno", "employee_id", e.employee_id).get(0).put("devno", "another-phone");
        reload(a);
        tapClockIn(a);
        waitForToast("设备号异常");
        dialogWith(a.getString(R.string.device_exception_des)).findViewById(R.id.submit).performClick();
        next(a, ApplyForDeviceActivity.class);
        assertEquals(before, rows("sign", "employee_id", e.employee_id).size());
    }

    @Test
    public void relocatingMovesTheMapToTheNewFix() {
        logInOnThisPhone(newWorker("赵六").employee_id);
        locateAt(HQ_LAT, HQ_LNG, HQ_ADDRESS);
        BreadTreeAct a = clockInTab();
        // The new position is the company's second sign location. It only takes effect on the
        // locate tap, which disables the button until the address is back. The map then centres on
        // it at zoom 18, and the in-range check icon stays.
        locateAt(31.224361, 121.469170, "上海市黄浦区二号仓库路8号");

        View locate = a.findViewById(R.id.location);
        locate.performClick();
        assertFalse(locate.isClickable());
        idleUntil(() -> text(a, R.id.current_address).equals("上海市黄浦区二号仓库路8号"));
        assertEquals(31.224361, map(a).getMapStatus().target.latitude, 1e-9);
        assertEquals(18f, map(a).getMapStatus().zoom, 0f);
        assertEquals(R.drawable.home_icon_check, drawableOf(a.findViewById(R.id.da_ka_address)));
        idleUntil(locate::isClickable);
    }

    @Test
    public void popupAdvertOpensItsPageAndStaysClosedOnceTapped() {
        Store.Employee e = logInOnThisPhone(newWorker("赵六").employee_id);
        locateAt(HQ_LAT, HQ_LNG, HQ_ADDRESS);
        // An advert row for company 11 is added to SERVER, and removed in finally so no later test
        // in the JVM sees the popup.
        Map<String, Object> ad = Store.row("company_id", 11, "advertisementId", 9001, "title", "春季健步走",
                "advertisementPic", "upload/ad/9001.png", "advertisementDetail", "activity/9001.html");
        SERVER.table("popupPicture").add(ad);
        try {
            BreadTreeAct a = clockInTab();
            Application app = ApplicationProvider.getApplicationContext();
            idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            View close = popup.getContentView().findViewById(R.id.iv_close_popu);
            // The picture is any clickable ImageView in the popup other than the close button.
            // Tapping it records a popupClosed row for this employee and starts WebAct with the
            // advert's detail path among its extras.
            List<View> pictures = find(popup.getContentView(), v -> v instanceof ImageView && v != close && v.hasOnClickListeners());
            pictures.get(0).performClick();
            idleUntil(() -> !rows("popupClosed", "picId", 9001).isEmpty());
            assertEquals(e.employee_id, rows("popupClosed", "picId", 9001).get(0).get("employee_id"));
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(WebAct.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getExtras().toString().contains("activity/9001.html"));

            // The close button then dismisses the popup.
            close.performClick();
            assertFalse(popup.isShowing());
        } finally {
            SERVER.table("popupPicture").remove(ad);
        }
    }

    @Test
    public void choosingTheDefaultLocationMovesTheMarker() {
        Store.Employee e = logInOnThisPhone(newWorker("赵六").employee_id);
        locateAt(HQ_LAT, HQ_LNG, HQ_ADDRESS);
        BreadTreeAct a = clockInTab();
        a.findViewById(R.id.home_angleright_icon).performClick();
        ClockInAddressAct addresses = next(a, ClockInAddressAct.class);
        // The worker has the company's two sign locations. Tapping the current default only raises
        // a notice. Tapping the second sets sign_location_id to 2 on SERVER's employee, and the
        // screen finishes after a short delay that later(200) runs.
        List<View> radios = find(addresses.getWindow().getDecorView(), v -> v.getId() == R.id.id_select);
        assertEquals(2, radios.size());

        radios.get(0).performClick();
        dialogWith("该地址已经是默认地址");
        radios.get(1).performClick();
        dialogWith("默认打卡地址设置成功");
        assertEquals(2, e.sign_location_id);
        later(200);
        assertTrue(addresses.isFinishing());

        // After a reload, the tab shows the new default's name and moves its one marker to that
        // location's latitude.
        reload(a);
        idleUntil(() -> text(a, R.id.tv_clock_in_address).equals("晨星二号仓库"));
        assertEquals(31.224361, map(a).getMarkers().get(0).getPosition().latitude, 1e-9);
    }

    @Test
    public void requestingANewLocationSendsTheExactPlace() {
        Store.Employee e = logInOnThisPhone(newWorker("赵六").employee_id);
        // Opened before any position exists, the add screen shows the failure text and refuses a
        // tap on the current address with a toast.
        ClockInAddressNewAddAct early = start(ClockInAddressNewAddAct.class,
                new Intent(ApplicationProvider.getApplicationContext(), ClockInAddressNewAddAct.class));
        assertEquals("获取地址失败", text(early, R.id.tv_current_address));
        early.findViewById(R.id.ll_current_address).performClick();
        assertEquals("当前地址不完整请到首页刷新获取", toast());

        // Once a position exists, the add screen reached through the tab and the address list
        // shows the geocoded address. Tapping it files an application with the exact coordinates
        // and that address.
        locateAt(HQ_LAT + 0.0004, HQ_LNG + 0.0006, "上海市黄浦区人民大道201号");
        BreadTreeAct a = clockInTab();
        a.findViewById(R.id.home_angleright_icon).performClick();
        ClockInAddressAct addresses = next(a, ClockInAddressAct.class);
        addresses.findViewById(R.id.tool_right_text).performClick();
        ClockInAddressNewAddAct add = next(addresses, ClockInAddressNewAddAct.class);
        assertEquals("上海市黄浦区人民大道201号", text(add, R.id.tv_current_address));
        int before = rows("signLocationApply", "employee_id", e.employee_id).size();

        add.findViewById(R.id.ll_current_address).performClick();
        dialogWith("新增打卡地址申请已提交，请等待审核");
        Map<String, Object> apply = rows("signLocationApply", "employee_id", e.employee_id).get(before);
        assertEquals(HQ_LAT + 0.0004, (Double) apply.get("latitude"), 1e-9);
        assertEquals(HQ_LNG + 0.0006, (Double) apply.get("longitude"), 1e-9);
        assertEquals("上海市黄浦区人民大道201号", apply.get("location_name"));

        // A search answer is faked by handing the geocoder one address. Typing the key triggers
        // the search, and tapping its first result files a second application with that result's
        // coordinates and address line, not the phone's position.
        Address poi = new Address(Locale.CHINA);
        poi.setFeatureName("武汉国际广场");
        poi.setAddressLine(0, "武汉市江汉区解放大道690号");
        poi.setLatitude(30.583457);
        poi.setLongitude(114.271623);
        geocoderAnswers(List.of(poi));
        ((EditText) add.findViewById(R.id.searchkey)).setText("武汉国际广场");
        idleUntil(() -> !find(add.getWindow().getDecorView(), v -> v.getId() == R.id.al_address).isEmpty());
        find(add.getWindow().getDecorView(), v -> v.getId() == R.id.al_address).get(0).performClick();
        idleUntil(() -> rows("signLocationApply", "employee_id", e.employee_id).size() > before + 1);
        Map<String, Object> searched = rows("signLocationApply", "employee_id", e.employee_id).get(before + 1);
        assertEquals(30.583457, (Double) searched.get("latitude"), 1e-9);
        assertEquals("武汉市江汉区解放大道690号", searched.get("location_name"));
    }

    @Test
    public void monitoredEmployeeIsTrackedWhileTheServerSaysSo() {
        Store.Employee e = logInOnThisPhone(newWorker("赵六").employee_id);
        locateAt(HQ_LAT + 0.0002, HQ_LNG, HQ_ADDRESS);
        Application app = ApplicationProvider.getApplicationContext();
        // With is_Monitor 0 on SERVER's employee, the tab sets isSignIn and starts
        // MyLocationService, then GuardService, in that order.
        e.is_Monitor = 0;
        BreadTreeAct a = clockInTab();
        idleUntil(() -> prefs().getBoolean("isSignIn", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyLocationService.class.getName(), started.getComponent().getClassName());
        assertEquals(GuardService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        int before = rows("location", "employeeId", String.valueOf(e.employee_id)).size();
        // Robolectric only records started services, so the intent is replayed into a built
        // service. One startCommand uploads a location row with the latitude as a string, the
        // in-range flag and this phone's registId. That table keys employeeId as a string, hence
        // String.valueOf.
        Robolectric.buildService(MyLocationService.class, started).create().startCommand(0, 1);
        idleUntil(() -> rows("location", "employeeId", String.valueOf(e.employee_id)).size() > before);
        Map<String, Object> upload = rows("location", "employeeId", String.valueOf(e.employee_id)).get(before);
        assertEquals(HQ_LAT + 0.0002, Double.parseDouble((String) upload.get("latitude")), 1e-9);
        assertEquals("1", upload.get("isInRange"));
        assertEquals(prefs().getString("registId", ""), upload.get("devNo"));

        // With is_Monitor 1 and both services reported as running by the ActivityManager shadow, a
        // reload clears isSignIn and stops MyLocationService.
        e.is_Monitor = 1;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(List.of(running(MyLocationService.class), running(GuardService.class)));
        reload(a);
        idleUntil(() -> !prefs().getBoolean("isSignIn", true));
        assertEquals(MyLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * Builds the running-service entry for a class, so the shadowed ActivityManager lists that
     * service as running.
     */
    private static ActivityManager.RunningServiceInfo running(Class<?> service) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(ApplicationProvider.getApplicationContext(), service);
        return info;
    }
}

/** Shared steps of the attendance tests: a logged-in employee, a located phone, the clock-in tab. */
abstract class ClockInBase extends AppTest {

    /** 晨星总部大楼, the worker's default sign location. */
    static final double HQ_LAT = 31.230416;
    /**
     * Degrees. Tests offset these by 0.0002 to 0.0006 to stay in range, and by 0.01 to leave it.
     */
    static final double HQ_LNG = 121.473701;
    static final String HQ_ADDRESS = "上海市黄浦区人民大道200号";

    /**
     * Controllers of every screen started in the test, in start order. closeScreens pauses, stops
     * and destroys them newest first.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /** When the clock-in button last took a tap (it ignores taps within 2 s, across tests too). */
    private static long lastTap;

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // The app's one LocationService lives as long as its process; each test is a new process,
        // with a new LocationManager.
        Field instance = LocationService.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Likewise the fast-click guard's last click, which counts on the process's clock.
        Field lastClick = AppUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        // Location permission is granted up front, and a new geocoder is installed, so a previous
        // test's answers do not carry over.
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Geocoder geocoder = new Geocoder(app, Locale.CHINA);
        LocationClient.setGeocoder(geocoder);
        GeocoderSearch.setGeocoder(geocoder);
    }

    @After
    public void closeScreens() {
        // Newest first, so a screen opened from another is torn down before the one that opened
        // it.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            c.pause().stop().destroy();
        }
    }

    /**
     * Counter behind newWorker's phone numbers. It is static, so it keeps counting across the
     * tests in one JVM.
     */
    private static int mobiles = 0;

    /** A worker of our own (so that no other test sees its punches), in the seed's company 11. */
    static Store.Employee newWorker(String name) {
        // The pid's last three digits set the thousands, and the counter the units. For example,
        // pid 12345 and the first worker give 345 * 1000 + 1 = 345001, so the number is
        // 13900345001. Test JVMs with different pid endings therefore get distinct numbers, for up
        // to 999 workers each.
        String mobile = String.format("1390%07d", ++mobiles + (int) (ProcessHandle.current().pid() % 1000) * 1000);
        Store.Employee e = SERVER.store().createAccount(mobile, "worker123", name);
        // The worker takes company 11's shift and sign locations, with the first location as its
        // default. The fields are set on SERVER's own object, so the app sees them on its next
        // request.
        Store.Company c = SERVER.companies().get(11);
        e.employee_no = "CX" + e.employee_id;
        e.sex = "男";
        e.station = "保洁员";
        e.company_id = c.company_id;
        e.company_name = c.company_name;
        e.department_id = 21;
        e.department_name = "保洁部";
        e.parent_id = 20;
        e.parent_name = "运营中心";
        e.workShift = c.workShift;
        e.signLocationList = c.signLocations;
        e.sign_location_id = c.signLocations.get(0).sign_location_id();
        return e;
    }

    /**
     * Writes the prefs the login writes (RealLoginActivity.saveUserInfo) for a seed employee, on a
     * phone that is the employee's clock-in device.
     */
    static Store.Employee logInOnThisPhone(int employeeId) {
        // removeIf then add leaves exactly one devno row for the employee, holding this phone's
        // registration id.
        Store.Employee e = logIn(employeeId);
        // Each test runs on a new phone: make it the employee's bound clock-in device.
        SERVER.table("devno").removeIf(r -> r.get("employee_id").equals(e.employee_id));
        SERVER.table("devno").add(Store.row("employee_id", e.employee_id, "devno", phone()));
        return e;
    }

    /** The phone's GPS fix, and the address the geocoder gives for it. */
    static void locateAt(double lat, double lng, String address) {
        Application app = ApplicationProvider.getApplicationContext();
        // The position goes through the LocationManager shadow with 10 m accuracy and the current
        // time. A null address leaves the geocoder answering with an empty list.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(10f);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        List<Address> found = new ArrayList<>();
        if (address != null) {
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, address);
            a.setFeatureName(address);
            a.setLatitude(lat);
            a.setLongitude(lng);
            found.add(a);
        }
        geocoderAnswers(found);
    }

    static void geocoderAnswers(List<Address> addresses) {
        Application app = ApplicationProvider.getApplicationContext();
        // A new Geocoder per call, handed to both LocationClient and GeocoderSearch, so both
        // lookups return exactly this list.
        Geocoder geocoder = new Geocoder(app, Locale.CHINA);
        shadowOf(geocoder).setFromLocation(addresses);
        LocationClient.setGeocoder(geocoder);
        GeocoderSearch.setGeocoder(geocoder);
    }

    /** The user leaves the clock-in tab and comes back to it, which reloads today's status. */
    void reload(BreadTreeAct a) {
        ((TextView) a.findViewById(R.id.tv_clock_status)).setText("");
        // The status text was cleared just above, so the wait below cannot pass on the old text.
        // Pausing and resuming this screen's own controller makes it reload.
        for (ActivityController<?> c : started) {
            if (c.get() == a) {
                c.pause().resume();
            }
        }
        idleUntil(() -> text(a, R.id.tv_clock_status).startsWith("今日已打卡"));
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the screen through create, start and resume before returning. The controller
        // is kept for closeScreens and reload.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Starts what the screen started last (its real intent). */
    <T extends Activity> T next(Activity from, Class<T> cls) {
        // Skips started intents for other classes. If none matches, the assert fails with a
        // message naming both screens.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !cls.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(from.getClass().getSimpleName() + " did not start " + cls.getSimpleName(), intent);
        return start(cls, intent);
    }


    /** The main screen on the clock-in tab, once today's status and the location fix are shown. */
    BreadTreeAct clockInTab() {
        // Waits for both today's status line and a non-empty current address, so the tab has its
        // status reply and a geocoded position.
        BreadTreeAct a = start(BreadTreeAct.class, null);
        idleUntil(() -> text(a, R.id.tv_clock_status).startsWith("今日已打卡")
                && text(a, R.id.current_address).length() > 0);
        return a;
    }

    /** Taps 打卡 (waiting out the button's 2 s guard first). */
    static void tapClockIn(Activity a) {
        // Example: a last tap at 10000 ms and now at 11000 ms gives a 1100 ms sleep. The 2100
        // leaves 100 ms over the button's 2 s guard, which runs on real time.
        long wait = lastTap + 2100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
        a.findViewById(R.id.btn_da_ka).performClick();
    }

    /** A tap, then the main thread runs what it posted (ButterKnife takes one tap per main-thread turn). */
    static void tap(View v) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // here.
        assertTrue(v.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lets the screen's delayed work of the next milliseconds run. */
    static void later(long millis) {
        // Advances the looper's fake clock, running the tasks that fall due within that span.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static BaiduMap map(Activity a) {
        return ((TextureMapView) a.findViewById(R.id.bmapView)).getMap();
    }

    static int drawableOf(ImageView v) {
        // Compares icons by the resource id the drawable was created from.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(String text) {
        waitForToast(text::equals);
    }

    static void waitForToast(Predicate<String> test) {
        // The predicate only ever sees the latest toast, so an earlier matching toast does not
        // count once a newer one is shown.
        idleUntil(() -> toast() != null && test.test(toast()));
    }

    /** The latest dialog showing a view with this text. */
    static Dialog dialogWith(String text) {
        // Waits until the latest dialog is showing and holds a TextView with exactly this text.
        // Earlier dialogs are not searched.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                        v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).isEmpty());
        return ShadowDialog.getLatestDialog();
    }

    /** Every view under the root that matches. */
    static List<View> find(View root, Predicate<View> test) {
        // Depth-first with the root before its children, so get(0) is the first match in layout
        // order.
        List<View> found = new ArrayList<>();
        if (test.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                found.addAll(find(g.getChildAt(i), test));
            }
        }
        return found;
    }

    static View withText(View root, String text) {
        List<View> views = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        // Fails with the wanted text in the message when no view shows it.
        assertFalse("no view shows " + text, views.isEmpty());
        return views.get(0);
    }

    /** This phone's device number (its JPush registration id). */
    static String phone() {
        return JPushInterface.getRegistrationID(ApplicationProvider.getApplicationContext());
    }

    /** A punch at the time and place, sent as the clock-in tab sends it (doSign) from this phone. */
    static void punch(Store.Employee e, String time, double lat, double lng) {
        SignList sign = new SignList();
        sign.setSign_time(time);
        sign.setLatitude(String.valueOf(lat));
        sign.setLongitude(String.valueOf(lng));
        sign.setDev_no(phone());
        sign.setEmployee_id(e.employee_id);
        sign.setCompany_id(e.company_id);
        sign.setLocationName(HQ_ADDRESS);
        // Goes through the app's Api client and blocks for the reply. On failure, the server's
        // message becomes the assertion message.
        NewSignModel reply = Api.getGankService().doSign(sign).toBlocking().first();
        assertEquals(reply.getMessage(), "SUCCESS", reply.getResultCode());
    }

    /** Rows of a server table matching a column value. */
    static List<Map<String, Object>> rows(String table, String column, Object value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : SERVER.table(table)) {
            // equals also compares types, so an Integer value never matches a String cell. Callers
            // pass String.valueOf for columns stored as strings.
            if (value.equals(row.get(column))) {
                list.add(row);
            }
        }
        return list;
    }

    static String today() {
        // ISO yyyy-MM-dd, the date part of the sign_time strings the tests build.
        return LocalDate.now().toString();
    }
}
