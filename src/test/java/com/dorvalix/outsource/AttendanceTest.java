/*
 * Drives the attendance screens under Robolectric against SERVER. Each test creates a worker bound
 * to this phone and seeds punches, either through the app's own Api client or by editing SERVER's
 * tables directly. It then opens a screen and waits with idleUntil for what the io requests bring
 * back. A screen reached by a click is started from the intent the previous screen fired, through
 * next, so its extras arrive as the app set them. The HQ place, the helpers and the cleanup come
 * from ClockInBase, and assertions read views found by id or by their text.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import cn.droidlover.xdroidmvp.event.BusProvider;
import com.dorvalix.outsource.event.ToOverTimeEvent;
import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.model.SignTimeTypeEnum;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.CheckingInRecordAct;
import com.dorvalix.outsource.mvp.view.activity.ClockSignInAct;
import com.dorvalix.outsource.mvp.view.activity.SettingAct;
import com.dorvalix.outsource.mvp.view.activity.SignUpOverTimeAct;
import com.dorvalix.outsource.mvp.view.activity.devices.ApplyDeviceBillActivity;
import com.dorvalix.outsource.mvp.view.activity.devices.ApplyForDeviceActivity;
import com.dorvalix.outsource.mvp.view.activity.devices.DeviceHelperActivity;
import com.dorvalix.outsource.mvp.view.activity.devices.MyDeviceHelperDetailActivity;
import com.dorvalix.outsource.mvp.view.activity.devices.MyDevicesActivity;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.server.Store;
import com.dorvalix.outsource.util.StringUtil;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** Attendance records, clock-in devices and the sign-out screens. */
public class AttendanceTest extends ClockInBase {

    /**
     * Starts the screen from a bare explicit intent with no extras, as if it were launched
     * directly. start records the controller, so closeScreens destroys the screen after the test.
     */
    private <T extends Activity> T open(Class<T> cls) {
        return start(cls, new Intent(ApplicationProvider.getApplicationContext(), cls));
    }

    /**
     * Counts the adapter's items for a list found by id. If the id sits on a wrapper rather than
     * on the RecyclerView itself, the first RecyclerView under it in depth-first order is used. A
     * list with no adapter yet counts as 0, so idleUntil can poll it before the reply lands.
     */
    private static int rowCount(Activity a, int recyclerId) {
        View v = a.findViewById(recyclerId);
        RecyclerView list = v instanceof RecyclerView ? (RecyclerView) v
                : (RecyclerView) find(v, x -> x instanceof RecyclerView).get(0);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void recordsMarkTheDaysPunchedAndListADaysPunches() {
        Store.Employee e = logInOnThisPhone(newWorker("孙七").employee_id);
        String today = today();
        punch(e, today + " 08:50:00", HQ_LAT, HQ_LNG);
        punch(e, today + " 18:05:00", HQ_LAT, HQ_LNG);
        locateAt(HQ_LAT, HQ_LNG, HQ_ADDRESS);
        BreadTreeAct main = clockInTab();
        main.findViewById(R.id.tool_right_text).performClick();
        CheckingInRecordAct records = next(main, CheckingInRecordAct.class);

        // Two punches were seeded for today, so the day's list must reach two rows. The first time
        // row shows the earlier punch with its full date and seconds.
        idleUntil(() -> rowCount(records, R.id.sign_list_recycler) == 2);
        View root = records.getWindow().getDecorView();
        assertEquals(today + " 08:50:00", ((TextView) find(root, v -> v.getId() == R.id.qintui_work_time).get(0)).getText().toString());
        int day = LocalDate.now().getDayOfMonth();
        // The calendar must hold a cell whose text is the day number, a line break and a dot, the
        // mark expected on a day with punches.
        assertFalse(find(root, v -> v instanceof TextView && (day + "\n•").contentEquals(((TextView) v).getText())).isEmpty());

        // Picks a day with no punches: yesterday, or the 2nd when today is the 1st (the 15th gives
        // 14, the 1st gives 2). Only fully opaque cells with that number are taken, so a faded
        // cell with the same number is skipped. Clicking the cell's parent selects the day, and
        // the list must then give way to the no-record view.
        int other = day == 1 ? 2 : day - 1;
        List<View> cells = find(root, v -> v instanceof TextView && v.getAlpha() == 1f && v.getParent() != null
                && String.valueOf(other).contentEquals(((TextView) v).getText()));
        ((View) cells.get(0).getParent()).performClick();
        idleUntil(() -> records.findViewById(R.id.tv_no_record).getVisibility() == View.VISIBLE);
    }

    @Test
    public void boundDeviceIsShownFromTheSettings() {
        Store.Employee e = logInOnThisPhone(newWorker("孙七").employee_id);
        SettingAct settings = open(SettingAct.class);
        settings.findViewById(R.id.al_device).performClick();
        MyDevicesActivity devices = next(settings, MyDevicesActivity.class);
        // The seeded devno row holds this phone's registration id, so the settings path shows it
        // as formatted by StringUtil.spiltString.
        idleUntil(() -> text(devices, R.id.tv_device_num_bind).length() > 0);
        assertEquals(new StringUtil().spiltString(phone()), text(devices, R.id.tv_device_num_bind));

        // Deleting the employee's devno rows on SERVER makes the next load find no device: the
        // toast below appears and the current-device block is hidden.
        SERVER.table("devno").removeIf(r -> r.get("employee_id").equals(e.employee_id));
        MyDevicesActivity none = open(MyDevicesActivity.class);
        waitForToast("暂未绑定打卡设备");
        assertEquals(View.GONE, none.findViewById(R.id.al_current_device).getVisibility());
    }

    @Test
    public void applyingToBindThisPhoneGoesToTheManager() {
        Store.Employee e = logInOnThisPhone(newWorker("孙七").employee_id);
        // Binding the employee to another number leaves this phone unbound, so the device screen
        // offers to apply for it.
        rows("devno", "employee_id", e.employee_id).get(0).put("devno", "old-phone-0001");
        MyDevicesActivity devices = open(MyDevicesActivity.class);
        devices.findViewById(R.id.tv_submit).performClick();
        ApplyForDeviceActivity apply = next(devices, ApplyForDeviceActivity.class);
        idleUntil(() -> rowCount(apply, R.id.mRecyclerView) > 0);

        ((EditText) apply.findViewById(R.id.et_add_remark)).setText("换了新手机");
        // Advances the main looper's clock by 1100 ms, so delayed work the screen posted has run
        // before the submit tap.
        later(1100);
        apply.findViewById(R.id.tv_submit).performClick();
        dialogWith("是否确认申请").findViewById(R.id.submit).performClick();
        waitForToast("申请已提交，请等待审核");
        assertTrue(apply.isFinishing());
        // The stored bill holds this phone's id as devNo, approver id 1002 and the typed remark.
        // The confirm dialog's submit also finished the screen.
        Map<String, Object> bill = rows("devnoBill", "employee_id", e.employee_id).get(0);
        assertEquals(phone(), bill.get("devNo"));
        assertEquals(1002, bill.get("checkEmpId"));
        assertEquals("换了新手机", bill.get("remark"));
    }

    @Test
    public void deviceApplicationNeedsAReasonAndAnApprover() {
        logInOnThisPhone(newWorker("孙七").employee_id);
        // Pointing the stored company_id at 99, instead of the seed's 11, makes the screen's load
        // end in the toast below.
        prefs().edit().putInt("company_id", 99).commit();
        ApplyForDeviceActivity apply = open(ApplyForDeviceActivity.class);
        waitForToast("企业不存在");

        // Two refusals in order: the first with the remark empty, the second with a remark typed
        // and the delay run. toast() is read right after each tap, so each refusal is raised
        // during the click itself.
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入理由", toast());
        ((EditText) apply.findViewById(R.id.et_add_remark)).setText("换了新手机");
        later(1100);
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请刷新获取审批人", toast());
    }

    @Test
    public void deviceApplicationsAreListed() {
        Store.Employee e = logInOnThisPhone(newWorker("孙七").employee_id);
        rows("devno", "employee_id", e.employee_id).get(0).put("devno", "old-phone-0001");
        // Files a bill straight through the app's Api client and blocks for the reply, so the
        // bills screen has exactly one pending entry to list.
        assertEquals("SUCCESS", Api.getGankService().addEmpDevnoBill(e.employee_id, phone(), "换了新手机", 1002)
                .toBlocking().first().getResultCode());
        MyDevicesActivity devices = open(MyDevicesActivity.class);
        devices.findViewById(R.id.tool_right_text).performClick();
        ApplyDeviceBillActivity bills = next(devices, ApplyDeviceBillActivity.class);

        idleUntil(() -> rowCount(bills, R.id.recyclerView) == 1);
        View root = bills.getWindow().getDecorView();
        // The row shows the device number as cut by StringUtil.subString after a fixed prefix,
        // next to the pending status text.
        assertEquals("设备" + new StringUtil().subString(phone()), text(root, R.id.tv_device_num));
        assertEquals("待审核", text(root, R.id.tv_device_status));
    }

    @Test
    public void devicesUsedForClockingInAreListedWithTheirPunches() {
        Store.Employee e = logInOnThisPhone(newWorker("孙七").employee_id);
        // Two punches on one fixed past day from this phone give one device row whose label counts
        // two punches. Its parent row opens the detail screen, which lists both.
        punch(e, "2025-06-03 08:51:00", HQ_LAT, HQ_LNG);
        punch(e, "2025-06-03 18:02:00", HQ_LAT, HQ_LNG);
        DeviceHelperActivity help = open(DeviceHelperActivity.class);
        idleUntil(() -> rowCount(help, R.id.recyclerView) == 1);
        View row = find(help.getWindow().getDecorView(), v -> v.getId() == R.id.tv_device_status).get(0);
        assertEquals("已绑定", ((TextView) row).getText().toString());

        ((View) find(help.getWindow().getDecorView(), v -> v instanceof TextView
                && "打卡2次".contentEquals(((TextView) v).getText())).get(0).getParent()).performClick();
        MyDeviceHelperDetailActivity detail = next(help, MyDeviceHelperDetailActivity.class);
        assertEquals(new StringUtil().spiltString(phone()), text(detail, R.id.tv_dev_no));
        idleUntil(() -> rowCount(detail, R.id.recyclerView) == 2);
    }

    @Test
    public void signOutScreenShowsTheDayAndTheWorkedHours() {
        Store.Employee e = logInOnThisPhone(newWorker("孙七").employee_id);
        String today = today();
        punch(e, today + " 08:50:00", HQ_LAT, HQ_LNG);
        // The sign-out is placed 0.01 degrees of latitude north of HQ, about 1.1 km and out of
        // range. The prompt's exception line is expected to count this as 1.
        punch(e, today + " 18:40:00", HQ_LAT + 0.01, HQ_LNG);
        // The screen reads its subject from the signListVoJson pref, in the JSON shape written
        // here: the employee, then the sign-out punch with its PM_SIGN_OUT type.
        prefs().edit().putString("signListVoJson", "{\"employee_id\":" + e.employee_id + ",\"signList\":{\"sign_time\":\""
                + today + " 18:40:00\",\"checkTimeType\":\"PM_SIGN_OUT\"}}").commit();

        ClockSignInAct screen = open(ClockSignInAct.class);
        idleUntil(() -> text(screen, R.id.qintui_work_time).equals("18:40:00"));
        assertEquals("签退", text(screen, R.id.lt_main_title));
        Application app = ApplicationProvider.getApplicationContext();
        idleUntil(() -> shadowOf(app).getLatestPopupWindow() != null);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // 08:50 to 18:40 is 9 h 50 min, the figure the popup must show.
        assertEquals("今日工作9小时50分钟，辛苦了", text(popup, R.id.tv_work_des));
        assertTrue(text(popup, R.id.tv_exception).startsWith("您还有 1 条异常未处理"));
    }

    @Test
    public void overtimeFormFromTheSignOutPromptGoesForApproval() {
        Store.Employee e = logInOnThisPhone(newWorker("孙七").employee_id);
        prefs().edit().putString("overtime", "30").commit();
        punch(e, "2025-06-04 08:55:00", HQ_LAT, HQ_LNG);
        punch(e, "2025-06-04 20:30:00", HQ_LAT, HQ_LNG);
        SignUpOverTimeAct form = open(SignUpOverTimeAct.class);
        idleUntil(() -> rowCount(form, R.id.mRecyclerView) > 0);

        // With no times chosen, submit is refused for the missing start, and tapping the end time
        // first is refused too. tap runs the main looper after each click, so the toast is already
        // shown.
        tap(form.findViewById(R.id.al_submit));
        assertEquals("亲,加班开始时间不能为空哦", toast());
        tap(form.findViewById(R.id.selector_end_time));
        assertEquals("请选择加班开始时间！！", toast());

        // Fetches the day's sign-out record, then posts ToOverTimeEvent with 2.0 hours on the
        // app's bus. The form fills from it: end at the 20:30 punch, start 2 hours earlier at
        // 18:30, total 2.0.
        SignListResult day = Api.getGankService()
                .findSignListStaus(e.employee_id, "2025-06-04 20:30:00", SignTimeTypeEnum.PM_SIGN_OUT).toBlocking().first();
        BusProvider.getBus().post(new ToOverTimeEvent(2.0, day.getResult(), "NOT_WEEKEND"));
        idleUntil(() -> text(form, R.id.tolerant_work_time).equals("2025-06-04 20:30:00"));
        assertEquals("2025-06-04 18:30", text(form, R.id.selector_begin_time));
        assertEquals("2025-06-04 20:30", text(form, R.id.selector_end_time));
        assertEquals("2.0", text(form, R.id.tv_total_over_time));

        tap(form.findViewById(R.id.al_submit));
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        // Submitting stores both times with seconds added, the 2.0 h duration, and a checker
        // string that begins with approver id 1002.
        Map<String, Object> overtime = rows("overtime", "employee_id", e.employee_id).get(0);
        assertEquals("2025-06-04 18:30:00", overtime.get("bengin_time"));
        assertEquals("2025-06-04 20:30:00", overtime.get("end_time"));
        assertEquals(2.0, (Double) overtime.get("duration"), 0);
        assertTrue(((String) overtime.get("checker")).startsWith("1002"));
    }
}
