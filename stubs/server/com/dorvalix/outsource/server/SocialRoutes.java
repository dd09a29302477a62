/*
 * Part of the stand-in for the app's back end (not served here): the company activities (list,
 * my participations, likes, detail, sign-up, check-in, comments with photos, participants), the
 * discover page (banners, feature grid, online courses), the general manager's mailbox
 * (suggestions, violation reports, sent mails) and internal referral (positions, search, the
 * referral marquee, recommending a candidate with a resume, my referrals and their progress).
 * Seeded tables "activity", "position", "course" and "emailType" are reshaped here to the app's
 * models; the other tables are this area's own.
 */
package com.dorvalix.outsource.server;

import static com.dorvalix.outsource.server.ServerStandIn.fail;
import static com.dorvalix.outsource.server.ServerStandIn.ok;
import static com.dorvalix.outsource.server.Store.row;

import com.dorvalix.outsource.server.Store.Company;
import com.dorvalix.outsource.server.Store.Employee;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

final class SocialRoutes {

    static final int PAGE_SIZE = 10;
    private static final String NO_EMPLOYEE = "员工不存在";
    private static final String NO_ACTIVITY = "活动不存在";
    private static final long HOUR = 3_600_000L;
    private static final long DAY = 24 * HOUR;
    /** A referral's progress, in order; a step reached has its update_time. */
    static final List<String> REFERRAL_STEPS = List.of("已推荐", "面试", "入职", "转正", "发放奖励");
    static final String SUGGESTION = "RISK_WARNING_SUGGESTION";
    static final String VIOLATION = "VIOLATION_REPORT";

    private final ServerStandIn server;
    private final Store store;

    SocialRoutes(ServerStandIn server) {
        this.server = server;
        this.store = server.store();
        seed();
    }

    void install(Map<String, Function<Request, Object>> routes) {
        routes.put("activity/listActivity", this::listActivity);
        routes.put("activity/mine", this::mine);
        routes.put("activity/praise", this::praise);
        routes.put("activity/detailsByUser", this::detailsByUser);
        routes.put("activity/listComment", this::listComment);
        routes.put("activity/SignIn", this::signUp);
        routes.put("activity/SignUp", this::checkIn);
        routes.put("activity/comment", this::comment);
        routes.put("activity/activityDetails", this::participants);
        routes.put("activity/listOperationalActivities", this::banners);
        routes.put("getAssemblyList", this::assemblies);
        routes.put("queryCourse", this::queryCourse);
        routes.put("getCoursesUrl", this::courseUrl);
        routes.put("showEmailContenType", this::emailTypes);
        routes.put("submitManagerEmail", this::submitEmail);
        routes.put("checkManagerEmail", this::sentEmails);
        routes.put("deleteManagerEamil", this::deleteEmail);
        routes.put("checkManagerEamilDetails", this::emailDetail);
        routes.put("recommend/positionlist", this::positions);
        routes.put("searchPush", this::searchPositions);
        routes.put("checkMarquee", this::marquee);
        routes.put("checkMarqueeDetail", this::marqueeDetail);
        routes.put("recommend/recommendadd", this::recommend);
        routes.put("recommend/recommendrecord", this::referrals);
        routes.put("recommend/recommendrecordDetial", this::referralDetail);
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        long now = millis(store.now());
        // The seeded activities get the check-in window (hours before the start) and plan files;
        // two more: one that starts within the hour (check-in open), one whose sign-up opens later.
        for (Map<String, Object> a : store.table("activity")) {
            a.putIfAbsent("sign_time", "2");
            a.putIfAbsent("activityPlanUrl", null);
            a.putIfAbsent("activityPlanEmployeeUrl", null);
        }
        Map<String, Object> walk = activity(1);
        walk.put("activityPlanUrl", "upload/activity/1/plan.html");
        store.files.put("upload/activity/1/plan.html", page("春季健步走活动方案",
                "<p>集合：黄浦滨江 08:30</p><p>路线：滨江步道往返五公里</p>"));
        store.table("activity").add(row("activity_id", 3, "company_id", 11, "department_id", 21, "department_name", "保洁部",
                "activity_title", "消防安全演练", "activity_desc", "全员参加的消防疏散与灭火器实操演练",
                "activity_address", "晨星总部大楼一楼大堂", "activity_img", null,
                "signup_starttime", now - 2 * DAY, "signup_endtime", now + HOUR / 2,
                "starttime", now + HOUR, "endtime", now + 3 * HOUR, "create_time", now - 3 * DAY, "create_userid", 1002,
                "expeople", "50", "budget", "300", "remark", "", "open_tag", 1, "sign_time", "2",
                "activityPlanUrl", null, "activityPlanEmployeeUrl", "upload/activity/3/roster.html"));
        store.files.put("upload/activity/3/roster.html", page("消防安全演练分组名单", "<p>第一组：保洁部</p>"));
        store.table("activity").add(row("activity_id", 4, "company_id", 11, "department_id", 20, "department_name", "运营中心",
                "activity_title", "读书分享会", "activity_desc", "每人分享一本好书", "activity_address", "晨星总部大楼三楼会议室",
                "activity_img", null, "signup_starttime", now + DAY, "signup_endtime", now + 5 * DAY,
                "starttime", now + 10 * DAY, "endtime", now + 10 * DAY + 2 * HOUR, "create_time", now - DAY,
                "create_userid", 1002, "expeople", "15", "budget", "200", "remark", "", "open_tag", 1, "sign_time", "2",
                "activityPlanUrl", null, "activityPlanEmployeeUrl", null));
        store.table("activitySignup").add(row("activity_id", 2, "employee_id", 1001, "create_time", text(store.now().minusDays(1))));
        store.table("activityPraise").add(row("activity_id", 1, "employee_id", 1002, "create_time", text(store.now().minusDays(1))));
        store.table("activityComment").add(row("comment_id", store.nextId(), "activity_id", 1, "employee_id", 1002,
                "comment", "期待参加，大家一起走起来！", "comment_img", null, "create_time", text(store.now().minusHours(5))));

        // Discover: banners and the feature grid of company 11 (2 = mailbox, 6 = courses, a page).
        String base = server.baseUrl();
        store.table("banner").add(row("company_id", 11, "title", "春季健步走报名开始啦", "url", base + "upload/banner/1.png",
                "detailUrl", base + "upload/banner/1.html"));
        store.table("banner").add(row("company_id", 11, "title", "消防安全月", "url", base + "upload/banner/2.png",
                "detailUrl", base + "upload/banner/2.html"));
        store.files.put("upload/banner/1.html", page("春季健步走报名开始啦", "<p>在“活动”页报名，名额有限。</p>"));
        store.files.put("upload/banner/2.html", page("消防安全月", "<p>本月开展消防安全演练。</p>"));
        store.table("assembly").add(row("company_id", 11, "assemblyId", 2, "assemblyName", "总经理信箱",
                "assemblyIco", "upload/assembly/2.png", "detailUrl", null));
        store.table("assembly").add(row("company_id", 11, "assemblyId", 6, "assemblyName", "在线课程",
                "assemblyIco", "upload/assembly/6.png", "detailUrl", null));
        store.table("assembly").add(row("company_id", 11, "assemblyId", 8, "assemblyName", "员工手册",
                "assemblyIco", "upload/assembly/8.png", "detailUrl", base + "upload/handbook.html"));
        store.files.put("upload/handbook.html", page("员工手册", "<p>第一章 总则</p>"));

        // Courses: the seeded chapter rows grouped into their course.
        List<Map<String, Object>> chapters = new ArrayList<>(store.table("course"));
        store.table("course").clear();
        for (Map<String, Object> chapter : chapters) {
            String courseId = String.valueOf(chapter.get("courseRuankoId"));
            Map<String, Object> course = find(store.table("course"), "courseRuankoId", courseId);
            if (course == null) {
                course = row("courseRuankoId", courseId, "courseName", "新员工入职培训",
                        "courseDesc", "入职须知与安全生产基础", "courseCover", base + "upload/course/" + courseId + ".png",
                        "courseLable", chapter.get("chapterLable"), "chapterList", new ArrayList<Map<String, Object>>());
                store.table("course").add(course);
            }
            chapterList(course).add(chapter);
            if (!List.of(String.valueOf(course.get("courseLable")).split(",")).contains(chapter.get("chapterLable"))) {
                course.put("courseLable", course.get("courseLable") + "," + chapter.get("chapterLable"));
            }
            store.files.put(String.valueOf(chapter.get("chapterUrl")),
                    page(String.valueOf(chapter.get("chapterTitle")), "<p>课程内容</p>"));
        }

        // Mailbox: bonus per mail type; the content types each type offers, in the app's index order.
        store.table("emailBonus").add(row("email_type", SUGGESTION, "bonus", 50));
        store.table("emailBonus").add(row("email_type", VIOLATION, "bonus", 100));
        store.table("managerEmail").add(row("email_id", store.nextId(), "employee_id", 1001, "email_type", SUGGESTION,
                "email_content_type", "ADMINISTRATION", "email_title", null, "email_object", null,
                "email_content", "建议在员工休息区增加饮水机", "email_noname", "1", "email_bouns", 50.0f,
                "email_status", "已采纳", "create_time", text(store.now().minusDays(3))));
        store.table("managerEmail").add(row("email_id", store.nextId(), "employee_id", 1001, "email_type", SUGGESTION,
                "email_content_type", "PROCESS_MANAGEMENT", "email_title", null, "email_object", null,
                "email_content", "报销流程希望能缩短审批时间", "email_noname", "0", "email_bouns", 0.0f,
                "email_status", "待审核", "create_time", text(store.now().minusDays(1))));

        // Positions: the company's name as recruitment, who sees them and when they were posted.
        store.table("position").add(row("position_id", 4, "company_id", 11, "position_name", "前台接待", "reward", "200元",
                "workplace", "上海市黄浦区", "requirs", "普通话标准，形象端正", "responsibility", "来访登记与电话转接",
                "email", "hr@example.com", "open_tag", "COMPANY_VISIBLE"));
        for (Map<String, Object> p : store.table("position")) {
            Company c = store.companies.get((Integer) p.get("company_id"));
            p.put("recruitment", c == null ? "" : c.company_name);
            p.putIfAbsent("open_tag", "PLATFORM_VISIBLE");
            p.putIfAbsent("icon", null);
            p.putIfAbsent("puttime", text(store.now().minusDays(2)));
        }
        Map<String, Object> supervisor = find(store.table("position"), "position_id", 1);
        if (supervisor != null) {
            supervisor.put("open_tag", "COMPANY_VISIBLE");
        }
        // One referral that reached 入职, so the marquee has an entry.
        Map<String, Object> referral = row("recommend_id", store.nextId(), "referee", 1002, "stationid", 1,
                "recommended", "王五", "rephone", "13900000005", "resume", List.of(),
                "create_time", text(store.now().minusDays(20)), "steps", new ArrayList<String>());
        steps(referral).add(text(store.now().minusDays(20)));
        steps(referral).add(text(store.now().minusDays(15)));
        steps(referral).add(text(store.now().minusDays(10)));
        store.table("recommend").add(referral);
    }

    // ---------------------------------------------------------------- activities

    private Object listActivity(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        int companyId = request.intParam("company_id");
        int departmentId = request.intParam("department_id");
        List<Map<String, Object>> visible = new ArrayList<>();
        for (Map<String, Object> a : byNewest(store.table("activity"), "starttime")) {
            // Open to the whole company (open_tag 1) or to its own department only.
            if (Objects.equals(a.get("company_id"), companyId)
                    && (Objects.equals(a.get("open_tag"), 1) || Objects.equals(a.get("department_id"), departmentId))) {
                visible.add(a);
            }
        }
        List<Map<String, Object>> page = page(visible, request.intParam("page"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : page) {
            list.add(card(a, e.employee_id));
        }
        return ok(row("count", visible.size(), "activityList", list), "查询成功");
    }

    private Object mine(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> joined = new ArrayList<>();
        for (Map<String, Object> a : byNewest(store.table("activity"), "starttime")) {
            if (signup(id(a), e.employee_id) != null) {
                joined.add(a);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : page(joined, request.intParam("page"))) {
            list.add(card(a, e.employee_id));
        }
        return ok(row("count", joined.size(), "activityByIdList", list), "查询成功");
    }

    /** An activity as EmployeeExerciseBean: the row with its counts and this employee's state. */
    private Map<String, Object> card(Map<String, Object> a, int employeeId) {
        Map<String, Object> card = new LinkedHashMap<>(a);
        int id = id(a);
        card.put("a_details", count("activitySignup", r -> Objects.equals(r.get("activity_id"), id)));
        card.put("a_praise", count("activityPraise", r -> Objects.equals(r.get("activity_id"), id)));
        card.put("a_comment", count("activityComment", r -> Objects.equals(r.get("activity_id"), id)));
        card.put("a_praisestate", praised(id, employeeId) ? 1 : 0);
        card.put("userstate", userState(id, employeeId));
        return card;
    }

    private Object praise(Request request) {
        int employeeId = request.intParam("employee_id");
        int activityId = request.intParam("activity_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        if (activity(activityId) == null) {
            return fail(NO_ACTIVITY);
        }
        if (praised(activityId, employeeId)) {
            return fail("活动已点赞");
        }
        store.table("activityPraise").add(row("activity_id", activityId, "employee_id", employeeId, "create_time", text(store.now())));
        return ok(null, "点赞成功");
    }

    private Object detailsByUser(Request request) {
        Map<String, Object> a = activity(request.intParam("activity_id"));
        if (a == null) {
            return fail(NO_ACTIVITY);
        }
        int id = id(a);
        Employee creator = store.employees.get((Integer) a.get("create_userid"));
        Map<String, Object> detail = row(
                "activity_id", id,
                "activity_title", a.get("activity_title"),
                "activity_img", a.get("activity_img"),
                "activity_address", a.get("activity_address"),
                "activity_desc", a.get("activity_desc"),
                "expeople", a.get("expeople"),
                "userstate", userState(id, request.intParam("employee_id")),
                "starttime", text((Long) a.get("starttime")),
                "endtime", text((Long) a.get("endtime")),
                "signup_starttime", text((Long) a.get("signup_starttime")),
                "signup_endtime", text((Long) a.get("signup_endtime")),
                "sign_time", a.get("sign_time"),
                "activityPlanUrl", a.get("activityPlanUrl"),
                "activityPlanEmployeeUrl", a.get("activityPlanEmployeeUrl"),
                "createActivityEmployee", creator == null ? null : person(creator),
                "detailsList", signedUp(id));
        return ok(detail, "查询成功");
    }

    private Object listComment(Request request) {
        int id = request.intParam("activity_id");
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : byNewest(store.table("activityComment"), "create_time")) {
            if (Objects.equals(c.get("activity_id"), id)) {
                Employee e = store.employees.get((Integer) c.get("employee_id"));
                comments.add(row("employee_name", e == null ? "" : e.employee_name, "employee_pic", e == null ? null : e.employee_pic,
                        "comment", c.get("comment"), "comment_img", c.get("comment_img"), "create_time", c.get("create_time")));
            }
        }
        // CommentResult reads its payload from "commentExercise", not "result".
        Map<String, Object> reply = row("resultCode", "SUCCESS", "message", "查询成功",
                "commentExercise", row("count", comments.size(), "result", page(comments, request.intParam("page"))));
        return reply;
    }

    /** activity/SignIn: the app's 报名 (sign up). */
    private Object signUp(Request request) {
        int employeeId = request.intParam("employee_id");
        Map<String, Object> a = activity(request.intParam("activity_id"));
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        if (a == null) {
            return fail(NO_ACTIVITY);
        }
        int id = id(a);
        if (signup(id, employeeId) != null) {
            return fail("您已报名该活动");
        }
        long now = millis(store.now());
        if (now < (Long) a.get("signup_starttime") || now > (Long) a.get("signup_endtime")) {
            return fail("不在活动报名时间内");
        }
        int signed = count("activitySignup", r -> Objects.equals(r.get("activity_id"), id));
        if (signed >= Integer.parseInt(String.valueOf(a.get("expeople")))) {
            return fail("报名人数已满");
        }
        store.table("activitySignup").add(row("activity_id", id, "employee_id", employeeId, "create_time", text(store.now())));
        return ok(null, "报名成功");
    }

    /** activity/SignUp: the app's 签到 (check in), with where the employee is. */
    private Object checkIn(Request request) {
        int employeeId = request.intParam("employee_id");
        Map<String, Object> a = activity(request.intParam("activity_id"));
        if (a == null) {
            return fail(NO_ACTIVITY);
        }
        int id = id(a);
        Map<String, Object> signup = signup(id, employeeId);
        if (signup == null) {
            return fail("您还未报名该活动");
        }
        if (signup.get("signin_time") != null) {
            return fail("活动已签到");
        }
        long now = millis(store.now());
        long window = HOUR * Long.parseLong(a.get("sign_time") == null ? "2" : String.valueOf(a.get("sign_time")));
        if (now + window < (Long) a.get("starttime")) {
            return fail("活动开始前" + (a.get("sign_time") == null ? "2" : a.get("sign_time")) + "小时后才能签到");
        }
        if (now > (Long) a.get("endtime")) {
            return fail("活动已结束");
        }
        if (request.doubleParam("latitude") == 0 || request.doubleParam("longitude") == 0) {
            return fail("获取地址失败");
        }
        signup.put("longitude", request.param("longitude"));
        signup.put("latitude", request.param("latitude"));
        signup.put("locationName", request.param("locationName"));
        signup.put("signin_time", text(store.now()));
        return ok(null, "签到成功");
    }

    /** Multipart: the text in the query, the photos as "file" parts (an empty one when none). */
    private Object comment(Request request) {
        int employeeId = request.intParam("employee_id");
        int activityId = request.intParam("activity_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        if (activity(activityId) == null) {
            return fail(NO_ACTIVITY);
        }
        String text = request.param("comment") == null ? "" : request.param("comment").trim();
        int commentId = store.nextId();
        List<String> images = new ArrayList<>();
        for (Request.Part part : request.files()) {
            if (part.bytes().length > 0) {
                String path = "upload/comment/" + commentId + "/" + (images.size() + 1) + "_" + part.filename();
                store.files.put(path, part.bytes());
                images.add(path);
            }
        }
        if (text.isEmpty() && images.isEmpty()) {
            return fail("请选择图片和添加评论内容");
        }
        store.table("activityComment").add(row("comment_id", commentId, "activity_id", activityId, "employee_id", employeeId,
                "comment", text, "comment_img", images.isEmpty() ? null : String.join("|", images),
                "create_time", text(store.now())));
        return ok(null, "评论成功");
    }

    /** activity/activityDetails: who signed up (each as {activityEmployee}). */
    private Object participants(Request request) {
        Map<String, Object> a = activity(request.intParam("activity_id"));
        if (a == null) {
            return fail(NO_ACTIVITY);
        }
        List<Map<String, Object>> people = signedUp(id(a));
        return ok(people, people.isEmpty() ? "该活动还没有任何人报名" : "查询成功");
    }

    private List<Map<String, Object>> signedUp(int activityId) {
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> s : store.table("activitySignup")) {
            Employee e = store.employees.get((Integer) s.get("employee_id"));
            if (Objects.equals(s.get("activity_id"), activityId) && e != null) {
                people.add(row("activityEmployee", person(e)));
            }
        }
        return people;
    }

    private static Map<String, Object> person(Employee e) {
        return row("employee_id", e.employee_id, "employee_name", e.employee_name, "employee_pic", e.employee_pic,
                "mobile", e.mobile, "station", e.station, "department_name", e.department_name);
    }

    private Map<String, Object> activity(int id) {
        return find(store.table("activity"), "activity_id", id);
    }

    private Map<String, Object> signup(int activityId, int employeeId) {
        for (Map<String, Object> s : store.table("activitySignup")) {
            if (Objects.equals(s.get("activity_id"), activityId) && Objects.equals(s.get("employee_id"), employeeId)) {
                return s;
            }
        }
        return null;
    }

    private boolean praised(int activityId, int employeeId) {
        return count("activityPraise", r -> Objects.equals(r.get("activity_id"), activityId)
                && Objects.equals(r.get("employee_id"), employeeId)) > 0;
    }

    /** "0" not signed up, "1" signed up, "2" checked in. */
    private String userState(int activityId, int employeeId) {
        Map<String, Object> s = signup(activityId, employeeId);
        return s == null ? "0" : s.get("signin_time") == null ? "1" : "2";
    }

    // ---------------------------------------------------------------- discover

    private Object banners(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> b : store.table("banner")) {
            if (Objects.equals(b.get("company_id"), e.company_id)) {
                banners.add(row("title", b.get("title"), "url", b.get("url"), "detailUrl", b.get("detailUrl")));
            }
        }
        return ok(row("scrollBarList", banners, "iconList", List.of()), "查询成功");
    }

    private Object assemblies(Request request) {
        int companyId = request.intParam("company_id");
        List<Map<String, Object>> grid = new ArrayList<>();
        for (Map<String, Object> a : store.table("assembly")) {
            if (Objects.equals(a.get("company_id"), companyId)) {
                grid.add(row("assemblyId", a.get("assemblyId"), "assemblyName", a.get("assemblyName"),
                        "assemblyIco", a.get("assemblyIco"), "detailUrl", a.get("detailUrl")));
            }
        }
        return ok(grid, "查询成功");
    }

    private Object queryCourse(Request request) {
        String label = request.param("chapterLable");
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Map<String, Object> c : store.table("course")) {
            if (label == null || label.isBlank() || List.of(String.valueOf(c.get("courseLable")).split(",")).contains(label)) {
                courses.add(c);
            }
        }
        return ok(row("list", courses), "查询成功");
    }

    private Object courseUrl(Request request) {
        Map<String, Object> course = find(store.table("course"), "courseRuankoId", request.param("courseRuankoId"));
        Map<String, Object> chapter = course == null ? null
                : find(chapterList(course), "chapterRuankoId", request.param("chapterRuankoId"));
        if (chapter == null) {
            return fail("章节不存在");
        }
        return ok(row("url", server.baseUrl() + chapter.get("chapterUrl")), "查询成功");
    }

    // ---------------------------------------------------------------- mailbox

    private Object emailTypes(Request request) {
        int index = request.intParam("emailTypeIndex");
        if (index != 0 && index != 1) {
            return fail("邮件类型不存在");
        }
        String type = index == 0 ? SUGGESTION : VIOLATION;
        List<Map<String, Object>> contentTypes = new ArrayList<>();
        for (Map<String, Object> t : store.table("emailType")) {
            // A suggestion offers every category but the violation report itself.
            if (index == 1 || !VIOLATION.equals(t.get("email_content_type"))) {
                contentTypes.add(row("email_content_type", t.get("email_content_type"), "chType", t.get("chType")));
            }
        }
        Map<String, Object> bonus = find(store.table("emailBonus"), "email_type", type);
        return ok(row("email_type", type, "bonus", bonus == null ? 0 : bonus.get("bonus"),
                "email_content_type", contentTypes), "查询成功");
    }

    /** JSON body: the app's ManagerEmail. */
    private Object submitEmail(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        String type = request.param("email_type");
        if (!SUGGESTION.equals(type) && !VIOLATION.equals(type)) {
            return fail("请先选择邮件类型");
        }
        if (request.param("email_content_type") == null) {
            return fail("请先选择邮件类别");
        }
        if (isBlank(request.param("email_content"))) {
            return fail("邮件内容不能为空");
        }
        if (VIOLATION.equals(type) && (isBlank(request.param("email_title")) || isBlank(request.param("email_object")))) {
            return fail("请先填写违规主题和违规主体");
        }
        store.table("managerEmail").add(row("email_id", store.nextId(), "employee_id", employeeId, "email_type", type,
                "email_content_type", request.param("email_content_type"),
                "email_title", VIOLATION.equals(type) ? request.param("email_title") : null,
                "email_object", VIOLATION.equals(type) ? request.param("email_object") : null,
                "email_content", request.param("email_content"), "email_noname", request.param("email_noname"),
                "email_bouns", 0.0f, "email_status", "待审核", "create_time", text(store.now())));
        return ok(null, "提交成功");
    }

    private Object sentEmails(Request request) {
        int employeeId = request.intParam("employee_id");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> m : byNewest(store.table("managerEmail"), "create_time")) {
            if (Objects.equals(m.get("employee_id"), employeeId)) {
                mine.add(row("email_id", m.get("email_id"), "email_type", typeName(m.get("email_type")),
                        "email_status", m.get("email_status"), "email_bouns", m.get("email_bouns"),
                        "create_time", m.get("create_time")));
            }
        }
        return ok(row("count", mine.size(), "list", page(mine, request.intParam("page"))), "查询成功");
    }

    private Object deleteEmail(Request request) {
        Map<String, Object> m = find(store.table("managerEmail"), "email_id", request.intParam("email_id"));
        if (m == null) {
            return fail("邮件不存在");
        }
        store.table("managerEmail").remove(m);
        return ok(null, "删除成功");
    }

    private Object emailDetail(Request request) {
        Map<String, Object> m = find(store.table("managerEmail"), "email_id", request.intParam("email_id"));
        if (m == null) {
            return fail("邮件不存在");
        }
        return ok(row("email_type", typeName(m.get("email_type")), "email_title", m.get("email_title"),
                "email_object", m.get("email_object"), "email_content", m.get("email_content"),
                "email_noname", m.get("email_noname")), "查询成功");
    }

    /** The names the mail screens show (and the detail screen matches on). */
    private static String typeName(Object type) {
        return VIOLATION.equals(type) ? "违规举报" : "风险提示及建议";
    }

    // ---------------------------------------------------------------- referral

    private Object positions(Request request) {
        List<Map<String, Object>> found = positions(request.param("open_tag"), request.intParam("company_id"), null);
        return ok(row("count", found.size(), "positionList", positionRows(page(found, request.intParam("page")))), "查询成功");
    }

    private Object searchPositions(Request request) {
        List<Map<String, Object>> found = positions(request.param("open_tag"), request.intParam("company_id"),
                request.param("position_name"));
        return ok(row("count", found.size(), "positionList", positionRows(page(found, request.intParam("pagestart")))), "查询成功");
    }

    /**
     * PLATFORM_VISIBLE positions are open to everyone (招聘); COMPANY_VISIBLE ones only to the
     * company's own staff (内推). A keyword matches part of the position name.
     */
    private List<Map<String, Object>> positions(String openTag, int companyId, String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> p : byNewest(store.table("position"), "puttime")) {
            boolean visible = "COMPANY_VISIBLE".equals(openTag)
                    ? "COMPANY_VISIBLE".equals(p.get("open_tag")) && Objects.equals(p.get("company_id"), companyId)
                    : "PLATFORM_VISIBLE".equals(p.get("open_tag"));
            if (visible && (keyword == null || String.valueOf(p.get("position_name")).contains(keyword.trim()))) {
                found.add(p);
            }
        }
        return found;
    }

    private static List<Map<String, Object>> positionRows(List<Map<String, Object>> positions) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : positions) {
            rows.add(row("position_id", p.get("position_id"), "position_name", p.get("position_name"),
                    "recruitment", p.get("recruitment"), "icon", p.get("icon"), "reward", p.get("reward"),
                    "responsibility", p.get("responsibility"), "requirs", p.get("requirs"), "workplace", p.get("workplace"),
                    "email", p.get("email"), "puttime", p.get("puttime")));
        }
        return rows;
    }

    /** The company's latest referrals, one marquee line each. */
    private Object marquee(Request request) {
        int companyId = request.intParam("company_id");
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> r : byNewest(store.table("recommend"), "create_time")) {
            Map<String, Object> p = find(store.table("position"), "position_id", r.get("stationid"));
            Employee referee = store.employees.get((Integer) r.get("referee"));
            if (p != null && referee != null && Objects.equals(p.get("company_id"), companyId) && lines.size() < PAGE_SIZE) {
                lines.add(row("refereeName", referee.employee_name, "recommended", r.get("recommended"),
                        "reward", p.get("reward"), "recommend_id", r.get("recommend_id"), "position_id", p.get("position_id"),
                        "runlampmsg", referee.employee_name + "推荐" + r.get("recommended") + "应聘" + p.get("position_name")
                                + "，进度：" + status(r)));
            }
        }
        return ok(lines, "查询成功");
    }

    /** The two people of a referral: isrecommender "0" the referee, "1" the candidate. */
    private Object marqueeDetail(Request request) {
        Map<String, Object> r = find(store.table("recommend"), "recommend_id", request.intParam("recommend_id"));
        Map<String, Object> p = find(store.table("position"), "position_id", request.intParam("position_id"));
        if (r == null || p == null) {
            return fail("内推记录不存在");
        }
        Employee referee = store.employees.get((Integer) r.get("referee"));
        // This screen writes the unit itself ("获取奖金：500元").
        String reward = String.valueOf(p.get("reward")).replace("元", "");
        List<Map<String, Object>> people = new ArrayList<>();
        if (referee != null) {
            people.add(row("isrecommender", "0", "employee_name", referee.employee_name, "station", referee.station,
                    "company_name", referee.company_name, "pic", referee.employee_pic, "reward", reward));
        }
        people.add(row("isrecommender", "1", "employee_name", r.get("recommended"), "station", p.get("position_name"),
                "company_name", p.get("recruitment"), "pic", null, "reward", reward));
        return ok(people, "查询成功");
    }

    /** Multipart: referee, stationid, rephone, recommended, and the resume images as "file" parts. */
    private Object recommend(Request request) {
        int referee = request.intParam("referee");
        if (!store.employees.containsKey(referee)) {
            return fail(NO_EMPLOYEE);
        }
        if (find(store.table("position"), "position_id", request.intParam("stationid")) == null) {
            return fail("职位不存在");
        }
        if (isBlank(request.param("recommended"))) {
            return fail("请填写被推荐人姓名");
        }
        if (request.param("rephone") == null || !request.param("rephone").matches("1\\d{10}")) {
            return fail("请输入正确的手机号码");
        }
        int id = store.nextId();
        List<String> resume = new ArrayList<>();
        for (Request.Part part : request.files()) {
            if (part.bytes().length > 0) {
                String path = "upload/resume/" + id + "/" + (resume.size() + 1) + "_" + part.filename();
                store.files.put(path, part.bytes());
                resume.add(path);
            }
        }
        if (resume.isEmpty()) {
            return fail("请上传被推荐者简历");
        }
        Map<String, Object> r = row("recommend_id", id, "referee", referee, "stationid", request.intParam("stationid"),
                "recommended", request.param("recommended").trim(), "rephone", request.param("rephone"), "resume", resume,
                "create_time", text(store.now()), "steps", new ArrayList<String>());
        steps(r).add(text(store.now()));
        store.table("recommend").add(r);
        return ok(null, "推荐成功");
    }

    private Object referrals(Request request) {
        int referee = request.intParam("refereeId");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> r : byNewest(store.table("recommend"), "create_time")) {
            Map<String, Object> p = find(store.table("position"), "position_id", r.get("stationid"));
            if (Objects.equals(r.get("referee"), referee) && p != null) {
                List<String> steps = steps(r);
                mine.add(row("recommend_id", r.get("recommend_id"), "recommended", r.get("recommended"),
                        "position_name", p.get("position_name"), "recruitment", p.get("recruitment"),
                        "recommend_status", status(r), "update_time", steps.get(steps.size() - 1)));
            }
        }
        return ok(row("count", mine.size(), "recommendList", page(mine, request.intParam("page"))), "查询成功");
    }

    private Object referralDetail(Request request) {
        Map<String, Object> r = find(store.table("recommend"), "recommend_id", request.intParam("recommend_id"));
        Map<String, Object> p = r == null ? null : find(store.table("position"), "position_id", r.get("stationid"));
        if (p == null) {
            return fail("内推记录不存在");
        }
        List<String> steps = steps(r);
        List<Map<String, Object>> process = new ArrayList<>();
        for (int i = 0; i < REFERRAL_STEPS.size(); i++) {
            process.add(row("recommend_status", REFERRAL_STEPS.get(i), "update_time", i < steps.size() ? steps.get(i) : ""));
        }
        return ok(row("processList", process, "recommendVo", row("position_name", p.get("position_name"),
                "recruitment", p.get("recruitment"), "recommended", r.get("recommended"), "icon", p.get("icon"))), "查询成功");
    }

    @SuppressWarnings("unchecked")
    private static List<String> steps(Map<String, Object> referral) {
        return (List<String>) referral.get("steps");
    }

    private static String status(Map<String, Object> referral) {
        return REFERRAL_STEPS.get(steps(referral).size() - 1);
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> chapterList(Map<String, Object> course) {
        return (List<Map<String, Object>>) course.get("chapterList");
    }

    private static int id(Map<String, Object> activity) {
        return (Integer) activity.get("activity_id");
    }

    private static Map<String, Object> find(List<Map<String, Object>> table, String key, Object value) {
        for (Map<String, Object> r : table) {
            if (Objects.equals(String.valueOf(r.get(key)), String.valueOf(value))) {
                return r;
            }
        }
        return null;
    }

    private int count(String table, Predicate<Map<String, Object>> match) {
        int n = 0;
        for (Map<String, Object> r : store.table(table)) {
            if (match.test(r)) {
                n++;
            }
        }
        return n;
    }

    /** Newest first by a column holding millis or a "yyyy-MM-dd HH:mm:ss" text. */
    private static List<Map<String, Object>> byNewest(List<Map<String, Object>> table, String column) {
        List<Map<String, Object>> sorted = new ArrayList<>(table);
        sorted.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get(column)),
                Comparator.comparing((String s) -> s.length()).thenComparing(Comparator.naturalOrder())).reversed());
        return sorted;
    }

    /** Page n (from 1) of PAGE_SIZE rows; page 0 counts as 1. */
    private static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? List.of() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    private static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String text(LocalDateTime time) {
        return time.format(Store.DAY_TIME);
    }

    private static String text(Long millis) {
        return millis == null ? null : text(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()));
    }

    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
