/*
 * Robolectric tests for the leave, going-out and overtime screens: listing a worker's requests,
 * opening their details with the approval chain, and applying through the forms. A session is
 * written straight into the "config" preferences instead of going through the login screen.
 * Existing requests are seeded by building a row, filing it with ApprovalRoutes and then adding it
 * to the server table. The helpers find views by text, lay out RecyclerViews to reach item views,
 * set the date and wheel dialogs, and answer the approver and photo pickers by delivering their
 * results by hand. The validation tests depend on the order in which each form checks its fields,
 * which they read one rule at a time from the latest toast.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static com.dorvalix.outsource.Backend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dorvalix.outsource.mvp.view.activity.ApplyForLeaveAct;
import com.dorvalix.outsource.mvp.view.activity.ApplyForOutGoAct;
import com.dorvalix.outsource.mvp.view.activity.ApplyForOverTimeAct;
import com.dorvalix.outsource.mvp.view.activity.LeaveAct;
import com.dorvalix.outsource.mvp.view.activity.LeaveDetailAct;
import com.dorvalix.outsource.mvp.view.activity.OutGoAct;
import com.dorvalix.outsource.mvp.view.activity.OutGoDetailAct;
import com.dorvalix.outsource.mvp.view.activity.OverTime;
import com.dorvalix.outsource.mvp.view.activity.OverTimeDetailAct;
import com.dorvalix.outsource.mvp.view.activity.fee.SelectCheckApproverAct;
import com.dorvalix.outsource.server.ApprovalRoutes;
import com.dorvalix.outsource.server.Store;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My leave, out and overtime requests, applying for them, and choosing approvers. */
public class LeaveTest extends AppTest {

    /**
     * The employee id of the requester in these tests; the seeded helpers file rows under it.
     */
    static final int WORKER = 1001;
    /**
     * The employee id that the named approver picked in the tests resolves to, which the approval
     * steps and checker fields are compared against.
     */
    static final int MANAGER = 1002;

    // ---------------------------------------------------------------- helpers (also used by ApprovalTest)

    /** Writes the session the login writes for the employee. */
    static void loginAs(Store.Employee e) {
        // commit() writes synchronously, so the screen opened next already sees the session.
        ApplicationProvider.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putInt("employee_id", e.employee_id)
                .putString("employee_name", e.employee_name)
                .putString("mobile", e.mobile)
                .putInt("company_id", e.company_id)
                .putString("company_name", e.company_name)
                .putString("employeeJson", new Gson().toJson(e))
                .putString("roleGrade", e.roleGrade)
                .putBoolean("IS_LOGIN_STATUS", true)
                .putBoolean("IS_COMPANY_STATUS", true)
                .commit();
    }

    static void loginAs(int employeeId) {
        // Looks the employee up by id in the server's employee map; an unknown id passes null to
        // the overload above and fails there.
        loginAs(SERVER.employees().get(employeeId));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(ApplicationProvider.getApplicationContext(), screen));
    }

    /** Opens the screen the activity started last, with the intent it started it with. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the recorded intent off the shadow's queue, so the same started screen cannot be
        // opened twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the main looper run (ButterKnife takes the next click only after that). */
    static void click(Activity activity, int id) {
        // Unlike FeeTest's click, the return of performClick is not checked, so a view with no
        // listener just does nothing here.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown under the view, joined by "|". */
    static String texts(View view) {
        List<String> all = new ArrayList<>();
        collect(view, all);
        // Pieces are joined with no trailing separator, unlike FeeTest's texts, and empty
        // TextViews leave no piece.
        return String.join("|", all);
    }

    private static void collect(View view, List<String> all) {
        // A view that isn't visible hides its whole subtree, the starting view included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a view that isn't a group loops zero
        // times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), all);
        }
    }

    /** Lays the list out and returns the item view at the position. */
    static View item(RecyclerView list, int position) {
        // AT_MOST 6000 lets the list take its content height up to 6000 pixels, and the layout
        // uses that measured height. Items that don't fit get no view holder, which the assertion
        // below reports.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // The lookup is by adapter position, so header or index rows count toward the position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, holder);
        return holder.itemView;
    }

    static View item(Activity activity, int listId, int position) {
        return item((RecyclerView) activity.findViewById(listId), position);
    }

    static int count(Activity activity, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void awaitToast(String message) {
        // This compares only the latest toast, so an identical earlier toast that is still the
        // latest also ends the wait at once.
        idleUntil(() -> message.equals(toast()));
    }

    /** Waits until the wait dialog with the message has closed. */
    static void awaitDialogGone(String message) {
        // The wait continues while any dialog that is still showing contains the message, and ends
        // when none does.
        idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(message)) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Lets the replies the screen shows nothing for arrive. */
    /** Sets the open date picker to "yyyy-MM-dd HH:mm" and confirms. */
    static void pickTime(String time) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Splitting on '-', ' ' and ':' turns a value like "yyyy-MM-dd HH:mm" into five numbers in
        // the same order as the wheels: year, month, day, hour, minute.
        String[] parts = time.split("[- :]");
        int[] wheels = {R.id.np_year, R.id.np_month, R.id.np_day, R.id.np_hour, R.id.np_minute};
        for (int i = 0; i < wheels.length; i++) {
            ((NumberPicker) dialog.findViewById(wheels[i])).setValue(Integer.parseInt(parts[i]));
        }
        // The main looper is not idled here, so callers run idleUntil or a later click to let the
        // form react to the chosen time.
        dialog.findViewById(R.id.tv_select).performClick();
    }

    /** Taps the item of the open wheel dialog and confirms. */
    static void chooseInDialog(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The item is found by exact text anywhere in the dialog and tapped directly, rather than
        // by wheel index as FeeTest does.
        TextView found = find(dialog.getWindow().getDecorView(), item);
        assertNotNull("no " + item + " in " + texts(dialog.getWindow().getDecorView()), found);
        found.performClick();
        dialog.findViewById(R.id.dialog_ensure).performClick();
    }

    /**
     * The search is depth-first and returns the first TextView whose text equals the string
     * exactly, or null when none does.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the form's add-approver cell, picks the named approver in SelectCheckApproverAct and
     * hands its result back to the form. Returns the index row the approver is listed under.
     */
    static String addApprover(Activity form, String name) {
        // The last item of the approver strip is the add cell.
        View add = item(form, R.id.mRecyclerView, count(form, R.id.mRecyclerView) - 1);
        add.findViewById(R.id.siv_picture).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        // The failure message includes the latest toast, since a form that refuses to open the
        // picker explains why in a toast.
        assertNotNull("approver list not opened: " + toast(), started);
        SelectCheckApproverAct select = open(SelectCheckApproverAct.class, started.intent);
        // The first RecyclerView under the sticky index view, found depth-first, is taken as the
        // approver list.
        RecyclerView list = firstList(select.findViewById(R.id.indexStickyView));
        View row = null;
        String index = null;
        // The loop stops as soon as a row is found, so the header returned is the one listed above
        // the chosen approver.
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            View candidate = item(list, i);
            // Rows without click listeners are the index headers, and the most recent one is
            // remembered as the section of the rows that follow it.
            if (!candidate.hasOnClickListeners()) {
                index = texts(candidate);
            } else if (("|" + texts(candidate) + "|").contains("|" + name + "|")) {
                row = candidate;
            }
        }
        assertNotNull("no approver " + name, row);
        row.performClick();
        assertTrue(select.isFinishing());
        // The picker's result is delivered by hand because Robolectric does not pass results
        // between activities built separately.
        shadowOf(form).receiveResult(started.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        return index;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A picked and compressed photo, as PictureSelector hands it back. */
    static Intent pickedPhoto() throws IOException {
        File file = File.createTempFile("leave", ".png");
        // An 8 by 8 bitmap written as a real PNG, so the form uploads an actual image file.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType(PictureMimeType.ofPNG());
        media.setChooseModel(PictureMimeType.ofImage());
        media.setFileName(file.getName());
        // Marking the media as compressed, with the compress path set to the same file, means the
        // form uploads this file whichever path it reads.
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        media.setSize(file.length());
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        return PictureSelector.putIntentResult(list);
    }

    static Map<String, Object> row(String table, String column, Object value) {
        for (Map<String, Object> row : SERVER.table(table)) {
            // Returns the first match in table order, unlike latest below, which returns the last
            // match.
            if (Objects.equals(row.get(column), value)) {
                return row;
            }
        }
        return null;
    }

    /** The newest row of the table whose column holds the value. */
    static Map<String, Object> latest(String table, String column, Object value) {
        Map<String, Object> found = null;
        for (Map<String, Object> row : SERVER.table(table)) {
            if (Objects.equals(row.get(column), value)) {
                found = row;
            }
        }
        return found;
    }

    /** The approval steps of one request, in order. */
    static List<Map<String, Object>> chain(String workFlowType, Object recordId) {
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> row : SERVER.table("approval")) {
            if (workFlowType.equals(row.get("workFlowType")) && Objects.equals(recordId, row.get("record_id"))) {
                steps.add(row);
            }
        }
        return steps;
    }

    /** A leave or out request the worker has already filed to the approvers. */
    static Map<String, Object> filed(String method, String docType, String start, String end, double hours,
                                     String reason, String checker) {
        Store.Employee e = SERVER.employees().get(WORKER);
        // The row takes the next store id as exception_id; exception_type is LEAVE for the LEAVE
        // method and GO_OUT for any other.
        Map<String, Object> row = Store.row("exception_id", SERVER.store().nextId(), "employee_id", WORKER,
                "sign_id", 0, "employee_name", e.employee_name, "starttime", start, "endtime", end, "doc_type", docType,
                "duration", hours, "processing_method", method, "exception_type", "LEAVE".equals(method) ? "LEAVE" : "GO_OUT",
                "reason", reason, "reter", "王五", "checker", checker, "processing_state", "PROCESSING",
                "applytime", "2027-01-04 10:00:00");
        // file must return null for the seed to count as filed; any other result fails the setup
        // here.
        assertNull(ApprovalRoutes.file(SERVER.store(), "EXCEPTION", "exception", "exception_id", row));
        // The row is added to the table only after file() returned null, so a refused filing
        // leaves no request row.
        SERVER.table("exception").add(row);
        return row;
    }

    /** An overtime request the worker has already filed to the approvers. */
    static Map<String, Object> filedOvertime(String start, String end, double hours, String remark, String checker) {
        int id = SERVER.store().nextId();
        // The overtime code is "JB" followed by the new id, e.g. id 57 gives "JB57". The start
        // column is named bengin_time as the table uses it.
        Map<String, Object> row = Store.row("overtime_id", id, "overtime_code", "JB" + id, "employee_id", WORKER,
                "employee_name", SERVER.employees().get(WORKER).employee_name, "sign_id", 0, "bengin_time", start,
                "end_time", end, "duration", hours, "remark", remark, "checker", checker, "applytime", "2027-01-04 10:00:00");
        // Overtime is filed under the workflow type "LEAVE", and the overtime test reads its chain
        // with the same type.
        assertNull(ApprovalRoutes.file(SERVER.store(), "LEAVE", "overtime", "overtime_id", row));
        SERVER.table("overtime").add(row);
        return row;
    }

    /** The drawable resource an ImageView shows. */
    static int shown(Activity activity, int id) {
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        // getCreatedFromResId gives the resource the drawable was loaded from, and 0 stands for no
        // drawable, so tests compare it with R.drawable ids.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * The worker fills in the leave form opened from LeaveAct: type, start and end (hours worked
     * out from the shift less the holidays), a photo, the approvers, a reason; and submits.
     * Returns the list screen, told of the new request.
     */
    static LeaveAct applyForLeave(String type, String start, String end, String expectedHours, String reason,
                                  String... approvers) throws IOException {
        loginAs(WORKER);
        LeaveAct leaves = open(LeaveAct.class);
        click(leaves, R.id.al_handler);
        ShadowActivity.IntentForResult started = shadowOf(leaves).getNextStartedActivityForResult();
        ApplyForLeaveAct form = open(ApplyForLeaveAct.class, started.intent);
        // The form loads its data behind a wait dialog, and it is only filled in once that dialog
        // has closed.
        awaitDialogGone("正在获取数据...");

        click(form, R.id.selector_leave_type);
        chooseInDialog(type);
        click(form, R.id.selector_begin_time);
        pickTime(start);
        click(form, R.id.selector_end_time);
        pickTime(end);
        // The hours are worked out after the end time is chosen, so the wait covers that round
        // trip before the next step.
        idleUntil(() -> expectedHours.equals(text(form, R.id.leave_total_time)));
        awaitDialogGone("加载中...");

        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // In the photo strip the add cell is at position 0, not last as in the approver strip.
        item(form, R.id.picture_recycler, 0).findViewById(R.id.fiv).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("gallery not opened", gallery);
        // The picker is answered with RESULT_OK and the packed photo from pickedPhoto.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, pickedPhoto());

        for (String approver : approvers) {
            // Approvers are added in the given order, and each one is picked from the approver
            // screen in turn.
            addApprover(form, approver);
        }
        ((EditText) form.findViewById(R.id.et_moment_add_content)).setText(reason);
        click(form, R.id.al_submit);
        idleUntil(form::isFinishing);
        assertEquals(1001, shadowOf(form).getResultCode());
        // The form's 1001 is handed back to the list so it reloads with the new request.
        shadowOf(leaves).receiveResult(started.intent, 1001, null);
        return leaves;
    }

    // ---------------------------------------------------------------- leave

    @Test
    public void myLeaveRequestsListAndOpenWithTheirApprovalChain() {
        // A sick leave, already filed with the approver, seeded before the list opens so that it
        // is the list's first item.
        Map<String, Object> leave = filed("LEAVE", "SICK_LEAVE", "2027-02-01 09:00:00", "2027-02-01 18:00:00", 8.0,
                "发烧就医", String.valueOf(MANAGER));
        loginAs(WORKER);
        LeaveAct leaves = open(LeaveAct.class);
        idleUntil(() -> count(leaves, R.id.recyclerView) > 0);

        View first = item(leaves, R.id.recyclerView, 0);
        assertTrue(texts(first), texts(first).contains("病假"));
        assertTrue(texts(first).contains("2027-02-01 09:00:00"));
        first.performClick();
        LeaveDetailAct detail = next(leaves, LeaveDetailAct.class);
        // The type label and the single approval step may arrive in separate replies, so the test
        // waits for both.
        idleUntil(() -> "病假".equals(text(detail, R.id.tv_leave)) && count(detail, R.id.recyclerView) == 1);

        assertEquals("8.0小时", text(detail, R.id.tv_duration));
        assertEquals("发烧就医", text(detail, R.id.tv_reason));
        // The pending status image is expected because the seeded request is still being
        // processed.
        assertEquals(R.drawable.daishenpi, shown(detail, R.id.img_check_status));
        String step = texts(item(detail, R.id.recyclerView, 0));
        assertTrue(step, step.contains("李四") && step.contains("审批中"));
        // The detail screen was opened with the seeded request's id as its exception_id extra.
        assertEquals(leave.get("exception_id"), detail.getIntent().getIntExtra("exception_id", 0));
    }

    @Test
    public void applyingForLeaveCountsTheShiftHoursLessTheWeekendAndFilesItToTheApprover() throws IOException {
        // Friday 09:00 to Monday 18:00: two shift days of 8 hours; Saturday and Sunday are holidays.
        LeaveAct leaves = applyForLeave("事假", "2027-03-05 09:00", "2027-03-08 18:00", "16.0", "家中 有事", "李四");

        Map<String, Object> leave = latest("exception", "employee_id", WORKER);
        assertEquals("PERSONAL_LEAVE", leave.get("doc_type"));
        assertEquals("LEAVE", leave.get("processing_method"));
        assertEquals("2027-03-05 09:00:00", leave.get("starttime"));
        assertEquals("2027-03-08 18:00:00", leave.get("endtime"));
        assertEquals(16.0, leave.get("duration"));
        // The reason was typed with a space and is stored without it.
        assertEquals("家中有事", leave.get("reason"));
        // The request's check_status is stored as the string "0", while its approval step below
        // stores the integer 0.
        assertEquals("0", leave.get("check_status"));
        List<?> photos = (List<?>) leave.get("photos");
        assertEquals(1, photos.size());
        // The photo reference saved with the request is a key in the server's file store, which
        // shows the upload reached it.
        assertTrue(SERVER.store().files.containsKey(photos.get(0)));
        List<Map<String, Object>> steps = chain("EXCEPTION", leave.get("exception_id"));
        assertEquals(1, steps.size());
        assertEquals(MANAGER, steps.get(0).get("approver_id"));
        assertEquals(0, steps.get(0).get("check_status"));
        // The list reloads with the new request on top.
        idleUntil(() -> count(leaves, R.id.recyclerView) > 0 && texts(item(leaves, R.id.recyclerView, 0)).contains("2027-03-05 09:00:00"));
        assertTrue(texts(item(leaves, R.id.recyclerView, 0)).contains("事假"));
    }

    @Test
    public void theLeaveFormRefusesWhatIsMissingOrWrong() {
        loginAs(WORKER);
        ApplyForLeaveAct form = open(ApplyForLeaveAct.class);
        awaitDialogGone("正在获取数据...");

        // The start time is the first thing the form checks on submit.
        click(form, R.id.al_submit);
        assertEquals("请选择请假开始时间", toast());
        // Opening the end picker before a start is chosen is refused with its own toast.
        click(form, R.id.selector_end_time);
        assertEquals("请选择请假开始时间！！", toast());
        click(form, R.id.selector_begin_time);
        pickTime("2027-04-07 13:00");
        click(form, R.id.selector_end_time);
        pickTime("2027-04-07 10:00");
        assertEquals("请假结束时间必须大于开始时间！！！", toast());
        // After a refused end time the end selector goes back to its placeholder text.
        assertEquals("请选择", text(form, R.id.selector_end_time));
        click(form, R.id.selector_end_time);
        pickTime("2027-04-07 18:00");
        // Same day from 13:00 to 18:00 counts 5.0 hours.
        idleUntil(() -> "5.0".equals(text(form, R.id.leave_total_time)));
        awaitDialogGone("加载中...");
        // Over two days the last day counts up to its end: 18:00 takes 8 hours, 13:00 the morning's 3.
        click(form, R.id.selector_end_time);
        pickTime("2027-04-08 18:00");
        // 13.0 is the first day's 5 hours plus a full 8-hour second day.
        idleUntil(() -> "13.0".equals(text(form, R.id.leave_total_time)));
        awaitDialogGone("加载中...");
        click(form, R.id.selector_end_time);
        pickTime("2027-04-08 13:00");
        // 8.0 is the first day's 5 hours plus the 3 hours of the second day up to 13:00.
        idleUntil(() -> "8.0".equals(text(form, R.id.leave_total_time)));
        awaitDialogGone("加载中...");

        click(form, R.id.al_submit);
        // The leave type is checked only once the times are valid.
        assertEquals("请选择请假类型", toast());
        click(form, R.id.selector_leave_type);
        chooseInDialog("年假");
        click(form, R.id.al_submit);
        assertEquals("获取审批人信息失败", toast());
        // The returned header text is the index row the chosen approver is listed under.
        assertEquals("L", addApprover(form, "李四"));
        addApprover(form, "李四");
        // Picking the same approver twice is refused, and the strip keeps a single entry.
        assertEquals("该审批人已存在，请重新选择", toast());
        ((EditText) form.findViewById(R.id.leave_total_time)).setText("");
        click(form, R.id.al_submit);
        // Clearing the hours field makes the submit fail on the missing duration, even though both
        // times are set.
        assertEquals("请填写请假时间", toast());
        assertFalse(form.isFinishing());

        // An employee without a shift cannot apply at all.
        Store.Employee noShift = new Gson().fromJson(new Gson().toJson(SERVER.employees().get(WORKER)), Store.Employee.class);
        noShift.workShift = null;
        loginAs(noShift);
        ApplyForLeaveAct unassigned = open(ApplyForLeaveAct.class);
        // Without a shift the form warns as soon as it opens, and submitting is refused with a
        // longer message.
        assertEquals("暂未分配考勤班次", toast());
        click(unassigned, R.id.al_submit);
        assertEquals("暂未分配考勤班次,不能申请请假哦", toast());
    }

    // ---------------------------------------------------------------- going out

    @Test
    public void myOutRequestsListAndOpenWithTheirApprovalChain() {
        // A business trip spanning two days, seeded as filed with the approver before the list
        // opens.
        filed("GOOUT_APPLY", "BUSINESS_TRIP", "2027-02-09 09:00:00", "2027-02-10 18:00:00", 16.0, "杭州 项目验收",
                String.valueOf(MANAGER));
        loginAs(WORKER);
        OutGoAct outs = open(OutGoAct.class);
        idleUntil(() -> count(outs, R.id.recyclerView) > 0);
        View first = item(outs, R.id.recyclerView, 0);
        assertTrue(texts(first), texts(first).contains("出差"));

        first.performClick();
        OutGoDetailAct detail = next(outs, OutGoDetailAct.class);
        // Again the type label and the one approval step are awaited together, since they can
        // arrive separately.
        idleUntil(() -> "出差".equals(text(detail, R.id.tv_leave)) && count(detail, R.id.recyclerView) == 1);
        assertEquals("16.0小时", text(detail, R.id.tv_duration));
        assertEquals("杭州 项目验收", text(detail, R.id.tv_reason));
        assertEquals(R.drawable.daishenpi, shown(detail, R.id.img_check_status));
        assertTrue(texts(item(detail, R.id.recyclerView, 0)).contains("李四"));
    }

    @Test
    public void applyingToGoOutNeedsAWitnessAndFilesTheRequest() {
        loginAs(WORKER);
        OutGoAct outs = open(OutGoAct.class);
        click(outs, R.id.al_handler);
        ShadowActivity.IntentForResult started = shadowOf(outs).getNextStartedActivityForResult();
        ApplyForOutGoAct form = open(ApplyForOutGoAct.class, started.intent);
        settle();

        click(form, R.id.selector_out_go_type);
        chooseInDialog("外出");
        click(form, R.id.selector_begin_time);
        pickTime("2027-03-10 13:00");
        click(form, R.id.selector_end_time);
        pickTime("2027-03-10 17:00");
        // 13:00 to 17:00 on a single day counts 4.0 hours.
        idleUntil(() -> "4.0".equals(text(form, R.id.leave_total_time)));
        awaitDialogGone("加载中...");
        addApprover(form, "李四");
        ((EditText) form.findViewById(R.id.et_moment_add_content)).setText("拜访客户");

        click(form, R.id.al_submit);
        // The witness field is required.
        assertEquals("请输入证明人", toast());
        ((EditText) form.findViewById(R.id.et_reter)).setText("");
        // Resetting the toasts makes the next check prove a new toast was shown, not the same one
        // left over from the first submit.
        ShadowToast.reset();
        click(form, R.id.al_submit);
        assertEquals("请输入证明人", toast());
        ((EditText) form.findViewById(R.id.et_reter)).setText("王五");
        click(form, R.id.al_submit);
        idleUntil(form::isFinishing);
        assertEquals(1001, shadowOf(form).getResultCode());

        Map<String, Object> out = latest("exception", "employee_id", WORKER);
        // Going-out requests use the GOOUT_APPLY method and the GO_OUT document and exception
        // types.
        assertEquals("GOOUT_APPLY", out.get("processing_method"));
        assertEquals("GO_OUT", out.get("doc_type"));
        assertEquals("GO_OUT", out.get("exception_type"));
        assertEquals("王五", out.get("reter"));
        assertEquals(4.0, out.get("duration"));
        // The approval step is filed under EXCEPTION, the same workflow type as leave requests.
        assertEquals(MANAGER, chain("EXCEPTION", out.get("exception_id")).get(0).get("approver_id"));
        shadowOf(outs).receiveResult(started.intent, 1001, null);
        idleUntil(() -> count(outs, R.id.recyclerView) > 0
                && texts(item(outs, R.id.recyclerView, 0)).contains("2027-03-10 13:00:00"));
    }

    // ---------------------------------------------------------------- overtime

    @Test
    public void myOvertimeRequestsListAndOpenWithTheirApprovalChain() {
        // An overtime request seeded as already filed, so the list has one item to show.
        filedOvertime("2027-02-03 18:00:00", "2027-02-03 21:00:00", 3.0, "月底盘点", String.valueOf(MANAGER));
        loginAs(WORKER);
        OverTime overtimes = open(OverTime.class);
        idleUntil(() -> count(overtimes, R.id.recyclerView) > 0);
        View first = item(overtimes, R.id.recyclerView, 0);
        assertTrue(texts(first), texts(first).contains("2027-02-03 18:00:00"));

        first.performClick();
        OverTimeDetailAct detail = next(overtimes, OverTimeDetailAct.class);
        // Overtime details use the same layout as leave, with the type label showing overtime.
        idleUntil(() -> "加班".equals(text(detail, R.id.tv_leave)) && count(detail, R.id.recyclerView) == 1);
        assertEquals("3.0小时", text(detail, R.id.tv_duration));
        assertEquals("月底盘点", text(detail, R.id.tv_reason));
        assertEquals(R.drawable.daishenpi, shown(detail, R.id.img_check_status));
        assertTrue(texts(item(detail, R.id.recyclerView, 0)).contains("李四"));
    }

    @Test
    public void applyingForOvertimeTakesTheHoursOutsideTheShiftFromTheServer() {
        loginAs(WORKER);
        OverTime overtimes = open(OverTime.class);
        click(overtimes, R.id.al_handler);
        ShadowActivity.IntentForResult started = shadowOf(overtimes).getNextStartedActivityForResult();
        ApplyForOverTimeAct form = open(ApplyForOverTimeAct.class, started.intent);
        awaitDialogGone("加载中...");

        click(form, R.id.al_submit);
        // The overtime date is checked first, then the start time.
        assertEquals("亲,加班日期不能为空哦", toast());
        click(form, R.id.selector_out_go_type);
        // The date picker here sets the overtime date, so the time part of the value doesn't
        // matter.
        pickTime("2027-03-10 00:00");
        click(form, R.id.al_submit);
        assertEquals("亲,加班开始时间不能为空哦", toast());
        click(form, R.id.selector_begin_time);
        pickTime("2027-03-10 17:00");
        click(form, R.id.selector_end_time);
        pickTime("2027-03-10 16:00");
        // An end before the start is refused with a toast.
        assertEquals("加班结束时间必须大于开始时间！！！", toast());
        click(form, R.id.selector_end_time);
        pickTime("2027-03-11 07:00");
        // An end on the next day is refused with a message about the start time instead.
        assertEquals("开始时间选择有误，请重新选择", toast());
        // 17:00 to 21:30 on a Wednesday: the shift ends at 18:00, so 3.5 hours are overtime.
        click(form, R.id.selector_end_time);
        pickTime("2027-03-10 21:30");
        // The overtime hours shown come from the server after the end time is picked, so the test
        // waits for them.
        idleUntil(() -> "3.5".equals(text(form, R.id.tv_total_over_time)));
        click(form, R.id.al_submit);
        // Without an approver the submit is refused with the approver-info message.
        assertEquals("获取审批人信息失败", toast());
        addApprover(form, "李四");
        ((EditText) form.findViewById(R.id.et_remark)).setText("设备检修");
        click(form, R.id.al_submit);
        idleUntil(form::isFinishing);
        assertEquals(1001, shadowOf(form).getResultCode());

        Map<String, Object> overtime = latest("overtime", "employee_id", WORKER);
        assertEquals("2027-03-10 17:00:00", overtime.get("bengin_time"));
        assertEquals("2027-03-10 21:30:00", overtime.get("end_time"));
        assertEquals(3.5, overtime.get("duration"));
        assertEquals("设备检修", overtime.get("remark"));
        // As with leave, check_status is stored as the string "0".
        assertEquals("0", overtime.get("check_status"));
        // Overtime approval steps are filed under the workflow type "LEAVE", not a type of their
        // own.
        assertEquals(MANAGER, chain("LEAVE", overtime.get("overtime_id")).get(0).get("approver_id"));
        // Handing 1001 back makes the overtime list reload, and the new request then shows as its
        // first item.
        shadowOf(overtimes).receiveResult(started.intent, 1001, null);
        idleUntil(() -> count(overtimes, R.id.recyclerView) > 0
                && texts(item(overtimes, R.id.recyclerView, 0)).contains("2027-03-10 17:00:00"));
    }
}
