/*
 * Part of the stand-in for the app's back end (not served here): clocking in and out, attendance
 * records, clock-in locations and devices, the location upload of monitored employees, popup
 * adverts being closed, and the attendance exceptions a punch opens (their appeals and approval
 * chains are ApprovalRoutes').
 *
 * Tables (row keys are the app's field names):
 * - "sign": one row per punch (a SignList plus sign_id, the id of the employee's day); a punch out
 *   of the shift's time or out of range also opens an UNTREATED row in "exception", which an
 *   appeal (addException, ApprovalRoutes) then takes into processing.
 * - "devno": the device bound to an employee (the first device one clocks in with); "devnoBill":
 *   applications to change it. "signLocationApply": requested new clock-in locations.
 *   "location": positions uploaded by the location service. "popupClosed": adverts closed.
 */
package com.dorvalix.outsource.server;

import static com.dorvalix.outsource.server.ServerStandIn.fail;
import static com.dorvalix.outsource.server.ServerStandIn.ok;

import com.dorvalix.outsource.server.Store.Employee;
import com.dorvalix.outsource.server.Store.SignLocation;
import com.dorvalix.outsource.server.Store.WorkShiftRel;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

final class ClockRoutes {

    private static final String NO_EMPLOYEE = "员工不存在";
    /** Punches of a day in the record screen come 6 to a page; exceptions and bills 10. */
    private static final int SIGN_PAGE = 6;
    private static final int PAGE = 10;
    /** Sign-in radius in metres when the company has none. */
    private static final double DEFAULT_RANGE = 100;

    private final Store store;

    ClockRoutes(ServerStandIn server) {
        this.store = server.store();
    }

    void install(Map<String, Function<Request, Object>> routes) {
        routes.put("doSign", this::doSign);
        routes.put("findSignListStaus", this::findSignListStaus);
        routes.put("checkEmpWorkTime", this::checkEmpWorkTime);
        routes.put("findMouthSignDaily", this::findMouthSignDaily);
        routes.put("findMouthSignDailyDetias", this::findMouthSignDailyDetias);
        routes.put("setupDefaultLocation", this::setupDefaultLocation);
        routes.put("addSignLoactionApply", this::addSignLoactionApply);
        routes.put("closedPopupPicture", this::closedPopupPicture);
        routes.put("getCurrentLocation", this::getCurrentLocation);
        routes.put("findDevnoCheckEmpId", this::findDevnoCheckEmpId);
        routes.put("addEmpDevnoBill", this::addEmpDevnoBill);
        routes.put("findCurrentEmpDevno", this::findCurrentEmpDevno);
        routes.put("getEmpDevnoBillList", this::getEmpDevnoBillList);
        routes.put("findEmpDevnoList", this::findEmpDevnoList);
        routes.put("checkMyException", this::checkMyException);
        routes.put("checkExceptionDetails", this::checkExceptionDetails);
        // The old reimbursement module's approver list, which the sign-out overtime form asks for.
        routes.putIfAbsent("checkReimApprover", this::approvers);
    }

    // ---------------------------------------------------------------- clocking in and out

    private Object doSign(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        if (e.workShift == null || e.signLocationList == null || e.signLocationList.isEmpty()) {
            return fail("暂未分配工作班次和打卡地点");
        }
        if (!"在职".equals(e.work_state)) {
            return fail("您的状态为" + e.work_state + "，不能打卡");
        }
        String devNo = request.param("dev_no");
        if (devNo == null || devNo.isBlank()) {
            return fail("设备号异常");
        }
        String bound = boundDevno(e.employee_id);
        if (bound == null) {
            table("devno").add(Store.row("employee_id", e.employee_id, "devno", devNo,
                    "bind_time", store.now().format(Store.DAY_TIME)));
        } else if (!bound.equals(devNo)) {
            return fail("设备号异常");
        }
        LocalDateTime time = parseTime(request.param("sign_time"));
        if (time == null) {
            time = store.now();
        }
        String day = time.toLocalDate().format(Store.DAY);
        List<Map<String, Object>> today = punches(e.employee_id, day);
        List<WorkShiftRel> rels = e.workShift.workShiftRelList();
        WorkShiftRel rel = rels.get(Math.min(today.size(), rels.size() - 1));
        double latitude = request.doubleParam("latitude");
        double longitude = request.doubleParam("longitude");
        boolean inRange = inRange(e, latitude, longitude);
        boolean inTime = inTime(e, rel, time.toLocalTime());
        int signId = today.isEmpty() ? store.nextId() : (Integer) today.get(0).get("sign_id");
        Map<String, Object> sign = Store.row(
                "sign_list_id", store.nextId(),
                "sign_id", signId,
                "sign_time", time.format(Store.DAY_TIME),
                "latitude", request.param("latitude"),
                "longitude", request.param("longitude"),
                "dev_no", devNo,
                "company_id", e.company_id,
                "employee_id", e.employee_id,
                "isTimeRange", inTime ? "1" : "2",
                "isMapRange", inRange ? "1" : "2",
                "checkTimeType", rel.sign_time_type(),
                "locationName", request.param("locationName"));
        table("sign").add(sign);
        if (!inRange || !inTime) {
            openException(e, inRange ? "Late_LEAVE_EARLY" : "NO_CLOCK_RANGE", signId, (String) sign.get("sign_time"));
        }
        return ok(null, rel.sign_time_type().endsWith("_OUT") ? "签退成功" : "签到成功");
    }

    /** The device the employee clocks in with, or null before the first clock-in. */
    private String boundDevno(int employeeId) {
        for (Map<String, Object> row : table("devno")) {
            if (Objects.equals(row.get("employee_id"), employeeId)) {
                return (String) row.get("devno");
            }
        }
        return null;
    }

    /** Within the company's radius of one of the employee's sign locations. */
    private boolean inRange(Employee e, double latitude, double longitude) {
        double range = DEFAULT_RANGE;
        String location = store.companies.get(e.company_id).systemParam.get("location");
        if (location != null && !location.isBlank() && Double.parseDouble(location) > 0) {
            range = Double.parseDouble(location);
        }
        for (SignLocation l : e.signLocationList) {
            if (distance(latitude, longitude, Double.parseDouble(l.latitude()), Double.parseDouble(l.longitude())) <= range) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** A sign-in by the standard time plus the company's delay minutes; a sign-out from it on. */
    private boolean inTime(Employee e, WorkShiftRel rel, LocalTime time) {
        LocalTime standard = LocalTime.parse(rel.standard_time());
        if (rel.sign_time_type().endsWith("_IN")) {
            String delay = store.companies.get(e.company_id).systemParam.get("delay");
            return !time.isAfter(standard.plusMinutes(delay == null || delay.isBlank() ? 0 : Long.parseLong(delay)));
        }
        return !time.isBefore(standard);
    }

    private void openException(Employee e, String type, int signId, String signTime) {
        for (Map<String, Object> row : table("exception")) {
            if (Objects.equals(row.get("employee_id"), e.employee_id) && Objects.equals(row.get("sign_id"), signId)
                    && "UNTREATED".equals(row.get("processing_state"))) {
                return;
            }
        }
        table("exception").add(Store.row("exception_id", store.nextId(), "employee_id", e.employee_id,
                "employee_name", e.employee_name, "exception_type", type, "sign_id", signId, "sign_date", signTime,
                "processing_state", "UNTREATED", "check_status", null, "starttime", signTime));
    }

    /** The punches of the employee's day ("yyyy-MM-dd"), oldest first. */
    private List<Map<String, Object>> punches(int employeeId, String day) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> sign : table("sign")) {
            if (Objects.equals(sign.get("employee_id"), employeeId) && String.valueOf(sign.get("sign_time")).startsWith(day)) {
                list.add(sign);
            }
        }
        list.sort(Comparator.comparing(s -> String.valueOf(s.get("sign_time"))));
        return list;
    }

    /** The punches of the day with the sign_id, oldest first. */
    static List<Map<String, Object>> punchesOfSign(Store store, int employeeId, int signId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> sign : store.table("sign")) {
            if (Objects.equals(sign.get("employee_id"), employeeId) && Objects.equals(sign.get("sign_id"), signId)) {
                list.add(sign);
            }
        }
        list.sort(Comparator.comparing(s -> String.valueOf(s.get("sign_time"))));
        return list;
    }

    /** A punch as the app's SignListResult.ResultBean: {sign_id, signList}. */
    private static Map<String, Object> signBean(Map<String, Object> sign) {
        return Store.row("sign_id", sign.get("sign_id"), "signList", sign);
    }

    /** The day's punches of the asked type (checkTimeType), latest first; FAIL when there is none. */
    private Object findSignListStaus(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        LocalDateTime time = parseTime(request.param("sign_time"));
        String type = request.param("checkTimeType");
        String day = (time == null ? store.now() : time).toLocalDate().format(Store.DAY);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> sign : punches(employeeId, day)) {
            if (Objects.equals(sign.get("checkTimeType"), type)) {
                result.add(0, signBean(sign));
            }
        }
        return result.isEmpty() ? fail("暂无考勤记录") : ok(result, "查询成功");
    }

    /** After a sign-out: today's hours between the first and the last punch, and the open exceptions. */
    private Object checkEmpWorkTime(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> today = punches(employeeId, store.now().toLocalDate().format(Store.DAY));
        if (today.isEmpty()) {
            return fail("今日暂无打卡记录");
        }
        LocalDateTime first = parseTime((String) today.get(0).get("sign_time"));
        LocalDateTime last = parseTime((String) today.get(today.size() - 1).get("sign_time"));
        long minutes = Duration.between(first, last).toMinutes();
        String msg = "今日工作" + (minutes / 60) + "小时" + (minutes % 60) + "分钟，辛苦了";
        return ok(Store.row("msg", msg, "myTaskCount", String.valueOf(untreated(employeeId))), "查询成功");
    }

    private int untreated(int employeeId) {
        int n = 0;
        for (Map<String, Object> row : table("exception")) {
            if (Objects.equals(row.get("employee_id"), employeeId) && "UNTREATED".equals(row.get("processing_state"))) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- attendance records

    /**
     * One entry per day of the month with punches: status "1" when every punch was in time and in
     * range and (before today) every sign of the shift was made, else "2"; sign_type is the type
     * of the day's last punch.
     */
    private Object findMouthSignDaily(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        LocalDate date = parseDay(request.param("sign_date"));
        if (date == null) {
            return fail("日期格式不正确");
        }
        String month = date.format(Store.DAY).substring(0, 8);
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        List<Map<String, Object>> signs = new ArrayList<>(table("sign"));
        signs.sort(Comparator.comparing(s -> String.valueOf(s.get("sign_time"))));
        for (Map<String, Object> sign : signs) {
            String time = String.valueOf(sign.get("sign_time"));
            if (Objects.equals(sign.get("employee_id"), e.employee_id) && time.startsWith(month)) {
                days.computeIfAbsent(time.substring(0, 10), k -> new ArrayList<>()).add(sign);
            }
        }
        String today = store.now().toLocalDate().format(Store.DAY);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
            List<Map<String, Object>> list = day.getValue();
            boolean normal = true;
            List<String> types = new ArrayList<>();
            for (Map<String, Object> sign : list) {
                normal &= "1".equals(sign.get("isTimeRange")) && "1".equals(sign.get("isMapRange"));
                types.add(String.valueOf(sign.get("checkTimeType")));
            }
            if (e.workShift != null && day.getKey().compareTo(today) < 0) {
                for (WorkShiftRel rel : e.workShift.workShiftRelList()) {
                    normal &= types.contains(rel.sign_time_type());
                }
            }
            Map<String, Object> last = list.get(list.size() - 1);
            result.add(Store.row("sign_id", last.get("sign_id"), "sign_date", day.getKey(),
                    "status", normal ? "1" : "2", "sign_type", last.get("checkTimeType")));
        }
        return ok(result, "查询成功");
    }

    private Object findMouthSignDailyDetias(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        LocalDate date = parseDay(request.param("sign_date"));
        if (date == null) {
            return fail("日期格式不正确");
        }
        List<Map<String, Object>> all = punches(employeeId, date.format(Store.DAY));
        return ok(Store.row("signListCount", all.size(), "list", page(all, request.intParam("page"), SIGN_PAGE)), "查询成功");
    }

    // ---------------------------------------------------------------- clock-in locations

    private Object setupDefaultLocation(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        int locationId = request.intParam("sign_location_id");
        if (e.signLocationList == null || e.signLocationList.stream().noneMatch(l -> l.sign_location_id() == locationId)) {
            return fail("该打卡地址不存在");
        }
        e.sign_location_id = locationId;
        return ok(null, "默认打卡地址设置成功");
    }

    private Object addSignLoactionApply(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        String name = request.param("location_name");
        if (name == null || name.isBlank()) {
            return fail("打卡地址名称不能为空");
        }
        table("signLocationApply").add(Store.row("apply_id", store.nextId(), "employee_id", e.employee_id,
                "company_id", e.company_id, "latitude", request.doubleParam("latitude"),
                "longitude", request.doubleParam("longitude"), "location_name", name, "reason", request.param("reason"),
                "check_status", 0, "create_time", store.now().format(Store.DAY_TIME)));
        return ok(null, "新增打卡地址申请已提交，请等待审核");
    }

    // ---------------------------------------------------------------- popup adverts, location upload

    private Object closedPopupPicture(Request request) {
        int employeeId = request.intParam("employee_id");
        int picId = request.intParam("picId");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        table("popupClosed").add(Store.row("employee_id", employeeId, "picId", picId));
        return ok(null, "关闭成功");
    }

    /** A monitored employee's position (the Monitor body), kept as sent. */
    private Object getCurrentLocation(Request request) {
        int employeeId = request.intParam("employeeId");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : List.of("employeeId", "latitude", "longitude", "standardLatitude", "standardLongitude",
                "devNo", "devType", "isInRange", "mobile")) {
            row.put(key, request.param(key));
        }
        row.put("time", store.now().format(Store.DAY_TIME));
        table("location").add(row);
        return ok(null, "上报成功");
    }

    // ---------------------------------------------------------------- devices

    /** The company's managers (roleGrade "1"), who approve device changes. */
    private Object findDevnoCheckEmpId(Request request) {
        int companyId = request.intParam("companyId");
        if (!store.companies.containsKey(companyId)) {
            return fail("企业不存在");
        }
        return ok(managers(companyId, 0), "查询成功");
    }

    private List<Map<String, Object>> managers(int companyId, int except) {
        List<Map<String, Object>> list = new ArrayList<>();
        store.employees.values().stream()
                .filter(m -> m.company_id == companyId && "1".equals(m.roleGrade) && m.employee_id != except)
                .sorted(Comparator.comparingInt(m -> m.employee_id))
                .forEach(m -> list.add(Store.row("employee_id", m.employee_id, "employee_name", m.employee_name,
                        "employee_pic", m.employee_pic, "mobile", m.mobile)));
        return list;
    }

    private Object addEmpDevnoBill(Request request) {
        Employee e = store.employees.get(request.intParam("employeeId"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        String devno = request.param("devno");
        if (devno == null || devno.isBlank()) {
            return fail("设备号不能为空");
        }
        if (devno.equals(boundDevno(e.employee_id))) {
            return fail("该设备已是您的打卡设备");
        }
        Employee checker = store.employees.get(request.intParam("checkEmpId"));
        if (checker == null || checker.company_id != e.company_id || !"1".equals(checker.roleGrade)) {
            return fail("审批人不存在");
        }
        table("devnoBill").add(Store.row("bill_id", store.nextId(), "employee_id", e.employee_id, "devNo", devno,
                "remark", request.param("remark"), "checkEmpId", checker.employee_id, "checkStateName", "待审核",
                "checkDatetime", "", "createDatetime", store.now().format(Store.DAY_TIME)));
        return ok(null, "申请已提交，请等待审核");
    }

    private Object findCurrentEmpDevno(Request request) {
        int employeeId = request.intParam("employeeId");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        String devno = boundDevno(employeeId);
        return ok(Store.row("devno", devno), devno == null ? "暂未绑定打卡设备" : "查询成功");
    }

    /** The employee's device applications, newest first. */
    private Object getEmpDevnoBillList(Request request) {
        int employeeId = request.intParam("employeeId");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> bills = new ArrayList<>();
        for (Map<String, Object> bill : table("devnoBill")) {
            if (Objects.equals(bill.get("employee_id"), employeeId)) {
                bills.add(0, bill);
            }
        }
        return ok(Store.row("list", page(bills, request.intParam("page"), PAGE)), "查询成功");
    }

    /** Each device the employee has clocked in with, with its punch times and whether it is the bound one. */
    private Object findEmpDevnoList(Request request) {
        int employeeId = request.intParam("employeeId");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        String bound = boundDevno(employeeId);
        Map<String, List<Map<String, Object>>> devices = new LinkedHashMap<>();
        for (Map<String, Object> sign : table("sign")) {
            if (Objects.equals(sign.get("employee_id"), employeeId)) {
                devices.computeIfAbsent(String.valueOf(sign.get("dev_no")), k -> new ArrayList<>())
                        .add(Store.row("sign_time", sign.get("sign_time")));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> d : devices.entrySet()) {
            list.add(Store.row("devno", d.getKey(), "bindDevo", d.getKey().equals(bound), "detailList", d.getValue()));
        }
        return ok(Store.row("list", page(list, request.intParam("page"), PAGE)), "查询成功");
    }

    // ---------------------------------------------------------------- exceptions and appeals

    /** The employee's exceptions, newest first; aplyCount counts those appealed (in approval). */
    private Object checkMyException(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        int applied = 0;
        for (Map<String, Object> row : table("exception")) {
            if (Objects.equals(row.get("employee_id"), employeeId)) {
                mine.add(0, row);
                applied += "PROCESSING".equals(row.get("processing_state")) ? 1 : 0;
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : page(mine, request.intParam("page"), PAGE)) {
            list.add(Store.row("exception_id", row.get("exception_id"), "exception_type", row.get("exception_type"),
                    "sign_date", row.get("sign_date") != null ? row.get("sign_date") : row.get("starttime"),
                    "processing_state", row.get("processing_state"),
                    "sign_id", row.get("sign_id")));
        }
        return ok(Store.row("aplyCount", applied, "exceptionCount", mine.size(), "list", list), "查询成功");
    }

    /**
     * An untreated exception answers with the punches of its day (SignListResult); one that was
     * appealed answers with the appeal (ExceptionDetailResult).
     */
    private Object checkExceptionDetails(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        if ("UNTREATED".equals(request.param("processing_state"))) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sign : punchesOfSign(store, employeeId, request.intParam("sign_id"))) {
                list.add(signBean(sign));
            }
            return ok(list, "查询成功");
        }
        Map<String, Object> row = exception(request.intParam("exception_id"));
        if (row == null || !Objects.equals(row.get("employee_id"), employeeId)) {
            return fail("异常记录不存在");
        }
        return ok(Store.row("sign_id", row.get("sign_id"), "exception_type", row.get("exception_type"),
                "starttime", row.get("starttime"), "endtime", row.get("endtime"), "duration", row.get("duration"),
                "reason", row.get("reason"), "check_status", row.get("check_status")), "查询成功");
    }

    private Map<String, Object> exception(int exceptionId) {
        for (Map<String, Object> row : table("exception")) {
            if (Objects.equals(row.get("exception_id"), exceptionId)) {
                return row;
            }
        }
        return null;
    }

    /** The approvers an employee may choose: the managers of the company, the employee left out. */
    private Object approvers(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> list = managers(e.company_id, e.employee_id);
        return list.isEmpty() ? fail("未找到审批人") : ok(list, "查询成功");
    }

    // ---------------------------------------------------------------- helpers

    private List<Map<String, Object>> table(String name) {
        return store.table(name);
    }

    /** Page n (from 1) of the list, size rows to a page. */
    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    /** "yyyy-MM-dd HH:mm[:ss]", or null. */
    private static LocalDateTime parseTime(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        String t = text.trim();
        try {
            return LocalDateTime.parse(t.length() == 16 ? t + ":00" : t, Store.DAY_TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The day of "yyyy-M-d" with or without a time after it, or null. */
    private static LocalDate parseDay(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        String[] parts = text.trim().split(" ")[0].split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
