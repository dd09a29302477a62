/*
 * Walks the resume screens: the step-by-step creation wizard, editing and deleting sections from
 * the overview, field checks on each step, and the web preview. Each test checks both the screens
 * and the rows in the SERVER tables resume, workExperience, projectExperience and eduExperience.
 * Screens are opened and dialogs driven through MineKit: open builds a screen from an Intent,
 * started and startedForResult return what a screen launched, and pickDate, choose, tap and
 * confirm answer dialogs. Fields reached through a row go through changeInfo, which runs the
 * one-field editor and hands its result back to the calling screen by hand, because Robolectric
 * does not return results between activities on its own.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.mvp.view.activity.resume.ChangeInfoActivity;
import com.dorvalix.outsource.mvp.view.activity.resume.MineResumeActivity;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeEducationInfoActivity;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeExpectedJobActivity;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeMyStrengthActivity;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumePersonalInfoActivity;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeProjectExperienceActivity;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeStartActivity;
import com.dorvalix.outsource.mvp.view.activity.resume.ResumeWorkHistoryActivity;
import com.dorvalix.outsource.server.Store;
import java.util.Calendar;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** My resume, built step by step, edited per section and previewed. */
public class ResumeTest extends AppTest {

    @Before
    public void resetFastClick() throws Exception {
        // Resets MineKit's fast-click state before every test, so clicks from one test cannot
        // affect the next.
        MineKit.resetFastClick();
    }

    private static Intent intent(Class<?> screen) {
        // An explicit Intent on the application context, used to open a screen directly instead of
        // navigating to it.
        return new Intent(ApplicationProvider.getApplicationContext(), screen);
    }

    /** Fills one field through the one-field editor the row opens, as a user types it there. */
    private static void changeInfo(Activity screen, int row, String value) {
        MineKit.click(screen, row);
        // The row must start the editor for a result, otherwise startedForResult finds nothing.
        ShadowActivity.IntentForResult editor = MineKit.startedForResult(screen, ChangeInfoActivity.class);
        ChangeInfoActivity edit = MineKit.open(ChangeInfoActivity.class, editor.intent);
        ((EditText) edit.findViewById(R.id.et_user_info_name)).setText(value);
        MineKit.click(edit, R.id.tv_submit);
        // The editor finishes only when it accepts the value, so a refused value fails here rather
        // than later.
        assertTrue(edit.isFinishing());
        // Passing the editor's own result code and Intent back is what delivers the typed value to
        // the calling screen.
        shadowOf(screen).receiveResult(editor.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static int year(int delta) {
        // The current calendar year plus an offset. It is used with the same offset passed to
        // pickDate, so with current year Y, picking -4 gives a date whose text starts with Y-4.
        return Calendar.getInstance().get(Calendar.YEAR) + delta;
    }

    private static Map<String, Object> resumeOf(int employeeId) {
        // Gives null when the employee has no row, which the workExperience check relies on after
        // the step is skipped.
        return MineKit.row("resume", "employee_id", employeeId);
    }

    @Test
    public void iBuildMyResumeStepByStepSkippingTheWorkHistory() {
        Store.Employee me = MineKit.newEmployee("严简历", "0");
        MineResumeActivity mine = MineKit.open(MineResumeActivity.class, intent(MineResumeActivity.class));
        // The empty-state prompt appears only after the load confirms there is no resume, so
        // clicking before that would act on a screen still loading.
        idleUntil(() -> MineKit.text(mine, R.id.tv_my_special).startsWith("您好，您现在还没有创建简历信息"));
        MineKit.click(mine, R.id.ll_my_special);

        Intent toPersonal = MineKit.started(mine, ResumePersonalInfoActivity.class);
        // type 0 opens the personal step in creation mode, which then chains on to the next step.
        assertEquals(0, toPersonal.getIntExtra("type", -1));
        ResumePersonalInfoActivity personal = MineKit.open(ResumePersonalInfoActivity.class, toPersonal);
        assertEquals("严简历", MineKit.text(personal, R.id.tv_user_name));
        MineKit.click(personal, R.id.rl_user_birthday);
        // The offsets are in years, as the work-year text starting with year(-4) shows.
        MineKit.pickDate(-25);
        MineKit.click(personal, R.id.rl_user_work_years);
        MineKit.pickDate(-4);
        assertTrue(MineKit.text(personal, R.id.tv_work_year).startsWith(year(-4) + "-"));
        MineKit.click(personal, R.id.tv_submit);

        ResumeMyStrengthActivity strength = MineKit.open(ResumeMyStrengthActivity.class,
                MineKit.started(personal, ResumeMyStrengthActivity.class));
        // The resume row exists as soon as the personal step is submitted, so each step saves on
        // its own rather than at the end.
        assertEquals("严简历", resumeOf(me.employee_id).get("emp_name"));
        ((EditText) strength.findViewById(R.id.et_user_strength)).setText("做事细致，沟通顺畅");
        // The counter shows the character count of the text: four characters, a comma and four
        // more make 9.
        assertEquals("9", MineKit.text(strength, R.id.tv_strength_length));
        MineKit.click(strength, R.id.tv_strength_submit);

        ResumeWorkHistoryActivity work = MineKit.open(ResumeWorkHistoryActivity.class,
                MineKit.started(strength, ResumeWorkHistoryActivity.class));
        assertTrue(strength.isFinishing());
        assertEquals("跳过", MineKit.text(work, R.id.tool_right_text));
        // Skipping leaves no workExperience row, which is checked at 420, and the overview hides
        // the work list, checked at 432.
        MineKit.click(work, R.id.tool_right_text);

        ResumeProjectExperienceActivity project = MineKit.open(ResumeProjectExperienceActivity.class,
                MineKit.started(work, ResumeProjectExperienceActivity.class));
        changeInfo(project, R.id.rl_user_project_name, "智慧物业平台");
        MineKit.click(project, R.id.tv_project_start_time);
        MineKit.pickDate(-3);
        MineKit.click(project, R.id.tv_project_end_time);
        MineKit.pickDate(-1);
        changeInfo(project, R.id.rl_user_position, "项目经理");
        ((EditText) project.findViewById(R.id.et_project_introduce)).setText("负责物业平台上线");
        MineKit.click(project, R.id.tv_submit);

        ResumeEducationInfoActivity education = MineKit.open(ResumeEducationInfoActivity.class,
                MineKit.started(project, ResumeEducationInfoActivity.class));
        // The education step loads its default of 高中 asynchronously, so the test waits for it
        // before choosing another level.
        idleUntil(() -> "高中".equals(MineKit.text(education, R.id.tv_education)));
        MineKit.click(education, R.id.rl_user_education);
        MineKit.choose("本科");
        changeInfo(education, R.id.rl_user_school, "同济大学");
        changeInfo(education, R.id.rl_user_mojar, "土木工程");
        MineKit.click(education, R.id.tv_user_education_start_time);
        MineKit.pickDate(-10);
        MineKit.click(education, R.id.tv_user_education_end_time);
        MineKit.pickDate(-6);
        MineKit.click(education, R.id.tv_submit);

        ResumeExpectedJobActivity expected = MineKit.open(ResumeExpectedJobActivity.class,
                MineKit.started(education, ResumeExpectedJobActivity.class));
        // The default job-hunting status is 离职-随时到岗, which the server stores as LEAVE_NOW (see
        // 418).
        idleUntil(() -> "离职-随时到岗".equals(MineKit.text(expected, R.id.tv_job_hunting_status)));
        changeInfo(expected, R.id.rl_expected_position, "物业经理");
        changeInfo(expected, R.id.rl_expected_industry, "物业管理");
        changeInfo(expected, R.id.rl_user_expected_salary, "8000-10000");
        // The cities are read on a thread of the screen's own; until then a tap only asks for a refresh.
        idleUntil(() -> {
            int toasts = ShadowToast.shownToastCount();
            MineKit.click(expected, R.id.rl_user_work_city);
            return ShadowToast.shownToastCount() == toasts;
        });
        // Confirming without scrolling keeps the picker's default city.
        MineKit.tap("确定");
        assertEquals("上海市上海市黄浦区", MineKit.text(expected, R.id.tv_user_work_city));
        MineKit.click(expected, R.id.tv_job_intension_submit);
        // Submitting the last step returns to the overview, so the wizard ends where it began.
        MineKit.started(expected, MineResumeActivity.class);

        Map<String, Object> resume = resumeOf(me.employee_id);
        assertEquals("做事细致，沟通顺畅", resume.get("advantage"));
        assertEquals("LEAVE_NOW", resume.get("work_status"));
        assertEquals("上海市上海市黄浦区", resume.get("working_city"));
        assertEquals(null, MineKit.row("workExperience", "employee_id", me.employee_id));
        Map<String, Object> project1 = MineKit.row("projectExperience", "employee_id", me.employee_id);
        // Start and end are stored with different separators, a hyphen after the year for the
        // start and a dot for the end.
        assertTrue(((String) project1.get("begin_time")).startsWith(year(-3) + "-"));
        assertTrue(((String) project1.get("end_time")).startsWith(year(-1) + "."));
        assertEquals("BACHELOR", MineKit.row("eduExperience", "employee_id", me.employee_id).get("education"));

        MineResumeActivity overview = MineKit.open(MineResumeActivity.class, intent(MineResumeActivity.class));
        idleUntil(() -> "离职-随时到岗".equals(MineKit.text(overview, R.id.tv_hunting_status)));
        assertEquals("本科", MineKit.text(overview, R.id.tv_user_education));
        assertEquals("物业经理", MineKit.text(overview, R.id.tv_expected_position));
        assertEquals("做事细致，沟通顺畅", MineKit.text(overview, R.id.tv_my_special));
        // The work-life figure is derived from the work start picked four years back, which gives
        // 4年.
        assertEquals("4年", MineKit.text(overview, R.id.tv_work_life));
        assertEquals(View.GONE, overview.findViewById(R.id.recycler_work_experience).getVisibility());
        RecyclerView projects = overview.findViewById(R.id.recycler_object_experience);
        assertEquals("智慧物业平台", ((TextView) MineKit.item(projects, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void eachResumeStepChecksItsFields() {
        // Each screen is opened directly with a type extra, so every step's checks can be reached
        // without the wizard.
        MineKit.newEmployee("蒋校验", "0");
        ResumePersonalInfoActivity personal = MineKit.open(ResumePersonalInfoActivity.class,
                intent(ResumePersonalInfoActivity.class).putExtra("type", 0));
        TextView sex = personal.findViewById(R.id.tv_user_sex);
        TextView name = personal.findViewById(R.id.tv_user_name);
        // Clearing the prefilled sex text makes the first check fail. The checks then run in
        // order, and each fix moves on to the next message.
        sex.setText("");
        MineKit.click(personal, R.id.tv_submit);
        assertEquals("请选择性别", MineKit.toast());
        sex.setText("男");
        name.setText("");
        MineKit.click(personal, R.id.tv_submit);
        assertEquals("请填写姓名", MineKit.toast());
        name.setText("蒋校验");
        MineKit.click(personal, R.id.tv_submit);
        assertEquals("请选择出生年月", MineKit.toast());
        MineKit.click(personal, R.id.rl_user_birthday);
        MineKit.pickDate(-30);
        MineKit.click(personal, R.id.tv_submit);
        assertEquals("请选择参加工作时间", MineKit.toast());

        ResumeMyStrengthActivity strength = MineKit.open(ResumeMyStrengthActivity.class,
                intent(ResumeMyStrengthActivity.class).putExtra("type", 0));
        MineKit.click(strength, R.id.tv_strength_submit);
        assertEquals("请输入个人优势", MineKit.toast());

        ResumeProjectExperienceActivity project = MineKit.open(ResumeProjectExperienceActivity.class,
                intent(ResumeProjectExperienceActivity.class).putExtra("type", 2));
        MineKit.click(project, R.id.tv_submit);
        assertEquals("请输入项目名称", MineKit.toast());
        ((TextView) project.findViewById(R.id.tv_user_project_name)).setText("门禁改造");
        MineKit.click(project, R.id.tv_submit);
        assertEquals("请选择工作开始时间", MineKit.toast());
        MineKit.click(project, R.id.tv_project_start_time);
        MineKit.pickDate(-1);
        MineKit.click(project, R.id.tv_project_end_time);
        // An end date before the start is refused with a toast, and the end field falls back to
        // 至今.
        MineKit.pickDate(-2);
        assertEquals("工作结束时间不能小于开始时间", MineKit.toast());
        assertEquals("至今", MineKit.text(project, R.id.tv_project_end_time));
        MineKit.click(project, R.id.tv_submit);
        assertEquals("请填写担任角色", MineKit.toast());
        ((TextView) project.findViewById(R.id.tv_project_position)).setText("组长");
        MineKit.click(project, R.id.tv_submit);
        assertEquals("请填写项目描述", MineKit.toast());

        ResumeEducationInfoActivity education = MineKit.open(ResumeEducationInfoActivity.class,
                intent(ResumeEducationInfoActivity.class).putExtra("type", 2));
        // Waits for the default education level, because the checks run only after it has loaded.
        idleUntil(() -> "高中".equals(MineKit.text(education, R.id.tv_education)));
        MineKit.click(education, R.id.tv_submit);
        assertEquals("请输入学校", MineKit.toast());
        ((TextView) education.findViewById(R.id.tv_user_school)).setText("复旦大学");
        MineKit.click(education, R.id.tv_submit);
        assertEquals("请输入专业", MineKit.toast());
        ((TextView) education.findViewById(R.id.tv_user_mojar)).setText("法学");
        MineKit.click(education, R.id.tv_submit);
        assertEquals("请选择学习开始时间", MineKit.toast());
        MineKit.click(education, R.id.tv_user_education_start_time);
        MineKit.pickDate(-3);
        MineKit.click(education, R.id.tv_submit);
        assertEquals("请选择学习结束时间", MineKit.toast());
        MineKit.click(education, R.id.tv_user_education_end_time);
        // A study end before the start is refused with a toast.
        MineKit.pickDate(-5);
        assertEquals("结束时间不能小于开始时间", MineKit.toast());

        ResumeExpectedJobActivity expected = MineKit.open(ResumeExpectedJobActivity.class,
                intent(ResumeExpectedJobActivity.class).putExtra("type", 0));
        idleUntil(() -> "离职-随时到岗".equals(MineKit.text(expected, R.id.tv_job_hunting_status)));
        MineKit.click(expected, R.id.tv_job_intension_submit);
        assertEquals("请填写期望职位", MineKit.toast());
        ((TextView) expected.findViewById(R.id.tv_expected_position)).setText("保安队长");
        MineKit.click(expected, R.id.tv_job_intension_submit);
        assertEquals("请填写期望行业", MineKit.toast());
        ((TextView) expected.findViewById(R.id.tv_expected_industry)).setText("安保");
        MineKit.click(expected, R.id.tv_job_intension_submit);
        assertEquals("请填写工作城市", MineKit.toast());
        ((TextView) expected.findViewById(R.id.tv_user_work_city)).setText("上海");
        MineKit.click(expected, R.id.tv_job_intension_submit);
        assertEquals("请填写期望薪资", MineKit.toast());

        // The one-field editor is opened directly, with the title and size limit its callers pass.
        ChangeInfoActivity edit = MineKit.open(ChangeInfoActivity.class, intent(ChangeInfoActivity.class)
                .putExtra("title", "期望薪资").putExtra("maxSize", 15));
        MineKit.click(edit, R.id.tv_submit);
        assertEquals("请输入期望薪资", MineKit.toast());
        // An empty value keeps the editor open, so changeInfo's finishing check would fail for it.
        assertTrue(!edit.isFinishing());
    }

    /** A resume of the employee with one work, project and education entry, as the server keeps it. */
    private static void resumeWithSections(Store.Employee me) {
        // Writes the rows straight into the server tables, without using the app. The ids come
        // from the store's shared nextId, so the ids are unique across tables, and every section
        // points back through resume_id.
        Store store = SERVER.store();
        int resumeId = store.nextId();
        // The sex, birthday and dates are fixed values, so checks against them do not depend on
        // the current date.
        SERVER.table("resume").add(Store.row("resume_id", resumeId, "employee_id", me.employee_id,
                "emp_name", me.employee_name, "emp_sex", "女", "birthday", "1995-03", "work_time", "2018-07",
                "advantage", "认真负责", "work_status", "ON_JOB_MONTH", "work_status_str", "在职-月内到岗",
                "hope_position", "前台主管", "hope_industry", "物业", "working_city", "上海", "expected_salary", "7000"));
        // The dates use the mixed separators the wizard stores, a hyphen at the start and a dot at
        // the end. The edit test expects both back unchanged after a save.
        SERVER.table("workExperience").add(Store.row("work_experience_id", store.nextId(), "resume_id", resumeId,
                "employee_id", me.employee_id, "company_name", "星河物业", "position_type", "前台",
                "work_description", "接待访客", "begin_time", "2018-07", "end_time", "2021.06"));
        SERVER.table("projectExperience").add(Store.row("project_experience_id", store.nextId(), "resume_id", resumeId,
                "employee_id", me.employee_id, "project_name", "访客系统", "item_function", "组员",
                "introduction", "上线访客登记", "begin_time", "2019-05", "end_time", "2019.12"));
        // Education is stored as a code with a separate display string, and the overview shows the
        // string.
        SERVER.table("eduExperience").add(Store.row("edu_experience_id", store.nextId(), "resume_id", resumeId,
                "employee_id", me.employee_id, "school", "上海商学院", "education", "JUNIOR_COLLEGE",
                "education_str", "大专", "profession", "酒店管理", "begin_time", "2014", "end_time", "2017"));
    }

    private static MineResumeActivity overview() {
        MineResumeActivity mine = MineKit.open(MineResumeActivity.class, intent(MineResumeActivity.class));
        RecyclerView projects = mine.findViewById(R.id.recycler_object_experience);
        // One project entry appearing shows that the load finished. This helper works only after
        // resumeWithSections has added that entry.
        idleUntil(() -> projects.getAdapter().getItemCount() == 1);
        return mine;
    }

    @Test
    public void iEditOneResumeSectionAndDeleteOthers() {
        Store.Employee me = MineKit.newEmployee("秦编辑", "0");
        resumeWithSections(me);
        MineResumeActivity mine = overview();
        assertEquals("在职-月内到岗", MineKit.text(mine, R.id.tv_hunting_status));

        // Tapping an entry's root view opens its editor, and type 1 marks an edit rather than a
        // new entry.
        MineKit.item(mine.findViewById(R.id.recycler_work_experience), 0).findViewById(R.id.root_view).performClick();
        Intent toWork = MineKit.started(mine, ResumeWorkHistoryActivity.class);
        assertEquals(1, toWork.getIntExtra("type", -1));
        ResumeWorkHistoryActivity work = MineKit.open(ResumeWorkHistoryActivity.class, toWork);
        assertEquals("星河物业", MineKit.text(work, R.id.tv_user_company_name));
        // The stored start 2018-07 is shown with a dot as 2018.07.
        assertEquals("2018.07", MineKit.text(work, R.id.tv_work_start_time));
        changeInfo(work, R.id.rl_user_work_position, "前台主管");
        MineKit.click(work, R.id.tv_submit);
        MineKit.started(work, MineResumeActivity.class);
        assertTrue(work.isFinishing());
        Map<String, Object> saved = MineKit.row("workExperience", "employee_id", me.employee_id);
        assertEquals("前台主管", saved.get("position_type"));
        // Editing only the position saves the dates back in their original stored form.
        assertEquals("2018-07", saved.get("begin_time"));
        assertEquals("2021.06", saved.get("end_time"));

        MineKit.item(mine.findViewById(R.id.recycler_object_experience), 0).findViewById(R.id.root_view).performClick();
        ResumeProjectExperienceActivity project = MineKit.open(ResumeProjectExperienceActivity.class,
                MineKit.started(mine, ResumeProjectExperienceActivity.class));
        // In edit mode the toolbar offers 删除, which deletes after a confirm dialog.
        assertEquals("删除", MineKit.text(project, R.id.tool_right_text));
        MineKit.click(project, R.id.tool_right_text);
        MineKit.confirm();
        // The delete completes asynchronously, so the test waits for its toast before checking the
        // table.
        MineKit.awaitToast("删除成功");
        assertEquals(null, MineKit.row("projectExperience", "employee_id", me.employee_id));

        MineKit.item(mine.findViewById(R.id.recycler_education_experience), 0).findViewById(R.id.root_view).performClick();
        ResumeEducationInfoActivity education = MineKit.open(ResumeEducationInfoActivity.class,
                MineKit.started(mine, ResumeEducationInfoActivity.class));
        assertEquals("上海商学院", MineKit.text(education, R.id.tv_user_school));
        MineKit.click(education, R.id.tool_right_text);
        MineKit.confirm();
        MineKit.awaitToast("删除成功");
        assertEquals(null, MineKit.row("eduExperience", "employee_id", me.employee_id));

        // A fresh overview is opened so it reads the saved state, not the state cached on the
        // first screen.
        MineResumeActivity after = MineKit.open(MineResumeActivity.class, intent(MineResumeActivity.class));
        RecyclerView works = after.findViewById(R.id.recycler_work_experience);
        idleUntil(() -> works.getAdapter().getItemCount() == 1);
        assertEquals("前台主管", ((TextView) MineKit.item(works, 0).findViewById(R.id.tv_position)).getText().toString());
        assertEquals(View.GONE, after.findViewById(R.id.recycler_object_experience).getVisibility());
        // With no education entry left, the overview shows 暂无.
        assertEquals("暂无", MineKit.text(after, R.id.tv_user_education));
    }

    @Test
    public void iPreviewMyResumeOnlyOnceItExists() {
        Store.Employee me = MineKit.newEmployee("韩预览", "0");
        MineResumeActivity empty = MineKit.open(MineResumeActivity.class, intent(MineResumeActivity.class));
        idleUntil(() -> MineKit.text(empty, R.id.tv_my_special).startsWith("您好"));
        MineKit.click(empty, R.id.tool_right_text);
        // Preview is refused while the employee has no resume.
        assertEquals("请先创建简历", MineKit.toast());

        resumeWithSections(me);
        MineResumeActivity mine = overview();
        MineKit.click(mine, R.id.tool_right_text);
        Intent toWeb = MineKit.started(mine, WebAct.class);
        String url = toWeb.getStringExtra(WebAct.URL);
        // The preview URL is built from the server base URL and the employee id.
        assertEquals(SERVER.baseUrl() + "resume/preview/" + me.employee_id + ".html", url);
        assertTrue(toWeb.getBooleanExtra(WebAct.FLAG, false));
        WebAct web = MineKit.open(WebAct.class, toWeb);
        assertEquals("我的简历", MineKit.text(web, R.id.lt_main_title));
    }

    @Test
    public void theResumeLandingPageStartsTheWizard() {
        MineKit.newEmployee("鲁起步", "0");
        ResumeStartActivity start = MineKit.open(ResumeStartActivity.class, intent(ResumeStartActivity.class));
        assertEquals("鲁起步", MineKit.text(start, R.id.tv_real_name));
        MineKit.click(start, R.id.tv_creat_resume);
        ShadowActivity.IntentForResult next = MineKit.startedForResult(start, ResumePersonalInfoActivity.class);
        // The landing page starts the personal step for a result with request code 1, in creation
        // mode (type 0).
        assertEquals(1, next.requestCode);
        assertEquals(0, next.intent.getIntExtra("type", -1));
    }
}
