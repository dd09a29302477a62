/*
 * Part of the stand-in for the app's back end (not served here): fees, reimbursements and the
 * wallet, i.e. the fee application types and forms (other, business entertainment, travel), the
 * approvers a form may choose, reimbursements with their item lists (the current module and the
 * older one), their approval chains and the printable reimbursement form, and the wallet with its
 * bound Alipay / WeChat accounts, withdrawals and bills.
 *
 * Tables (rows keyed by the app's field names):
 *   costOther       cost_other_id, employee_id, doc_number, purpose, remark, money, checker, applytime, pics
 *   costEtertain    cost_etertain_id, employee_id, doc_number, entertain_guests, guest_position,
 *                   entertain_company, entertain_type, entertain_type_value, accompany_emp, remark,
 *                   reason, money, checker, applytime, pics
 *   costTravel      cost_travel_id, employee_id, doc_number, travel_place, begin_time, end_time,
 *                   cost_type, cost_type_value, reason, remark, money, checker, applytime, pics
 *   reimburseNew    reimbursement_new_id, employee_id, doc_number, project, cost_doc_number, pre_loan,
 *                   refund, actual_payment, remark, company_money_sum, personal_money_sum, checker,
 *                   applytime, detailList (item rows), pics
 *   reimbursement   (older module) reimbursement_id, employee_id, employee_name, reimbursement_name,
 *                   reimbursement_type, reimbursement_type_CN, reimbursement_time, reimbursement_amount,
 *                   purpose, remark, checker, doc_number, applytime, pics
 * Each request carries check_status (a CheckStatusEnum name) and joins the approval chain of
 * ApprovalRoutes.file under its workflow (WorkFlowType name: COSTOTHER, COSTETERTAIN, COSTTRAVEL,
 * REIMBURSE_NEW, REIMBURSE); ApprovalRoutes serves the chain (curApprovalNew) and moves it and the
 * request's check_status on (doMyApproval).
 *   wallet          employee_id, balance, alipay / wechat (bound account or null), alipay_name,
 *                   alipay_mobile, wechat_name, wechat_mobile
 *   drawCash        draw_cash_id, employee_id, pay_way (支付宝 / 微信), account, cash, reason, status,
 *                   create_time
 *   bill            bill_id, employee_id, bill_type, money_change, create_time
 * pics are paths of the uploaded photos under the server root; the app gets them as full URLs.
 */
package com.dorvalix.outsource.server;

import static com.dorvalix.outsource.server.ServerStandIn.error;
import static com.dorvalix.outsource.server.ServerStandIn.fail;
import static com.dorvalix.outsource.server.ServerStandIn.ok;

import com.dorvalix.outsource.server.Store.Employee;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import javax.imageio.ImageIO;

/**
 * Registers request handlers in a shared route map and answers them from the in-memory Store
 * tables, and on construction seeds one employee's travel fee, reimbursements and wallet. Each
 * submission checks the applicant, turns each failed field check into a "!message" value, and
 * requires every checker id to name one of the applicant's fellow managers, once each. It then
 * numbers the row from store.nextId() and files it with ApprovalRoutes before adding it to its
 * table, so a filing failure throws and adds no row. Lists sort newest first, then by id, in pages
 * of ten. Wallets start empty at zero, and each withdrawal debits the balance and adds matching
 * drawCash and bill rows.
 */
final class FeeRoutes {

    private static final String NO_EMPLOYEE = "员工不存在";
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DOC_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    /** The fee application types (FeeTypeResult: enDes is the fee enum, chDes the WorkFlowType's name). */
    static final List<Map<String, Object>> FEE_TYPES = List.of(
            Store.row("enDes", "COST_OTHER", "chDes", "其他费用申请"),
            Store.row("enDes", "COST_ETERTAIN", "chDes", "业务招待费用申请"),
            Store.row("enDes", "COST_TRAVEL", "chDes", "出差费用申请"));
    /** Ways of entertaining; OTHETWISE is the one the form asks a remark for. */
    static final List<Map<String, Object>> ENTERTAIN_TYPES = List.of(
            Store.row("enDes", "DINNER", "chDes", "宴请"),
            Store.row("enDes", "GIFT", "chDes", "礼品"),
            Store.row("enDes", "OTHETWISE", "chDes", "其他"));
    static final List<Map<String, Object>> TRAVEL_COST_TYPES = List.of(
            Store.row("enDes", "TRAFFIC", "chDes", "交通费"),
            Store.row("enDes", "HOTEL", "chDes", "住宿费"),
            Store.row("enDes", "SUBSIDY", "chDes", "出差补贴"));
    static final List<Map<String, Object>> REIMBURSE_TYPES = List.of(
            Store.row("enDes", "TRAFFIC", "chDes", "交通费"),
            Store.row("enDes", "HOTEL", "chDes", "住宿费"),
            Store.row("enDes", "MEAL", "chDes", "餐费"),
            Store.row("enDes", "OFFICE", "chDes", "办公用品"));
    /** Types of the older reimbursement module; 预借款 relabels its amount field. */
    static final List<Map<String, Object>> OLD_REIMBURSE_TYPES = List.of(
            Store.row("enDes", "TRAFFIC", "chDes", "交通费"),
            Store.row("enDes", "MEAL", "chDes", "餐费"),
            Store.row("enDes", "OFFICE", "chDes", "办公用品"),
            Store.row("enDes", "BORROW", "chDes", "预借款"));

    /** One kind of fee application: its table, id column, workflow, fee enum and detail key. */
    private record Fee(String table, String idKey, String workflowType, String feeEnum, String detailKey,
                       String docPrefix, String typeName) {
    }

    private static final Fee OTHER = new Fee("costOther", "cost_other_id", "COSTOTHER", "COST_OTHER", "costOther",
            "QT", "其他费用申请");
    private static final Fee ENTERTAIN = new Fee("costEtertain", "cost_etertain_id", "COSTETERTAIN", "COST_ETERTAIN",
            "costEtertain", "ZD", "业务招待费用申请");
    private static final Fee TRAVEL = new Fee("costTravel", "cost_travel_id", "COSTTRAVEL", "COST_TRAVEL", "costTravel",
            "CL", "出差费用申请");
    private static final Fee REIMBURSE_NEW = new Fee("reimburseNew", "reimbursement_new_id", "REIMBURSE_NEW",
            "REIMBURSE_NEW", "reimbursementNew", "BX", "报销申请");
    private static final Fee REIMBURSE = new Fee("reimbursement", "reimbursement_id", "REIMBURSE", "REIMBURSE",
            "reimbursement", "RB", "报销");
    private static final List<Fee> FEES = List.of(OTHER, ENTERTAIN, TRAVEL);
    private static final List<Fee> ALL = List.of(OTHER, ENTERTAIN, TRAVEL, REIMBURSE_NEW, REIMBURSE);

    private final ServerStandIn server;
    private final Store store;

    FeeRoutes(ServerStandIn server) {
        this.server = server;
        this.store = server.store();
        seed();
    }

    void install(Map<String, Function<Request, Object>> routes) {
        routes.put("showFeeApplyType", r -> ok(FEE_TYPES, "查询成功"));
        routes.put("showEntertainType", r -> ok(ENTERTAIN_TYPES, "查询成功"));
        routes.put("showCostTravel", r -> ok(TRAVEL_COST_TYPES, "查询成功"));
        routes.put("checkReimbursementType", r -> ok(REIMBURSE_TYPES, "查询成功"));
        routes.put("showReimbursement", r -> ok(OLD_REIMBURSE_TYPES, "查询成功"));
        routes.put("checkSpendingApprover", this::checkApprover);
        routes.put("checkReimbursementApprover", this::checkApprover);
        // The overtime form asks this one too (ClockRoutes); both answer the same managers.
        routes.putIfAbsent("checkReimApprover", this::checkApprover);
        routes.put("addCostOther", this::addCostOther);
        routes.put("addCostEtertain", this::addCostEtertain);
        routes.put("addCostTravel", this::addCostTravel);
        routes.put("myAllFeeApply", this::myAllFeeApply);
        routes.put("myFeeApplyDetail", this::myFeeApplyDetail);
        routes.put("saveReimburse", this::saveReimburse);
        routes.put("myAllReimburse", this::myAllReimburse);
        routes.put("showReimburseDetail", this::showReimburseDetail);
        routes.put("addReimbursement", this::addReimbursement);
        routes.put("myReimbursement", this::myReimbursement);
        routes.put("reimbursementDetails", this::reimbursementDetails);
        routes.put("getBalanceByEmployeeId", this::getBalanceByEmployeeId);
        routes.put("addAccount", r -> bindAccount(r, false));
        routes.put("updateAccount", r -> bindAccount(r, true));
        routes.put("addDrawCash", this::addDrawCash);
        routes.put("getDrawCashInfByEmployeeId", this::getDrawCashInfByEmployeeId);
        routes.put("getBillRecordInfByEmployeeId", this::getBillRecordInfByEmployeeId);
        // A shared path: this area answers for its own share type and hands the rest on to
        // whatever route was there before.
        Function<Request, Object> share = routes.get("breadtreeShare");
        routes.put("breadtreeShare", r -> "REIMBURSE".equals(r.param("shareType")) ? reimburseForm(r)
                : share != null ? share.apply(r) : error("not served by the stand-in: breadtreeShare"));
    }

    // ---------------------------------------------------------------- approvers and approvals

    /** Who may approve the employee's fees: the other managers (roleGrade 1) of the company. */
    private List<Map<String, Object>> approvers(Employee e) {
        List<Employee> all = new ArrayList<>(store.employees.values());
        all.sort(Comparator.comparingInt(m -> m.employee_id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Employee m : all) {
            if (m.company_id != 0 && m.company_id == e.company_id && m.employee_id != e.employee_id
                    && "1".equals(m.roleGrade)) {
                list.add(Store.row("employee_id", m.employee_id, "employee_name", m.employee_name,
                        "employee_pic", m.employee_pic, "mobile", m.mobile));
            }
        }
        return list;
    }

    private Object checkApprover(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> list = approvers(e);
        if (list.isEmpty()) {
            return fail("暂无可选的审批人，请联系管理员");
        }
        return ok(list, "查询成功");
    }

    /** Whether the checker string ("1002|1003") names approvers the employee may choose, each once. */
    private boolean approvable(Employee e, String checker) {
        if (checker == null || checker.isBlank()) {
            return false;
        }
        List<String> allowed = new ArrayList<>();
        for (Map<String, Object> a : approvers(e)) {
            allowed.add(String.valueOf(a.get("employee_id")));
        }
        List<String> ids = new ArrayList<>();
        for (String part : checker.split("\\|")) {
            String id = part.trim();
            if (!allowed.contains(id) || ids.contains(id)) {
                return false;
            }
            ids.add(id);
        }
        return true;
    }

    /** Files the new request into the approval chain of its workflow, waiting for its first approver. */
    private void file(Fee fee, Map<String, Object> row) {
        row.put("check_status", "PENDING");
        String wrong = ApprovalRoutes.file(store, fee.workflowType(), fee.table(), fee.idKey(), row);
        if (wrong != null) {
            throw new IllegalStateException(wrong);
        }
    }

    /** The request's CheckStatusEnum name. */
    private static String status(Map<String, Object> row) {
        Object status = row.get("check_status");
        return status == null ? "PENDING" : String.valueOf(status);
    }

    private static String statusName(String status) {
        return switch (status) {
            case "APPROVAL" -> "审批中";
            case "APPROVEL_PASS" -> "已通过";
            case "APPROVAL_REJECT" -> "已驳回";
            case "PAYMENT" -> "已打款";
            default -> "待审批";
        };
    }

    private static Fee fee(String workflowTypeOrEnum) {
        for (Fee fee : ALL) {
            if (fee.workflowType().equals(workflowTypeOrEnum) || fee.feeEnum().equals(workflowTypeOrEnum)) {
                return fee;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- fee applications

    private Map<String, Object> row(Fee fee, int id) {
        for (Map<String, Object> row : store.table(fee.table())) {
            if (Objects.equals(row.get(fee.idKey()), id)) {
                return row;
            }
        }
        return null;
    }

    private static String text(Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value.trim();
    }

    /** A money field rounded to two places; null when it is missing or not a number. */
    private static Double money(Request request, String name) {
        try {
            String value = text(request, name);
            return value.isEmpty() ? null : new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** Keeps the photo parts of the request under upload/fee/; returns their paths. */
    private List<String> savePics(Request request, int id) {
        List<String> pics = new ArrayList<>();
        for (Request.Part part : request.files()) {
            if (part.bytes().length > 0) {
                String path = "upload/fee/" + id + "/" + (pics.size() + 1) + "_" + part.filename();
                store.files.put(path, part.bytes());
                pics.add(path);
            }
        }
        return pics;
    }

    private List<String> urls(Map<String, Object> row) {
        List<String> urls = new ArrayList<>();
        Object pics = row.get("pics");
        if (pics instanceof List<?> list) {
            for (Object path : list) {
                urls.add(server.baseUrl() + path);
            }
        }
        return urls;
    }

    /**
     * Checks what every form sends (the applicant, the fields in their order: a "!message" value
     * is a failed check, the approvers), then stores the new row with its approval chain.
     */
    private Object submit(Fee fee, Request request, Map<String, Object> fields) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            if (field.getValue() instanceof String value && value.startsWith("!")) {
                return fail(value.substring(1));
            }
        }
        if (!approvable(e, request.param("checker"))) {
            return fail("获取审批人信息失败");
        }
        int id = store.nextId();
        LocalDateTime now = store.now();
        Map<String, Object> row = Store.row(fee.idKey(), id, "employee_id", e.employee_id,
                "doc_number", fee.docPrefix() + now.format(DOC_DAY) + id);
        row.putAll(fields);
        row.put("checker", request.param("checker"));
        row.put("applytime", now.format(Store.DAY_TIME));
        row.put("pics", savePics(request, id));
        file(fee, row);
        store.table(fee.table()).add(row);
        return ok(null, "提交成功，请等待审批");
    }

    /** A money field, or "!message" when it is empty (or, with a zero message, not above 0). */
    private static Object amount(Request request, String name, String empty, String zero) {
        Double money = money(request, name);
        return money == null ? "!" + empty : zero != null && money <= 0 ? "!" + zero : money;
    }

    /** A required text field, or "!message" when it is empty. */
    private static String required(Request request, String name, String message) {
        String value = text(request, name);
        return value.isEmpty() ? "!" + message : value;
    }

    /** The chDes of a type's enDes, or "!message" when the type is unknown. */
    private static String typeName(List<Map<String, Object>> types, String enDes, String message) {
        for (Map<String, Object> type : types) {
            if (type.get("enDes").equals(enDes)) {
                return (String) type.get("chDes");
            }
        }
        return "!" + message;
    }

    private Object addCostOther(Request request) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("purpose", required(request, "purpose", "用途不能为空"));
        fields.put("remark", text(request, "remark"));
        fields.put("money", amount(request, "money", "金额不能为空", "金额不能为0"));
        return submit(OTHER, request, fields);
    }

    private Object addCostEtertain(Request request) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("entertain_guests", required(request, "entertain_guests", "招待对象不能为空"));
        fields.put("guest_position", required(request, "guest_position", "招待对象职务不能为空"));
        fields.put("entertain_company", required(request, "entertain_company", "招待对公司名称不能为空"));
        String type = text(request, "entertain_type");
        fields.put("entertain_type", type);
        fields.put("entertain_type_value", typeName(ENTERTAIN_TYPES, type, "招待方式不能为空"));
        fields.put("remark", "OTHETWISE".equals(type) ? required(request, "remark", "说明不能为空") : text(request, "remark"));
        fields.put("reason", required(request, "reason", "事由不能为空"));
        fields.put("accompany_emp", text(request, "accompany_emp"));
        fields.put("money", amount(request, "money", "金额不能为空", "金额不能为0"));
        return submit(ENTERTAIN, request, fields);
    }

    private Object addCostTravel(Request request) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("travel_place", required(request, "travel_place", "出差地点不能为空"));
        String type = text(request, "cost_type");
        fields.put("cost_type", type);
        fields.put("cost_type_value", typeName(TRAVEL_COST_TYPES, type, "费用情况不能为空"));
        fields.put("reason", required(request, "reason", "事由不能为空"));
        fields.put("remark", text(request, "remark"));
        LocalDateTime begin = time(text(request, "begin_time"));
        LocalDateTime end = time(text(request, "end_time"));
        fields.put("begin_time", begin == null ? "!开始时间不能为空" : begin.format(Store.DAY_TIME));
        fields.put("end_time", end == null ? "!结束时间不能为空"
                : !end.isAfter(begin == null ? end : begin) ? "!出差结束时间必须大于开始时间" : end.format(Store.DAY_TIME));
        fields.put("money", amount(request, "money", "金额不能为空", "金额不能为0"));
        return submit(TRAVEL, request, fields);
    }

    private static LocalDateTime time(String value) {
        try {
            return LocalDateTime.parse(value, Store.DAY_TIME);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    /** The employee's rows of the given kinds, newest first. */
    private List<Map<String, Object>> rowsOf(int employeeId, List<Fee> fees) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Fee fee : fees) {
            for (Map<String, Object> row : store.table(fee.table())) {
                if (Objects.equals(row.get("employee_id"), employeeId)) {
                    rows.add(row);
                }
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("applytime"))
                .thenComparing(row -> (Integer) row.get(feeOf(row).idKey())).reversed());
        return rows;
    }

    private static Fee feeOf(Map<String, Object> row) {
        for (Fee fee : ALL) {
            if (row.containsKey(fee.idKey())) {
                return fee;
            }
        }
        throw new IllegalStateException("not a fee row: " + row);
    }

    private static <T> List<T> page(List<T> rows, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()));
    }

    /** MyFeeApplyVo of a fee or reimbursement row. */
    private Map<String, Object> applyVo(Map<String, Object> row, Object money) {
        Fee fee = feeOf(row);
        int id = (Integer) row.get(fee.idKey());
        return Store.row("primaryKey_id", id, "feeApplyType_enum", fee.typeName(), "doc_number", row.get("doc_number"),
                "money", money, "applytime", row.get("applytime"), "check_status", statusName(status(row)),
                "fee_enum", fee.feeEnum());
    }

    private Object myAllFeeApply(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> rows = rowsOf(employeeId, FEES);
        List<Map<String, Object>> feeList = new ArrayList<>();
        for (Map<String, Object> row : page(rows, request.intParam("page"))) {
            feeList.add(applyVo(row, row.get("money")));
        }
        return ok(Store.row("feeCount", rows.size(), "feeList", feeList), "查询成功");
    }

    /** A row as the app's model reads it: without the stored photo paths, with its check status. */
    private Map<String, Object> model(Map<String, Object> row) {
        Map<String, Object> model = new LinkedHashMap<>(row);
        model.remove("pics");
        model.put("check_status", status(row));
        // The applicant, whom the approver's detail screen names.
        Object employeeId = row.get("employee_id");
        Employee applicant = employeeId instanceof Number ? store.employees.get(((Number) employeeId).intValue()) : null;
        if (applicant != null) {
            model.put("employee", Store.row("employee_id", applicant.employee_id,
                    "employee_name", applicant.employee_name, "department_name", applicant.department_name));
        }
        return model;
    }

    private Object myFeeApplyDetail(Request request) {
        Fee fee = fee(request.param("fee_enum"));
        Map<String, Object> row = fee == null || !FEES.contains(fee) ? null : row(fee, request.intParam("primaryKey_id"));
        if (row == null) {
            return fail("申请不存在");
        }
        return ok(Store.row(fee.detailKey(), model(row), "urlList", urls(row)), "查询成功");
    }

    // ---------------------------------------------------------------- reimbursements

    private Object saveReimburse(Request request) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("project", required(request, "project", "申请ID/名称不能为空"));
        fields.put("cost_doc_number", required(request, "cost_doc_number", "费用申请单编号不能为空"));
        fields.put("pre_loan", amount(request, "pre_loan", "预借款不能为空", null));
        fields.put("refund", amount(request, "refund", "应退款不能为空", null));
        fields.put("remark", text(request, "remark"));
        fields.put("actual_payment", amount(request, "actual_payment", "公司应付报销款不能为空", null));
        List<Map<String, Object>> items = items(text(request, "detailListStr"));
        if (items == null || items.isEmpty()) {
            fields.put("detailList", items == null ? "!报销项目填写不完整" : "!您还没有添加项目");
            return submit(REIMBURSE_NEW, request, fields);
        }
        // The sums are the items' own, whatever the form sent.
        BigDecimal company = BigDecimal.ZERO;
        BigDecimal personal = BigDecimal.ZERO;
        for (Map<String, Object> item : items) {
            company = company.add(BigDecimal.valueOf((Double) item.get("company_money")));
            personal = personal.add(BigDecimal.valueOf((Double) item.get("personal_money")));
        }
        fields.put("company_money_sum", company.doubleValue());
        fields.put("personal_money_sum", personal.doubleValue());
        fields.put("detailList", items);
        Object reply = submit(REIMBURSE_NEW, request, fields);
        for (Map<String, Object> row : store.table(REIMBURSE_NEW.table())) {
            if (row.get("detailList") == items) {
                for (Map<String, Object> item : items) {
                    item.put("reimbursement_new_id", row.get("reimbursement_new_id"));
                }
            }
        }
        return reply;
    }

    /** The item rows of detailListStr (a JSON array of ReimbursementDetail); null when one is incomplete. */
    private List<Map<String, Object>> items(String json) {
        List<Map<String, Object>> items = new ArrayList<>();
        try {
            JsonElement parsed = JsonParser.parseString(json.isEmpty() ? "[]" : json);
            if (!parsed.isJsonArray()) {
                return null;
            }
            JsonArray array = parsed.getAsJsonArray();
            for (JsonElement element : array) {
                JsonObject o = element.getAsJsonObject();
                String type = o.has("reimburse_enumStr") ? o.get("reimburse_enumStr").getAsString().trim() : "";
                String item = o.has("reimbursement_item") ? o.get("reimbursement_item").getAsString().trim() : "";
                if (type.isEmpty() || item.isEmpty() || !o.has("company_money") || !o.has("personal_money")) {
                    return null;
                }
                items.add(Store.row("rel_reimbursement_id", store.nextId(), "reimbursement_new_id", 0,
                        "reimbursement_item", item, "company_money", o.get("company_money").getAsDouble(),
                        "personal_money", o.get("personal_money").getAsDouble(), "reimbursement_type", type,
                        "reimburse_enumStr", type));
            }
            return items;
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                 | NumberFormatException ex) {
            return null;
        }
    }

    private Object myAllReimburse(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> rows = rowsOf(employeeId, List.of(REIMBURSE_NEW));
        List<Map<String, Object>> feeList = new ArrayList<>();
        for (Map<String, Object> row : page(rows, request.intParam("page"))) {
            double total = BigDecimal.valueOf((Double) row.get("company_money_sum"))
                    .add(BigDecimal.valueOf((Double) row.get("personal_money_sum"))).doubleValue();
            feeList.add(applyVo(row, total));
        }
        return ok(Store.row("feeCount", rows.size(), "feeList", feeList), "查询成功");
    }

    /** The steps of a reimbursement shown on its progress strip. */
    private static List<String> statusList(String status) {
        return "APPROVAL_REJECT".equals(status) ? List.of("待审批", "审批中", "已驳回")
                : List.of("待审批", "审批中", "已通过", "已打款");
    }

    private Object showReimburseDetail(Request request) {
        Map<String, Object> row = row(REIMBURSE_NEW, request.intParam("reimbursement_new_id"));
        if (row == null) {
            return fail("报销单不存在");
        }
        Map<String, Object> model = model(row);
        return ok(Store.row("reimbursementNew", model, "urlList", urls(row),
                "statusList", statusList((String) model.get("check_status"))), "查询成功");
    }

    /** The printable reimbursement form (WebAct, 打印). */
    @SuppressWarnings("unchecked")
    private Object reimburseForm(Request request) {
        Map<String, Object> row = row(REIMBURSE_NEW, request.intParam("primaryKeyId"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>报销单</title></head><body>");
        if (row == null) {
            html.append("<p>报销单不存在</p>");
        } else {
            Employee e = store.employees.get((Integer) row.get("employee_id"));
            html.append("<h3>报销单</h3><table border=\"1\">")
                    .append(line("单号", row.get("doc_number")))
                    .append(line("申请人", e == null ? "" : e.employee_name + "（" + e.company_name + "）"))
                    .append(line("申请时间", row.get("applytime")))
                    .append(line("申请ID/名称", row.get("project")))
                    .append(line("费用申请单编号", row.get("cost_doc_number")))
                    .append("</table><table border=\"1\"><tr><th>报销类型</th><th>费用事由</th><th>公司支付</th><th>个人支付</th></tr>");
            for (Map<String, Object> item : (List<Map<String, Object>>) row.get("detailList")) {
                html.append("<tr><td>").append(escape(item.get("reimburse_enumStr"))).append("</td><td>")
                        .append(escape(item.get("reimbursement_item"))).append("</td><td>")
                        .append(yuan(item.get("company_money"))).append("</td><td>")
                        .append(yuan(item.get("personal_money"))).append("</td></tr>");
            }
            html.append("</table><table border=\"1\">")
                    .append(line("公司支付合计", yuan(row.get("company_money_sum"))))
                    .append(line("个人支付合计", yuan(row.get("personal_money_sum"))))
                    .append(line("预借款", yuan(row.get("pre_loan"))))
                    .append(line("应退款", yuan(row.get("refund"))))
                    .append(line("公司应付报销款", yuan(row.get("actual_payment"))))
                    .append(line("备注", row.get("remark")))
                    .append(line("审批状态", statusName(status(row))))
                    .append("</table>");
        }
        html.append("</body></html>");
        return new ServerStandIn.Page("text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String line(String name, Object value) {
        return "<tr><th>" + name + "</th><td>" + escape(value) + "</td></tr>";
    }

    private static String yuan(Object value) {
        return value == null ? "" : "¥ " + new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP);
    }

    private static String escape(Object value) {
        return value == null ? "" : String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- older reimbursement module

    private Map<String, Object> oldModel(Map<String, Object> row) {
        Map<String, Object> model = model(row);
        String status = (String) model.get("check_status");
        model.put("check_status_CN", statusName(status));
        model.put("statusList", statusList(status));
        return model;
    }

    private Object addReimbursement(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null) {
            return fail(NO_EMPLOYEE);
        }
        if (e.workShift == null || e.signLocationList == null) {
            return fail("暂未分配考勤班次,不能申请报销哦");
        }
        String name = text(request, "reimbursement_name");
        String type = text(request, "reimbursement_type");
        String typeName = typeName(OLD_REIMBURSE_TYPES, type, "请选择报销类型哦");
        LocalDateTime time = time(text(request, "reimbursement_time"));
        Double amount = money(request, "reimbursement_amount");
        if (name.isEmpty()) {
            return fail("请选择报销单位哦");
        }
        if (typeName.startsWith("!")) {
            return fail(typeName.substring(1));
        }
        if (time == null) {
            return fail("请选择报销时间哦");
        }
        if (amount == null || amount <= 0) {
            return fail("请输入报销金额哦");
        }
        if (text(request, "purpose").isEmpty()) {
            return fail("请输入报销用途");
        }
        if (!approvable(e, request.param("checker"))) {
            return fail("获取审批人信息失败");
        }
        int id = store.nextId();
        LocalDateTime now = store.now();
        Map<String, Object> row = Store.row("reimbursement_id", id, "employee_id", e.employee_id,
                "employee_name", text(request, "employee_name"), "reimbursement_name", name,
                "reimbursement_type", type, "reimbursement_type_CN", typeName,
                "reimbursement_time", time.format(Store.DAY_TIME),
                "reimbursement_amount", new BigDecimal(text(request, "reimbursement_amount")).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "purpose", text(request, "purpose"), "remark", text(request, "remark"),
                "checker", request.param("checker"), "doc_number", REIMBURSE.docPrefix() + now.format(DOC_DAY) + id,
                "applytime", now.format(Store.DAY_TIME), "pics", savePics(request, id));
        file(REIMBURSE, row);
        store.table(REIMBURSE.table()).add(row);
        return ok(null, "报销申请提交成功");
    }

    private Object myReimbursement(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> rows = rowsOf(employeeId, List.of(REIMBURSE));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : page(rows, request.intParam("page"))) {
            list.add(oldModel(row));
        }
        return ok(Store.row("rebCount", rows.size(), "list", list), "查询成功");
    }

    private Object reimbursementDetails(Request request) {
        Map<String, Object> row = row(REIMBURSE, request.intParam("reimbursement_id"));
        return row == null ? fail("报销单不存在") : ok(oldModel(row), "查询成功");
    }

    // ---------------------------------------------------------------- wallet

    private Map<String, Object> wallet(int employeeId) {
        for (Map<String, Object> row : store.table("wallet")) {
            if (Objects.equals(row.get("employee_id"), employeeId)) {
                return row;
            }
        }
        Map<String, Object> row = Store.row("employee_id", employeeId, "balance", 0.0, "alipay", null, "wechat", null);
        store.table("wallet").add(row);
        return row;
    }

    private Object getBalanceByEmployeeId(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        Map<String, Object> wallet = wallet(employeeId);
        return ok(Store.row("balance", wallet.get("balance"), "alipay", wallet.get("alipay"),
                "wechat", wallet.get("wechat")), "查询成功");
    }

    /** "alipay" / "wechat" for a PayWay name, else null. */
    private static String way(String payWay) {
        return "ALIPAY".equals(payWay) ? "alipay" : "WECHAT".equals(payWay) ? "wechat" : null;
    }

    private static String wayName(String way) {
        return "alipay".equals(way) ? "支付宝" : "微信";
    }

    private Object bindAccount(Request request, boolean change) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        String way = way(request.param("payWay"));
        String account = text(request, "account_code");
        String mobile = text(request, "mobile");
        if (way == null) {
            return fail("请选择提现方式");
        }
        if (account.isEmpty()) {
            return fail("账号不能为空");
        }
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        Map<String, Object> wallet = wallet(employeeId);
        boolean bound = wallet.get(way) != null;
        if (change && !bound) {
            return fail("您还没有绑定" + wayName(way) + "账号");
        }
        if (!change && bound) {
            return fail("已绑定" + wayName(way) + "账号，请修改绑定");
        }
        String wrong = store.useCode(mobile, "BIND_ACCOUNT", request.param("validateCode"));
        if (wrong != null) {
            return fail(wrong);
        }
        wallet.put(way, account);
        wallet.put(way + "_name", text(request, "account_name"));
        wallet.put(way + "_mobile", mobile);
        return ok(null, change ? "修改绑定成功" : "绑定成功");
    }

    private Object addDrawCash(Request request) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        String way = way(request.param("payWay"));
        Double cash = money(request, "cash");
        if (way == null) {
            return fail("请选择提现方式");
        }
        if (cash == null || cash <= 0) {
            return fail("提现金额不能为空或零，请重新输入");
        }
        Map<String, Object> wallet = wallet(employeeId);
        if (wallet.get(way) == null) {
            return fail("请先绑定" + wayName(way) + "账号");
        }
        BigDecimal balance = BigDecimal.valueOf(((Number) wallet.get("balance")).doubleValue());
        if (BigDecimal.valueOf(cash).compareTo(balance) > 0) {
            return fail("提现金额不能超过总金额");
        }
        wallet.put("balance", balance.subtract(BigDecimal.valueOf(cash)).doubleValue());
        String now = store.now().format(Store.DAY_TIME);
        store.table("drawCash").add(Store.row("draw_cash_id", store.nextId(), "employee_id", employeeId,
                "pay_way", wayName(way), "account", wallet.get(way), "cash", cash,
                "reason", "提现到" + wayName(way) + "账号 " + wallet.get(way), "status", "审核中", "create_time", now));
        store.table("bill").add(Store.row("bill_id", store.nextId(), "employee_id", employeeId, "bill_type", "提现",
                "money_change", -cash, "create_time", now));
        return ok(null, "提现申请已提交，请等待审核");
    }

    /** The employee's rows of a wallet table, newest first, as one page with the count. */
    private Object walletPage(Request request, String table, String idKey) {
        int employeeId = request.intParam("employee_id");
        if (!store.employees.containsKey(employeeId)) {
            return fail(NO_EMPLOYEE);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (Objects.equals(row.get("employee_id"), employeeId)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("create_time"))
                .thenComparing(row -> (Integer) row.get(idKey)).reversed());
        return ok(Store.row("count", rows.size(), "list", page(rows, request.intParam("page"))), "查询成功");
    }

    private Object getDrawCashInfByEmployeeId(Request request) {
        return walletPage(request, "drawCash", "draw_cash_id");
    }

    private Object getBillRecordInfByEmployeeId(Request request) {
        return walletPage(request, "bill", "bill_id");
    }

    // ---------------------------------------------------------------- seed

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A seeded request its (single) approver has passed, as doMyApproval leaves it. */
    private void passSeeded(Fee fee, Map<String, Object> row, String reply, LocalDateTime when) {
        for (Map<String, Object> step : store.table("approval")) {
            if (fee.workflowType().equals(step.get("workFlowType")) && Objects.equals(step.get("record_id"), row.get(fee.idKey()))) {
                step.put("check_status", 1);
                step.put("reply", reply);
                step.put("checktime", when.format(Store.DAY_TIME));
            }
        }
        row.put("check_status", "APPROVEL_PASS");
        row.put("reply", reply);
        row.put("checktime", when.format(Store.DAY_TIME));
    }

    private void seed() {
        LocalDateTime now = store.now();
        // The worker's travel fee, approved by the manager, with its ticket photo.
        int travel = store.nextId();
        String ticket = "upload/fee/" + travel + "/1_ticket.png";
        store.files.put(ticket, png(Color.decode("#6D4C41")));
        LocalDateTime applied = now.minusDays(6).withHour(9).withMinute(30).withSecond(0).withNano(0);
        Map<String, Object> travelRow = Store.row("cost_travel_id", travel, "employee_id", 1001,
                "doc_number", "CL" + applied.format(DOC_DAY) + travel, "travel_place", "杭州市西湖区",
                "begin_time", applied.plusDays(1).withHour(8).format(Store.DAY_TIME),
                "end_time", applied.plusDays(2).withHour(18).format(Store.DAY_TIME),
                "cost_type", "TRAFFIC", "cost_type_value", "交通费", "reason", "客户现场保洁验收",
                "remark", "往返高铁", "money", 860.0, "checker", "1002", "applytime", applied.format(Store.DAY_TIME),
                "pics", List.of(ticket));
        file(TRAVEL, travelRow);
        store.table(TRAVEL.table()).add(travelRow);
        passSeeded(TRAVEL, travelRow, "同意", applied.plusHours(3));

        // The worker's reimbursement of that trip, waiting for the manager.
        int reimburse = store.nextId();
        LocalDateTime reimbursed = now.minusDays(3).withHour(10).withMinute(0).withSecond(0).withNano(0);
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(Store.row("rel_reimbursement_id", store.nextId(), "reimbursement_new_id", reimburse,
                "reimbursement_item", "往返高铁票", "company_money", 300.0, "personal_money", 0.0,
                "reimbursement_type", "交通费", "reimburse_enumStr", "交通费"));
        items.add(Store.row("rel_reimbursement_id", store.nextId(), "reimbursement_new_id", reimburse,
                "reimbursement_item", "出差餐补", "company_money", 60.5, "personal_money", 20.0,
                "reimbursement_type", "餐费", "reimburse_enumStr", "餐费"));
        Map<String, Object> reimburseRow = Store.row("reimbursement_new_id", reimburse, "employee_id", 1001,
                "doc_number", "BX" + reimbursed.format(DOC_DAY) + reimburse, "project", "滨江项目保洁验收",
                "cost_doc_number", "CL" + applied.format(DOC_DAY) + travel, "pre_loan", 500.0, "refund", 139.5,
                "actual_payment", 360.5, "remark", "发票已交财务", "company_money_sum", 360.5,
                "personal_money_sum", 20.0, "checker", "1002", "applytime", reimbursed.format(Store.DAY_TIME),
                "detailList", items, "pics", List.of(ticket));
        file(REIMBURSE_NEW, reimburseRow);
        store.table(REIMBURSE_NEW.table()).add(reimburseRow);

        // A reimbursement of the older module, approved.
        int old = store.nextId();
        LocalDateTime oldApplied = now.minusDays(20).withHour(15).withMinute(0).withSecond(0).withNano(0);
        Map<String, Object> oldRow = Store.row("reimbursement_id", old, "employee_id", 1001,
                "employee_name", "张三", "reimbursement_name", "晨星物业服务有限公司", "reimbursement_type", "TRAFFIC",
                "reimbursement_type_CN", "交通费", "reimbursement_time", oldApplied.minusDays(1).format(Store.DAY_TIME),
                "reimbursement_amount", "128.50", "purpose", "打车去客户现场", "remark", "发票已交",
                "checker", "1002", "doc_number", "RB" + oldApplied.format(DOC_DAY) + old,
                "applytime", oldApplied.format(Store.DAY_TIME), "pics", List.of());
        file(REIMBURSE, oldRow);
        store.table(REIMBURSE.table()).add(oldRow);
        passSeeded(REIMBURSE, oldRow, "", oldApplied.plusDays(1));

        // The worker's wallet: activity and referral rewards, one withdrawal to the bound Alipay account.
        String earned = now.minusDays(30).withHour(12).withMinute(0).withSecond(0).withNano(0).format(Store.DAY_TIME);
        String rewarded = now.minusDays(15).withHour(12).withMinute(0).withSecond(0).withNano(0).format(Store.DAY_TIME);
        String drawn = now.minusDays(10).withHour(16).withMinute(20).withSecond(0).withNano(0).format(Store.DAY_TIME);
        store.table("wallet").add(Store.row("employee_id", 1001, "balance", 520.0, "alipay", "zhangsan@example.com",
                "alipay_name", "张三", "alipay_mobile", "13800000001", "wechat", null));
        store.table("bill").add(Store.row("bill_id", store.nextId(), "employee_id", 1001, "bill_type", "活动奖励",
                "money_change", 200.0, "create_time", earned));
        store.table("bill").add(Store.row("bill_id", store.nextId(), "employee_id", 1001, "bill_type", "内推奖励",
                "money_change", 420.0, "create_time", rewarded));
        store.table("drawCash").add(Store.row("draw_cash_id", store.nextId(), "employee_id", 1001, "pay_way", "支付宝",
                "account", "zhangsan@example.com", "cash", 100.0, "reason", "提现到支付宝账号 zhangsan@example.com",
                "status", "已到账", "create_time", drawn));
        store.table("bill").add(Store.row("bill_id", store.nextId(), "employee_id", 1001, "bill_type", "提现",
                "money_change", -100.0, "create_time", drawn));
    }
}
