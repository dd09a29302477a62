/*
 * Part of the stand-in for the app's back end (not served here): leave, going out and overtime
 * requests, and the approval chain every request runs through.
 *
 * Leave, out and appeal requests are rows of table "exception" (key exception_id; processing_method
 * LEAVE / GOOUT_APPLY / ABNORMAL_ASK), overtime requests rows of table "overtime" (key overtime_id).
 * A record's check_status is "0" pending, "1" in approval, "2" passed, "3" rejected (records whose
 * check_status holds CheckStatusEnum names keep that style).
 *
 * The chain: file(...) adds one row to table "approval" per approver of the record's checker
 * ("12|34"), in that order. An approval row's check_status is 0 while it waits for its approver
 * (only the current step), -1 before the chain reaches it, 1 passed, 2 rejected. doMyApproval moves
 * the chain on and sets the record's status; curApprovalNew, waitforMyApproval, approvalForMeCount
 * and checherAllCount (StartRoutes) read these rows. Other areas' requests (reimbursements, fee
 * applications) join the chain by calling file(...) with their own table and key.
 */
package com.dorvalix.outsource.server;

import static com.dorvalix.outsource.server.ServerStandIn.fail;
import static com.dorvalix.outsource.server.ServerStandIn.ok;

import com.dorvalix.outsource.server.Store.Employee;
import com.dorvalix.outsource.server.Store.WorkShiftRel;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

public final class ApprovalRoutes {

    private static final String NO_EMPLOYEE = "员工不存在";
    private static final int PAGE_SIZE = 10;

    /** Request types by the app's ApplyForEnum name: key (doc_type as stored) to the text shown. */
    private static final Map<String, Map<String, String>> DOC_TYPES = Map.of(
            "ASK_LEAVE", texts("ANNUAL_LEAVE", "年假", "DAYS_OFF", "调休", "SICK_LEAVE", "病假",
                    "PERSONAL_LEAVE", "事假", "MARRIAGE_LEAVE", "婚假", "MATERNITY_LEAVE", "产假"),
            "ISGO_OUT", texts("GO_OUT", "外出", "BUSINESS_TRIP", "出差"));
    /** The app's ExceptionTypeEnum: name to the text shown. */
    private static final Map<String, String> EXCEPTION_TYPES = texts("GO_OUT", "外出/出差", "MISSED_PUNCH", "漏打卡",
            "LOCATION_ABNORMALITY", "定位异常", "Late_LEAVE_EARLY", "迟到/早退", "LEAVE", "请假",
            "NO_CLOCK_RANGE", "不在打卡范围", "OTHER_CASES", "其它情况");
    /** The app's ProcessingMethodEnum indexes, which approvalDetials answers as text. */
    private static final List<String> PROCESSING_METHODS = List.of("LEAVE", "GOOUT_APPLY", "ABNORMAL_ASK", "WORK_OVERTIME");
    private static final Set<String> REIMBURSE_FLOWS = Set.of("REIMBURSE", "REIMBURSE_NEW");
    /** Fee workflows to the fee_enum FeeApproveActivity reads. */
    private static final Map<String, String> FEE_FLOWS = texts("COSTOTHER", "COST_OTHER", "COSTETERTAIN", "COST_ETERTAIN",
            "COSTTRAVEL", "COST_TRAVEL", "COSTACTIVITY", "COST_ACTIVITY");
    private static final List<String> STATUS_NAMES = List.of("PENDING", "APPROVAL", "APPROVEL_PASS", "APPROVAL_REJECT");

    private final ServerStandIn server;
    private final Store store;

    ApprovalRoutes(ServerStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    private static Map<String, String> texts(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    void install(Map<String, Function<Request, Object>> routes) {
        routes.put("showDocTypeTyep", this::showDocTypeTyep);
        routes.put("getConfigHoliday", this::getConfigHoliday);
        routes.put("checkApprover", this::checkApprover);
        routes.put("addException", this::addException);
        routes.put("checkMyOutOrLeave", this::checkMyOutOrLeave);
        routes.put("OutOrLeaveDetails", this::outOrLeaveDetails);
        routes.put("calculateWorkOvertime", this::calculateWorkOvertime);
        routes.put("addWorkOverTime", this::addWorkOverTime);
        routes.put("checkWorkTime", this::checkWorkTime);
        routes.put("workTimeDetails", this::workTimeDetails);
        routes.put("curApprovalNew", this::curApprovalNew);
        routes.put("approvalForMeCount", this::approvalForMeCount);
        routes.put("waitforMyApproval", this::waitforMyApproval);
        routes.put("waitforMyApprovalForFeeApply", this::waitforMyApprovalForFeeApply);
        routes.put("approvalDetials", this::approvalDetials);
        routes.put("doMyApproval", this::doMyApproval);
    }

    // ---------------------------------------------------------------- the chain

    /**
     * Files the record for approval in the workflow (a WorkFlowType name): one "approval" row per
     * approver named in the record's checker ("12|34"), the first waiting, the others queued. Rows
     * an earlier filing of the same record left are dropped. Null when filed, else the message.
     */
    public static String file(Store store, String workFlowType, String table, String key, Map<String, Object> record) {
        List<Employee> approvers = new ArrayList<>();
        String checker = record.get("checker") == null ? "" : String.valueOf(record.get("checker"));
        for (String id : checker.split("\\|")) {
            Employee approver = id.isBlank() ? null : store.employees.get(parseInt(id.trim()));
            if (approver == null) {
                return "请选择审批人";
            }
            approvers.add(approver);
        }
        Object recordId = record.get(key);
        store.table("approval").removeIf(row -> Objects.equals(row.get("workFlowType"), workFlowType)
                && Objects.equals(row.get("record_id"), recordId));
        Object applicant = record.get("employee_id");
        Employee e = applicant == null ? null : store.employees.get(parseInt(String.valueOf(applicant)));
        String applytime = store.now().format(Store.DAY_TIME);
        for (int step = 0; step < approvers.size(); step++) {
            Employee approver = approvers.get(step);
            int id = store.nextId();
            store.table("approval").add(Store.row("approval_id", id, "taskId", "T" + id, "workFlowType", workFlowType,
                    "record_table", table, "record_key", key, "record_id", recordId,
                    "applicant_id", e == null ? 0 : e.employee_id, "applicant_name", e == null ? "" : e.employee_name,
                    "applytime", applytime, "approver_id", approver.employee_id, "approver_name", approver.employee_name,
                    "approver_pic", approver.employee_pic, "step", step, "check_status", step == 0 ? 0 : -1,
                    "reply", null, "checktime", null));
        }
        setStatus(record, 0);
        return null;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return -1;
        }
    }

    /** Sets check_status in the record's own style: CheckStatusEnum names, or "0".."3". */
    private static void setStatus(Map<String, Object> record, int status) {
        Object old = record.get("check_status");
        record.put("check_status", old != null && STATUS_NAMES.contains(String.valueOf(old))
                ? STATUS_NAMES.get(status) : String.valueOf(status));
    }

    /** The steps of one record's chain, in order. */
    private List<Map<String, Object>> chain(String workFlowType, int recordId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table("approval")) {
            if (Objects.equals(row.get("workFlowType"), workFlowType) && Objects.equals(row.get("record_id"), recordId)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt(row -> (Integer) row.get("step")));
        return rows;
    }

    /** The steps waiting for the approver in the given workflows (all when null), newest first. */
    private List<Map<String, Object>> waiting(int approverId, Set<String> workFlowTypes) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table("approval")) {
            if (Objects.equals(row.get("approver_id"), approverId) && Objects.equals(row.get("check_status"), 0)
                    && (workFlowTypes == null || workFlowTypes.contains(String.valueOf(row.get("workFlowType"))))) {
                rows.add(0, row);
            }
        }
        return rows;
    }

    private Map<String, Object> record(String table, String key, Object id) {
        for (Map<String, Object> row : store.table(table)) {
            if (Objects.equals(row.get(key), id)) {
                return row;
            }
        }
        return null;
    }

    private Map<String, Object> record(Map<String, Object> step) {
        return record(String.valueOf(step.get("record_table")), String.valueOf(step.get("record_key")), step.get("record_id"));
    }

    private Object curApprovalNew(Request request) {
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map<String, Object> row : chain(request.param("workflowType"), request.intParam("curId"))) {
            Object status = row.get("check_status");
            // The app's chain codes: 0 rejected, 1 passed, 2 in approval.
            String approval = Objects.equals(status, 1) ? "1" : Objects.equals(status, 2) ? "0" : "2";
            steps.add(Store.row("name", row.get("approver_name"), "pic", row.get("approver_pic"),
                    "approval_status", approval, "reply", row.get("reply")));
        }
        if (steps.isEmpty()) {
            return ok(null, "暂无审批人");
        }
        return ok(Store.row("approverAndStatus", steps), "查询成功");
    }

    private Object approvalForMeCount(Request request) {
        int id = request.intParam("employee_id");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        return ok(Store.row("overtimeCount", waiting(id, Set.of("LEAVE")).size(),
                "exceptionCount", waiting(id, Set.of("EXCEPTION")).size(),
                "reimburseCount", waiting(id, REIMBURSE_FLOWS).size(),
                "feeApplyCount", waiting(id, FEE_FLOWS.keySet()).size()), "查询成功");
    }

    private static <T> List<T> page(List<T> rows, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()));
    }

    private Object waitforMyApproval(Request request) {
        int id = request.intParam("employee_id");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        String flow = request.param("workFlowType");
        List<Map<String, Object>> rows = waiting(id, flow == null ? null : Set.of(flow));
        if (rows.isEmpty()) {
            return ok(null, "暂无待审批");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> step : page(rows, request.intParam("page"))) {
            Map<String, Object> record = record(step);
            Map<String, Object> vo = Store.row("taskId", step.get("taskId"), "employee_name", step.get("applicant_name"),
                    "applytime", step.get("applytime"), "exception_id", step.get("record_id"));
            if (record != null && "exception".equals(step.get("record_table"))) {
                vo.put("sign_id", record.get("sign_id"));
                vo.put("doc_type", docType(record));
                vo.put("exception_type", exceptionType(record));
            }
            list.add(vo);
        }
        return ok(Store.row("approvalCount", rows.size(), "list", list), "查询成功");
    }

    private Object waitforMyApprovalForFeeApply(Request request) {
        int id = request.intParam("employee_id");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> rows = waiting(id, FEE_FLOWS.keySet());
        if (rows.isEmpty()) {
            return ok(null, "暂无待审批");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> step : page(rows, request.intParam("page"))) {
            Map<String, Object> record = record(step);
            list.add(Store.row("taskId", step.get("taskId"), "primaryKey_id", step.get("record_id"),
                    "fee_enum", FEE_FLOWS.get(String.valueOf(step.get("workFlowType"))),
                    "emolyee_name", step.get("applicant_name"), "applytime", step.get("applytime"),
                    "money", record == null ? null : record.get("money"),
                    "doc_number", record == null ? null : record.get("doc_number")));
        }
        return ok(Store.row("approvalCount", rows.size(), "list", list), "查询成功");
    }

    /**
     * Passes or rejects the step waiting for the employee: a pass hands the record on to the next
     * approver, or passes it at the last one; a reject ends it.
     */
    private Object doMyApproval(Request request) {
        int approverId = request.intParam("employee_id");
        String flow = request.param("workFlowType");
        int recordId = request.intParam("exception_id");
        String taskId = request.param("taskId");
        String isOk = request.param("isOk");
        String reply = request.param("reply");
        if (!"PASS".equals(isOk) && !"REJECT".equals(isOk)) {
            return fail("审批结果有误");
        }
        if ("REJECT".equals(isOk) && (reply == null || reply.isBlank())) {
            return fail("请输入驳回的理由");
        }
        List<Map<String, Object>> steps = chain(flow, recordId);
        Map<String, Object> step = null;
        for (Map<String, Object> row : steps) {
            if (Objects.equals(row.get("approver_id"), approverId) && Objects.equals(row.get("check_status"), 0)
                    && (taskId == null || taskId.isEmpty() || taskId.equals(row.get("taskId")))) {
                step = row;
            }
        }
        if (step == null) {
            return fail("该申请已处理或不在您的审批节点");
        }
        String now = store.now().format(Store.DAY_TIME);
        boolean pass = "PASS".equals(isOk);
        step.put("check_status", pass ? 1 : 2);
        step.put("reply", reply);
        step.put("checktime", now);
        int next = steps.indexOf(step) + 1;
        boolean more = pass && next < steps.size();
        if (more) {
            steps.get(next).put("check_status", 0);
        }
        Map<String, Object> record = record(step);
        if (record != null) {
            setStatus(record, more ? 1 : pass ? 2 : 3);
            if (!more) {
                record.put("reply", reply);
                record.put("checktime", now);
                if (record.containsKey("processing_state")) {
                    record.put("processing_state", "COMPLETE");
                }
            }
        }
        return ok(null, pass ? "审批通过" : "已驳回");
    }

    /** The applicant's request as the approver's detail screen reads it, by workflow. */
    private Object approvalDetials(Request request) {
        String flow = request.param("workFlowType");
        int id = request.intParam("exception_id");
        if ("LEAVE".equals(flow)) {
            Map<String, Object> o = record("overtime", "overtime_id", id);
            if (o == null) {
                return fail("加班申请不存在");
            }
            return ok(Store.row("overtime_id", id, "checker", o.get("checker"), "employee_name", o.get("employee_name"),
                    "bengin_time", o.get("bengin_time"), "end_time", o.get("end_time"), "duration", o.get("duration"),
                    "remark", o.get("remark")), "查询成功");
        }
        if ("EXCEPTION".equals(flow)) {
            Map<String, Object> x = record("exception", "exception_id", id);
            if (x == null) {
                return fail("申请不存在");
            }
            Map<String, Object> detail = Store.row("exception_id", id, "checker", x.get("checker"), "reter", x.get("reter"),
                    "starttime", x.get("starttime"), "endtime", x.get("endtime"), "employee_name", x.get("employee_name"),
                    "doc_type", docType(x), "missed_punch_type", x.get("missed_punch_type"),
                    "missed_punch_time", x.get("missed_punch_time"),
                    "exception_type", exceptionType(x),
                    "reason", x.get("reason"), "duration", x.get("duration"),
                    "processing_method", String.valueOf(PROCESSING_METHODS.indexOf(String.valueOf(x.get("processing_method")))));
            List<String> photos = new ArrayList<>();
            if (x.get("photos") instanceof List<?> paths) {
                for (Object path : paths) {
                    photos.add(server.baseUrl() + path);
                }
            }
            detail.put("list", photos);
            // The punches of the exception's day: its first sign-in and its last sign-out.
            for (Map<String, Object> sign : ClockRoutes.punchesOfSign(store, (Integer) x.get("employee_id"),
                    (Integer) x.get("sign_id"))) {
                if (!String.valueOf(sign.get("checkTimeType")).endsWith("_IN")) {
                    detail.put("pm_SignOUT", sign.get("sign_time"));
                    detail.put("pm_OUT_location", sign.get("locationName"));
                } else if (!detail.containsKey("am_SignIN")) {
                    detail.put("am_SignIN", sign.get("sign_time"));
                    detail.put("am_IN_location", sign.get("locationName"));
                }
            }
            return ok(detail, "查询成功");
        }
        return fail("暂不支持该审批类型");
    }

    // ---------------------------------------------------------------- leave and going out

    private Object showDocTypeTyep(Request request) {
        Map<String, String> types = DOC_TYPES.get(request.param("type"));
        if (types == null) {
            return fail("申请类型有误");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        types.forEach((en, ch) -> list.add(Store.row("enDes", en, "chDes", ch)));
        return ok(list, "查询成功");
    }

    /** Each day of the range with isHoliday 1 on weekends and on the company's "holiday" rows. */
    private Object getConfigHoliday(Request request) {
        int companyId = request.intParam("company_id");
        if (!store.companies.containsKey(companyId)) {
            return fail("企业不存在");
        }
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(String.valueOf(request.param("startDate")), Store.DAY);
            end = LocalDate.parse(String.valueOf(request.param("endDate")), Store.DAY);
        } catch (DateTimeParseException ex) {
            return fail("日期格式有误");
        }
        if (end.isBefore(start)) {
            return fail("结束日期不能早于开始日期");
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            String dayTime = day.format(Store.DAY);
            int holiday = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : 0;
            for (Map<String, Object> row : store.table("holiday")) {
                if (Objects.equals(row.get("company_id"), companyId) && dayTime.equals(row.get("dayTime"))) {
                    holiday = (Integer) row.get("isHoliday");
                }
            }
            days.add(Store.row("dayTime", dayTime, "isHoliday", holiday));
        }
        return ok(days, "查询成功");
    }

    /** The managers (roleGrade "1") of the applicant's company, the applicant left out. */
    private Object checkApprover(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        List<Employee> managers = new ArrayList<>(store.employees.values());
        managers.sort(Comparator.comparingInt(m -> m.employee_id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Employee m : managers) {
            if (m.company_id == e.company_id && m.employee_id != e.employee_id && "1".equals(m.roleGrade)) {
                list.add(Store.row("employee_id", m.employee_id, "employee_name", m.employee_name,
                        "employee_pic", m.employee_pic, "mobile", m.mobile));
            }
        }
        if (list.isEmpty()) {
            return fail("暂无审批人，请联系管理员");
        }
        return ok(list, "查询成功");
    }

    private static LocalDateTime time(String value) {
        try {
            return value == null ? null : LocalDateTime.parse(value.trim(), Store.DAY_TIME);
        } catch (DateTimeParseException ex) {
            return null;
        }
    }

    /**
     * A leave or out request (a new "exception" row), or the appeal of one of the employee's
     * untreated exceptions (that row, taken into processing); with its photos, then filed.
     */
    private Object addException(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        String method = request.param("processing_method");
        if (!PROCESSING_METHODS.contains(method)) {
            return fail("处理方式有误");
        }
        boolean appeal = "ABNORMAL_ASK".equals(method);
        LocalDateTime start = time(request.param("starttime"));
        LocalDateTime end = time(request.param("endtime"));
        if (!appeal) {
            if (start == null || end == null) {
                return fail("请选择开始和结束时间");
            }
            if (!end.isAfter(start)) {
                return fail("结束时间必须大于开始时间");
            }
            if (request.doubleParam("duration") <= 0) {
                return fail("请填写申请时长");
            }
            if (request.param("doc_type") == null || request.param("doc_type").isBlank()) {
                return fail("请选择申请类型");
            }
        }
        int signId = request.intParam("sign_id");
        Map<String, Object> row = null;
        if (appeal) {
            for (Map<String, Object> x : store.table("exception")) {
                if (Objects.equals(x.get("employee_id"), e.employee_id) && Objects.equals(x.get("sign_id"), signId)
                        && "UNTREATED".equals(x.get("processing_state"))) {
                    row = x;
                }
            }
        }
        boolean added = row == null;
        if (added) {
            row = Store.row("exception_id", store.nextId(), "employee_id", e.employee_id, "sign_id", signId);
        }
        for (String field : List.of("starttime", "endtime", "doc_type", "checker", "exception_type", "reason", "reter",
                "missed_punch_type", "missed_punch_time")) {
            if (request.param(field) != null) {
                row.put(field, request.param(field));
            }
        }
        row.put("employee_name", e.employee_name);
        row.put("duration", request.doubleParam("duration"));
        row.put("processing_method", method);
        row.put("processing_state", "PROCESSING");
        row.put("applytime", store.now().format(Store.DAY_TIME));
        List<String> photos = new ArrayList<>();
        for (Request.Part part : request.files()) {
            if (part.bytes().length > 0) {
                String path = "upload/exception/" + row.get("exception_id") + "/" + part.filename();
                store.files.put(path, part.bytes());
                photos.add(path);
            }
        }
        row.put("photos", photos);
        String refused = file(store, "EXCEPTION", "exception", "exception_id", row);
        if (refused != null) {
            return fail(refused);
        }
        if (added) {
            store.table("exception").add(row);
        }
        return ok(null, "提交成功");
    }

    private String docType(Map<String, Object> row) {
        Object key = row.get("doc_type");
        for (Map<String, String> types : DOC_TYPES.values()) {
            if (types.containsKey(String.valueOf(key))) {
                return types.get(String.valueOf(key));
            }
        }
        return key == null ? null : String.valueOf(key);
    }

    /** The exception type as text (rows that hold it as text keep it). */
    private static String exceptionType(Map<String, Object> row) {
        Object type = row.get("exception_type");
        return type == null ? null : EXCEPTION_TYPES.getOrDefault(String.valueOf(type), String.valueOf(type));
    }

    /** The record as the app's ExceptionEntity, its type shown as text. */
    private Map<String, Object> entity(Map<String, Object> row) {
        Map<String, Object> entity = new LinkedHashMap<>();
        for (String field : List.of("exception_id", "sign_id", "starttime", "endtime", "duration", "check_status",
                "processing_method", "checker", "exception_type", "reason", "reter", "missed_punch_type",
                "missed_punch_time", "employee_id", "employee_name")) {
            entity.put(field, row.get(field));
        }
        entity.put("doc_type", docType(row));
        return entity;
    }

    private Object checkMyOutOrLeave(Request request) {
        int id = request.intParam("employee_id");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        String method = request.param("pmEnum");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table("exception")) {
            if (Objects.equals(row.get("employee_id"), id) && Objects.equals(row.get("processing_method"), method)) {
                rows.add(0, entity(row));
            }
        }
        return ok(Store.row("rebCount", rows.size(), "list", page(rows, request.intParam("page"))), "查询成功");
    }

    private Object outOrLeaveDetails(Request request) {
        Map<String, Object> row = record("exception", "exception_id", request.intParam("exception_id"));
        if (row == null) {
            return fail("申请不存在");
        }
        return ok(entity(row), "查询成功");
    }

    // ---------------------------------------------------------------- overtime

    /**
     * Overtime hours between the two times: the time outside the shift's working hours on a
     * working day, all of it on a weekend; two decimals.
     */
    private Object calculateWorkOvertime(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        if (e.workShift == null) {
            return fail("暂未分配考勤班次");
        }
        LocalDateTime start = time(request.param("bengin_time"));
        LocalDateTime end = time(request.param("end_time"));
        if (start == null || end == null) {
            return fail("请选择加班时间");
        }
        if (!end.isAfter(start)) {
            return fail("加班结束时间必须大于开始时间");
        }
        LocalTime in = null;
        LocalTime out = null;
        for (WorkShiftRel rel : e.workShift.workShiftRelList()) {
            if ("AM_SIGN_IN".equals(rel.sign_time_type())) {
                in = LocalTime.parse(rel.standard_time());
            } else if ("PM_SIGN_OUT".equals(rel.sign_time_type())) {
                out = LocalTime.parse(rel.standard_time());
            }
        }
        long minutes = Duration.between(start, end).toMinutes();
        for (LocalDate day = start.toLocalDate(); !day.isAfter(end.toLocalDate()); day = day.plusDays(1)) {
            boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
            if (!weekend && in != null && out != null) {
                LocalDateTime from = max(start, day.atTime(in));
                LocalDateTime to = min(end, day.atTime(out));
                if (to.isAfter(from)) {
                    minutes -= Duration.between(from, to).toMinutes();
                }
            }
        }
        return ok(Store.row("workduration", Math.round(minutes / 60.0 * 100) / 100.0), "查询成功");
    }

    private static LocalDateTime max(LocalDateTime a, LocalDateTime b) {
        return a.isAfter(b) ? a : b;
    }

    private static LocalDateTime min(LocalDateTime a, LocalDateTime b) {
        return a.isBefore(b) ? a : b;
    }

    private Object addWorkOverTime(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        LocalDateTime start = time(request.param("bengin_time"));
        LocalDateTime end = time(request.param("end_time"));
        if (start == null || end == null) {
            return fail("请选择加班时间");
        }
        if (!end.isAfter(start)) {
            return fail("加班结束时间必须大于开始时间");
        }
        if (request.doubleParam("duration") <= 0) {
            return fail("加班工时不能为空");
        }
        int id = store.nextId();
        Map<String, Object> row = Store.row("overtime_id", id, "overtime_code", "JB" + id, "employee_id", e.employee_id,
                "employee_name", e.employee_name, "sign_id", request.intParam("sign_id"),
                "bengin_time", request.param("bengin_time"), "end_time", request.param("end_time"),
                "duration", request.doubleParam("duration"), "remark", request.param("remark"),
                "checker", request.param("checker"), "checktime", null, "reply", null,
                "applytime", store.now().format(Store.DAY_TIME));
        String refused = file(store, "LEAVE", "overtime", "overtime_id", row);
        if (refused != null) {
            return fail(refused);
        }
        store.table("overtime").add(row);
        return ok(null, "提交成功");
    }

    private Object checkWorkTime(Request request) {
        int id = request.intParam("employee_id");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table("overtime")) {
            if (Objects.equals(row.get("employee_id"), id)) {
                rows.add(0, row);
            }
        }
        return ok(Store.row("rebCount", rows.size(), "list", page(rows, request.intParam("page"))), "查询成功");
    }

    /** An overtime request as the app's ExceptionEntity. */
    private Object workTimeDetails(Request request) {
        Map<String, Object> o = record("overtime", "overtime_id", request.intParam("overtime_id"));
        if (o == null) {
            return fail("加班申请不存在");
        }
        return ok(Store.row("exception_id", o.get("overtime_id"), "sign_id", o.get("sign_id"),
                "starttime", o.get("bengin_time"), "endtime", o.get("end_time"), "duration", o.get("duration"),
                "check_status", o.get("check_status"), "processing_method", "WORK_OVERTIME", "checker", o.get("checker"),
                "reason", o.get("remark"), "employee_id", o.get("employee_id"), "employee_name", o.get("employee_name")),
                "查询成功");
    }
}
