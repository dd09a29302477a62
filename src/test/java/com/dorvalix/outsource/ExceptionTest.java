/*
 * Tests the screens for the current worker's attendance exceptions: listing, the detail screen,
 * the approval chain, and appeals through MissedPunchAct and LocationExceptionAct. Exceptions are
 * created by punching through ClockInBase at a point shifted off headquarters. The exception rows
 * are then read back from the server by sign_id. Some tests set server state by calling
 * Api.getGankService() directly, through addException and doMyApproval, and then reopen the
 * screens to see the result. row() lays a list out at a fixed size so its view holders exist,
 * pick() drives a wheel dialog, and chooseApprover() answers the approver screen's request as that
 * screen would.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dorvalix.outsource.mvp.model.CheckApproverResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.LocationExceptionAct;
import com.dorvalix.outsource.mvp.view.activity.MineExceptionDetailActivity;
import com.dorvalix.outsource.mvp.view.activity.MineUnusualAct;
import com.dorvalix.outsource.mvp.view.activity.MissedPunchAct;
import com.dorvalix.outsource.mvp.view.activity.UnusualHandleAct;
import com.dorvalix.outsource.mvp.view.activity.UnusualHandleDetailAct;
import com.dorvalix.outsource.mvp.view.activity.fee.SelectCheckApproverAct;
import com.dorvalix.outsource.net.Api;
import com.dorvalix.outsource.server.Store;
import com.dorvalix.outsource.widget.Wheel.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** My attendance exceptions and their appeals. */
public class ExceptionTest extends ClockInBase {

    /** A punch out of range on the day, which opens an untreated exception; its sign_id. */
    private static int exceptionOn(Store.Employee e, String time) {
        // Shifting the latitude by 0.01 from headquarters puts the punch out of range, so it is
        // recorded as an exception.
        punch(e, time, HQ_LAT + 0.01, HQ_LNG);
        List<Map<String, Object>> signs = rows("sign", "employee_id", e.employee_id);
        // The last sign row for the employee is taken as the one this punch just added.
        return (Integer) signs.get(signs.size() - 1).get("sign_id");
    }

    private static Map<String, Object> exceptionOf(int signId) {
        List<Map<String, Object>> found = rows("exception", "sign_id", signId);
        // If several exception rows share the sign, the last one listed is returned.
        return found.get(found.size() - 1);
    }

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    private <T extends Activity> T open(Class<T> cls) {
        // Starts the screen with an intent carrying no extras, as a plain launch would.
        return start(cls, new Intent(ApplicationProvider.getApplicationContext(), cls));
    }

    /** The row of the list at the position, laid out. */
    private static View row(Activity a, int listId, int position) {
        RecyclerView list = list(a, listId);
        // Waits until the adapter holds more than position items, so the holder lookup below has
        // something to bind.
        idleUntil(() -> list.getAdapter().getItemCount() > position);
        // A RecyclerView creates view holders only during layout. Measuring and laying it out at
        // 1080x1920 makes the holders exist; without this, findViewHolderForAdapterPosition
        // returns null, and it also does so for rows beyond that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the item of the screen's option wheel (SelectedDialog) and confirms. */
    private static void pick(Activity a, int openerId, int index) {
        tap(a.findViewById(openerId));
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.wheel_view_wv)).setCurrentItem(index);
        tap(wheel.findViewById(R.id.dialog_ensure));
    }

    /** Chooses the first approver the approver screen offers, as SelectCheckApproverAct answers. */
    @SuppressWarnings("unchecked")
    private static void chooseApprover(Activity form) {
        // Consumes the form's pending request for a result, checks that it asked for
        // SelectCheckApproverAct, and reads the approvers offered in its checkApprovals extra.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectCheckApproverAct.class.getName(), asked.intent.getComponent().getClassName());
        List<CheckApproverResult.CheckApprover> offered =
                (List<CheckApproverResult.CheckApprover>) asked.intent.getSerializableExtra("checkApprovals");
        // Returns the first offered approver as the checkApproval extra, with result code 100.
        // Calling this twice therefore picks the same approver both times.
        shadowOf(form).receiveResult(asked.intent, 100, new Intent().putExtra("checkApproval", offered.get(0)));
    }

    @Test
    public void myExceptionsArePagedFromTheMeTab() {
        Store.Employee e = logInOnThisPhone(newWorker("周八").employee_id);
        // Eleven exceptions are created on eleven days, so the list needs a second page.
        for (int day = 1; day <= 11; day++) {
            exceptionOn(e, String.format("2025-05-%02d 09:00:00", day));
        }
        locateAt(HQ_LAT, HQ_LNG, HQ_ADDRESS);
        BreadTreeAct main = clockInTab();
        main.findViewById(R.id.al_handler).performClick();
        UnusualHandleAct list = next(main, UnusualHandleAct.class);

        View first = row(list, R.id.recyclerView, 0);
        assertEquals("不在打卡范围", text(first, R.id.unusual_type));
        assertEquals("未处理", text(first, R.id.unusual_status));
        // Only ten of the eleven exceptions arrive first. Scrolling to the last loaded row,
        // position 9, loads the next page, and the count becomes 11.
        assertEquals(10, list(list, R.id.recyclerView).getAdapter().getItemCount());
        list(list, R.id.recyclerView).scrollToPosition(9);
        idleUntil(() -> list(list, R.id.recyclerView).getAdapter().getItemCount() == 11);
    }

    @Test
    public void exceptionDetailShowsTheAppealAndItsApprovalChain() {
        Store.Employee e = logInOnThisPhone(newWorker("周八").employee_id);
        int signId = exceptionOn(e, "2025-05-20 09:00:00");
        Map<String, RequestBody> appeal = new HashMap<>();
        // Builds the multipart fields of an appeal by hand, naming 1002 as checker, so the detail
        // screen has an appeal without going through the form.
        for (String[] field : new String[][] {{"employee_id", String.valueOf(e.employee_id)},
                {"processing_method", "ABNORMAL_ASK"}, {"exception_type", "NO_CLOCK_RANGE"},
                {"sign_id", String.valueOf(signId)}, {"starttime", "2025-05-20 09:00:00"},
                {"reason", "在客户现场"}, {"checker", "1002"}}) {
            appeal.put(field[0], RequestBody.create(MediaType.parse("multipart/form-data"), field[1]));
        }
        // The Rx call is made blocking so that the appeal exists on the server before the list is
        // opened.
        assertEquals("SUCCESS", Api.getGankService().addException(appeal, new HashMap<>()).toBlocking().first().getResultCode());
        int exceptionId = (Integer) exceptionOf(signId).get("exception_id");

        UnusualHandleAct list = open(UnusualHandleAct.class);
        row(list, R.id.recyclerView, 0).performClick();
        UnusualHandleDetailAct detail = next(list, UnusualHandleDetailAct.class);
        idleUntil(() -> text(detail, R.id.tv_check_status).equals("待审批"));
        assertEquals("不在打卡范围", text(detail, R.id.tv_leave));
        assertEquals("在客户现场", text(detail, R.id.tv_reason));
        View step = row(detail, R.id.recyclerView, 0);
        assertEquals("李四", text(step, R.id.user_name));
        assertEquals("审批中", text(step, R.id.shenpi_status));

        // Rejects the appeal as checker 1002 with a remark. The list is then reopened so that the
        // detail screen fetches the new state instead of reusing the old screen.
        assertEquals("SUCCESS", Api.getGankService().doMyApproval(exceptionId, 1002, null, "请附上客户签字",
                "REJECT", WorkFlowType.EXCEPTION).toBlocking().first().getResultCode());
        UnusualHandleAct again = open(UnusualHandleAct.class);
        row(again, R.id.recyclerView, 0).performClick();
        UnusualHandleDetailAct rejected = next(again, UnusualHandleDetailAct.class);
        idleUntil(() -> text(rejected, R.id.tv_check_status).equals("已驳回"));
        View refused = row(rejected, R.id.recyclerView, 0);
        assertEquals("审批不通过", text(refused, R.id.shenpi_status));
        assertEquals("请附上客户签字", text(refused, R.id.tv_refused_reason));
        // Only a rejected exception offers the resubmit action. The resubmit form opens with the
        // exception's type and its date already filled in.
        assertEquals("重新提交", text(rejected, R.id.tool_right_text));

        tap(rejected.findViewById(R.id.tool_right_text));
        MissedPunchAct resubmit = next(rejected, MissedPunchAct.class);
        assertEquals("不在打卡范围", text(resubmit, R.id.tv_exception));
        assertEquals("2025年05月20日", text(resubmit, R.id.punch_data));
    }

    @Test
    public void appealingAnUntreatedExceptionWithApproversAndPhotos() throws Exception {
        Store.Employee e = logInOnThisPhone(newWorker("周八").employee_id);
        int signId = exceptionOn(e, "2025-05-21 09:00:00");
        UnusualHandleAct list = open(UnusualHandleAct.class);
        row(list, R.id.recyclerView, 0).performClick();
        MineExceptionDetailActivity untreated = next(list, MineExceptionDetailActivity.class);
        idleUntil(() -> list(untreated, R.id.recyclerView).getAdapter().getItemCount() == 1);
        assertEquals("不在打卡范围", text(untreated, R.id.tv_exception_type));
        tap(untreated.findViewById(R.id.tv_appeal));
        // A peek does not consume the request, so next() can still open the form. The same intent
        // is used later to return the form's result to this screen.
        ShadowActivity.IntentForResult appealIntent = shadowOf(untreated).peekNextStartedActivityForResult();
        MissedPunchAct form = next(untreated, MissedPunchAct.class);
        // Finds the last shown dialog that contains the 加载中... text. The form is usable only once
        // that loading dialog closes.
        Dialog loading = ShadowDialog.getShownDialogs().stream()
                .filter(d -> !find(d.getWindow().getDecorView(), v -> v instanceof TextView
                        && "加载中...".contentEquals(((TextView) v).getText())).isEmpty())
                .reduce((first, last) -> last).get();
        idleUntil(() -> !loading.isShowing());

        tap(form.findViewById(R.id.al_submit));
        assertEquals("证明人不能为空", toast());
        ((EditText) form.findViewById(R.id.et_reter)).setText("");
        tap(form.findViewById(R.id.al_submit));
        assertEquals("证明人不能为空", toast());
        ((EditText) form.findViewById(R.id.et_reter)).setText("王经理");
        // With a witness but no approver chosen, the form refuses with the failure to get approver
        // information.
        tap(form.findViewById(R.id.al_submit));
        assertEquals("获取审批人信息失败", toast());
        tap(row(form, R.id.mRecyclerView, 0).findViewById(R.id.siv_picture));
        chooseApprover(form);
        // The second approver slot receives the same first approver, and the form refuses the
        // duplicate.
        tap(row(form, R.id.mRecyclerView, 1).findViewById(R.id.siv_picture));
        chooseApprover(form);
        assertEquals("该审批人已存在，请重新选择", toast());
        // Wheel item 3 is refused as no missed-punch type. Item 2 passes on to the reason check,
        // and the appeal is later stored with exception_type OTHER_CASES.
        pick(form, R.id.al_exception, 3);
        tap(form.findViewById(R.id.al_submit));
        assertEquals("请选择漏打卡类型", toast());
        pick(form, R.id.al_exception, 2);
        tap(form.findViewById(R.id.al_submit));
        assertEquals("请输入原由", toast());

        ((EditText) form.findViewById(R.id.et_moment_add_content)).setText("在客户现场开会");
        // The permissions are granted before the picture slot is tapped, so that the tap leads to
        // the gallery request read below.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(row(form, R.id.picture_recycler, 0).findViewById(R.id.fiv));
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        // The photo is a small temporary file, so its bytes can be compared with what the server
        // stored.
        File photo = File.createTempFile("receipt", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // The picker's answer is built with PictureSelector.putIntentResult. Both the path and the
        // compressed path point at the same file.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(media))));

        tap(form.findViewById(R.id.al_submit));
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        // The form finishes with result code 1001. Passing that code back to the
        // untreated-exception screen makes it finish too.
        assertEquals(1001, shadowOf(form).getResultCode());
        shadowOf(untreated).receiveResult(appealIntent.intent, 1001, null);
        assertTrue(untreated.isFinishing());

        Map<String, Object> x = exceptionOf(signId);
        assertEquals("PROCESSING", x.get("processing_state"));
        assertEquals("OTHER_CASES", x.get("exception_type"));
        assertEquals("在客户现场开会", x.get("reason"));
        assertEquals("王经理", x.get("reter"));
        assertEquals("1002", x.get("checker"));
        List<?> photos = (List<?>) x.get("photos");
        assertEquals(1, photos.size());
        // The stored photo name is looked up in the server's files, and its bytes must equal the
        // uploaded file's bytes.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), SERVER.store().files.get((String) photos.get(0)));
    }

    @Test
    public void appealingALocationAnomalyFromTheOldExceptionScreen() {
        Store.Employee e = logInOnThisPhone(newWorker("周八").employee_id);
        // An in-range morning punch comes before the out-of-range evening one, so the day has a
        // normal punch beside the exception.
        punch(e, "2025-05-22 08:50:00", HQ_LAT, HQ_LNG);
        int signId = exceptionOn(e, "2025-05-22 18:30:00");
        UnusualHandleAct host = open(UnusualHandleAct.class);

        // The first launch passes no date and is refused with the date toast before anything else
        // is checked.
        LocationExceptionAct.launch(host, "其它情况", "晨星总部大楼", null, "上班");
        LocationExceptionAct undated = next(host, LocationExceptionAct.class);
        tap(undated.findViewById(R.id.al_submit));
        assertEquals("请选择异常打卡日期", toast());
        LocationExceptionAct.launch(host, "其它情况", "晨星总部大楼", "2025-05-22 18:30:00", "下班", signId);
        LocationExceptionAct other = next(host, LocationExceptionAct.class);
        // The submit tap waits for the approver list, which holds more than one item once loaded,
        // so that the reason check is the refusal.
        idleUntil(() -> list(other, R.id.mRecyclerView).getAdapter().getItemCount() > 1);
        tap(other.findViewById(R.id.al_submit));
        assertEquals("请输入原由", toast());

        MineUnusualAct.launch(host, "UNTREATED", signId, "NO_CLOCK_RANGE", "2025-05-22 18:30:00",
                (Integer) exceptionOf(signId).get("exception_id"));
        MineUnusualAct day = next(host, MineUnusualAct.class);
        // The day screen shows the exception's evening time in one field and the morning punch
        // time in the other.
        idleUntil(() -> text(day, R.id.qintui_work_time).equals("18:30:00"));
        assertEquals("08:50:00", text(day, R.id.tolerant_work_time));
        // Choosing wheel item 1 on the address row opens LocationExceptionAct as a location
        // anomaly carrying the evening punch time.
        pick(day, R.id.qian_tui_check_address_unusual, 1);
        LocationExceptionAct form = next(day, LocationExceptionAct.class);
        assertEquals("定位异常", text(form, R.id.tv_exception));
        assertEquals("18:30:00", text(form, R.id.now_sign_time));
        idleUntil(() -> list(form, R.id.mRecyclerView).getAdapter().getItemCount() > 1);
        ((EditText) form.findViewById(R.id.et_moment_add_content)).setText("定位漂移到了马路对面");
        tap(form.findViewById(R.id.al_submit));
        waitForToast("提交成功");
        assertTrue(form.isFinishing());
        Map<String, Object> x = exceptionOf(signId);
        assertEquals("PROCESSING", x.get("processing_state"));
        assertEquals("LOCATION_ABNORMALITY", x.get("exception_type"));
        assertEquals("定位漂移到了马路对面", x.get("reason"));
        // Only the start of checker is checked, since the stored value begins with 1002 but may
        // list more approvers after it.
        assertTrue(((String) x.get("checker")).startsWith("1002"));
    }
}
