/*
 * Part of the stand-in for the app's back end (not served here): the "mine" tab, i.e. the
 * profile and its photo, changing the mobile, resignation with its approval chain, the push
 * messages with their read state, feedback, the resume with its sections and preview page, and
 * the geofence SMS setting.
 *
 * Tables (rows keyed by the app's field names):
 *   push              push_id, employee_id, push_title, push_content, push_time, push_type,
 *                     is_read ("1" unread, "2" read), notification_type (NotificationType name),
 *                     exception_id, apply_userid, applyUserName, noticeId, noticeTitle, url
 *   entry             employee_id, entryDate (the hire date resignation shows)
 *   quitReason        id, reasonContent
 *   quitJob           id, employee_id, quitType, lastWorkDate, reason, createTime, entryDate,
 *                     checkState (审批中 / 已通过 / 已驳回), chain (approver steps)
 *   feedback          feedback_id, employee_id, feed_content, feed_type, devno_name, mobile_type,
 *                     system_version, mobile, create_time, pics (paths under the server root)
 *   resume            employee_id, resume_id and the Resume fields
 *   workExperience, projectExperience, eduExperience: one row per section entry
 */
package com.dorvalix.outsource.server;

import static com.dorvalix.outsource.server.ServerStandIn.fail;
import static com.dorvalix.outsource.server.ServerStandIn.ok;

import com.dorvalix.outsource.server.Store.Account;
import com.dorvalix.outsource.server.Store.Employee;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class MineRoutes {

    private static final String NO_EMPLOYEE = "员工不存在";
    private static final int PAGE_SIZE = 10;
    /** How long a checked RESET_MOBILE code allows resetMobile. */
    private static final long VERIFIED_MILLIS = 10 * 60 * 1000L;

    /** Degrees in rising order: the highest one of the education entries is the resume's edu_max. */
    static final List<Map<String, Object>> EDUCATION_TYPES = List.of(
            Store.row("enDes", "HIGH_SCHOOL", "chDes", "高中"),
            Store.row("enDes", "SECONDARY", "chDes", "中专"),
            Store.row("enDes", "JUNIOR_COLLEGE", "chDes", "大专"),
            Store.row("enDes", "BACHELOR", "chDes", "本科"),
            Store.row("enDes", "MASTER", "chDes", "硕士"),
            Store.row("enDes", "DOCTOR", "chDes", "博士"));

    static final List<Map<String, Object>> WORK_STATUS_TYPES = List.of(
            Store.row("enDes", "LEAVE_NOW", "chDes", "离职-随时到岗"),
            Store.row("enDes", "ON_JOB_MONTH", "chDes", "在职-月内到岗"),
            Store.row("enDes", "ON_JOB_CONSIDER", "chDes", "在职-考虑机会"),
            Store.row("enDes", "ON_JOB_NOT_CONSIDER", "chDes", "在职-暂不考虑"));

    /** Resume fields the app uploads (JSON body of uploadResume); lists are kept in their own tables. */
    private static final List<String> RESUME_FIELDS = List.of("emp_name", "emp_sex", "birthday", "work_time",
            "advantage", "work_status", "hope_position", "hope_industry", "working_city", "expected_salary");

    private final ServerStandIn server;
    private final Store store;
    /** Mobiles whose RESET_MOBILE code was checked, with the time of the check. */
    private final Map<String, Long> verifiedMobiles = new ConcurrentHashMap<>();

    MineRoutes(ServerStandIn server) {
        this.server = server;
        this.store = server.store();
        seed();
    }

    void install(Map<String, Function<Request, Object>> routes) {
        routes.put("updateEmp", this::updateEmp);
        routes.put("updateEmpPhoto", this::updateEmpPhoto);
        routes.put("checkValidateCode", this::checkValidateCode);
        routes.put("resetMobile", this::resetMobile);
        routes.put("getQuitReasonInfo", this::getQuitReasonInfo);
        routes.put("addQuitJob", this::addQuitJob);
        routes.put("getQuitJobByEmployeeId", this::getQuitJobByEmployeeId);
        routes.put("curApprovalByQuitJob", this::curApprovalByQuitJob);
        routes.put("addFeedback", this::addFeedback);
        routes.put("myAllPush", this::myAllPush);
        routes.put("delPushMsg", this::delPushMsg);
        routes.put("setAllPushRead", this::setAllPushRead);
        routes.put("myAllPushDetails", this::myAllPushDetails);
        routes.put("checkMyResumeExist", this::checkMyResumeExist);
        routes.put("checkResumeDetial", this::checkResumeDetial);
        routes.put("uploadResume", this::uploadResume);
        routes.put("uploadWorkExperience", r -> uploadSection(r, "workExperience", "work_experience_id",
                List.of("company_name", "position_type", "work_description", "begin_time", "end_time"),
                "company_name", "请输入公司名称"));
        routes.put("uploadProjectExperience", r -> uploadSection(r, "projectExperience", "project_experience_id",
                List.of("project_name", "begin_time", "end_time", "introduction", "item_function"),
                "project_name", "请输入项目名称"));
        routes.put("uploadEduExperience", r -> uploadSection(r, "eduExperience", "edu_experience_id",
                List.of("school", "education", "profession", "begin_time", "end_time"), "school", "请输入学校"));
        routes.put("deleteResumeItem", this::deleteResumeItem);
        routes.put("checkEducationType", r -> ok(EDUCATION_TYPES, "查询成功"));
        routes.put("checkworkStatusType", r -> ok(WORK_STATUS_TYPES, "查询成功"));
        routes.put("setMonitorMessageInfo", this::setMonitorMessageInfo);
    }

    private void seed() {
        store.table("entry").add(Store.row("employee_id", 1001, "entryDate", "2018-03-01"));
        store.table("entry").add(Store.row("employee_id", 1002, "entryDate", "2016-07-15"));
        store.table("entry").add(Store.row("employee_id", 1003, "entryDate", "2017-05-20"));
        String[] reasons = {"薪资待遇", "职业发展", "家庭原因", "个人健康", "工作环境", "通勤距离"};
        for (int i = 0; i < reasons.length; i++) {
            store.table("quitReason").add(Store.row("id", i + 1, "reasonContent", reasons[i]));
        }
        store.files.put("notice/1.html", ("<html><head><meta charset=\"utf-8\"><title>春节放假通知</title></head>"
                + "<body><h3>春节放假通知</h3><p>2月9日至2月17日放假，共9天。</p></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        addPush(store, 1001, "AFFICHE", "春节放假通知", "春节放假安排已发布，请查看", 1, "notice/1.html");
        Map<String, Object> read = addPush(store, 1001, "NOTIF_WARN", "异常未处理提醒", "您有考勤异常尚未处理", 0, null);
        read.put("is_read", "2");
    }

    // ---------------------------------------------------------------- profile

    private Object updateEmp(Request request) {
        JsonObject body = request.json();
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (body == null || e == null) {
            return fail(NO_EMPLOYEE);
        }
        String name = request.param("employee_name");
        String mobile = request.param("mobile");
        if (name == null || name.isBlank()) {
            return fail("用户名不能为空");
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if (!mobile.equals(e.mobile)) {
            if (store.accounts.containsKey(mobile)) {
                return fail("该手机号已注册");
            }
            moveMobile(e.mobile, mobile);
        }
        e.employee_name = name.trim();
        e.sex = request.param("sex");
        e.station = request.param("station");
        e.email = request.param("email");
        return ok(null, "个人信息修改成功");
    }

    private Object updateEmpPhoto(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        if (request.files().isEmpty() || request.files().get(0).bytes().length == 0) {
            return fail("修改图片失败");
        }
        Request.Part file = request.files().get(0);
        String path = "upload/photo/" + e.employee_id + "_" + store.nextId() + extension(file.filename());
        store.files.put(path, file.bytes());
        e.employee_pic = server.baseUrl() + path;
        return ok(Store.row("icon", e.employee_pic), "头像修改成功");
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? ".jpg" : filename.substring(dot).toLowerCase();
    }

    /** Checks the RESET_MOBILE code of the current mobile; resetMobile then may move the account. */
    private Object checkValidateCode(Request request) {
        String mobile = request.param("mobile");
        String wrong = store.useCode(mobile, "RESET_MOBILE", request.param("validateCode"));
        if (wrong != null) {
            return fail(wrong);
        }
        verifiedMobiles.put(mobile, System.currentTimeMillis());
        return ok(null, "验证成功");
    }

    private Object resetMobile(Request request) {
        String oldMobile = request.param("oldMobile");
        String newMobile = request.param("nMobile");
        Long verified = oldMobile == null ? null : verifiedMobiles.get(oldMobile);
        if (verified == null || System.currentTimeMillis() - verified > VERIFIED_MILLIS) {
            return fail("请先验证原手机号");
        }
        if (newMobile == null || !newMobile.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        if (store.accounts.containsKey(newMobile)) {
            return fail("该手机号已注册");
        }
        verifiedMobiles.remove(oldMobile);
        moveMobile(oldMobile, newMobile);
        return ok(null, "手机号修改成功");
    }

    /** The account and every employment of the old mobile now belong to the new one. */
    private void moveMobile(String oldMobile, String newMobile) {
        Account account = store.accounts.remove(oldMobile);
        if (account != null) {
            account.mobile = newMobile;
            store.accounts.put(newMobile, account);
        }
        for (Employee other : store.employeesOf(oldMobile)) {
            other.mobile = newMobile;
        }
    }

    private Object setMonitorMessageInfo(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        int status = request.intParam("status");
        if (status != 0 && status != 1) {
            return fail("围栏短信状态错误");
        }
        e.monitor_status = status;
        return ok(null, status == 1 ? "已开启围栏短信" : "已关闭围栏短信");
    }

    // ---------------------------------------------------------------- resignation

    private String entryDate(int employeeId) {
        for (Map<String, Object> row : store.table("entry")) {
            if (Objects.equals(row.get("employee_id"), employeeId)) {
                return (String) row.get("entryDate");
            }
        }
        return null;
    }

    private Object getQuitReasonInfo(Request request) {
        int id = request.intParam("employeeId");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> reasons = new ArrayList<>();
        for (Map<String, Object> row : store.table("quitReason")) {
            reasons.add(Store.row("id", row.get("id"), "reasonContent", row.get("reasonContent"), "is_enable", "0"));
        }
        return ok(Store.row("entryDate", entryDate(id), "quitReasonList", reasons), "查询成功");
    }

    /** The employee's latest resignation, or null. */
    private Map<String, Object> latestQuit(int employeeId) {
        Map<String, Object> latest = null;
        for (Map<String, Object> row : store.table("quitJob")) {
            if (Objects.equals(row.get("employee_id"), employeeId)) {
                latest = row;
            }
        }
        return latest;
    }

    private Object addQuitJob(Request request) {
        int id = request.intParam("employeeId");
        Employee e = store.employees.get(id);
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        String reason = request.param("reason");
        String lastWorkDate = request.param("lastWorkDate");
        List<String> reasons = new ArrayList<>();
        for (String r : reason == null ? new String[0] : reason.split(",")) {
            if (!r.isBlank()) {
                reasons.add(r.trim());
            }
        }
        if (reasons.isEmpty()) {
            return fail("请选中离职原因");
        }
        if (reasons.size() > 3) {
            return fail("离职原因最多可选3条");
        }
        try {
            LocalDate.parse(lastWorkDate == null ? "" : lastWorkDate, Store.DAY);
        } catch (DateTimeParseException ex) {
            return fail("请选择最后工作日");
        }
        Map<String, Object> latest = latestQuit(id);
        if (latest != null && !"已驳回".equals(latest.get("checkState"))) {
            return fail("您已提交过离职申请");
        }
        // The managers of the department above approve; without one there, the company's managers.
        List<Employee> managers = new ArrayList<>();
        for (Employee m : store.employees.values()) {
            if (m.company_id == e.company_id && m.employee_id != id && "1".equals(m.roleGrade)) {
                managers.add(m);
            }
        }
        if (managers.stream().anyMatch(m -> m.department_id == e.parent_id)) {
            managers.removeIf(m -> m.department_id != e.parent_id);
        }
        managers.sort(Comparator.comparingInt(m -> m.employee_id));
        List<Map<String, Object>> chain = new ArrayList<>();
        for (Employee m : managers) {
            chain.add(Store.row("approver_id", m.employee_id, "name", m.employee_name, "pic", m.employee_pic,
                    "approval_status", "2", "reply", ""));
        }
        store.table("quitJob").add(Store.row("id", store.nextId(), "employee_id", id,
                "quitType", request.param("quitType"), "lastWorkDate", lastWorkDate, "reason", String.join(",", reasons),
                "createTime", store.now().format(Store.DAY_TIME), "entryDate", entryDate(id),
                "checkState", chain.isEmpty() ? "已通过" : "审批中", "chain", chain));
        return ok(null, "离职申请提交成功");
    }

    private Object getQuitJobByEmployeeId(Request request) {
        int id = request.intParam("employeeId");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        Map<String, Object> quit = latestQuit(id);
        if (quit == null) {
            // id 0 tells the app there is no application yet.
            return ok(Store.row("id", 0, "entryDate", entryDate(id)), "暂无离职申请");
        }
        return ok(Store.row("id", quit.get("id"), "checkState", quit.get("checkState"),
                "createTime", quit.get("createTime"), "reason", quit.get("reason"),
                "entryDate", quit.get("entryDate"), "lastWorkDate", quit.get("lastWorkDate")), "查询成功");
    }

    private static Map<String, Object> quitJob(Store store, int id) {
        for (Map<String, Object> row : store.table("quitJob")) {
            if (Objects.equals(row.get("id"), id)) {
                return row;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Object curApprovalByQuitJob(Request request) {
        Map<String, Object> quit = quitJob(store, request.intParam("id"));
        if (quit == null) {
            return fail("离职申请不存在");
        }
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> step : (List<Map<String, Object>>) quit.get("chain")) {
            steps.add(Store.row("name", step.get("name"), "pic", step.get("pic"),
                    "approval_status", step.get("approval_status"), "reply", step.get("reply")));
        }
        return ok(Store.row("approverAndStatus", steps), "查询成功");
    }

    /**
     * The next pending approver of a resignation decides it (resignations are approved in the
     * back office, not in the app): a rejection ends it as 已驳回, the last approval as 已通过, and
     * the applicant then gets a QUIT_JOB message. Returns the resulting checkState.
     */
    @SuppressWarnings("unchecked")
    public static String decideQuitJob(Store store, int quitId, boolean pass, String reply) {
        Map<String, Object> quit = quitJob(store, quitId);
        if (quit == null || !"审批中".equals(quit.get("checkState"))) {
            throw new IllegalStateException("no resignation waiting for approval: " + quitId);
        }
        List<Map<String, Object>> chain = (List<Map<String, Object>>) quit.get("chain");
        boolean last = true;
        Map<String, Object> step = null;
        for (Map<String, Object> s : chain) {
            if ("2".equals(s.get("approval_status"))) {
                if (step == null) {
                    step = s;
                } else {
                    last = false;
                }
            }
        }
        step.put("approval_status", pass ? "1" : "0");
        step.put("reply", reply == null ? "" : reply);
        if (!pass || last) {
            quit.put("checkState", pass ? "已通过" : "已驳回");
            addPush(store, (Integer) quit.get("employee_id"), "QUIT_JOB", "离职申请",
                    pass ? "您的离职申请已通过" : "您的离职申请被驳回：" + step.get("reply"), quitId, null);
        }
        return (String) quit.get("checkState");
    }

    // ---------------------------------------------------------------- messages

    /** Adds an unread message for the employee, as a push to the device would bring it. */
    public static Map<String, Object> addPush(Store store, int employeeId, String notificationType, String title,
                                              String content, int noticeId, String url) {
        Map<String, Object> push = Store.row("push_id", store.nextId(), "employee_id", employeeId,
                "push_title", title, "push_content", content, "push_time", store.now().format(Store.DAY_TIME),
                "push_type", notificationType, "is_success", "1", "is_read", "1",
                "notification_type", notificationType, "exception_id", 0, "apply_userid", 0, "applyUserName", "",
                "noticeId", noticeId, "noticeTitle", title, "url", url);
        store.table("push").add(push);
        return push;
    }

    private Map<String, Object> push(int pushId) {
        for (Map<String, Object> row : store.table("push")) {
            if (Objects.equals(row.get("push_id"), pushId)) {
                return row;
            }
        }
        return null;
    }

    private Object myAllPush(Request request) {
        int id = request.intParam("employee_id");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> row : store.table("push")) {
            if (Objects.equals(row.get("employee_id"), id)) {
                mine.add(0, row);
            }
        }
        int page = Math.max(1, request.intParam("page"));
        int from = Math.min((page - 1) * PAGE_SIZE, mine.size());
        List<Map<String, Object>> list = new ArrayList<>(mine.subList(from, Math.min(from + PAGE_SIZE, mine.size())));
        return ok(Store.row("count", mine.size(), "list", list), "查询成功");
    }

    private Object delPushMsg(Request request) {
        String ids = request.param("pushList");
        int deleted = 0;
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (!id.isBlank()) {
                Map<String, Object> row = push(Integer.parseInt(id.trim()));
                if (row != null && store.table("push").remove(row)) {
                    deleted++;
                }
            }
        }
        return deleted == 0 ? fail("消息不存在") : ok(null, "删除成功");
    }

    private Object setAllPushRead(Request request) {
        int id = request.intParam("employee_id");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        for (Map<String, Object> row : store.table("push")) {
            if (Objects.equals(row.get("employee_id"), id)) {
                row.put("is_read", "2");
            }
        }
        return ok(null, "已全部标为已读");
    }

    /** Opening a message marks it read; an exception notice answers with its exception. */
    private Object myAllPushDetails(Request request) {
        Map<String, Object> push = push(request.intParam("push_id"));
        if (push == null) {
            return fail("通知不存在");
        }
        push.put("is_read", "2");
        if ("EXCEPTION".equals(push.get("notification_type"))) {
            Map<String, Object> detail = Store.row("employee_id", push.get("employee_id"),
                    "exception_id", push.get("exception_id"), "push_Message", push.get("push_content"));
            for (Map<String, Object> exception : store.table("exception")) {
                if (Objects.equals(exception.get("exception_id"), push.get("exception_id"))) {
                    detail.put("exception_type", exception.get("exception_type"));
                    detail.put("processing_state", exception.get("processing_state"));
                    detail.put("sign_id", exception.get("sign_id"));
                }
            }
            return ok(detail, "查询成功");
        }
        return ok(Store.row("noticeId", push.get("noticeId"), "noticeTitle", push.get("noticeTitle"),
                "push_Message", push.get("push_content"), "url", push.get("url")), "查询成功");
    }

    // ---------------------------------------------------------------- feedback

    private Object addFeedback(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        String type = request.param("feed_type");
        String content = request.param("feed_content");
        if (!"0".equals(type) && !"1".equals(type)) {
            return fail("请选择问题类型");
        }
        if (content == null || content.isBlank()) {
            return fail("问题和意见不能为空");
        }
        int id = store.nextId();
        List<String> pics = new ArrayList<>();
        for (Request.Part file : request.files()) {
            if (file.bytes().length > 0) {
                String path = "upload/feedback/" + id + "_" + (pics.size() + 1) + extension(file.filename());
                store.files.put(path, file.bytes());
                pics.add(path);
            }
        }
        store.table("feedback").add(Store.row("feedback_id", id, "employee_id", e.employee_id,
                "feed_content", content.trim(), "feed_type", type, "devno_name", request.param("devno_name"),
                "mobile_type", request.param("mobile_type"), "system_version", request.param("system_version"),
                "mobile", request.param("mobile"), "create_time", store.now().format(Store.DAY_TIME), "pics", pics));
        return ok(null, "提交成功，感谢您的反馈");
    }

    // ---------------------------------------------------------------- resume

    private Map<String, Object> resume(int employeeId) {
        for (Map<String, Object> row : store.table("resume")) {
            if (Objects.equals(row.get("employee_id"), employeeId)) {
                return row;
            }
        }
        return null;
    }

    private Object checkMyResumeExist(Request request) {
        int id = request.intParam("employee_id");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        return ok(Store.row("is_exist", resume(id) == null ? "0" : "1"), "查询成功");
    }

    /** ResumeResult carries its payload under "resultBean", not "result". */
    private Object checkResumeDetial(Request request) {
        Map<String, Object> resume = resume(request.intParam("employee_id"));
        if (resume != null) {
            renderPreview(resume);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("resultCode", resume == null ? "FAIL" : "SUCCESS");
        reply.put("message", resume == null ? "请先创建简历" : "查询成功");
        reply.put("resultBean", resume == null ? null : Store.row("resume", fullResume(resume)));
        return reply;
    }

    private Object uploadResume(Request request) {
        int id = request.intParam("employee_id");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        Map<String, Object> resume = resume(id);
        if (resume == null) {
            if (isBlank(request.param("emp_name"))) {
                return fail("请先填写个人信息");
            }
            resume = Store.row("resume_id", store.nextId(), "employee_id", id);
            store.table("resume").add(resume);
        }
        for (String field : RESUME_FIELDS) {
            String value = request.param(field);
            if (value != null) {
                resume.put(field, value.trim());
            }
        }
        if (request.param("work_status") != null) {
            resume.put("work_status_str", chDes(WORK_STATUS_TYPES, request.param("work_status")));
        }
        renderPreview(resume);
        return ok(null, "保存成功");
    }

    /** Adds (id 0) or replaces one entry of a resume section. */
    private Object uploadSection(Request request, String table, String idField, List<String> fields,
                                 String required, String requiredMessage) {
        Map<String, Object> resume = resume(request.intParam("employee_id"));
        if (resume == null) {
            return fail("请先创建简历");
        }
        if (isBlank(request.param(required))) {
            return fail(requiredMessage);
        }
        if (isBlank(request.param("begin_time"))) {
            return fail("请选择开始时间");
        }
        String end = request.param("end_time");
        if (!isBlank(end) && !"至今".equals(end) && normalised(end).compareTo(normalised(request.param("begin_time"))) < 0) {
            return fail("结束时间不能小于开始时间");
        }
        Map<String, Object> entry = null;
        int entryId = request.intParam(idField);
        if (entryId != 0) {
            entry = sectionEntry(table, idField, entryId);
            if (entry == null || !Objects.equals(entry.get("employee_id"), resume.get("employee_id"))) {
                return fail("记录不存在");
            }
        } else {
            entry = Store.row(idField, store.nextId(), "resume_id", resume.get("resume_id"),
                    "employee_id", resume.get("employee_id"));
            store.table(table).add(entry);
        }
        for (String field : fields) {
            String value = request.param(field);
            entry.put(field, value == null ? null : value.trim());
        }
        if (table.equals("eduExperience")) {
            entry.put("education_str", chDes(EDUCATION_TYPES, request.param("education")));
        }
        renderPreview(resume);
        return ok(null, "保存成功");
    }

    /** "2015.07", "2015-07" and "2015" compare as text once the separator is the same. */
    private static String normalised(String time) {
        return time.trim().replace('.', '-');
    }

    private Map<String, Object> sectionEntry(String table, String idField, int id) {
        for (Map<String, Object> row : store.table(table)) {
            if (Objects.equals(row.get(idField), id)) {
                return row;
            }
        }
        return null;
    }

    private Object deleteResumeItem(Request request) {
        String itemType = request.param("itemType");
        String table = "0".equals(itemType) ? "workExperience" : "1".equals(itemType) ? "projectExperience"
                : "2".equals(itemType) ? "eduExperience" : null;
        if (table == null) {
            return fail("简历项类型错误");
        }
        String idField = table.equals("workExperience") ? "work_experience_id"
                : table.equals("projectExperience") ? "project_experience_id" : "edu_experience_id";
        Map<String, Object> entry = sectionEntry(table, idField, request.intParam("primaryKey"));
        if (entry == null) {
            return fail("记录不存在");
        }
        store.table(table).remove(entry);
        Map<String, Object> resume = resume((Integer) entry.get("employee_id"));
        if (resume != null) {
            renderPreview(resume);
        }
        return ok(null, "删除成功");
    }

    private List<Map<String, Object>> section(String table, Object employeeId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (Objects.equals(row.get("employee_id"), employeeId)) {
                list.add(row);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("begin_time"))).reversed());
        return list;
    }

    /** The resume with its sections, the highest degree and the preview address. */
    private Map<String, Object> fullResume(Map<String, Object> resume) {
        Map<String, Object> full = new LinkedHashMap<>(resume);
        Object id = resume.get("employee_id");
        List<Map<String, Object>> education = section("eduExperience", id);
        String eduMax = null;
        int rank = -1;
        for (Map<String, Object> edu : education) {
            for (int i = 0; i < EDUCATION_TYPES.size(); i++) {
                if (EDUCATION_TYPES.get(i).get("enDes").equals(edu.get("education")) && i > rank) {
                    rank = i;
                    eduMax = (String) EDUCATION_TYPES.get(i).get("chDes");
                }
            }
        }
        full.put("edu_max", eduMax);
        full.put("preview_url", server.baseUrl() + previewPath(id));
        full.put("workExperienceList", section("workExperience", id));
        full.put("eduExperienceList", education);
        full.put("projectExperienceList", section("projectExperience", id));
        return full;
    }

    private static String previewPath(Object employeeId) {
        return "resume/preview/" + employeeId + ".html";
    }

    /** Writes the resume's preview page, served at its preview_url. */
    private void renderPreview(Map<String, Object> resume) {
        Map<String, Object> r = fullResume(resume);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(esc(r.get("emp_name"))).append("的简历</title></head><body>");
        html.append("<h2>").append(esc(r.get("emp_name"))).append("</h2><p>")
                .append(esc(r.get("emp_sex"))).append(" · 出生年月 ").append(esc(r.get("birthday")))
                .append(" · 参加工作 ").append(esc(r.get("work_time"))).append(" · ").append(esc(r.get("edu_max")))
                .append("</p><h3>个人优势</h3><p>").append(esc(r.get("advantage"))).append("</p>");
        html.append("<h3>求职意向</h3><p>").append(esc(r.get("work_status_str"))).append(" · ")
                .append(esc(r.get("hope_position"))).append(" · ").append(esc(r.get("hope_industry"))).append(" · ")
                .append(esc(r.get("working_city"))).append(" · ").append(esc(r.get("expected_salary"))).append("</p>");
        appendSection(html, "工作经历", r.get("workExperienceList"), "company_name", "position_type", "work_description");
        appendSection(html, "项目经验", r.get("projectExperienceList"), "project_name", "item_function", "introduction");
        appendSection(html, "教育经历", r.get("eduExperienceList"), "school", "education_str", "profession");
        html.append("</body></html>");
        store.files.put(previewPath(resume.get("employee_id")), html.toString().getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static void appendSection(StringBuilder html, String title, Object entries, String... fields) {
        html.append("<h3>").append(title).append("</h3>");
        for (Map<String, Object> entry : (List<Map<String, Object>>) entries) {
            html.append("<p>").append(esc(entry.get("begin_time"))).append(" - ").append(esc(entry.get("end_time")));
            for (String field : fields) {
                html.append(" · ").append(esc(entry.get(field)));
            }
            html.append("</p>");
        }
    }

    private static String esc(Object value) {
        return value == null ? "" : value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String chDes(List<Map<String, Object>> types, String enDes) {
        for (Map<String, Object> type : types) {
            if (type.get("enDes").equals(enDes)) {
                return (String) type.get("chDes");
            }
        }
        return null;
    }

    private static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }
}
