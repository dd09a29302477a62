/*
 * Runs the approval flows end to end against the shared server tables. Each test seeds a request,
 * either through LeaveTest's helpers or by filing a row with ApprovalRoutes.file and adding it to
 * its table. It then logs in as the approver, reaches the approval centre from the Me tab of the
 * main screen, opens the pending list, and opens its first item's screen for a result. A pass or
 * reject goes through the note dialog, and the test asserts both what the screens show and the
 * fields written back into the seeded rows. loginAs must come before a screen is built, because
 * screens read the session when they load. Main screens are tracked in mainScreens and destroyed
 * after each test, so the next one can take the tab fragments.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static com.dorvalix.outsource.LeaveTest.MANAGER;
import static com.dorvalix.outsource.LeaveTest.WORKER;
import static com.dorvalix.outsource.LeaveTest.applyForLeave;
import static com.dorvalix.outsource.LeaveTest.awaitToast;
import static com.dorvalix.outsource.LeaveTest.chain;
import static com.dorvalix.outsource.LeaveTest.click;
import static com.dorvalix.outsource.LeaveTest.count;
import static com.dorvalix.outsource.LeaveTest.filed;
import static com.dorvalix.outsource.LeaveTest.filedOvertime;
import static com.dorvalix.outsource.LeaveTest.item;
import static com.dorvalix.outsource.LeaveTest.latest;
import static com.dorvalix.outsource.LeaveTest.loginAs;
import static com.dorvalix.outsource.LeaveTest.next;
import static com.dorvalix.outsource.LeaveTest.open;
import static com.dorvalix.outsource.LeaveTest.shown;
import static com.dorvalix.outsource.LeaveTest.text;
import static com.dorvalix.outsource.LeaveTest.texts;
import static com.dorvalix.outsource.LeaveTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.view.activity.ApprovalForMeAct;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.HandlerWaitAct;
import com.dorvalix.outsource.mvp.view.activity.LeaveAct;
import com.dorvalix.outsource.mvp.view.activity.LeaveDetailAct;
import com.dorvalix.outsource.mvp.view.activity.OverTime;
import com.dorvalix.outsource.mvp.view.activity.OverTimeDetailAct;
import com.dorvalix.outsource.mvp.view.activity.UnusualHandleAct;
import com.dorvalix.outsource.mvp.view.activity.WaitForMyApprovalVoAct;
import com.dorvalix.outsource.mvp.view.activity.fee.FeeApprovalListActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.FeeApproveActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.ReimbursementApproveActivity;
import com.dorvalix.outsource.server.ApprovalRoutes;
import com.dorvalix.outsource.server.Store;
import com.google.gson.Gson;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The approval centre, the lists waiting for me, and passing or rejecting requests. */
public class ApprovalTest extends AppTest {

    /** The steps waiting for the approver in the workflows. */
    private static int waiting(int approverId, Set<String> workFlowTypes) {
        // Counts rows in the approval table that belong to approverId, still have check_status 0,
        // and whose workFlowType is in the set. Objects.equals compares the boxed Integer, so a
        // row holding the id as a Long or Double would not be counted.
        int n = 0;
        for (Map<String, Object> row : SERVER.table("approval")) {
            if (Objects.equals(row.get("approver_id"), approverId) && Objects.equals(row.get("check_status"), 0)
                    && workFlowTypes.contains(String.valueOf(row.get("workFlowType")))) {
                n++;
            }
        }
        return n;
    }

    /** Lets the main screen's frames run until its pager has made the Me tab. */
    private static void showMeTab(BreadTreeAct main) {
        // Runs the main looper in 100 ms steps, at most 50 of them (5 s of looper time), and stops
        // as soon as the approval row exists.
        for (int i = 0; i < 50 && main.findViewById(R.id.al_approve) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails here if the Me tab never appeared within those 50 steps, rather than later with a
        // NullPointerException.
        assertNotNull(main.findViewById(R.id.al_approve));
    }

    /**
     * Controllers of the main screens this test opened, kept so that closeMainScreens can destroy
     * them.
     */
    private final List<ActivityController<BreadTreeAct>> mainScreens = new ArrayList<>();

    /** Opens the main screen on the Me tab's fragment. */
    private BreadTreeAct mainScreen() {
        // Any earlier main screen is destroyed first, so the new one can take the shared tab
        // fragments.
        closeMainScreens();
        ActivityController<BreadTreeAct> controller = Robolectric.buildActivity(BreadTreeAct.class).setup();
        mainScreens.add(controller);
        showMeTab(controller.get());
        return controller.get();
    }

    /**
     * The main screen's tabs are the app's single fragment instances, which a later main screen
     * can only take once this one has let them go: it is closed at the end of each test.
     */
    @After
    public void closeMainScreens() {
        for (ActivityController<BreadTreeAct> controller : mainScreens) {
            // Each controller goes through pause, stop and destroy, in the order the host would
            // use, which releases the tab fragments.
            controller.pause().stop().destroy();
        }
        // Clearing the list stops a later call from destroying the same controllers again.
        mainScreens.clear();
    }

    /** Opens the approval centre from the Me tab of the manager's main screen. */
    private ApprovalForMeAct approvalCentre() {
        // The session must be the manager's before the main screen is built, because the Me tab
        // decides from it whether to show the approval row.
        loginAs(MANAGER);
        BreadTreeAct main = mainScreen();
        // The approval row's visibility depends on the logged-in role (a worker gets GONE), so the
        // click waits until the row is shown.
        idleUntil(() -> main.findViewById(R.id.al_approve).getVisibility() == View.VISIBLE);
        click(main, R.id.al_approve);
        return next(main, ApprovalForMeAct.class);
    }

    /** Opens the pending list of one workflow from the approval centre, loaded. */
    private static HandlerWaitAct pendingList(ApprovalForMeAct centre, int row, String title) {
        click(centre, row);
        HandlerWaitAct list = next(centre, HandlerWaitAct.class);
        // The title tells which workflow's list was opened, so a wrong row id fails here.
        assertEquals(title, text(list, R.id.lt_main_title));
        // The list loads from the server asynchronously; the test waits until at least one item is
        // bound.
        idleUntil(() -> count(list, R.id.contentLayout) > 0);
        return list;
    }

    /** Taps the list's first item and opens the approval screen it starts for a result. */
    private static <T extends Activity> T openFirst(Activity list, int listId, Class<T> screen, String expected) {
        View first = item(list, listId, 0);
        // The item's texts are passed as the failure message, so a mismatch shows what the first
        // row held.
        assertTrue(texts(first), texts(first).contains(expected));
        first.performClick();
        // The item starts its screen for a result; null here means it started nothing, or used a
        // plain startActivity.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // The screen is built from the intent that was captured, so it receives the same extras
        // the list put in.
        return open(screen, started.intent);
    }

    /** Taps pass or reject, then writes the note into the dialog and submits it. */
    private static void decide(Activity screen, int button, String note) {
        click(screen, button);
        submitNote(note);
    }

    /** Writes the note into the open pass / reject dialog and submits it. */
    private static void submitNote(String note) {
        // The dialog opened by the pass or reject button is the latest one shown; the caller must
        // have tapped that button first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.qj_content)).setText(note);
        // The left button of the dialog is the one that submits the note.
        dialog.findViewById(R.id.splash_dialog_left).performClick();
    }

    private static Store.Employee secondManager() {
        // The Gson round trip copies the manager's record, so the edits below leave MANAGER's own
        // entry untouched.
        Store.Employee e = new Gson().fromJson(new Gson().toJson(SERVER.employees().get(MANAGER)), Store.Employee.class);
        // A fresh id from the store keeps the number, name and mobile unique; for example id 57
        // gives "CX57", "赵主管57" and "13957".
        e.employee_id = SERVER.store().nextId();
        e.employee_no = "CX" + e.employee_id;
        e.employee_name = "赵主管" + e.employee_id;
        e.mobile = "139" + e.employee_id;
        SERVER.employees().put(e.employee_id, e);
        return e;
    }

    @Test
    public void theMeTabOpensTheApprovalCentreForManagersWithTheCountsWaitingForThem() {
        // One leave and one overtime request are filed with MANAGER as checker, so the centre has
        // steps waiting for that manager.
        filed("LEAVE", "ANNUAL_LEAVE", "2027-05-10 09:00:00", "2027-05-10 18:00:00", 8.0, "探亲", String.valueOf(MANAGER));
        filedOvertime("2027-05-11 18:00:00", "2027-05-11 20:00:00", 2.0, "加急订单", String.valueOf(MANAGER));

        ApprovalForMeAct centre = approvalCentre();
        // The expected counts are taken from the approval table rather than hard-coded, because
        // other rows in the shared store can also be waiting for MANAGER.
        String exceptions = String.valueOf(waiting(MANAGER, Set.of("EXCEPTION")));
        // The counts load asynchronously, so the test waits for the exception count first; once
        // that matches, the other counts are read directly.
        idleUntil(() -> exceptions.equals(text(centre, R.id.tv_exception_count)));
        assertTrue(Integer.parseInt(exceptions) >= 1);
        // tv_overtime_count is compared with the LEAVE workflow's waiting steps.
        assertEquals(String.valueOf(waiting(MANAGER, Set.of("LEAVE"))), text(centre, R.id.tv_overtime_count));
        assertEquals(String.valueOf(waiting(MANAGER, Set.of("REIMBURSE_NEW", "REIMBURSE"))), text(centre, R.id.tv_reimburse_count));
        assertEquals(String.valueOf(waiting(MANAGER, Set.of("COSTOTHER", "COSTETERTAIN", "COSTTRAVEL", "COSTACTIVITY"))),
                text(centre, R.id.tv_fee_count));

        // A worker (roleGrade 0) has no approval row on the Me tab.
        loginAs(WORKER);
        // mainScreen destroys the manager's main screen first; the worker's Me tab then keeps the
        // approval row hidden.
        BreadTreeAct main = mainScreen();
        assertEquals(View.GONE, main.findViewById(R.id.al_approve).getVisibility());
    }

    // ---------------------------------------------------------------- leave through a chain of two

    @Test
    public void aLeaveRequestGoesThroughTheChainAndTheWorkerSeesItRejected() throws IOException {
        // A second manager is created so that the leave has a two-step chain: MANAGER first, then
        // this one.
        Store.Employee second = secondManager();
        applyForLeave("年假", "2027-04-12 09:00", "2027-04-12 18:00", "8.0", "回老家", "李四", second.employee_name);
        // The newest exception row of the worker is the leave just filed; its exception_id is the
        // key of its approval chain.
        Map<String, Object> leave = latest("exception", "employee_id", WORKER);
        Object id = leave.get("exception_id");

        // The first approver passes it: the second now has it.
        ApprovalForMeAct centre = approvalCentre();
        HandlerWaitAct list = pendingList(centre, R.id.al_exception_approval, "考勤审批");
        WaitForMyApprovalVoAct approve = openFirst(list, R.id.contentLayout, WaitForMyApprovalVoAct.class, "张三");
        // The submitter's name appears only once the request has loaded, so the field checks below
        // wait for it.
        idleUntil(() -> "张三".equals(text(approve, R.id.tv_commit_name)));
        assertEquals("考勤审批", text(approve, R.id.lt_main_title));
        assertEquals("年假", text(approve, R.id.tv_exception));
        assertEquals("2027-04-12 09:00:00", text(approve, R.id.tv_start_time));
        assertEquals("回老家", text(approve, R.id.tv_reason));
        // A leave shows none of the missed-punch or clock-in fields.
        for (int field : new int[] {R.id.miss_punch_type_time, R.id.miss_punch_time, R.id.miss_punch_type,
                R.id.unusual_punch_data, R.id.now_sign_time, R.id.sign_address, R.id.sign_in_up_type}) {
            // The view's resource name is the failure message, so the test reports which field was
            // wrongly shown.
            assertFalse(approve.getResources().getResourceEntryName(field), approve.findViewById(field).isShown());
        }
        decide(approve, R.id.rl_approve_success, "同意");
        awaitToast("审批通过");
        idleUntil(approve::isFinishing);
        // 200 is the result this screen returns after a pass.
        assertEquals(200, shadowOf(approve).getResultCode());
        // The request stays at check_status "1" after the first step, while the chain shows step
        // one done (1) and step two still pending (0).
        assertEquals("1", leave.get("check_status"));
        List<Map<String, Object>> steps = chain("EXCEPTION", id);
        assertEquals(1, steps.get(0).get("check_status"));
        assertEquals(0, steps.get(1).get("check_status"));

        loginAs(WORKER);
        LeaveDetailAct detail = open(LeaveDetailAct.class,
                new Intent(approve, LeaveDetailAct.class).putExtra("exception_id", (Integer) id));
        // The worker's detail must show both steps and the in-progress drawable before the steps'
        // texts are read.
        idleUntil(() -> count(detail, R.id.recyclerView) == 2
                && shown(detail, R.id.img_check_status) == R.drawable.shenpizhong);
        assertTrue(texts(item(detail, R.id.recyclerView, 0)).contains("审批通过"));
        assertTrue(texts(item(detail, R.id.recyclerView, 1)).contains("审批中"));

        // The second approver rejects it, which needs a reason.
        loginAs(second);
        // The second manager's pending list is opened directly by its workflow extra, without
        // going through the main screen.
        HandlerWaitAct secondList = open(HandlerWaitAct.class, new Intent(approve, HandlerWaitAct.class)
                .putExtra("workFlowType", WorkFlowType.EXCEPTION));
        idleUntil(() -> count(secondList, R.id.contentLayout) > 0);
        WaitForMyApprovalVoAct reject = openFirst(secondList, R.id.contentLayout, WaitForMyApprovalVoAct.class, "年假");
        idleUntil(() -> "张三".equals(text(reject, R.id.tv_commit_name)));
        // A blank note of two spaces must be refused with a toast, and the test checks that the
        // second step stays pending.
        decide(reject, R.id.rl_approve_fail, "  ");
        assertEquals("请输入驳回的理由", toast());
        assertEquals(0, chain("EXCEPTION", id).get(1).get("check_status"));
        // The reject dialog is still open after the refusal, so only the note is entered again,
        // without tapping reject.
        submitNote("人手不足");
        awaitToast("已驳回");
        // Status "3" is what the request ends with after the second approver rejects it.
        assertEquals("3", leave.get("check_status"));

        loginAs(WORKER);
        LeaveDetailAct rejected = open(LeaveDetailAct.class,
                new Intent(approve, LeaveDetailAct.class).putExtra("exception_id", (Integer) id));
        // The reapply button and both steps appear only after the rejected request has loaded.
        idleUntil(() -> rejected.findViewById(R.id.tool_right_text).getVisibility() == View.VISIBLE
                && count(rejected, R.id.recyclerView) == 2);
        assertEquals(R.drawable.bohui, shown(rejected, R.id.img_check_status));
        assertEquals("重新申请", text(rejected, R.id.tool_right_text));
        String secondStep = texts(item(rejected, R.id.recyclerView, 1));
        assertTrue(secondStep, secondStep.contains("审批不通过") && secondStep.contains("人手不足"));
    }

    // ---------------------------------------------------------------- overtime passed

    @Test
    public void anOvertimeRequestPassedByTheManagerShowsPassedToTheWorker() {
        // This overtime has only MANAGER as checker, so a single pass completes it.
        Map<String, Object> overtime = filedOvertime("2027-06-02 18:30:00", "2027-06-02 22:00:00", 3.5, "机房搬迁",
                String.valueOf(MANAGER));
        ApprovalForMeAct centre = approvalCentre();
        HandlerWaitAct list = pendingList(centre, R.id.al_overtime_approval, "加班审批");
        WaitForMyApprovalVoAct approve = openFirst(list, R.id.contentLayout, WaitForMyApprovalVoAct.class, "加班");
        idleUntil(() -> "2027-06-02 18:30:00".equals(text(approve, R.id.tv_start_time)));
        assertEquals("加班审批", text(approve, R.id.lt_main_title));
        // The approval screen shows the 3.5 hours as "3.50", while the worker's detail later shows
        // "3.5小时".
        assertEquals("3.50", text(approve, R.id.tv_duration_time));
        assertEquals("机房搬迁", text(approve, R.id.tv_reason));
        // An empty note is accepted on a pass; only a reject needs a reason.
        decide(approve, R.id.rl_approve_success, "");
        awaitToast("审批通过");
        // "2" is the overtime's status once its only step has passed.
        assertEquals("2", overtime.get("check_status"));

        loginAs(WORKER);
        OverTime overtimes = open(OverTime.class);
        idleUntil(() -> count(overtimes, R.id.recyclerView) > 0);
        View mine = item(overtimes, R.id.recyclerView, 0);
        assertTrue(texts(mine), texts(mine).contains("2027-06-02 18:30:00"));
        mine.performClick();
        OverTimeDetailAct detail = next(overtimes, OverTimeDetailAct.class);
        idleUntil(() -> count(detail, R.id.recyclerView) == 1 && "3.5小时".equals(text(detail, R.id.tv_duration)));
        assertEquals(R.drawable.tongguo, shown(detail, R.id.img_check_status));
        assertTrue(texts(item(detail, R.id.recyclerView, 0)).contains("审批通过"));
    }

    // ---------------------------------------------------------------- an appeal shows its day's punches

    @Test
    public void anAppealShowsTheApproverTheSignInAndSignOutOfItsDay() {
        // A new worker is logged in on this phone; the first punch is 0.01 degrees of latitude off
        // HQ, and the second is at HQ.
        Store.Employee e = ClockInBase.logInOnThisPhone(ClockInBase.newWorker("孙七").employee_id);
        ClockInBase.punch(e, "2027-08-02 08:55:00", ClockInBase.HQ_LAT + 0.01, ClockInBase.HQ_LNG);
        ClockInBase.punch(e, "2027-08-02 18:05:00", ClockInBase.HQ_LAT, ClockInBase.HQ_LNG);
        // The second sign row gets a location name, which the approval screen must show in
        // sign_address.
        ClockInBase.rows("sign", "employee_id", e.employee_id).get(1).put("locationName", "晨星总部大楼");
        Map<String, Object> appeal = latest("exception", "employee_id", e.employee_id);
        // The worker's latest exception row becomes an appeal with MANAGER as checker, and the
        // test expects file to return null when it files the row.
        appeal.putAll(Store.row("processing_method", "ABNORMAL_ASK", "exception_type", "OTHER_CASES", "reason", "定位漂移",
                "reter", "王五", "checker", String.valueOf(MANAGER), "processing_state", "PROCESSING"));
        assertNull(ApprovalRoutes.file(SERVER.store(), "EXCEPTION", "exception", "exception_id", appeal));

        ApprovalForMeAct centre = approvalCentre();
        HandlerWaitAct list = pendingList(centre, R.id.al_exception_approval, "考勤审批");
        WaitForMyApprovalVoAct approve = openFirst(list, R.id.contentLayout, WaitForMyApprovalVoAct.class, "孙七");
        // The appeal's day shows the first punch in unusual_punch_data and the second in
        // now_sign_time, with HQ_ADDRESS in sign_in_up_type.
        idleUntil(() -> "2027-08-02 08:55:00".equals(text(approve, R.id.unusual_punch_data)));
        assertTrue(approve.findViewById(R.id.all_chech_in).isShown());
        assertEquals(ClockInBase.HQ_ADDRESS, text(approve, R.id.sign_in_up_type));
        assertEquals("2027-08-02 18:05:00", text(approve, R.id.now_sign_time));
        assertEquals("晨星总部大楼", text(approve, R.id.sign_address));
    }

    @Test
    public void aReimbursementIsPassedFromTheReimbursementList() {
        // One fresh id serves as the reimbursement's key and as the suffix of both document
        // numbers.
        int id = SERVER.store().nextId();
        Map<String, Object> reimbursement = Store.row("reimbursement_new_id", id, "employee_id", WORKER,
                "doc_number", "BX" + id, "project", "仓库保洁耗材", "cost_doc_number", "QT" + id, "pre_loan", 0.0,
                "refund", 0.0, "actual_payment", 120.0, "remark", "拖把和清洁剂", "company_money_sum", 120.0,
                "personal_money_sum", 0.0, "checker", String.valueOf(MANAGER), "applytime", "2027-01-05 11:00:00",
                "detailList", List.of(Store.row("rel_reimbursement_id", SERVER.store().nextId(), "reimbursement_new_id", id,
                        "reimbursement_item", "清洁剂", "company_money", 120.0, "personal_money", 0.0,
                        "reimbursement_type", "办公用品", "reimburse_enumStr", "办公用品")),
                "pics", List.of(), "check_status", "PENDING");
        // The row is filed into the REIMBURSE_NEW workflow first and then added to the
        // reimburseNew table, which the approval screen loads it from.
        assertNull(ApprovalRoutes.file(SERVER.store(), "REIMBURSE_NEW", "reimburseNew", "reimbursement_new_id", reimbursement));
        SERVER.table("reimburseNew").add(reimbursement);

        ApprovalForMeAct centre = approvalCentre();
        HandlerWaitAct list = pendingList(centre, R.id.al_reimburse_approval, "报销审批");
        ReimbursementApproveActivity approve = openFirst(list, R.id.contentLayout, ReimbursementApproveActivity.class, "张三");
        // The list passes the row's id to the approval screen in the "id" extra.
        assertEquals(id, approve.getIntent().getIntExtra("id", 0));
        // The test searches the whole window's texts, because it only needs the project name to
        // have loaded somewhere on the screen.
        idleUntil(() -> texts(approve.getWindow().getDecorView()).contains("仓库保洁耗材"));
        decide(approve, R.id.tv_approve_success, "票据齐全");
        awaitToast("审批通过");
        idleUntil(approve::isFinishing);
        assertEquals(200, shadowOf(approve).getResultCode());
        // A pass writes "APPROVEL_PASS" into the row and stores the note as its reply.
        assertEquals("APPROVEL_PASS", reimbursement.get("check_status"));
        assertEquals("票据齐全", reimbursement.get("reply"));
    }

    @Test
    public void aFeeApplicationIsRejectedWithAReasonFromTheFeeApprovalList() {
        int id = SERVER.store().nextId();
        Map<String, Object> fee = Store.row("cost_other_id", id, "employee_id", WORKER, "doc_number", "QT" + id,
                "purpose", "购买工装", "remark", "新员工入职", "money", 450.0, "checker", String.valueOf(MANAGER),
                "applytime", "2027-01-06 09:00:00", "pics", List.of(), "check_status", "PENDING");
        // The fee is filed under the COSTOTHER workflow and then added to costOther, where the fee
        // list reads it.
        assertNull(ApprovalRoutes.file(SERVER.store(), "COSTOTHER", "costOther", "cost_other_id", fee));
        SERVER.table("costOther").add(fee);

        ApprovalForMeAct centre = approvalCentre();
        click(centre, R.id.al_fee_approval);
        FeeApprovalListActivity list = next(centre, FeeApprovalListActivity.class);
        idleUntil(() -> count(list, R.id.recyclerView_apprval) > 0);
        FeeApproveActivity approve = openFirst(list, R.id.recyclerView_apprval, FeeApproveActivity.class, "QT" + id);
        idleUntil(() -> "购买工装".equals(text(approve, R.id.tv_other_des)) && "张三".equals(text(approve, R.id.tv_fee_apply_user)));
        // An empty note on reject must be refused with the same toast that the leave reject shows.
        decide(approve, R.id.tv_approve_fail, "");
        assertEquals("请输入驳回的理由", toast());
        submitNote("预算不足");
        awaitToast("已驳回");
        idleUntil(approve::isFinishing);
        // A reject returns 110 as its result, whereas a pass elsewhere returns 200.
        assertEquals(110, shadowOf(approve).getResultCode());
        assertEquals("APPROVAL_REJECT", fee.get("check_status"));
        assertEquals("预算不足", fee.get("reply"));
    }

    // ---------------------------------------------------------------- UnusualHandleAct opens the waiting list

    @Test
    public void theExceptionsScreensWaitingForMeOpensTheAttendanceApprovals() {
        // A go-out request is filed for MANAGER, so the attendance approvals list has an item to
        // show.
        filed("GOOUT_APPLY", "GO_OUT", "2027-07-01 14:00:00", "2027-07-01 16:00:00", 2.0, "银行办事", String.valueOf(MANAGER));
        loginAs(MANAGER);
        UnusualHandleAct exceptions = open(UnusualHandleAct.class);
        // The waiting-for-me row of the exceptions screen must open the attendance list with the
        // same title the approval centre's list uses.
        click(exceptions, R.id.al_handler);
        HandlerWaitAct list = next(exceptions, HandlerWaitAct.class);
        assertEquals("考勤审批", text(list, R.id.lt_main_title));
        idleUntil(() -> count(list, R.id.contentLayout) > 0);
        assertTrue(texts(item(list, R.id.contentLayout, 0)).contains("外出"));
        // The list stays open after loading its items instead of finishing itself.
        assertFalse(list.isFinishing());
    }
}
