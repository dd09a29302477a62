/*
 * Part of the stand-in for the app's back end (not served here): everything the stand-in holds,
 * in memory, starting from a small seed. Field names of the classes below are the JSON names the
 * app's models read (their getters' names); transient fields are kept here and never sent.
 * Records submitted later are kept in named tables whose row keys are the app's field names too.
 */
package com.dorvalix.outsource.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class Store {

    /** Code types as the app sends them (the names of its CodeType enum). */
    public static final Set<String> CODE_TYPES = Set.of("REGISTER", "FIND_PASSWORD", "LOGIN_ONLY_MOBILE",
            "BIND_MOBILE", "BIND_ACCOUNT", "RESET_MOBILE");
    /** How long an SMS code stays usable. */
    public static final Duration CODE_LIFETIME = Duration.ofMinutes(5);
    public static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public record WorkShiftRel(int rel_shift_id, int work_shift_id, String sign_time_type, String sign_type,
                               String earliest_time, String standard_time, String latest_time, String is_enable) {
    }

    public record WorkShift(int work_shift_id, String shif_name, String remark, Double work_duration,
                            List<WorkShiftRel> workShiftRelList) {
    }

    public record SignLocation(int sign_location_id, String location_name, String latitude, String longitude) {
    }

    public record UserAppToken(int employee_id, String token) {
    }

    public record Code(String mobile, String codeType, String code, Instant issued) {
    }

    public static final class Company {
        public int company_id;
        public String company_name;
        /** Path of the logo under the server's root, as the app appends it to its API_IP. */
        public String LOGO;
        public WorkShift workShift;
        public List<SignLocation> signLocations = new ArrayList<>();
        /** getSystemParam's values; location is the sign-in radius in metres. */
        public Map<String, String> systemParam = new LinkedHashMap<>();
    }

    /** One employment: a mobile has one per company (or one with company_id 0 before joining one). */
    public static final class Employee {
        public int employee_id;
        public String employee_no;
        public String employee_name;
        public String mobile;
        public String sex;
        public String email;
        public String station;
        public int company_id;
        public String company_name;
        public int department_id;
        public String department_name;
        public int parent_id;
        public String parent_name;
        public String employee_pic;
        public int sign_location_id;
        public int monitor_status;
        public String roleGrade;
        public boolean is_one_company;
        public UserAppToken userAppToken;
        public WorkShift workShift;
        public List<SignLocation> signLocationList;
        public transient String work_state = "在职";
        public transient int is_Monitor = 1;
        public transient boolean autoApprover;
        public transient int autoWorkOverTime;
        public transient String channelId;
        public transient int deviceType;
    }

    /** A login: mobile and password, and the employment it is currently in. */
    public static final class Account {
        public String mobile;
        public String password;
        public String username;
        public int currentEmployeeId;
    }

    public final Map<Integer, Company> companies = new ConcurrentHashMap<>();
    public final Map<Integer, Employee> employees = new ConcurrentHashMap<>();
    /** Accounts by mobile. */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Social logins: "appMethod/openId" to the bound mobile. */
    public final Map<String, String> socialBindings = new ConcurrentHashMap<>();
    /** The last code sent, by "mobile/codeType". */
    public final Map<String, Code> codes = new ConcurrentHashMap<>();
    /** Every code sent, oldest first (the stand-in's SMS outbox). */
    public final List<Code> sentCodes = new CopyOnWriteArrayList<>();
    /** Issued tokens to employee ids. */
    public final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** Submitted and seeded records by table name; row keys are the app's field names. */
    public final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    /** Files served by GET under the server root, by path without the leading slash. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The last app version (backEdition). */
    public final Map<String, String> appVersion = new LinkedHashMap<>();

    /** When set (stand-alone run), each code is printed, as there is no SMS. */
    public volatile boolean printCodes;

    private final AtomicInteger ids = new AtomicInteger(5000);
    private final Random random = new Random();
    private volatile Clock clock = Clock.systemDefaultZone();

    public Store() {
        seed();
    }

    public void setClock(Clock clock) {
        this.clock = clock;
    }

    public LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /** A row from alternating keys and values. */
    public static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** Generates, keeps and "sends" a 6-digit code for the mobile and type. */
    public String issueCode(String mobile, String codeType) {
        String value = String.format("%06d", random.nextInt(1_000_000));
        Code code = new Code(mobile, codeType, value, Instant.now(clock));
        codes.put(mobile + "/" + codeType, code);
        sentCodes.add(code);
        if (printCodes) {
            System.out.println("SMS code for " + mobile + " (" + codeType + "): " + value);
        }
        return value;
    }

    /**
     * Checks a code against the last one sent to the mobile for the type. Null when it matches
     * and is fresh (it is then used up), else the message to show.
     */
    public String useCode(String mobile, String codeType, String value) {
        Code code = codes.get(mobile + "/" + codeType);
        if (code == null || value == null || !code.code().equals(value.trim())) {
            return "验证码错误";
        }
        if (Instant.now(clock).isAfter(code.issued().plus(CODE_LIFETIME))) {
            return "验证码已过期，请重新获取";
        }
        codes.remove(mobile + "/" + codeType);
        return null;
    }

    /** The last code sent to the mobile, whatever its type; null when none. */
    public String lastCode(String mobile) {
        for (int i = sentCodes.size() - 1; i >= 0; i--) {
            if (sentCodes.get(i).mobile().equals(mobile)) {
                return sentCodes.get(i).code();
            }
        }
        return null;
    }

    public List<Employee> employeesOf(String mobile) {
        List<Employee> list = new ArrayList<>();
        for (Employee e : employees.values()) {
            if (e.mobile != null && e.mobile.equals(mobile)) {
                list.add(e);
            }
        }
        list.sort(Comparator.comparingInt(e -> e.employee_id));
        return list;
    }

    /** The employee an account is in now. */
    public Employee current(Account account) {
        Employee e = employees.get(account.currentEmployeeId);
        if (e == null) {
            List<Employee> all = employeesOf(account.mobile);
            e = all.isEmpty() ? null : all.get(0);
        }
        return e;
    }

    /** Signs the employee in: a fresh token and the company count filled in, ready to send. */
    public Employee signIn(Employee e) {
        accounts.get(e.mobile).currentEmployeeId = e.employee_id;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, e.employee_id);
        e.userAppToken = new UserAppToken(e.employee_id, token);
        e.is_one_company = employeesOf(e.mobile).size() == 1;
        return e;
    }

    /** Creates an account with its first employment, not yet in any company. */
    public Employee createAccount(String mobile, String password, String name) {
        Account account = account(mobile, password, name);
        Employee e = new Employee();
        e.employee_id = nextId();
        e.employee_name = name;
        e.mobile = mobile;
        e.roleGrade = "0";
        employees.put(e.employee_id, e);
        account.currentEmployeeId = e.employee_id;
        return e;
    }

    private Account account(String mobile, String password, String name) {
        Account account = new Account();
        account.mobile = mobile;
        account.password = password;
        account.username = name;
        accounts.put(mobile, account);
        return account;
    }

    private Employee employ(String mobile, int id, String no, String name, String sex, String station, Company c,
                            int departmentId, String departmentName, int parentId, String parentName, String roleGrade) {
        Employee e = new Employee();
        e.employee_id = id;
        e.employee_no = no;
        e.employee_name = name;
        e.mobile = mobile;
        e.sex = sex;
        e.station = station;
        e.company_id = c.company_id;
        e.company_name = c.company_name;
        e.department_id = departmentId;
        e.department_name = departmentName;
        e.parent_id = parentId;
        e.parent_name = parentName;
        e.roleGrade = roleGrade;
        e.workShift = c.workShift;
        e.signLocationList = c.signLocations;
        e.sign_location_id = c.signLocations.get(0).sign_location_id();
        employees.put(id, e);
        return e;
    }

    private Company company(int id, String name, String color, WorkShift shift, String radius, SignLocation... locations) {
        Company c = new Company();
        c.company_id = id;
        c.company_name = name;
        c.LOGO = "upload/logo/" + id + ".png";
        c.workShift = shift;
        c.signLocations.addAll(List.of(locations));
        c.systemParam.put("delay", "10");
        c.systemParam.put("exceptions", "3");
        c.systemParam.put("location", radius);
        c.systemParam.put("overtime", "30");
        c.systemParam.put("monitoringRange", "500");
        companies.put(id, c);
        files.put(c.LOGO, png(Color.decode(color)));
        return c;
    }

    private static WorkShift shift(int id, String name, String in, String out) {
        return new WorkShift(id, name, in + "-" + out, 8.0, List.of(
                new WorkShiftRel(id * 10 + 1, id, "AM_SIGN_IN", "A", "06:00", in, "12:00", "Y"),
                new WorkShiftRel(id * 10 + 2, id, "PM_SIGN_OUT", "B", "13:00", out, "23:59", "Y")));
    }

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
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

    private void seed() {
        Company morning = company(11, "晨星物业服务有限公司", "#2E7D32", shift(1, "白班", "09:00", "18:00"), "200",
                new SignLocation(1, "晨星总部大楼", "31.230416", "121.473701"),
                new SignLocation(2, "晨星二号仓库", "31.224361", "121.469170"));
        Company river = company(12, "海川物流有限公司", "#1565C0", shift(2, "早班", "08:00", "17:00"), "300",
                new SignLocation(3, "海川物流园区", "31.298886", "121.503570"));

        Account workerAccount = account("13800000001", "worker123", "张三");
        Employee worker = employ("13800000001", 1001, "CX1001", "张三", "男", "保洁员", morning, 21, "保洁部", 20, "运营中心", "0");
        worker.email = "zhangsan@example.com";
        workerAccount.currentEmployeeId = worker.employee_id;

        Account managerAccount = account("13800000002", "manager123", "李四");
        Employee manager = employ("13800000002", 1002, "CX1002", "李四", "女", "项目经理", morning, 20, "运营中心", 0, "", "1");
        manager.email = "lisi@example.com";
        Employee manager2 = employ("13800000002", 1003, "HC1003", "李四", "女", "区域主管", river, 30, "物流中心", 0, "", "1");
        manager2.email = "lisi@example.com";
        managerAccount.currentEmployeeId = manager.employee_id;

        appVersion.put("versionCode", "23");
        appVersion.put("versionName", "2.7.5");
        appVersion.put("apkName", "outsource.apk");
        appVersion.put("content", "当前已是最新版本");

        long day = Duration.ofDays(1).toMillis();
        long start = Instant.now(clock).toEpochMilli() + 7 * day;
        table("position").add(row("position_id", 1, "company_id", 11, "position_name", "保洁主管", "recruitment", "2人",
                "reward", "500元", "workplace", "上海市黄浦区", "requirs", "两年以上物业保洁管理经验",
                "responsibility", "安排并检查楼宇日常保洁", "email", "hr@example.com"));
        table("position").add(row("position_id", 2, "company_id", 11, "position_name", "仓库管理员", "recruitment", "1人",
                "reward", "300元", "workplace", "上海市黄浦区", "requirs", "熟悉仓储出入库流程",
                "responsibility", "负责物料出入库登记与盘点", "email", "hr@example.com"));
        table("position").add(row("position_id", 3, "company_id", 12, "position_name", "货车司机", "recruitment", "3人",
                "reward", "800元", "workplace", "上海市杨浦区", "requirs", "持B2驾照", "responsibility", "市内配送",
                "email", "hr@example.com"));
        table("activity").add(row("activity_id", 1, "company_id", 11, "department_id", 20, "department_name", "运营中心",
                "activity_title", "春季健步走", "activity_desc", "沿滨江步道健步走五公里", "activity_address", "黄浦滨江",
                "activity_img", null, "signup_starttime", start - 7 * day, "signup_endtime", start - day,
                "starttime", start, "endtime", start + day / 6, "create_time", start - 8 * day, "create_userid", 1002,
                "expeople", "30", "budget", "1500", "remark", "请穿运动鞋", "open_tag", 1));
        table("activity").add(row("activity_id", 2, "company_id", 11, "department_id", 21, "department_name", "保洁部",
                "activity_title", "岗位技能比赛", "activity_desc", "保洁技能现场比赛", "activity_address", "晨星总部大楼",
                "activity_img", null, "signup_starttime", start - 7 * day, "signup_endtime", start,
                "starttime", start + 2 * day, "endtime", start + 2 * day + day / 8, "create_time", start - 8 * day,
                "create_userid", 1002, "expeople", "20", "budget", "800", "remark", "", "open_tag", 0));
        table("course").add(row("chapterId", 1, "courseId", 1, "courseRuankoId", "C001", "chapterRuankoId", "C001-1",
                "chapterTitle", "新员工入职须知", "chapterSequence", "1", "chapterType", 1, "chapterLable", "入职培训",
                "chapterUrl", "course/C001/1.html", "isRecommended", true));
        table("course").add(row("chapterId", 2, "courseId", 1, "courseRuankoId", "C001", "chapterRuankoId", "C001-2",
                "chapterTitle", "安全生产基础", "chapterSequence", "2", "chapterType", 1, "chapterLable", "安全培训",
                "chapterUrl", "course/C001/2.html", "isRecommended", false));
        table("emailType").add(row("email_content_type", "INFORMATION_SAFETY", "chType", "信息安全类"));
        table("emailType").add(row("email_content_type", "ADMINISTRATION", "chType", "行政类"));
        table("emailType").add(row("email_content_type", "PROCESS_MANAGEMENT", "chType", "流程管理类"));
        table("emailType").add(row("email_content_type", "VIOLATION_REPORT", "chType", "违规举报"));
    }
}
