/*
 * Drives the Me tab of the app end to end under Robolectric: each test makes a fresh worker on the
 * in-process fake server (SERVER), taps real activities, dialogs and activity results, then checks
 * the screens, the server's tables and the app's shared preferences. MineKit holds the shared
 * steps: signing a new worker in, clicking after the fast-click window, waiting for toasts,
 * started screens and dialogs, and building picker results. Most steps are asynchronous, so
 * helpers poll with idleUntil rather than assert at once. Clicks are spaced by pause() and the
 * fast-click timestamp is cleared before each test, or AppUtils.isFastClick would swallow taps.
 * Main screens are closed after use because their tab fragments are shared across tests.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static com.dorvalix.outsource.Backend.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.model.NotificationType;
import com.dorvalix.outsource.mvp.view.activity.InformAct;
import com.dorvalix.outsource.mvp.view.activity.InformMineAct;
import com.dorvalix.outsource.mvp.view.activity.UserInfoAct;
import com.dorvalix.outsource.mvp.view.activity.UserInfoSettingAct;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.mvp.view.activity.advice.FeedBackAct;
import com.dorvalix.outsource.mvp.view.activity.resign.ApplyForResignActivity;
import com.dorvalix.outsource.mvp.view.activity.resign.ResignRecordActivity;
import com.dorvalix.outsource.mvp.view.activity.changemobile.ChangeMobileSecondActivity;
import com.dorvalix.outsource.mvp.view.activity.changemobile.ChangePhoneActivity;
import com.dorvalix.outsource.server.MineRoutes;
import com.dorvalix.outsource.server.Store;
import com.dorvalix.outsource.util.AppUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import javax.imageio.ImageIO;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab, i.e. my card and badges, profile, resignation, messages, share, support, feedback. */
public class MineTest extends AppTest {

    /**
     * Runs before every test so the first click of a test is never taken as a fast repeat of the
     * previous test's last click.
     */
    @Before
    public void resetFastClick() throws Exception {
        MineKit.resetFastClick();
    }

    /**
     * Seeds one untreated and one completed exception, one push and one pending approval for the
     * new worker; with these rows the test expects a total of 3 both in the preference and on the
     * tab badge.
     */
    @Test
    public void myCardShowsTheBadgeCountsOnTheRowsAndTheMeTab() throws Exception {
        // Role grade "1" is passed here, while the other tests pass "0".
        Store.Employee me = MineKit.newEmployee("周卡片", "1");
        SERVER.table("exception").add(Store.row("exception_id", SERVER.store().nextId(), "employee_id", me.employee_id,
                "processing_state", "UNTREATED"));
        SERVER.table("exception").add(Store.row("exception_id", SERVER.store().nextId(), "employee_id", me.employee_id,
                "processing_state", "COMPLETE"));
        MineRoutes.addPush(SERVER.store(), me.employee_id, "AFFICHE", "通知", "内容", 1, null);
        SERVER.table("approval").add(Store.row("approver_id", me.employee_id, "check_status", 0));

        // setup() runs create, start and resume, so the tab fragments start their requests before
        // the wait below.
        ActivityController<BreadTreeAct> controller = Robolectric.buildActivity(BreadTreeAct.class).setup();
        try {
            BreadTreeAct main = controller.get();
            CommonTabLayout tabs = MineKit.meTabs();
            // Waits for both the stored count and the visible badge, since the preference can be
            // written before the tab's message view is updated.
            idleUntil(() -> prefs().getInt("myTaskCount", 0) == 3
                    && tabs.getMsgView(4).getVisibility() == View.VISIBLE);

            assertEquals("3", tabs.getMsgView(4).getText().toString());
            // The card shows the name followed by the employee number in parentheses; newEmployee
            // sets that number to "CX" plus the id.
            assertEquals("周卡片 (" + me.employee_no + ")", MineKit.text(main, R.id.mine_user_name));
            assertEquals("晨星物业服务有限公司", MineKit.text(main, R.id.tv_company));
            assertEquals(View.VISIBLE, main.findViewById(R.id.al_approve).getVisibility());
        } finally {
            // In finally so a failed assertion still releases the shared tab fragments for the
            // next main screen.
            MineKit.close(controller);
        }
    }

    /**
     * Opens the information screen and waits until the toolbar's right-hand text is non-empty,
     * which the tests that follow take as the point where the screen is ready to tap.
     */
    private static UserInfoAct userInfo() {
        UserInfoAct screen = MineKit.open(UserInfoAct.class, new Intent(ApplicationProvider.getApplicationContext(), UserInfoAct.class));
        idleUntil(() -> !MineKit.text(screen, R.id.tool_right_text).isEmpty());
        return screen;
    }

    /**
     * Saving needs two steps: the confirm row opens a dialog, and only its confirm button sends
     * the update.
     */
    private static void save(UserInfoAct screen) {
        MineKit.click(screen, R.id.al_confirm);
        MineKit.confirm();
    }

    /**
     * Edits name, duty, mail and sex, then saves and checks that the server record and the cached
     * employee JSON in preferences both carry the new values.
     */
    @Test
    public void editedPersonalInformationIsSavedAndKeptOnTheDevice() {
        Store.Employee me = MineKit.newEmployee("吴编辑", "0");
        UserInfoAct screen = userInfo();
        ((EditText) screen.findViewById(R.id.et_user_info_name)).setText("吴 新名");
        ((EditText) screen.findViewById(R.id.et_user_info_duty)).setText("保洁主管");
        ((EditText) screen.findViewById(R.id.et_user_info_mail)).setText("wu@example.com");
        MineKit.click(screen, R.id.al_selector_sex);
        // Sex is not typed; it comes from the selection dialog that the sex row opens.
        MineKit.choose("女");
        assertEquals("女", MineKit.text(screen, R.id.et_user_info_sex));
        save(screen);

        MineKit.awaitToast("个人信息修改成功");
        // Gives the screen a second of main-looper time to finish after the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        // The name was typed with an inner space and is expected back without it, so the saved
        // name has its blanks removed.
        assertEquals("吴新名", me.employee_name);
        assertEquals("女", me.sex);
        assertEquals("保洁主管", me.station);
        assertEquals("wu@example.com", me.email);
        // The app caches the signed-in employee as JSON under "employeeJson"; an empty default
        // would make Gson return null and fail the next line.
        Employee cached = new Gson().fromJson(prefs().getString("employeeJson", ""), Employee.class);
        assertEquals("吴新名", cached.getEmployee_name());
        assertEquals("保洁主管", cached.getStation());
    }

    /**
     * Each of the three invalid inputs must stop the save with its own toast, and no update
     * request may reach the server.
     */
    @Test
    public void personalInformationNeedsANameAndAValidMobile() {
        Store.Employee me = MineKit.newEmployee("郑检查", "0");
        UserInfoAct screen = userInfo();
        EditText name = screen.findViewById(R.id.et_user_info_name);
        TextView mobile = screen.findViewById(R.id.user_info_mobile);
        // The request count before the attempts marks where the check at the end starts, so
        // requests made while the screen loaded are ignored.
        int before = SERVER.requests().size();

        // A name of spaces only counts as empty.
        name.setText("  ");
        save(screen);
        assertEquals("用户名不能为空", MineKit.toast());
        name.setText("郑检查");
        mobile.setText("");
        save(screen);
        assertEquals("手机号不能为空", MineKit.toast());
        // Seven digits are rejected as a badly formed number.
        mobile.setText("1380000");
        save(screen);
        assertEquals("手机号格式不正确", MineKit.toast());
        // Scans only the requests made after the screen loaded; none may be the employee update.
        for (int i = before; i < SERVER.requests().size(); i++) {
            assertTrue(!SERVER.requests().get(i).path().equals("updateEmp"));
        }
        assertEquals("郑检查", me.employee_name);
    }

    /**
     * Picks a photo through the image picker's result, checks the upload, the returned result and
     * the cache, then shows that a selection with no compressed copy is refused.
     */
    @Test
    public void aPickedPhotoBecomesMyAvatar() throws Exception {
        Store.Employee me = MineKit.newEmployee("王头像", "0");
        // Granting storage and camera permissions up front lets the tap go straight to the picker
        // instead of a permission prompt.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        UserInfoAct screen = userInfo();
        MineKit.click(screen, R.id.ar_user_icon);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // 274 is the request code the picker is started with here; the result below must be
        // delivered under the same intent.
        assertEquals(274, picker.requestCode);

        File photo = MineKit.image("avatar.png");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, MineKit.picked(photo));
        MineKit.awaitToast("头像修改成功");

        // The stored picture is a URL under the server's base URL and its upload/photo/ folder.
        assertTrue(me.employee_pic.startsWith(SERVER.baseUrl() + "upload/photo/"));
        // Removing the base URL gives the key the fake store files uploads under, so the uploaded
        // bytes can be compared with the source file.
        byte[] stored = SERVER.store().files.get(me.employee_pic.substring(SERVER.baseUrl().length()));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored);
        // The screen also sets a result code of 10086 with the new picture URL in the "outfile"
        // extra for whoever opened it.
        assertEquals(10086, shadowOf(screen).getResultCode());
        assertEquals(me.employee_pic, shadowOf(screen).getResultIntent().getStringExtra("outfile"));
        assertEquals(me.employee_pic, new Gson().fromJson(prefs().getString("employeeJson", ""), Employee.class)
                .getEmployee_pic());

        // A selection without a file (no compressed copy) uploads nothing.
        LocalMedia empty = new LocalMedia();
        // Only a path is set here; unlike MineKit.picked, no compressed flag or compressed path is
        // given.
        empty.setPath(photo.getPath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(empty))));
        assertEquals("获取图片失败！！", MineKit.toast());
    }

    /**
     * Walks the two-step mobile change: a code sent to the old number unlocks the second screen,
     * the new number is confirmed, and results are passed back up to the information screen.
     */
    @Test
    public void myMobileIsChangedAfterTheCodeSentToTheOldOne() {
        Store.Employee me = MineKit.newEmployee("冯换号", "0");
        String old = me.mobile;
        // Formats the next store id into 8 zero-padded digits after "137", e.g. id 42 gives
        // "13700000042"; newEmployee uses "139", so the new number never equals a worker's number
        // made there.
        String fresh = String.format("137%08d", SERVER.store().nextId());
        UserInfoAct info = userInfo();
        MineKit.click(info, R.id.al_change_phone);
        ShadowActivity.IntentForResult first = MineKit.startedForResult(info, ChangePhoneActivity.class);
        // 102 is the request code the information screen uses for the first step; 104 below is the
        // one the first step uses for the second.
        assertEquals(102, first.requestCode);
        ActivityController<ChangePhoneActivity> step1Screen = Robolectric.buildActivity(ChangePhoneActivity.class, first.intent).setup();
        ChangePhoneActivity step1 = step1Screen.get();
        assertEquals(old, MineKit.text(step1, R.id.tv_phone_num));

        MineKit.click(step1, R.id.btn_security_code);
        // The code is sent asynchronously, so the test waits until the fake server has recorded
        // one for the old number and the RESET_MOBILE purpose.
        idleUntil(() -> SERVER.lastCode(old, "RESET_MOBILE") != null);
        ((EditText) step1.findViewById(R.id.et_verification_code)).setText(SERVER.lastCode(old, "RESET_MOBILE"));
        MineKit.click(step1, R.id.tv_next);
        ShadowActivity.IntentForResult second = MineKit.startedForResult(step1, ChangeMobileSecondActivity.class);
        assertEquals(104, second.requestCode);
        ChangeMobileSecondActivity step2 = MineKit.open(ChangeMobileSecondActivity.class, second.intent);
        ((EditText) step2.findViewById(R.id.et_new_moblie)).setText(fresh);
        MineKit.click(step2, R.id.tv_sumbit);
        // Submitting first shows a dialog that repeats the new number; only its confirm sends the
        // change.
        assertTrue(MineKit.dialogText().contains(fresh));
        MineKit.confirm();
        idleUntil(step2::isFinishing);

        assertEquals(fresh, me.mobile);
        // The server account moves to the new number and the old key is gone.
        assertTrue(SERVER.accounts().containsKey(fresh) && !SERVER.accounts().containsKey(old));
        assertEquals(fresh, prefs().getString("mobile", ""));
        // Robolectric does not deliver results between activities on its own, so each step's
        // result is handed back by hand, innermost first.
        shadowOf(step1).receiveResult(second.intent, shadowOf(step2).getResultCode(), shadowOf(step2).getResultIntent());
        // Tears down the first step once it has finished, before its result is passed to the
        // information screen.
        destroyFinished(step1Screen);
        shadowOf(info).receiveResult(first.intent, shadowOf(step1).getResultCode(), shadowOf(step1).getResultIntent());
        assertEquals(fresh, MineKit.text(info, R.id.user_info_mobile));
    }

    /**
     * Checks each refusal on the way: no code, a wrong code, an empty new number, a malformed one,
     * and a valid number sent without a checked code.
     */
    @Test
    public void changingTheMobileChecksTheCodeAndTheNewNumber() {
        Store.Employee me = MineKit.newEmployee("陈校验", "0");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ChangePhoneActivity.class);
        ChangePhoneActivity step1 = MineKit.open(ChangePhoneActivity.class, intent);
        EditText code = step1.findViewById(R.id.et_verification_code);
        MineKit.click(step1, R.id.tv_next);
        assertEquals("请输入验证码", MineKit.toast());
        MineKit.click(step1, R.id.btn_security_code);
        idleUntil(() -> SERVER.lastCode(me.mobile, "RESET_MOBILE") != null);
        // Always types a wrong code: if the server sent "000000" the test types "111111",
        // otherwise "000000".
        code.setText("000000".equals(SERVER.lastCode(me.mobile, "RESET_MOBILE")) ? "111111" : "000000");
        MineKit.click(step1, R.id.tv_next);
        MineKit.awaitToast("验证码错误");
        // A wrong code must not open the second screen.
        assertEquals(null, shadowOf(step1).getNextStartedActivity());
        assertEquals(me.mobile, MineKit.text(step1, R.id.tv_phone_num));

        // The second step is opened directly with the old number as its "mobile" extra, skipping
        // the first step's check.
        Intent second = new Intent(ApplicationProvider.getApplicationContext(), ChangeMobileSecondActivity.class)
                .putExtra("mobile", me.mobile);
        ChangeMobileSecondActivity step2 = MineKit.open(ChangeMobileSecondActivity.class, second);
        EditText fresh = step2.findViewById(R.id.et_new_moblie);
        MineKit.click(step2, R.id.tv_sumbit);
        assertEquals("新手机号不能为空", MineKit.toast());
        // Ten digits starting with 2 are rejected as not a valid mobile number.
        fresh.setText("2380000000");
        MineKit.click(step2, R.id.tv_sumbit);
        assertEquals("请输入正确的手机号", MineKit.toast());
        // Without a checked code the server keeps the number.
        fresh.setText(String.format("137%08d", SERVER.store().nextId()));
        MineKit.click(step2, R.id.tv_sumbit);
        MineKit.confirm();
        // The server refuses the change because no code was checked for this number, and the old
        // account stays.
        MineKit.awaitToast("请先验证原手机号");
        assertTrue(SERVER.accounts().containsKey(me.mobile));
    }

    /** The resignation form opened from my information: picks the reasons and a last day, then submits. */
    private static ApplyForResignActivity resignForm(Intent intent) {
        // The list of reasons is filled asynchronously, so the form is returned only once its
        // adapter holds at least one item.
        ApplyForResignActivity form = MineKit.open(ApplyForResignActivity.class, intent);
        RecyclerView reasons = form.findViewById(R.id.recycler_resign_reason);
        idleUntil(() -> reasons.getAdapter().getItemCount() > 0);
        return form;
    }

    /**
     * Pauses before each tap so that several reasons tapped in a row are not dropped as fast
     * clicks.
     */
    private static void tapReason(ApplyForResignActivity form, int position) {
        MineKit.pause();
        MineKit.item(form.findViewById(R.id.recycler_resign_reason), position).performClick();
    }

    /**
     * Returns the last quitJob row of this worker, which is the newest since rows are appended, or
     * null if there is none. The id is boxed to Integer for equals, so the row must store the id
     * as an Integer.
     */
    private static Map<String, Object> latestResignation(int employeeId) {
        Map<String, Object> latest = null;
        for (Map<String, Object> row : SERVER.table("quitJob")) {
            if (row.get("employee_id").equals(employeeId)) {
                latest = row;
            }
        }
        return latest;
    }

    /**
     * Submits a resignation with reasons 0 and 2 and the preset last day, then checks the server
     * row and the result code 101 the form sets.
     */
    @Test
    public void iApplyForResignationWithReasonsAndMyLastWorkingDay() {
        Store.Employee me = MineKit.newEmployee("孙离职", "0");
        UserInfoAct info = userInfo();
        settle();
        // On the information screen of a worker with no resignation yet, the toolbar's right text
        // opens the form.
        MineKit.click(info, R.id.tool_right_text);
        ApplyForResignActivity form = resignForm(MineKit.started(info, ApplyForResignActivity.class));
        tapReason(form, 0);
        tapReason(form, 2);
        MineKit.click(form, R.id.tv_last_work_date);
        // A year delta of 0 keeps the preset date and only confirms the picker.
        MineKit.pickDate(0);
        String day = MineKit.text(form, R.id.tv_last_work_date);
        // The chosen day is shown as yyyy-MM-dd and must reach the server in the same form.
        assertTrue(day.matches("\\d{4}-\\d{2}-\\d{2}"));
        MineKit.click(form, R.id.tv_submit);

        MineKit.awaitToast("离职申请提交成功");
        assertTrue(form.isFinishing());
        assertEquals(101, shadowOf(form).getResultCode());
        Map<String, Object> quit = latestResignation(me.employee_id);
        // The two picked reasons are sent as one text joined by a comma, in list order.
        assertEquals("薪资待遇,家庭原因", quit.get("reason"));
        assertEquals(day, quit.get("lastWorkDate"));
        assertEquals("审批中", quit.get("checkState"));
        assertEquals("0", quit.get("quitType"));
    }

    /**
     * Submitting with no reason, tapping a fourth reason, and submitting with no last day each
     * give a toast and store nothing.
     */
    @Test
    public void resignationNeedsOneToThreeReasonsAndALastDay() {
        Store.Employee me = MineKit.newEmployee("钱规则", "0");
        ApplyForResignActivity form = resignForm(new Intent(ApplicationProvider.getApplicationContext(),
                ApplyForResignActivity.class));
        MineKit.click(form, R.id.tv_submit);
        assertEquals("请选中离职原因", MineKit.toast());
        // Four taps in a row: the first three select, the fourth is refused with the at-most-three
        // toast.
        for (int i = 0; i < 4; i++) {
            tapReason(form, i);
        }
        assertEquals("离职原因最多可选3条", MineKit.toast());
        RecyclerView reasons = form.findViewById(R.id.recycler_resign_reason);
        // After the refusal, item 2 stays selected and item 3 is left unselected.
        assertTrue(MineKit.item(reasons, 2).findViewById(R.id.tv_quit_reason).isSelected());
        assertTrue(!MineKit.item(reasons, 3).findViewById(R.id.tv_quit_reason).isSelected());
        MineKit.click(form, R.id.tv_submit);
        assertEquals("请选择最后工作日", MineKit.toast());
        assertTrue(!form.isFinishing());
        // Nothing reached the server, so there is no row for this worker.
        assertEquals(null, latestResignation(me.employee_id));
    }

    /**
     * Submits, has the server reject the request, then follows the record screen's approval chain
     * and resubmits through it.
     */
    @Test
    public void aRejectedResignationShowsItsApprovalsAndIsResubmitted() {
        Store.Employee me = MineKit.newEmployee("李跟进", "0");
        ApplyForResignActivity first = resignForm(new Intent(ApplicationProvider.getApplicationContext(),
                ApplyForResignActivity.class));
        tapReason(first, 1);
        MineKit.click(first, R.id.tv_last_work_date);
        MineKit.pickDate(0);
        MineKit.click(first, R.id.tv_submit);
        idleUntil(first::isFinishing);
        int quitId = (Integer) latestResignation(me.employee_id).get("id");
        // decideQuitJob returns the new state text; rejecting with a reply gives the rejected
        // state.
        assertEquals("已驳回", MineRoutes.decideQuitJob(SERVER.store(), quitId, false, "交接未完成"));

        UserInfoAct info = userInfo();
        // Once a request exists, the toolbar's right text switches to the record label and opens
        // the record instead of a new form.
        idleUntil(() -> "离职申请记录".equals(MineKit.text(info, R.id.tool_right_text)));
        MineKit.click(info, R.id.tool_right_text);
        Intent recordIntent = MineKit.started(info, ResignRecordActivity.class);
        // The record screen is opened with the request's id as the "id" extra.
        assertEquals(quitId, recordIntent.getIntExtra("id", 0));
        ResignRecordActivity record = MineKit.open(ResignRecordActivity.class, recordIntent);
        RecyclerView chain = record.findViewById(R.id.recyclerView);
        // Waits for both the status text and the approval chain, as they can arrive at different
        // times.
        idleUntil(() -> "已驳回".equals(MineKit.text(record, R.id.tv_status)) && chain.getAdapter().getItemCount() > 0);
        View step = MineKit.item(chain, 0);
        // The first chain entry shows the approver's name, the refusal status and the reply given
        // to decideQuitJob.
        assertEquals("李四", ((TextView) step.findViewById(R.id.user_name)).getText().toString());
        assertEquals("审批不通过", ((TextView) step.findViewById(R.id.shenpi_status)).getText().toString());
        assertEquals("交接未完成", ((TextView) step.findViewById(R.id.tv_refused_reason)).getText().toString());
        assertEquals("职业发展", MineKit.text(record, R.id.tv_reason));
        assertEquals(View.VISIBLE, record.findViewById(R.id.tv_submit).getVisibility());

        MineKit.click(record, R.id.tv_submit);
        ShadowActivity.IntentForResult again = MineKit.startedForResult(record, ApplyForResignActivity.class);
        // The record opens the form again with request code 100; the form arrives with the earlier
        // reason already selected.
        assertEquals(100, again.requestCode);
        ApplyForResignActivity second = resignForm(again.intent);
        assertTrue(MineKit.item(second.findViewById(R.id.recycler_resign_reason), 1).findViewById(R.id.tv_quit_reason)
                .isSelected());
        // No reason or date is changed, so the resubmission reuses what the form was filled with.
        MineKit.click(second, R.id.tv_submit);
        idleUntil(second::isFinishing);
        assertEquals("审批中", latestResignation(me.employee_id).get("checkState"));
        // Resubmitting creates a new row with its own id rather than updating the rejected one.
        assertTrue(!latestResignation(me.employee_id).get("id").equals(quitId));
        // The record screen finishes when the form's result arrives.
        shadowOf(record).receiveResult(again.intent, shadowOf(second).getResultCode(), null);
        assertTrue(record.isFinishing());
    }

    /**
     * Unchecking a detail in the display settings hides it at once, stores the choice, and a
     * reopened settings screen reads it back.
     */
    @Test
    public void iChooseWhichOfMyDetailsAreShown() throws Exception {
        MineKit.newEmployee("赵显示", "0");
        ActivityController<BreadTreeAct> controller = Robolectric.buildActivity(BreadTreeAct.class).setup();
        try {
            BreadTreeAct main = controller.get();
            MineKit.click(main, R.id.mine_setting);
            UserInfoSettingAct settings = MineKit.open(UserInfoSettingAct.class, MineKit.started(main, UserInfoSettingAct.class));
            assertTrue(MineKit.text(settings, R.id.person_email).endsWith("@example.com"));
            ((CheckBox) settings.findViewById(R.id.email_checkbox)).setChecked(false);
            assertEquals(View.GONE, settings.findViewById(R.id.al_email).getVisibility());
            assertTrue(!prefs().getBoolean("IsDisplayEmail", true));

            // A second settings screen reads the stored flag rather than the first screen's state;
            // other details stay visible.
            MineKit.click(main, R.id.mine_setting);
            UserInfoSettingAct again = MineKit.open(UserInfoSettingAct.class, MineKit.started(main, UserInfoSettingAct.class));
            assertTrue(!((CheckBox) again.findViewById(R.id.email_checkbox)).isChecked());
            assertEquals(View.GONE, again.findViewById(R.id.al_email).getVisibility());
            assertEquals(View.VISIBLE, again.findViewById(R.id.al_phone).getVisibility());
        } finally {
            MineKit.close(controller);
        }
    }

    /**
     * Sharing starts a chooser around a send intent; online support shows a dialog while the
     * messaging app is missing and opens its chat link once it is installed.
     */
    @Test
    public void iShareMyCardAndChatWithSupportWhenQqIsThere() throws Exception {
        Store.Employee me = MineKit.newEmployee("何分享", "0");
        ActivityController<BreadTreeAct> controller = Robolectric.buildActivity(BreadTreeAct.class).setup();
        try {
            BreadTreeAct main = controller.get();
            MineKit.click(main, R.id.mine_share);
            Intent chooser = MineKit.startedAction(main, Intent.ACTION_CHOOSER);
            // The chooser carries the real send intent in EXTRA_INTENT; its subject is the
            // worker's name.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("何分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
            // The shared text starts with the company name, a newline, then the station
            // newEmployee sets.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("晨星物业服务有限公司\n保安员"));

            MineKit.click(main, R.id.al_online);
            assertTrue(MineKit.dialogText().contains("还未安装QQ最新版"));
            PackageInfo qq = new PackageInfo();
            qq.packageName = "com.tencent.mobileqq";
            qq.applicationInfo = new ApplicationInfo();
            qq.applicationInfo.packageName = qq.packageName;
            // Registers the package with the shadow package manager so the app's installed-check
            // succeeds on the second tap.
            shadowOf(main.getPackageManager()).installPackage(qq);
            MineKit.click(main, R.id.al_online);
            Intent opened = MineKit.startedAction(main, Intent.ACTION_VIEW);
            assertEquals("mqqwpa", opened.getData().getScheme());
            // The chat link carries the support number the app is set up with as its "uin" query
            // parameter.
            assertEquals("12345678", opened.getData().getQueryParameter("uin"));
        } finally {
            MineKit.close(controller);
        }
    }

    /**
     * Feedback is refused when empty, then sent with a category, a text and one picked photo, and
     * the server row is checked.
     */
    @Test
    public void feedbackWithAPhotoReachesTheAppTeam() throws Exception {
        Store.Employee me = MineKit.newEmployee("马反馈", "0");
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        FeedBackAct form = MineKit.open(FeedBackAct.class, new Intent(ApplicationProvider.getApplicationContext(),
                FeedBackAct.class));
        EditText content = form.findViewById(R.id.et_feed_back_content);
        MineKit.click(form, R.id.btn_submit_feed_back);
        assertEquals("问题和意见不能为空", MineKit.toast());

        // Tapping the category row selects its icon; this category is stored as feed_type "1".
        MineKit.click(form, R.id.all_other_question);
        assertTrue(form.findViewById(R.id.iv_other_question).isSelected());
        // The first item of the picture list opens the picker with the same request code as the
        // avatar screen.
        MineKit.item(form.findViewById(R.id.picture_recycler), 0).findViewById(R.id.fiv).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(274, picker.requestCode);
        File photo = MineKit.image("feedback.png");
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, MineKit.picked(photo));
        // One picked photo leaves two items in the picture list.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.picture_recycler)).getAdapter().getItemCount());
        content.setText("打卡页面偶尔加载很慢");
        MineKit.click(form, R.id.btn_submit_feed_back);

        MineKit.awaitToast("提交成功，感谢您的反馈");
        assertTrue(form.isFinishing());
        // The feedback row is found by the worker's id and must hold the text, the category, the
        // worker's mobile and the uploaded picture keys.
        Map<String, Object> feedback = MineKit.row("feedback", "employee_id", me.employee_id);
        assertEquals("打卡页面偶尔加载很慢", feedback.get("feed_content"));
        assertEquals("1", feedback.get("feed_type"));
        assertEquals(me.mobile, feedback.get("mobile"));
        List<?> pics = (List<?>) feedback.get("pics");
        // Each entry of pics is a key of the store's files, whose bytes must equal the picked
        // file.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), SERVER.store().files.get((String) pics.get(0)));
    }

    /**
     * Covers the inbox: a resignation message opens its record, an announcement opens its web
     * page, a long press deletes, mark-all sets every message read, and a deleted message shows
     * the detail error.
     */
    @Test
    public void iReadMyMessagesOpenTheRelatedRecordDeleteAndMarkAllRead() {
        Store.Employee me = MineKit.newEmployee("刘消息", "0");
        Map<String, Object> notice = MineRoutes.addPush(SERVER.store(), me.employee_id, "AFFICHE", "消防演练通知",
                "周五下午消防演练", 7, "notice/1.html");
        // Seeds a pending resignation with a one-step approval chain so that approving it below
        // makes the server add a resignation message whose noticeId is 424242.
        SERVER.table("quitJob").add(Store.row("id", 424242, "employee_id", me.employee_id, "checkState", "审批中",
                "chain", new ArrayList<>(List.of(Store.row("approver_id", 1002, "name", "李四", "pic", null,
                        "approval_status", "2", "reply", "")))));
        MineRoutes.decideQuitJob(SERVER.store(), 424242, true, "同意");
        Map<String, Object> quitMessage = MineKit.row("push", "noticeId", 424242);

        InformAct inbox = MineKit.open(InformAct.class, new Intent(ApplicationProvider.getApplicationContext(), InformAct.class));
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // Waits for the adapter to exist and hold both messages before reading items.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View newest = MineKit.item(list, 0);
        // The resignation message, added last, is shown first and unread.
        assertEquals("离职申请", ((TextView) newest.findViewById(R.id.tv_inform_title)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.view_inform_unread).getVisibility());

        newest.performClick();
        ShadowActivity.IntentForResult opened = MineKit.startedForResult(inbox, InformMineAct.class);
        InformMineAct detail = MineKit.open(InformMineAct.class, opened.intent);
        idleUntil(() -> "您的离职申请已通过".equals(MineKit.text(detail, R.id.tv_push_Message)));
        // Opening the detail marks the message read on the server, with is_read set to "2".
        assertEquals("2", quitMessage.get("is_read"));
        MineKit.click(detail, R.id.al_submit);
        assertEquals(424242, MineKit.started(detail, ResignRecordActivity.class).getIntExtra("id", 0));
        // Leaving the detail and passing its result back makes the inbox refresh, after which the
        // unread dot is hidden.
        detail.onBackPressed();
        shadowOf(inbox).receiveResult(opened.intent, shadowOf(detail).getResultCode(), null);
        idleUntil(() -> MineKit.item(list, 0).findViewById(R.id.view_inform_unread).getVisibility() == View.INVISIBLE);

        // The announcement opens its page in the web screen.
        MineKit.pause();
        MineKit.item(list, 1).performClick();
        InformMineAct affiche = MineKit.open(InformMineAct.class, MineKit.startedForResult(inbox, InformMineAct.class).intent);
        idleUntil(() -> "消防演练通知".equals(MineKit.text(affiche, R.id.tv_push_time)));
        MineKit.click(affiche, R.id.al_submit);
        // The announcement's page path is joined to the server's base URL and passed to the web
        // screen under WebAct.URL.
        assertEquals(SERVER.baseUrl() + "notice/1.html",
                MineKit.started(affiche, WebAct.class).getStringExtra(WebAct.URL));

        // A pause before the long press keeps it from being treated as a fast click after the
        // previous tap.
        MineKit.pause();
        MineKit.item(list, 1).performLongClick();
        assertTrue(MineKit.dialogText().contains("请确认是否删除消息?"));
        MineKit.confirm();
        MineKit.awaitToast("删除成功");
        // The announcement's push row is gone from the server and the list drops to one item.
        assertEquals(null, MineKit.row("push", "push_id", notice.get("push_id")));
        assertEquals(1, list.getAdapter().getItemCount());

        // Adds one more unread message after the list was loaded, so mark-all must reach rows the
        // screen has not shown.
        MineRoutes.addPush(SERVER.store(), me.employee_id, "NOTIF_WARN", "异常未处理提醒", "有异常待处理", 0, null);
        MineKit.click(inbox, R.id.tool_right_text);
        MineKit.awaitToast("已全部标为已读");
        for (Map<String, Object> row : SERVER.table("push")) {
            if (row.get("employee_id").equals(me.employee_id)) {
                assertEquals("2", row.get("is_read"));
            }
        }

        // A message that is gone shows the detail error.
        InformMineAct.launch(inbox, (Integer) notice.get("push_id"), NotificationType.AFFICHE);
        // The deleted announcement's id is opened again; the detail view is hidden and an error
        // dialog is shown.
        InformMineAct gone = MineKit.open(InformMineAct.class, MineKit.startedForResult(inbox, InformMineAct.class).intent);
        idleUntil(() -> gone.findViewById(R.id.al_inform_detail).getVisibility() == View.GONE);
        assertTrue(MineKit.dialogText().contains("通知详情数据异常"));
    }
}

/** Helpers of the Me-tab tests (MineTest, ResumeTest, SettingTest). */
final class MineKit {
    /**
     * Only static helpers; no instances.
     */
    private MineKit() {
    }

    /** AppUtils.isFastClick keeps the time of the last click across tests; a new test starts afresh. */
    static void resetFastClick() throws Exception {
        // The field is static, so the null target in setLong is accepted; setting 0 makes the next
        // click far enough from the last.
        Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /**
     * Taps the view as a user would after a moment: more than the 1 s AppUtils.isFastClick asks
     * for has passed, and ButterKnife has re-enabled clicks.
     */
    static void click(Activity activity, int id) {
        // The pause comes before the lookup, so a click always follows at least 1.1 s of
        // main-looper time.
        pause();
        View view = activity.findViewById(id);
        // Fails with a clear assertion if the id is not in the activity's current layout.
        assertNotNull(view);
        view.performClick();
    }

    /** Waits for the activity to start a screen of this class for a result (other starts are skipped). */
    static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> type) {
        // One-element array because the lambda can only capture an effectively final local.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        idleUntil(() -> {
            ShadowActivity.IntentForResult next;
            // Each poll drains the started-for-result queue until a match; non-matching starts are
            // taken off the queue and lost, and implicit intents with no component are skipped.
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null
                        && type.getName().equals(next.intent.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Lets more than the 1 s AppUtils.isFastClick asks for pass before the next click. */
    static void pause() {
        // 1100 ms is the 1 s fast-click window plus 100 ms of margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * A new worker of company 11 (so that tests may change it freely), signed in through the
     * password login as the app does.
     */
    static Store.Employee newEmployee(String name, String roleGrade) {
        Store store = SERVER.store();
        int n = store.nextId();
        // The store's next id becomes 8 zero-padded digits after "139", e.g. n = 7 gives
        // "13900000007" and the password "pass7".
        String mobile = String.format("139%08d", n);
        Store.Employee e = store.createAccount(mobile, "pass" + n, name);
        // Company 11 must exist in the fake server, and its sign location list must be non-empty
        // for the get(0) below.
        Store.Company c = SERVER.companies().get(11);
        e.employee_no = "CX" + e.employee_id;
        e.sex = "男";
        e.station = "保安员";
        e.email = "e" + n + "@example.com";
        e.company_id = c.company_id;
        e.company_name = c.company_name;
        e.department_id = 21;
        e.department_name = "保洁部";
        e.parent_id = 20;
        e.parent_name = "运营中心";
        e.roleGrade = roleGrade;
        e.workShift = c.workShift;
        e.signLocationList = c.signLocations;
        e.sign_location_id = c.signLocations.get(0).sign_location_id();
        // All fields are filled before this sign-in, so the sign-in sees the finished record.
        AppTest.signIn(mobile, "pass" + n);
        // The login's own next screen is not what the tests follow.
        while (shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity() != null) {
            continue;
        }
        return e;
    }

    /**
     * Closes the main screen. Its tab fragments are app-wide singletons, so the next main screen
     * (in this or a later test) can only take them once this one has let them go.
     */
    static void close(ActivityController<BreadTreeAct> controller) {
        // Runs the full lifecycle down to destroy; the idle afterwards runs work posted during
        // teardown so the fragments are released before the next main screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen's tab bar (another layout of a tab uses the same id). */
    static CommonTabLayout meTabs() throws Exception {
        // mTabLayout is read with a null target, so it must be a static field of BreadTreeAct; it
        // is set only once a main screen has been created.
        Field tabs = BreadTreeAct.class.getDeclaredField("mTabLayout");
        tabs.setAccessible(true);
        return (CommonTabLayout) tabs.get(null);
    }

    /**
     * Fails with a cast error if the view is not a TextView and with a NullPointerException if the
     * id is missing.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Text of the newest toast since the last reset, or null if none has been shown since.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the activity to start an intent with this action. */
    static Intent startedAction(Activity from, String action) {
        // Same draining as startedForResult, on the plain started queue and matching by intent
        // action.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the toast with this text. */
    static void awaitToast(String text) {
        try {
            // Polls the main looper until the latest toast has exactly this text.
            idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
            // The next wait is for a new toast, not this one again.
            ShadowToast.reset();
        } catch (AssertionError e) {
            // On timeout the last server request is added to the message; it is read by index, so
            // at least one request must have been made.
            List<com.dorvalix.outsource.server.Request> requests = SERVER.requests();
            throw new AssertionError("expected the toast " + text + ", the latest is " + toast() + "; last request "
                    + requests.get(requests.size() - 1));
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start a screen of this class (other starts are skipped). */
    static Intent started(Activity from, Class<?> type) {
        // Non-matching starts met while polling are consumed and cannot be found by a later call.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the confirm button of the app's CustomDialog shown last. */
    static void confirm() {
        // Uses the dialog shown last and requires it still to be showing; its confirm button must
        // have the id submit.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.submit).performClick();
    }

    /** Every text of the dialog shown last. */
    static String dialogText() {
        // Texts are joined with "|" in depth-first view order, so callers check with contains.
        List<String> texts = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return String.join("|", texts);
    }

    /**
     * Adds a view's own text before its children's, walking the tree depth first.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * In the date picker shown last (DatePickerUtil), moves the year wheel by yearDelta from the
     * preset date and presses 完成.
     */
    static void pickDate(int yearDelta) {
        // Works on the picker dialog shown last, its year wheel being the first visible wheel in
        // view order.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        NumberPicker year = wheels.get(0);
        year.setValue(year.getValue() + yearDelta);
        // NumberPicker.setValue does not report to the listener; a user's scroll does.
        MineKit.scrolled(year, year.getValue() - yearDelta);
        dialog.findViewById(R.id.tv_finish).performClick();
    }

    /**
     * Reads the listener from NumberPicker's private field and calls it with the old and new
     * value; if no listener is set nothing happens, and reflection failures fail the test.
     */
    private static void scrolled(NumberPicker wheel, int oldValue) {
        try {
            Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
            listener.setAccessible(true);
            NumberPicker.OnValueChangeListener l = (NumberPicker.OnValueChangeListener) listener.get(wheel);
            if (l != null) {
                // With a year delta of 0 the old and new values are equal, e.g. 2024 to 2024, so
                // the listener still runs once.
                l.onValueChange(wheel, oldValue, wheel.getValue());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Collects visible NumberPickers depth first without looking inside them; a hidden picker is
     * walked as an ordinary ViewGroup.
     */
    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) view);
            return;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** In the SelectedDialog shown last, taps the item with this text and 确定. */
    static void choose(String item) {
        // Taps the matching item, then the dialog's dialog_ensure button; the assertion message
        // lists every text of the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView found = find(dialog.getWindow().getDecorView(), item);
        assertNotNull("no item " + item + " in " + dialogText(), found);
        found.performClick();
        dialog.findViewById(R.id.dialog_ensure).performClick();
    }

    /** Taps the button with this text in the dialog shown last. */
    static void tap(String text) {
        // Fails listing the dialog's texts when no clickable view has this exact text.
        TextView found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + dialogText(), found);
        found.performClick();
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given one and which is
     * clickable; matching but non-clickable views are passed over, and null comes back if none
     * matches.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isClickable()) {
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

    /** A real small PNG in the app's cache folder, as a camera or gallery would leave one. */
    static File image(String name) throws Exception {
        // A 40 by 40 RGB gradient: red is x * 6, green y * 6, blue 0x80, so pixel (10, 5) is red
        // 60, green 30, blue 128, and the largest channel, 39 * 6 = 234, still fits a byte.
        BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, (x * 6) << 16 | (y * 6) << 8 | 0x80);
            }
        }
        // Written to the app's cache folder so that the app can read the path it is handed back.
        File file = new File(ApplicationProvider.getApplicationContext().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The result PictureSelector hands back for one picked (and compressed) image. */
    static Intent picked(File... files) {
        // Each file is marked as a compressed PNG image whose compressed path is the file itself,
        // so code that reads the compressed copy finds real bytes.
        List<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            LocalMedia item = new LocalMedia();
            item.setPath(file.getPath());
            item.setRealPath(file.getPath());
            item.setMimeType(PictureMimeType.ofPNG());
            item.setChooseModel(PictureMimeType.ofImage());
            item.setFileName(file.getName());
            item.setCompressed(true);
            item.setCompressPath(file.getPath());
            item.setSize(file.length());
            media.add(item);
        }
        // PictureSelector.putIntentResult packs the list into the result intent the screens read
        // back.
        return PictureSelector.putIntentResult(media);
    }

    /** Lays the list out and clicks its item at the position. */
    static View item(RecyclerView list, int position) {
        // Measures at exactly 1080 wide and at most 4000 tall, then lays out, so view holders
        // exist for the visible positions; it returns the item view without clicking it, and a
        // position that was not laid out has no holder and fails with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the first row whose column equals value, or null; value must not be null, since
     * equals is called on it.
     */
    static Map<String, Object> row(String table, String column, Object value) {
        for (Map<String, Object> row : SERVER.table(table)) {
            if (value.equals(row.get(column))) {
                return row;
            }
        }
        return null;
    }
}
