/*
 * Part of the stand-in for the app's back end (not served here): what the app calls when its
 * main screens start, i.e. push channel binding, the latest app version, the server time, today's
 * sign-in state, the company's system parameters, popup pictures and the "mine" badge counts.
 */
package com.dorvalix.outsource.server;

import static com.dorvalix.outsource.server.ServerStandIn.fail;
import static com.dorvalix.outsource.server.ServerStandIn.ok;

import com.dorvalix.outsource.server.Store.Company;
import com.dorvalix.outsource.server.Store.Employee;
import com.dorvalix.outsource.server.Store.WorkShiftRel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

final class StartRoutes {

    private static final String NO_EMPLOYEE = "员工不存在";

    private final ServerStandIn server;
    private final Store store;

    StartRoutes(ServerStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    void install(Map<String, Function<Request, Object>> routes) {
        routes.put("bindChannel", this::bindChannel);
        routes.put("backEdition", this::backEdition);
        routes.put("getCurrentDateTime", this::getCurrentDateTime);
        routes.put("checkSignStaus", this::checkSignStaus);
        routes.put("getSystemParam", this::getSystemParam);
        routes.put("popupPictureList", this::popupPictureList);
        routes.put("checherAllCount", this::checherAllCount);
    }

    private Object bindChannel(Request request) {
        Employee e = store.employees.get(request.intParam("employeeId"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        e.channelId = request.param("channelId");
        e.deviceType = request.intParam("deviceType");
        return ok(null, "绑定成功");
    }

    private Object backEdition(Request request) {
        Map<String, Object> result = new LinkedHashMap<>(store.appVersion);
        result.put("downloadUrl", server.baseUrl() + "download/");
        return ok(result, "查询成功");
    }

    private Object getCurrentDateTime(Request request) {
        return ok(Store.row("dayTime", store.now().format(Store.DAY_TIME)), "查询成功");
    }

    private Object checkSignStaus(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        if (store.companies.get(e.company_id) == null || e.workShift == null || e.signLocationList == null) {
            return fail("暂未分配工作班次和打卡地点");
        }
        String today = store.now().format(Store.DAY);
        int signed = 0;
        for (Map<String, Object> sign : store.table("sign")) {
            if (Objects.equals(sign.get("employee_id"), e.employee_id)
                    && String.valueOf(sign.get("sign_time")).startsWith(today)) {
                signed++;
            }
        }
        // The next sign expected today follows the shift's order; after the last one it stays on it.
        List<WorkShiftRel> rels = e.workShift.workShiftRelList();
        String next = rels.get(Math.min(signed, rels.size() - 1)).sign_time_type();
        Map<String, Object> result = Store.row(
                "department_id", e.department_id,
                "parent_id", e.parent_id,
                "sign_time_type", next,
                "workShifts", e.workShift,
                "work_state", e.work_state,
                "check_status", 0,
                "how_many_sign", "今日已打卡" + signed + "次",
                "signLocations", e.signLocationList,
                "roleGrade", e.roleGrade,
                "autoApprover", e.autoApprover,
                "autoWorkOverTime", e.autoWorkOverTime,
                "is_Monitor", e.is_Monitor,
                "monitor_status", e.monitor_status);
        return ok(result, "查询成功");
    }

    private Object getSystemParam(Request request) {
        Company c = store.companies.get(request.intParam("company_id"));
        if (c == null) {
            return fail("企业不存在");
        }
        return ok(c.systemParam, "查询成功");
    }

    private Object popupPictureList(Request request) {
        int employeeId = request.intParam("employee_id");
        int companyId = request.intParam("company_id");
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (Map<String, Object> picture : store.table("popupPicture")) {
            if (Objects.equals(picture.get("company_id"), companyId) && !closed(employeeId, picture.get("advertisementId"))) {
                pictures.add(picture);
            }
        }
        return ok(Store.row("pictures", pictures), "查询成功");
    }

    private boolean closed(int employeeId, Object pictureId) {
        for (Map<String, Object> row : store.table("popupClosed")) {
            if (Objects.equals(row.get("employee_id"), employeeId) && Objects.equals(row.get("picId"), pictureId)) {
                return true;
            }
        }
        return false;
    }

    private Object checherAllCount(Request request) {
        int id = request.intParam("employee_id");
        if (!store.employees.containsKey(id)) {
            return fail(NO_EMPLOYEE);
        }
        int exceptCount = count("exception", "employee_id", id, "processing_state", "UNTREATED");
        int puchCount = count("push", "employee_id", id, "is_read", "1");
        int approvalCount = count("approval", "approver_id", id, "check_status", 0);
        return ok(Store.row("exceptCount", exceptCount, "puchCount", puchCount,
                "myTaskCount", exceptCount + puchCount + approvalCount, "approvalCount", approvalCount), "查询成功");
    }

    /** Rows of a table whose two columns hold the given values. */
    private int count(String table, String column, Object value, String column2, Object value2) {
        int n = 0;
        for (Map<String, Object> row : store.table(table)) {
            if (Objects.equals(row.get(column), value) && Objects.equals(row.get(column2), value2)) {
                n++;
            }
        }
        return n;
    }
}
