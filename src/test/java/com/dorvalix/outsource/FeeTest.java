/*
 * Robolectric tests that drive the fee application and reimbursement screens end to end. Each test
 * signs in, opens a list screen, follows the intents each screen starts and fills forms through
 * view ids. It then checks both the shown text and the rows the SERVER object recorded. The static
 * helpers handle the mechanics: building the next activity from its recorded intent, clicking and
 * then draining the main looper, and flattening a view tree's text for substring checks. They also
 * lay out RecyclerViews so their rows exist and answer the approver and photo pickers by
 * delivering results by hand. Results must be handed back in the same chain the screens used, form
 * to type screen to fee list, because each screen only reacts to the code its child returns.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static com.dorvalix.outsource.Backend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.mvp.view.activity.fee.ApplyEntertainFeeActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.ApplyFeeDetailActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.ApplyOtherFeeActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.ApplyToReimbursementActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.ApplyTravalFeeActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.ChooseFeeTypeActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.FeeActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.ReimbursementActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.ReimbursementDetailActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.SelectCheckApproverAct;
import com.dorvalix.outsource.mvp.view.activity.reimburesement.ApplyForReimbursementAct;
import com.dorvalix.outsource.mvp.view.activity.reimburesement.ReimbursementAct;
import com.dorvalix.outsource.mvp.view.activity.reimburesement.ReimbursementDetailAct;
import com.dorvalix.outsource.util.PhotoSelectedUtil;
import com.dorvalix.outsource.widget.Wheel.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Fee applications and reimbursements against the server stand-in. */
public class FeeTest extends AppTest {

    /** A 1x1 PNG, the picture a test "picks" in the photo picker. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    // ---------------------------------------------------------------- helpers

    /** Starts a screen the way the Me tab does (a plain intent, no extras). */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen);
        // setup() runs the activity through create, start and resume, so the layout is inflated
        // and the first loads are requested before the screen is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the caller just started (for a result or not). */
    static <T extends Activity> T follow(Intent next, Class<T> screen) {
        // Checking for null first turns "the click started nothing" into a clear failure instead
        // of a NullPointerException on getComponent.
        assertNotNull("no screen was started", next);
        // Comparing class names catches a click that opened the wrong screen before that screen is
        // built with an intent meant for another.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // can be followed only once.
        return follow(shadowOf(from).getNextStartedActivity(), screen);
    }

    static void idle() {
        // This runs only the tasks already due on the main looper, so replies that arrive later
        // still need idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        // performClick returns true only when a click listener handled the click, so a view left
        // without a listener fails here instead of silently doing nothing.
        assertTrue(view.performClick());
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of a view and its descendants, joined by "|". */
    static String texts(View view) {
        // A TextView, including an EditText, returns its own text and nothing more, and the root
        // view's own visibility is never checked.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Only visible children are visited, so text in hidden sections cannot satisfy a
                // contains check. Every visited child adds a trailing '|', even when its text is
                // empty, and chooseInWheel relies on those empty pieces.
                if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                    all.append(texts(group.getChildAt(i))).append('|');
                }
            }
        }
        return all.toString();
    }

    /** Lays the list out on a tall screen and returns its rows. */
    static List<View> rows(RecyclerView list) {
        // An exact 1080 by 20000 pixel size makes the RecyclerView lay out every row that fits in
        // 20000 pixels, which covers the short lists these tests use. Rows beyond that height are
        // never attached and so can't be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are returned, which are the laid-out rows and not the whole
            // adapter.
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            // The first row whose text contains the string wins, so a search text that also
            // appears inside another row's text can pick that row instead.
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text + " in " + list);
    }

    static boolean shows(RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (texts(row).contains(text)) {
                return true;
            }
        }
        return false;
    }

    static int count(RecyclerView list) {
        // A missing adapter counts as zero, so conditions like count(list) > 0 simply keep waiting
        // until the screen installs its adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void signInWorker() {
        signIn("13800000001", "worker123");
    }

    static Map<String, Object> newest(String table, int employeeId) {
        // The loop keeps overwriting, so the last matching row in table order is returned, which
        // is the one added most recently, or null when there is none.
        Map<String, Object> newest = null;
        for (Map<String, Object> row : SERVER.table(table)) {
            // Objects.equals against a boxed int only matches when the table stores the id as an
            // Integer; a Long or Double id would never match.
            if (Objects.equals(row.get("employee_id"), employeeId)) {
                newest = row;
            }
        }
        return newest;
    }

    /** How many requests the server has had for the path. */
    static long sent(String path) {
        // Every recorded request with an equal path counts, whatever its method, so tests compare
        // the count before and after to show that validation stopped the request.
        return SERVER.requests().stream().filter(r -> r.path().equals(path)).count();
    }

    static int rowCount(String table) {
        return SERVER.table(table).size();
    }

    /** The approval steps of a request. */
    static List<Map<String, Object>> chain(String workFlowType, Object recordId) {
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> step : SERVER.table("approval")) {
            // Calling equals on the given type tolerates rows with no workFlowType. recordId must
            // have the same boxed type as the stored record_id to match.
            if (workFlowType.equals(step.get("workFlowType")) && Objects.equals(recordId, step.get("record_id"))) {
                steps.add(step);
            }
        }
        return steps;
    }

    /** Waits until the form's loading dialog (approvers, types) has closed. */
    /**
     * Taps the add cell of the form's approver strip, picks the approver in SelectCheckApproverAct
     * and hands its answer back to the form.
     */
    static void chooseApprover(Activity form, String name) {
        RecyclerView strip = form.findViewById(R.id.mRecyclerView);
        // The add cell is the last cell of the approver strip, after any approvers already chosen.
        List<View> cells = rows(strip);
        click(cells.get(cells.size() - 1).findViewById(R.id.siv_picture));
        // The form starts the picker for a result, and the shadow keeps that intent and its
        // request code so the answer can be routed back.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        SelectCheckApproverAct select = follow(pick.intent, SelectCheckApproverAct.class);
        // The sticky index view's first child is cast to the approver list, so a change to that
        // layout fails here with a ClassCastException.
        RecyclerView approvers = (RecyclerView) ((ViewGroup) select.findViewById(R.id.indexStickyView)).getChildAt(0);
        click(row(approvers, name));
        // Tapping an approver row is expected to finish the picker, which is when its result code
        // and data are set.
        assertTrue(select.isFinishing());
        // Robolectric does not pass results between activities that were built separately, so the
        // picker's code and data are handed to the form by hand, matched through the intent it was
        // started with.
        shadowOf(form).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The form may post work from onActivityResult, such as redrawing the approver strip, so
        // the looper is drained before the caller continues.
        idle();
    }

    /**
     * Taps the add cell of the photo strip (with the permissions granted), and answers the photo
     * picker with a small image from the app's cache dir, as PictureSelector returns it.
     */
    static File pickPhoto(Activity form, String name) throws Exception {
        // The permissions are granted first so that tapping the photo cell opens the picker rather
        // than a permission request.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView strip = form.findViewById(R.id.picture_recycler);
        List<View> cells = rows(strip);
        // As in the approver strip, the last cell is the add cell.
        click(cells.get(cells.size() - 1).findViewById(R.id.fiv));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("the photo picker was not opened", pick);
        // The result is only meaningful if it comes back with the request code the form used, so
        // that code is checked before it is answered.
        assertEquals(PhotoSelectedUtil.REQUEST_CODE, pick.requestCode);
        File file = new File(form.getCacheDir(), name);
        // These exact bytes are what the form uploads, and the other-fee test compares the
        // server's stored file against PNG.
        Files.write(file.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        // The path, real path and compress path all name the same file, so whichever of them the
        // form reads, it uploads the same bytes.
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setFileName(name);
        media.setMimeType("image/png");
        media.setSize(PNG.length);
        // Under PictureSelector's 100 KB threshold the "compressed" copy is the file itself.
        media.setCompressed(true);
        media.setCompressPath(file.getAbsolutePath());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult packs the list in PictureSelector's result format, which is the shape
        // the form's result handling unpacks.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle();
        return file;
    }

    /** Picks the item with the given text in the open SelectedDialog wheel and confirms. */
    static void chooseInWheel(String item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wheel_view_wv);
        // Splitting the flattened wheel text yields one piece per visible item. Empty pieces come
        // from TextViews without text, and split drops trailing empty pieces.
        String[] items = texts(wheel).split("\\|");
        // The index counts only non-empty pieces up to and including the match. For "A||B|",
        // looking for B gives A as 0, skips the empty piece, and stops at B with index 1.
        int index = -1;
        for (String text : items) {
            if (!text.isEmpty()) {
                index++;
            }
            // If nothing matches, the loop ends with the index on the last non-empty piece, so the
            // wheel lands on its last item rather than failing.
            if (text.equals(item)) {
                break;
            }
        }
        // The computed index is taken as the wheel's item position, which holds only if each item
        // shows as exactly one non-empty text in order.
        wheel.setCurrentItem(index);
        click(dialog.findViewById(R.id.dialog_ensure));
    }

    /** Sets the open date picker to this month's day, hour and minute and confirms. */
    static void pickTime(int day, int hour, int minute) {
        // Only the day, hour and minute wheels are set, so the year and month stay at whatever the
        // picker opened with, and tests check only the day and time suffix.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.np_day)).setValue(day);
        ((NumberPicker) dialog.findViewById(R.id.np_hour)).setValue(hour);
        ((NumberPicker) dialog.findViewById(R.id.np_minute)).setValue(minute);
        // tv_select confirms the picker. The form's checks, such as end after start, then run and
        // may show a toast instead of taking the value.
        click(dialog.findViewById(R.id.tv_select));
    }

    /** The fee type screen opened from FeeActivity's 申请, showing the types from the server. */
    static ChooseFeeTypeActivity chooseFeeType(FeeActivity fees) {
        // al_handler is the list screen's apply button, and it opens the fee type screen for a
        // result.
        click(fees, R.id.al_handler);
        ShadowActivity.IntentForResult choose = shadowOf(fees).getNextStartedActivityForResult();
        // The type screen is started with request code 99, and 99 is also the result it returns
        // when a form submits successfully.
        assertEquals(99, choose.requestCode);
        ChooseFeeTypeActivity types = follow(choose.intent, ChooseFeeTypeActivity.class);
        ListView list = types.findViewById(R.id.lv_fee_type);
        // This waits until the server's three fee types are listed, so a different number of
        // seeded types makes every test that uses this helper wait and fail.
        idleUntil(() -> list.getAdapter().getCount() == 3);
        return types;
    }

    /** The form of the fee type tapped in ChooseFeeTypeActivity, with its approvers loaded. */
    static <T extends Activity> T feeForm(ChooseFeeTypeActivity types, String type, Class<T> form) {
        ListView list = types.findViewById(R.id.lv_fee_type);
        // This fires the ListView's item click on the first row whose text contains the type name,
        // just as a tap would.
        shadowOf(list).clickFirstItemContainingText(type);
        idle();
        ShadowActivity.IntentForResult next = shadowOf(types).getNextStartedActivityForResult();
        // The forms are started with request code 100 and report success with result code 100.
        assertEquals(100, next.requestCode);
        T screen = follow(next.intent, form);
        // settle is called so the form's startup requests, such as loading approvers, are answered
        // before the test starts typing.
        settle();
        return screen;
    }

    @Test
    public void feeListShowsMyApplicationsAndTheirDetail() {
        signInWorker();
        // The first seeded travel application; its document number finds its row in the list and
        // must appear again in the detail screen.
        Map<String, Object> travel = SERVER.table("costTravel").get(0);
        FeeActivity fees = open(FeeActivity.class);
        RecyclerView list = fees.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so rows are only looked up once the adapter has items.
        idleUntil(() -> count(list) > 0);

        View row = row(list, (String) travel.get("doc_number"));
        assertTrue(texts(row).contains("出差费用申请"));
        // The list shows the amount with two decimals and a currency suffix, while the detail
        // further down shows "¥ 860.0", so the two screens format the same value differently.
        assertTrue(texts(row).contains("¥ 860.00元"));
        assertTrue(texts(row).contains("已通过"));
        click(row);
        ApplyFeeDetailActivity detail = follow(fees, ApplyFeeDetailActivity.class);
        // The document number and the approval list may arrive in separate replies, so the test
        // waits for both before asserting.
        idleUntil(() -> text(detail, R.id.tv_order_num).equals(travel.get("doc_number"))
                && count(detail.findViewById(R.id.approve_recyclerView)) > 0);
        assertEquals("出差费用申请详情", text(detail, R.id.lt_main_title));
        assertEquals(travel.get("doc_number"), text(detail, R.id.tv_order_num));
        assertEquals("杭州市西湖区", text(detail, R.id.tv_travel_place));
        assertEquals("交通费", text(detail, R.id.tv_travel_type));
        assertEquals("客户现场保洁验收", text(detail, R.id.tv_reason_or_use_content));
        assertEquals("¥ 860.0", text(detail, R.id.tv_money));
        View approver = rows(detail.findViewById(R.id.approve_recyclerView)).get(0);
        assertTrue(texts(approver).contains("李四"));
        assertTrue(texts(approver).contains("审批通过"));
        // One photo is expected in the photo grid, matching the single picture seeded for this
        // application.
        assertEquals(1, count(detail.findViewById(R.id.npl_item_photos)));
    }

    @Test
    public void otherFeeIsChosenFilledWithPhotoAndApproverAndListed() throws Exception {
        signInWorker();
        FeeActivity fees = open(FeeActivity.class);
        idleUntil(() -> count(fees.findViewById(R.id.recyclerView)) > 0);
        ChooseFeeTypeActivity types = chooseFeeType(fees);
        ListView typeList = types.findViewById(R.id.lv_fee_type);
        // The adapter order is the order the server returns the types, and feeForm's text match
        // depends on these names.
        assertEquals("其他费用申请", typeList.getAdapter().getItem(0));
        assertEquals("业务招待费用申请", typeList.getAdapter().getItem(1));
        assertEquals("出差费用申请", typeList.getAdapter().getItem(2));
        ApplyOtherFeeActivity form = feeForm(types, "其他费用申请", ApplyOtherFeeActivity.class);
        // The applicant is filled in from the signed-in session, not typed.
        assertEquals("张三", text(form, R.id.tv_applicant));

        type(form, R.id.et_use, "购买保洁工具");
        type(form, R.id.et_remarks, "拖把和清洁剂");
        type(form, R.id.et_money, "125.5");
        pickPhoto(form, "receipt.png");
        chooseApprover(form, "李四");
        // The row count is taken just before submitting, so only rows added by this submission are
        // counted.
        int before = rowCount("costOther");
        click(form, R.id.tv_submit);
        // The form finishes only after the server accepts the submission, so the wait covers both
        // the upload and the save.
        idleUntil(form::isFinishing);

        // 100 is the form's success result code, which the type screen answers further down.
        assertEquals(100, shadowOf(form).getResultCode());
        assertEquals("提交成功，请等待审批", toast());
        assertEquals(before + 1, rowCount("costOther"));
        Map<String, Object> saved = newest("costOther", 1001);
        assertEquals("购买保洁工具", saved.get("purpose"));
        assertEquals("拖把和清洁剂", saved.get("remark"));
        // The typed "125.5" reaches the table as the number 125.5.
        assertEquals(125.5, saved.get("money"));
        // The chosen approver goes out as the string "1002" in checker, while the approval step
        // below stores approver_id as the integer 1002.
        assertEquals("1002", saved.get("checker"));
        assertEquals("PENDING", saved.get("check_status"));
        List<?> pics = (List<?>) saved.get("pics");
        assertEquals(1, pics.size());
        // The stored picture is looked up by the reference saved in pics, and a byte-for-byte
        // match with PNG shows the upload arrived unchanged.
        assertTrue(java.util.Arrays.equals(PNG, SERVER.store().files.get(pics.get(0))));
        // One approval step under COSTOTHER, keyed by the new record's id, means the request was
        // filed to exactly the one chosen approver.
        List<Map<String, Object>> steps = chain("COSTOTHER", saved.get("cost_other_id"));
        assertEquals(1, steps.size());
        assertEquals(1002, steps.get(0).get("approver_id"));

        // The form's 100 makes the type screen answer 99, and the fee list reloads with the new one.
        shadowOf(types).receiveResult(form.getIntent(), 100, null);
        // Receiving 100 makes the type screen set result 99 and finish at once, which the next two
        // assertions check.
        assertTrue(types.isFinishing());
        assertEquals(99, shadowOf(types).getResultCode());
        // Passing 99 on to the fee list is what makes the list reload, so the new document number
        // only appears after this hand-back.
        shadowOf(fees).receiveResult(types.getIntent(), 99, null);
        idleUntil(() -> shows(fees.findViewById(R.id.recyclerView), (String) saved.get("doc_number")));
        assertTrue(texts(row(fees.findViewById(R.id.recyclerView), (String) saved.get("doc_number"))).contains("待审批"));
    }

    @Test
    public void feeFormRefusesEmptyPurposeOrAmountZeroAmountAndNoApprover() {
        signInWorker();
        FeeActivity fees = open(FeeActivity.class);
        ApplyOtherFeeActivity form = feeForm(chooseFeeType(fees), "其他费用申请", ApplyOtherFeeActivity.class);
        // The request count is taken before any click, so the final assertion shows that none of
        // the refused submits reached the server.
        long before = sent("addCostOther");

        // The checks run in a fixed order (purpose, amount, non-zero amount, approver), so each
        // submit shows only the first unmet rule.
        click(form, R.id.tv_submit);
        assertEquals("用途不能为空", toast());
        type(form, R.id.et_use, "打印资料");
        click(form, R.id.tv_submit);
        assertEquals("金额不能为空", toast());
        // "0" is rejected separately from an empty field, so the amount must be present and
        // different from zero.
        type(form, R.id.et_money, "0");
        click(form, R.id.tv_submit);
        assertEquals("金额不能为0", toast());
        type(form, R.id.et_money, "30");
        click(form, R.id.tv_submit);
        // With every field valid but no approver chosen, the form refuses with its approver-info
        // message and sends nothing.
        assertEquals("获取审批人信息失败", toast());
        assertFalse(form.isFinishing());
        assertEquals("nothing is sent", before, sent("addCostOther"));
    }

    @Test
    public void entertainFeeWithOtherWayNeedsItsRemarkAndTakesTheAutomaticApprovers() {
        signInWorker();
        // The company configures approvers: the form takes the whole returned chain.
        ApplicationProvider.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putBoolean("autoApprover", true).commit();
        FeeActivity fees = open(FeeActivity.class);
        ApplyEntertainFeeActivity form = feeForm(chooseFeeType(fees), "业务招待费用申请", ApplyEntertainFeeActivity.class);
        // The serve type starts at its default value and the approver chain is filled in
        // automatically, so the test waits for that default before changing anything.
        idleUntil(() -> text(form, R.id.tv_serve_type).equals("宴请"));
        assertTrue(shows(form.findViewById(R.id.mRecyclerView), "李四"));

        type(form, R.id.et_serve_name, "王五");
        type(form, R.id.et_staff_position, "采购经理");
        type(form, R.id.et_staff_company_name, "海天商贸有限公司");
        type(form, R.id.et_entourage_person, "赵六");
        click(form, R.id.al_serve_type);
        // Choosing the "other" serve type shows the remark row, checked next, and makes its text
        // required.
        chooseInWheel("其他");
        assertEquals("其他", text(form, R.id.tv_serve_type));
        assertEquals(View.VISIBLE, form.findViewById(R.id.al_remark).getVisibility());
        type(form, R.id.et_reason, "年度合作洽谈");
        type(form, R.id.et_money, "680");
        click(form, R.id.tv_submit);
        // The first submit is refused because the remark is still empty.
        assertEquals("说明不能为空", toast());

        type(form, R.id.et_remarks, "茶歇与工作餐");
        click(form, R.id.tv_submit);
        idleUntil(form::isFinishing);
        assertEquals(100, shadowOf(form).getResultCode());
        Map<String, Object> saved = newest("costEtertain", 1001);
        assertEquals("王五", saved.get("entertain_guests"));
        assertEquals("采购经理", saved.get("guest_position"));
        assertEquals("海天商贸有限公司", saved.get("entertain_company"));
        assertEquals("赵六", saved.get("accompany_emp"));
        // The table keeps the serve type both as the enum string the form sends and as its display
        // text on the next line.
        assertEquals("OTHETWISE", saved.get("entertain_type"));
        assertEquals("其他", saved.get("entertain_type_value"));
        assertEquals("茶歇与工作餐", saved.get("remark"));
        assertEquals("年度合作洽谈", saved.get("reason"));
        // The typed "680" is stored as the double 680.0.
        assertEquals(680.0, saved.get("money"));
        // The automatic chain still records the checker as the approver's id in string form.
        assertEquals("1002", saved.get("checker"));
    }

    @Test
    public void travelFeeTakesItsCostTypeAndTimesInOrder() {
        signInWorker();
        FeeActivity fees = open(FeeActivity.class);
        ApplyTravalFeeActivity form = feeForm(chooseFeeType(fees), "出差费用申请", ApplyTravalFeeActivity.class);
        // The cost type starts at its default, and the test waits for it so the later wheel choice
        // isn't overwritten by a late load.
        idleUntil(() -> text(form, R.id.tv_travel_type).equals("交通费"));

        type(form, R.id.et_travel_place, "苏州工业园区");
        click(form, R.id.ll_travel_type);
        chooseInWheel("住宿费");
        type(form, R.id.et_reasons, "新项目进场培训");
        type(form, R.id.et_money, "1200");
        // Choosing the end time before any start time is refused with a toast.
        click(form, R.id.ll_travel_end);
        assertEquals("请选择出差开始时间", toast());
        click(form, R.id.ll_travel_start);
        pickTime(2, 9, 0);
        String start = text(form, R.id.tv_travel_start_time);
        // The picker keeps its own year and month, so only the day and time suffix is fixed, e.g.
        // day 2 at 09:00 shows as "-02 09:00".
        assertTrue(start, start.endsWith("-02 09:00"));
        click(form, R.id.ll_travel_end);
        // An end on day 1 at 18:00 comes before the start on day 2 at 09:00, so it is refused and
        // the end stays unset.
        pickTime(1, 18, 0);
        assertEquals("出差结束时间必须大于开始时间！！！", toast());
        click(form, R.id.ll_travel_end);
        pickTime(3, 18, 0);
        String end = text(form, R.id.tv_travel_end_time);
        assertTrue(end, end.endsWith("-03 18:00"));
        chooseApprover(form, "李四");
        click(form, R.id.tv_submit);
        idleUntil(form::isFinishing);

        assertEquals(100, shadowOf(form).getResultCode());
        Map<String, Object> saved = newest("costTravel", 1001);
        assertEquals("苏州工业园区", saved.get("travel_place"));
        // The lodging type is stored as its enum code, with its display text on the next line.
        assertEquals("HOTEL", saved.get("cost_type"));
        assertEquals("住宿费", saved.get("cost_type_value"));
        assertEquals("新项目进场培训", saved.get("reason"));
        // The stored times add seconds to what the form showed, e.g. a start ending "-02 09:00" is
        // saved ending "-02 09:00:00".
        assertEquals(start + ":00", saved.get("begin_time"));
        assertEquals(end + ":00", saved.get("end_time"));
        assertEquals(1200.0, saved.get("money"));
        // Travel applications file their approval steps under COSTTRAVEL.
        assertEquals(1, chain("COSTTRAVEL", saved.get("cost_travel_id")).size());
    }

    @Test
    public void reimbursementListDetailAndPrintableForm() throws Exception {
        signInWorker();
        // The first seeded reimbursement; its document number finds its row, and its id makes up
        // the printable form's address.
        Map<String, Object> seeded = SERVER.table("reimburseNew").get(0);
        ReimbursementActivity list = open(ReimbursementActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> count(rows) > 0);
        View row = row(rows, (String) seeded.get("doc_number"));
        // The list shows 380.5, the company 360.50 plus the personal 20.00 shown in the detail.
        assertTrue(texts(row).contains("¥ 380.5元"));
        assertTrue(texts(row).contains("待审批"));

        click(row);
        ReimbursementDetailActivity detail = follow(list, ReimbursementDetailActivity.class);
        idleUntil(() -> !text(detail, R.id.tv_object_id).isEmpty()
                && count(detail.findViewById(R.id.approve_recyclerView)) > 0);
        assertEquals("滨江项目保洁验收", text(detail, R.id.tv_object_id));
        assertEquals(seeded.get("cost_doc_number"), text(detail, R.id.tv_order_num));
        assertEquals("¥ 360.50", text(detail, R.id.tv_company_money_count));
        assertEquals("¥ 20.00", text(detail, R.id.tv_person_money_count));
        assertEquals("¥ 500.00", text(detail, R.id.tv_borrow_money));
        // These seeded figures are consistent: 500.00 borrowed minus 360.50 paid by the company
        // leaves 139.50 to return.
        assertEquals("¥ 139.50", text(detail, R.id.tv_return_money));
        assertEquals("¥ 360.50", text(detail, R.id.tv_company_pay_money));
        assertEquals("发票已交财务", text(detail, R.id.tv_detail_remak));
        RecyclerView items = detail.findViewById(R.id.recycler_fee_type);
        // The two line items of the seeded reimbursement, one of which is found by its name and
        // checked for its amount.
        assertEquals(2, count(items));
        assertTrue(texts(row(items, "出差餐补")).contains("¥ 60.5"));
        assertTrue(texts(rows(detail.findViewById(R.id.approve_recyclerView)).get(0)).contains("审批中"));
        // The progress list holds four entries for this seeded record.
        assertEquals(4, count(detail.findViewById(R.id.reimburse_progress_recycle_view)));
        assertEquals(1, count(detail.findViewById(R.id.npl_item_photos)));

        // The toolbar's right text opens the printable form in a web screen.
        click(detail, R.id.tool_right_text);
        WebAct web = follow(detail, WebAct.class);
        // The expected address is built from the server's base URL, the share type and the
        // record's primary key, so it only matches the loaded URL if the detail screen passes the
        // same id.
        String url = SERVER.baseUrl() + "breadtree/mobile/breadtreeShare?shareType=REIMBURSE&primaryKeyId="
                + seeded.get("reimbursement_new_id");
        assertEquals("报销单", text(web, R.id.lt_main_title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void reimbursementIsAppliedWithItsItemsPhotoAndApprover() throws Exception {
        signInWorker();
        ReimbursementActivity list = open(ReimbursementActivity.class);
        idleUntil(() -> count(list.findViewById(R.id.recyclerView)) > 0);
        click(list, R.id.al_handler);
        ShadowActivity.IntentForResult apply = shadowOf(list).getNextStartedActivityForResult();
        // The reimbursement form is started with request code 100 but reports success with 102,
        // asserted further down.
        assertEquals(100, apply.requestCode);
        ApplyToReimbursementActivity form = follow(apply.intent, ApplyToReimbursementActivity.class);
        settle();
        // The item type starts at its default, and the first item added takes that type.
        idleUntil(() -> text(form, R.id.tv_reimbursement_type).equals("交通费"));

        type(form, R.id.et_project_id, "园区绿化养护");
        type(form, R.id.et_order_num, "QT20261201");
        type(form, R.id.et_borrow_money, "200");
        type(form, R.id.et_return_money, "0");
        type(form, R.id.et_company_reimbursement_money, "245.8");
        type(form, R.id.et_fee_reason, "往返地铁");
        type(form, R.id.et_company_money, "25.8");
        type(form, R.id.et_person_money, "0");
        // Adding an item copies the item fields into the list, so the same fields can be refilled
        // for the second item.
        click(form, R.id.tv_add_item);
        assertEquals("添加成功", toast());
        click(form, R.id.ll_reimbursement_type);
        chooseInWheel("办公用品");
        type(form, R.id.et_fee_reason, "修枝剪");
        type(form, R.id.et_company_money, "220");
        type(form, R.id.et_person_money, "15.5");
        click(form, R.id.tv_add_item);
        assertEquals(2, count(form.findViewById(R.id.recycler_fee_type)));
        // The totals add up the items: company 25.8 plus 220 gives 245.8, and personal 0 plus 15.5
        // gives 15.5.
        assertEquals("¥ 245.8", text(form, R.id.tv_company_money_count));
        assertEquals("¥ 15.5", text(form, R.id.tv_person_money_count));
        pickPhoto(form, "invoice.png");
        chooseApprover(form, "李四");
        click(form, R.id.tv_submit);
        idleUntil(form::isFinishing);

        assertEquals(102, shadowOf(form).getResultCode());
        Map<String, Object> saved = newest("reimburseNew", 1001);
        assertEquals("园区绿化养护", saved.get("project"));
        assertEquals("QT20261201", saved.get("cost_doc_number"));
        // The typed "200" and "0" are stored as doubles.
        assertEquals(200.0, saved.get("pre_loan"));
        assertEquals(0.0, saved.get("refund"));
        assertEquals(245.8, saved.get("actual_payment"));
        assertEquals(245.8, saved.get("company_money_sum"));
        assertEquals(15.5, saved.get("personal_money_sum"));
        List<?> items = (List<?>) saved.get("detailList");
        assertEquals(2, items.size());
        // Items are saved in the order they were added, so the second item, index 1, is the one
        // with the changed type.
        assertEquals("办公用品", ((Map<?, ?>) items.get(1)).get("reimburse_enumStr"));
        assertEquals("修枝剪", ((Map<?, ?>) items.get(1)).get("reimbursement_item"));
        assertEquals(1, ((List<?>) saved.get("pics")).size());
        assertEquals(1, chain("REIMBURSE_NEW", saved.get("reimbursement_new_id")).size());

        // Handing 102 back to the list makes it reload, and the new document number then appears.
        shadowOf(list).receiveResult(apply.intent, 102, null);
        idleUntil(() -> shows(list.findViewById(R.id.recyclerView), (String) saved.get("doc_number")));
    }

    @Test
    public void reimbursementFormRefusesMissingFieldsItemsAndApprover() {
        signInWorker();
        // The form is opened straight from an explicit intent; follow accepts it because the
        // component name matches.
        ApplyToReimbursementActivity form = follow(new Intent(ApplicationProvider.getApplicationContext(),
                ApplyToReimbursementActivity.class), ApplyToReimbursementActivity.class);
        settle();
        // Counted before any submit so that the last assertion proves nothing was saved.
        long before = sent("saveReimburse");

        // The header fields are checked in order (name, order number, pre-loan, refund, company
        // payable), then the item list must be non-empty.
        click(form, R.id.tv_submit);
        assertEquals("申请ID/名称不能为空", toast());
        type(form, R.id.et_project_id, "园区绿化养护");
        click(form, R.id.tv_submit);
        assertEquals("费用申请单编号不能为空", toast());
        type(form, R.id.et_order_num, "QT20261201");
        click(form, R.id.tv_submit);
        assertEquals("预借款不能为空", toast());
        type(form, R.id.et_borrow_money, "0");
        click(form, R.id.tv_submit);
        assertEquals("应退款不能为空", toast());
        type(form, R.id.et_return_money, "0");
        click(form, R.id.tv_submit);
        assertEquals("公司应付报销款不能为空", toast());
        type(form, R.id.et_company_reimbursement_money, "10");
        click(form, R.id.tv_submit);
        assertEquals("您还没有添加项目", toast());

        // Adding an item has its own checks, in order: reason, company amount, personal amount.
        click(form, R.id.tv_add_item);
        assertEquals("费用事由不能为空", toast());
        type(form, R.id.et_fee_reason, "打印");
        click(form, R.id.tv_add_item);
        assertEquals("公司支付金额不能为空", toast());
        type(form, R.id.et_company_money, "10");
        click(form, R.id.tv_add_item);
        assertEquals("个人支付金额不能为空", toast());
        type(form, R.id.et_person_money, "0");
        // With all three item fields filled, the item is added, so the next submit gets past the
        // item check and stops at the missing approver.
        click(form, R.id.tv_add_item);
        click(form, R.id.tv_submit);
        assertEquals("获取审批人信息失败", toast());
        assertFalse(form.isFinishing());
        assertEquals("nothing is sent", before, sent("saveReimburse"));
    }

    // ---------------------------------------------------------------- older module

    @Test
    public void olderReimbursementModuleListsShowsAndApplies() {
        signInWorker();
        Map<String, Object> seeded = SERVER.table("reimbursement").get(0);
        ReimbursementAct list = open(ReimbursementAct.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        idleUntil(() -> count(rows) > 0);
        // The older list has no document number in its rows, so the seeded row is found by its
        // amount text.
        View row = row(rows, "128.50元");
        assertTrue(texts(row).contains("交通费"));

        click(row);
        ReimbursementDetailAct detail = follow(list, ReimbursementDetailAct.class);
        idleUntil(() -> count(detail.findViewById(R.id.recyclerView)) > 0);
        assertEquals("交通费", text(detail, R.id.tv_leave));
        // The older detail writes the amount with no space after the currency sign, unlike the
        // newer screens.
        assertEquals("¥128.50", text(detail, R.id.tv_duration));
        assertEquals("打车去客户现场", text(detail, R.id.tv_reason));
        assertEquals(seeded.get("doc_number"), text(detail, R.id.tv_single_number));
        assertTrue(texts(rows(detail.findViewById(R.id.recyclerView)).get(0)).contains("审批通过"));

        click(list, R.id.al_handler);
        ShadowActivity.IntentForResult apply = shadowOf(list).getNextStartedActivityForResult();
        ApplyForReimbursementAct form = follow(apply.intent, ApplyForReimbursementAct.class);
        settle();
        type(form, R.id.et_reimburse_unit, "晨星物业");
        click(form, R.id.selector_reimburse_type);
        chooseInWheel("餐费");
        click(form, R.id.selector_reimburse_time);
        pickTime(1, 12, 30);
        type(form, R.id.et_reimburse_money, "56");
        type(form, R.id.et_reimburse_use, "加班餐");
        type(form, R.id.et_reimburse_remark, "三人");
        click(form, R.id.al_submit);
        // All fields are filled at this point, so the refusal is for the missing approver alone.
        assertEquals("获取审批人信息失败", toast());
        chooseApprover(form, "李四");
        // Counted after the refused submit and before the accepted one, so the +1 comes only from
        // the second submit.
        int before = rowCount("reimbursement");
        click(form, R.id.al_submit);
        idleUntil(form::isFinishing);

        // This older form reports success with result code 1001.
        assertEquals(1001, shadowOf(form).getResultCode());
        assertEquals(before + 1, rowCount("reimbursement"));
        Map<String, Object> saved = newest("reimbursement", 1001);
        assertEquals("MEAL", saved.get("reimbursement_type"));
        // The typed "56" is stored as the string "56.00", with two decimals.
        assertEquals("56.00", saved.get("reimbursement_amount"));
        assertEquals("加班餐", saved.get("purpose"));
        // The picked day 1 at 12:30 is stored with seconds added, ending "-01 12:30:00".
        assertTrue(((String) saved.get("reimbursement_time")).endsWith("-01 12:30:00"));
        shadowOf(list).receiveResult(apply.intent, 1001, null);
        // After the hand-back the list reloads and holds two rows: the seeded one and the one just
        // submitted.
        idleUntil(() -> count(rows) == 2);
    }
}
