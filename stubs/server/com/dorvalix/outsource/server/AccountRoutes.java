/*
 * Part of the stand-in for the app's back end (not served here): the account endpoints, i.e.
 * SMS codes, password and code login, registration, password reset, social login and binding,
 * and the companies of a mobile with switching between them; also the user agreement page.
 */
package com.dorvalix.outsource.server;

import static com.dorvalix.outsource.server.ServerStandIn.fail;
import static com.dorvalix.outsource.server.ServerStandIn.ok;

import com.dorvalix.outsource.server.Store.Account;
import com.dorvalix.outsource.server.Store.Company;
import com.dorvalix.outsource.server.Store.Employee;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class AccountRoutes {

    private static final String NOT_REGISTERED = "该手机号未注册";

    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    /** A plain UTF-8 HTML page with a title and a body. */
    private static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    void install(Map<String, Function<Request, Object>> routes) {
        routes.put("getSecurityCode", this::getSecurityCode);
        routes.put("login", this::login);
        routes.put("loginByMobile", this::loginByMobile);
        routes.put("register", this::register);
        routes.put("findPasswordByMobile", this::findPasswordByMobile);
        routes.put("appThreadLogin", this::appThreadLogin);
        routes.put("bindMobile", this::bindMobile);
        routes.put("checkCompanyLogo", this::checkCompanyLogo);
        routes.put("checkEmpAllCompany", this::checkEmpAllCompany);
        routes.put("cutoverCompany", this::cutoverCompany);
        routes.put("userAgreement", request -> new ServerStandIn.Page("text/html;charset=UTF-8", page("面包树用户协议",
                "<p>一、本协议是您与面包树之间关于使用本应用服务的约定。</p>"
                        + "<p>二、您应使用本人手机号注册，并妥善保管账号和密码。</p>"
                        + "<p>三、考勤打卡需要获取您的位置信息，仅用于企业考勤。</p>")));
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private Object getSecurityCode(Request request) {
        String mobile = request.param("mobile");
        String codeType = request.param("codeType");
        if (!isMobile(mobile)) {
            return fail("手机号码格式不正确");
        }
        if (codeType == null || !Store.CODE_TYPES.contains(codeType)) {
            return fail("验证码类型错误");
        }
        boolean registered = store.accounts.containsKey(mobile);
        if (codeType.equals("REGISTER") && registered) {
            return fail("该手机号已注册");
        }
        if ((codeType.equals("FIND_PASSWORD") || codeType.equals("LOGIN_ONLY_MOBILE") || codeType.equals("RESET_MOBILE"))
                && !registered) {
            return fail(NOT_REGISTERED);
        }
        store.issueCode(mobile, codeType);
        return ok(null, "验证码已发送");
    }

    private Object login(Request request) {
        Account account = store.accounts.get(request.param("mobile"));
        if (account == null) {
            return fail(NOT_REGISTERED);
        }
        String password = request.param("password");
        if (account.password == null || !account.password.equals(password)) {
            return fail("密码错误");
        }
        return signedIn(account, "登录成功");
    }

    private Object loginByMobile(Request request) {
        String mobile = request.param("mobile");
        Account account = store.accounts.get(mobile);
        if (account == null) {
            return fail(NOT_REGISTERED);
        }
        String wrong = store.useCode(mobile, "LOGIN_ONLY_MOBILE", request.param("validateCode"));
        if (wrong != null) {
            return fail(wrong);
        }
        return signedIn(account, "登录成功");
    }

    private Object signedIn(Account account, String message) {
        Employee e = store.current(account);
        if (e == null) {
            return fail("账号未关联员工信息");
        }
        return ok(store.signIn(e), message);
    }

    private Object register(Request request) {
        String mobile = request.param("mobile");
        String password = request.param("password");
        String username = request.param("username");
        if (!isMobile(mobile)) {
            return fail("手机号码格式不正确");
        }
        if (store.accounts.containsKey(mobile)) {
            return fail("该手机号已注册");
        }
        if (password == null || password.isEmpty()) {
            return fail("密码不能为空");
        }
        if (username == null || username.isBlank()) {
            return fail("用户名不能为空");
        }
        String wrong = store.useCode(mobile, "REGISTER", request.param("validateCode"));
        if (wrong != null) {
            return fail(wrong);
        }
        store.createAccount(mobile, password, username.trim());
        return ok(null, "注册成功");
    }

    private Object findPasswordByMobile(Request request) {
        String mobile = request.param("mobile");
        String newPwd = request.param("newPwd");
        Account account = store.accounts.get(mobile);
        if (account == null) {
            return fail(NOT_REGISTERED);
        }
        if (newPwd == null || newPwd.isEmpty()) {
            return fail("密码不能为空");
        }
        String wrong = store.useCode(mobile, "FIND_PASSWORD", request.param("validateCode"));
        if (wrong != null) {
            return fail(wrong);
        }
        account.password = newPwd;
        return ok(null, "密码修改成功");
    }

    private Object appThreadLogin(Request request) {
        String mobile = store.socialBindings.get(request.param("appMethod") + "/" + request.param("openId"));
        Account account = mobile == null ? null : store.accounts.get(mobile);
        if (account == null) {
            // No employee in the result tells the app to bind a mobile first.
            return ok(null, "该账号尚未绑定手机号，请先绑定");
        }
        return signedIn(account, "登录成功");
    }

    private Object bindMobile(Request request) {
        String appMethod = request.param("appMethod");
        String openId = request.param("openId");
        String mobile = request.param("mobile");
        if (appMethod == null || openId == null) {
            return fail("第三方账号信息缺失");
        }
        if (!isMobile(mobile)) {
            return fail("手机号码格式不正确");
        }
        String wrong = store.useCode(mobile, "BIND_MOBILE", request.param("validateCode"));
        if (wrong != null) {
            return fail(wrong);
        }
        Account account = store.accounts.get(mobile);
        if (account == null) {
            String nickName = request.param("nickName");
            Employee e = store.createAccount(mobile, null, nickName == null || nickName.isBlank() ? mobile : nickName);
            e.employee_pic = request.param("imgUrl");
            account = store.accounts.get(mobile);
        }
        store.socialBindings.put(appMethod + "/" + openId, mobile);
        return signedIn(account, "绑定成功");
    }

    private Object checkCompanyLogo(Request request) {
        Company c = store.companies.get(request.intParam("company_id"));
        if (c == null) {
            return fail("企业不存在");
        }
        return ok(Store.row("company_id", c.company_id, "company_name", c.company_name, "LOGO", c.LOGO), "查询成功");
    }

    private Object checkEmpAllCompany(Request request) {
        String mobile = request.param("mobile");
        if (!store.accounts.containsKey(mobile)) {
            return fail(NOT_REGISTERED);
        }
        List<Map<String, Object>> empCompany = new ArrayList<>();
        for (Employee e : store.employeesOf(mobile)) {
            Company c = store.companies.get(e.company_id);
            if (c != null) {
                empCompany.add(Store.row("company_id", c.company_id, "company_name", c.company_name,
                        "LOGO", c.LOGO, "employee_id", e.employee_id));
            }
        }
        return ok(Store.row("empCompany", empCompany), "查询成功");
    }

    private Object cutoverCompany(Request request) {
        Employee e = store.employees.get(request.intParam("employee_id"));
        if (e == null || store.accounts.get(e.mobile) == null) {
            return fail("员工不存在");
        }
        return ok(store.signIn(e), "切换成功");
    }
}
