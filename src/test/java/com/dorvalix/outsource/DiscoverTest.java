/*
 * Drives the discover tab of the main screen and the screens it leads to: the banner and feature
 * grid, online course chapters opened in a browser, and the general manager's mailbox. The helpers
 * chain together. mailbox() logs in and opens the mailbox from the grid, mailForm() opens a form
 * from it and waits until the form is usable, and chooseType() drives the form's wheel dialog.
 * Sent mails are checked by reading rows of the SERVER table managerEmail for the worker, usually
 * counted before and after an action. Each test begins with its own login and ends with
 * closeHosts, so no screen carries over between tests.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static com.dorvalix.outsource.ExerciseTest.WORKER;
import static com.dorvalix.outsource.ExerciseTest.all;
import static com.dorvalix.outsource.ExerciseTest.click;
import static com.dorvalix.outsource.ExerciseTest.installBrowser;
import static com.dorvalix.outsource.ExerciseTest.mainTab;
import static com.dorvalix.outsource.ExerciseTest.open;
import static com.dorvalix.outsource.ExerciseTest.row;
import static com.dorvalix.outsource.ExerciseTest.rowsOf;
import static com.dorvalix.outsource.ExerciseTest.started;
import static com.dorvalix.outsource.ExerciseTest.text;
import static com.dorvalix.outsource.ExerciseTest.toast;
import static com.dorvalix.outsource.ExerciseTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dorvalix.outsource.adapter.FindExerciseAdapter;
import com.dorvalix.outsource.mvp.view.activity.BreadTreeAct;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.mvp.view.activity.advice.BossMailAct;
import com.dorvalix.outsource.mvp.view.activity.advice.ReportOnViolationsAct;
import com.dorvalix.outsource.mvp.view.activity.advice.SendHistoryAct;
import com.dorvalix.outsource.mvp.view.activity.course.ChapterListActivity;
import com.dorvalix.outsource.mvp.view.activity.course.CourseActivity;
import com.dorvalix.outsource.widget.Wheel.WheelView;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The discover tab, online courses and the general manager's mailbox against the server stand-in. */
public class DiscoverTest extends AppTest {

    /**
     * Runs after every test and hands the closing of opened screens to ExerciseTest.closeAll, so
     * each test starts from its own login.
     */
    @After
    public void closeHosts() {
        ExerciseTest.closeAll();
    }

    /**
     * Logs in as WORKER, goes to main tab 2 and taps the mailbox feature, returning the
     * BossMailAct that the tap started.
     */
    private static BossMailAct mailbox() {
        logIn(WORKER);
        BreadTreeAct main = mainTab(2);
        RecyclerView grid = main.findViewById(R.id.xrecycle_find);
        // The grid fills asynchronously, so row() returns null until the feature is there; tapping
        // it before this wait would fail with a null pointer.
        idleUntil(() -> row(grid, "总经理信箱") != null);
        row(grid, "总经理信箱").performClick();
        return open(BossMailAct.class, started(main));
    }

    /** The mail form (tag 0 suggestion, 1 violation report) once its mail types are loaded. */
    private static ReportOnViolationsAct mailForm(int button) {
        BossMailAct mailbox = mailbox();
        click(mailbox, button);
        ReportOnViolationsAct form = open(ReportOnViolationsAct.class, started(mailbox));
        // The submit button is used as the signal that the mail types have loaded, so callers can
        // submit or choose a type right away.
        idleUntil(() -> form.findViewById(R.id.btn_submit).isEnabled());
        return form;
    }

    /** Picks a mail type in the wheel dialog, as scrolling to it and confirming does. */
    private static void chooseType(ReportOnViolationsAct form, String name) {
        click(form, R.id.all_email_type);
        Dialog wheel = ShadowDialog.getLatestDialog();
        WheelView types = wheel.findViewById(R.id.wheel_view_wv);
        // Blank labels are dropped so that the position of name counts only real entries, which is
        // the index handed to setCurrentItem.
        List<String> names = ExerciseTest.texts(types).stream().filter(t -> !t.isEmpty()).collect(Collectors.toList());
        types.setCurrentItem(names.indexOf(name));
        click(wheel.findViewById(R.id.dialog_ensure));
        // Confirms that the confirm button copied the choice into the form's type field.
        assertEquals(name, text(form, R.id.tv_email_type_risk));
    }

    private static List<Map<String, Object>> mailsOf(int employeeId) {
        // Returns every mail the employee has on the server, which includes seeded ones as well as
        // any the test sends.
        return rowsOf("managerEmail", "employee_id", employeeId);
    }

    @Test
    public void browseTheDiscoverBannerAndFeatureGrid() {
        logIn(WORKER);
        // Passing FindExerciseAdapter makes mainTab wait for the grid's adapter, so the row
        // lookups below need no extra wait.
        BreadTreeAct main = mainTab(2, FindExerciseAdapter.class);
        RecyclerView grid = main.findViewById(R.id.xrecycle_find);
        assertTrue(row(grid, "员工手册") != null);
        // The grid holds exactly the three features tapped below: handbook, online course and
        // mailbox.
        assertEquals(3, grid.getAdapter().getItemCount());
        ViewPager banner = main.findViewById(R.id.banner_viewPager);
        // The banner gets its adapter only after its data arrives, so the test waits for both
        // pages before tapping one.
        idleUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.frame_banner).getVisibility());

        // Taps the image at the pager's current position, which is the page the user would see.
        all(banner, ImageView.class).get(banner.getCurrentItem()).performClick();
        Intent page = started(main);
        assertEquals(WebAct.class.getName(), page.getComponent().getClassName());
        // Banner links are resolved against the server base URL, so the WebAct gets a full address
        // rather than a relative path.
        assertEquals(SERVER.baseUrl() + "upload/banner/1.html", page.getStringExtra(WebAct.URL));

        row(grid, "员工手册").performClick();
        Intent handbook = started(main);
        assertEquals(WebAct.class.getName(), handbook.getComponent().getClassName());
        assertEquals(SERVER.baseUrl() + "upload/handbook.html", handbook.getStringExtra(WebAct.URL));
        assertEquals("员工手册", handbook.getStringExtra(WebAct.TITLE));

        // For these two features only the target screen is checked; their content is covered by
        // the tests below.
        row(grid, "在线课程").performClick();
        assertEquals(CourseActivity.class.getName(), started(main).getComponent().getClassName());
        row(grid, "总经理信箱").performClick();
        assertEquals(BossMailAct.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void takeAnOnlineCourseInTheBrowser() {
        logIn(WORKER);
        BreadTreeAct main = mainTab(2);
        RecyclerView grid = main.findViewById(R.id.xrecycle_find);
        idleUntil(() -> row(grid, "在线课程") != null);
        row(grid, "在线课程").performClick();
        CourseActivity courses = open(CourseActivity.class, started(main));
        // The course list is the first RecyclerView nested in content_view, so it is found by type
        // rather than by id.
        RecyclerView courseList = ExerciseTest.first(courses.findViewById(R.id.content_view), RecyclerView.class);
        idleUntil(() -> row(courseList, "新员工入职培训") != null);
        row(courseList, "新员工入职培训").performClick();
        ChapterListActivity chapters = open(ChapterListActivity.class, started(courses));
        RecyclerView chapterList = chapters.findViewById(R.id.recycler);
        assertEquals(2, chapterList.getAdapter().getItemCount());

        // No browser on the device yet.
        click(row(chapterList, "安全生产基础"));
        // With no browser installed, a chapter tap shows a toast and starts nothing.
        idleUntil(() -> "请下载浏览器".equals(toast()));
        assertNull(started(chapters));

        installBrowser();
        click(row(chapterList, "安全生产基础"));
        // The start happens asynchronously. peekNextStartedActivity waits without consuming it, so
        // started() below still receives the intent.
        idleUntil(() -> shadowOf(chapters).peekNextStartedActivity() != null);
        Intent chooser = started(chapters);
        // The chapter is offered through a chooser whose EXTRA_INTENT is a VIEW of the chapter
        // page under the server base URL.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(SERVER.baseUrl() + "course/C001/2.html", view.getDataString());
    }

    @Test
    public void sendASuggestionToTheGeneralManager() {
        // The count is taken before opening the form, so the later before + 1 check proves exactly
        // one mail was added.
        int before = mailsOf(WORKER).size();
        ReportOnViolationsAct form = mailForm(R.id.btn_submit_advice);
        assertEquals("风险提示及建议", text(form, R.id.lt_main_title));
        assertEquals("50.00", text(form, R.id.tv_bonus));
        chooseType(form, "行政类");
        type(form, R.id.et_email_content, "食堂午餐希望增加素菜");
        click(form, R.id.tv_is_no_name);
        click(form, R.id.btn_submit);
        // This toast appears on submit, before the request finishes; the form only finishes once
        // the send completes.
        assertEquals("正在努力提交中...", toast());

        idleUntil(form::isFinishing);
        List<Map<String, Object>> mails = mailsOf(WORKER);
        assertEquals(before + 1, mails.size());
        // The mail is found by its content, because the worker already has other mails on the
        // server.
        Map<String, Object> mail = mails.stream().filter(m -> "食堂午餐希望增加素菜".equals(m.get("email_content"))).findFirst().orElseThrow();
        // The suggestion form stores RISK_WARNING_SUGGESTION as the mail type, maps the chosen 行政类
        // category to ADMINISTRATION, and stores the anonymous toggle tapped above as "1".
        assertEquals("RISK_WARNING_SUGGESTION", mail.get("email_type"));
        assertEquals("ADMINISTRATION", mail.get("email_content_type"));
        assertEquals("1", mail.get("email_noname"));
    }

    @Test
    public void reportAViolation() {
        ReportOnViolationsAct form = mailForm(R.id.btn_submit_warn);
        assertEquals("违规事件举报", text(form, R.id.lt_main_title));
        chooseType(form, "违规举报");
        type(form, R.id.et_theme_violation, "仓库夜间无人值守");
        type(form, R.id.et_body_violation, "二号仓库");
        type(form, R.id.et_email_content, "连续三晚仓库门未上锁");
        click(form, R.id.btn_submit);

        idleUntil(form::isFinishing);
        Map<String, Object> mail = mailsOf(WORKER).stream()
                .filter(m -> "连续三晚仓库门未上锁".equals(m.get("email_content"))).findFirst().orElseThrow();
        assertEquals("VIOLATION_REPORT", mail.get("email_type"));
        // On the violation form both type fields hold VIOLATION_REPORT, even though 违规举报 was
        // chosen in the wheel.
        assertEquals("VIOLATION_REPORT", mail.get("email_content_type"));
        assertEquals("仓库夜间无人值守", mail.get("email_title"));
        assertEquals("二号仓库", mail.get("email_object"));
        // The anonymous toggle was never tapped here, so the server stores "0".
        assertEquals("0", mail.get("email_noname"));
    }

    @Test
    public void mailFormsRefuseMissingFields() {
        int before = SERVER.table("managerEmail").size();
        ReportOnViolationsAct suggestion = mailForm(R.id.btn_submit_advice);
        // The suggestion form checks content before type, so the first refusal is about the empty
        // content.
        click(suggestion, R.id.btn_submit);
        assertEquals("邮件内容不能为空", toast());
        type(suggestion, R.id.et_email_content, "建议");
        click(suggestion, R.id.btn_submit);
        assertEquals("请先选择邮件类型", toast());
        // Closes the suggestion form's screens so the report form opens from a fresh login.
        ExerciseTest.closeAll();

        ReportOnViolationsAct report = mailForm(R.id.btn_submit_warn);
        chooseType(report, "信息安全类");
        type(report, R.id.et_email_content, "有人外借工牌");
        // The report form checks the subject field (et_body_violation) before the theme field,
        // each with its own toast.
        click(report, R.id.btn_submit);
        assertEquals("请先填写违规主体", toast());
        type(report, R.id.et_body_violation, "前台");
        click(report, R.id.btn_submit);
        assertEquals("请先填写违规主题", toast());
        type(report, R.id.et_theme_violation, "工牌外借");
        // Going offline only after every field is valid ensures that the network check is the one
        // refusing. The network is switched back on so later steps can reach the server.
        ExerciseTest.online(false);
        click(report, R.id.btn_submit);
        assertEquals("亲，请连接网络", toast());
        ExerciseTest.online(true);

        assertFalse(suggestion.isFinishing() || report.isFinishing());
        // The whole table is counted, not only this worker's mails, so any row added by the
        // refused submits would show up.
        assertEquals(before, SERVER.table("managerEmail").size());
    }

    @Test
    public void seeAndDeleteMySentMails() {
        BossMailAct mailbox = mailbox();
        assertEquals("发送历史", text(mailbox, R.id.tool_right_text));
        click(mailbox, R.id.tool_right_text);
        SendHistoryAct history = open(SendHistoryAct.class, started(mailbox));
        RecyclerView list = history.findViewById(R.id.recyclerView_send_history);
        // The history loads asynchronously; the adopted mail's row is waited for before its texts
        // are read.
        idleUntil(() -> row(list, "已采纳") != null);
        // The adopted mail's email_id is kept from the server, so the deletion below can be
        // checked against that exact row.
        Map<String, Object> adopted = mailsOf(WORKER).stream().filter(m -> "已采纳".equals(m.get("email_status"))).findFirst().orElseThrow();
        assertTrue(ExerciseTest.texts(row(list, "已采纳")).containsAll(List.of("风险提示及建议", "50.0元")));

        row(list, "已采纳").performClick();
        Intent toDetail = started(history);
        // The history opens the mail form with tag 2. The checks below show it is read-only in
        // this mode: the content field is disabled and the submit area is gone.
        assertEquals(2, toDetail.getIntExtra("tag", -1));
        ReportOnViolationsAct detail = open(ReportOnViolationsAct.class, toDetail);
        idleUntil(() -> "建议在员工休息区增加饮水机".equals(text(detail, R.id.et_email_content)));
        assertEquals("风险提示及建议", text(detail, R.id.tv_email_type));
        assertFalse(detail.findViewById(R.id.et_email_content).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.al_button_submit).getVisibility());

        int before = mailsOf(WORKER).size();
        // A long press opens a confirm dialog, and its submit button deletes the mail on the
        // server. The row disappears from the list once the deletion returns.
        row(list, "已采纳").performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        idleUntil(() -> row(list, "已采纳") == null);
        assertEquals(before - 1, mailsOf(WORKER).size());
        assertTrue(mailsOf(WORKER).stream().noneMatch(m -> Objects.equals(m.get("email_id"), adopted.get("email_id"))));
    }
}
