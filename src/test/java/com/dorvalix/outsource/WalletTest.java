/*
 * Tests the wallet screens end to end against SERVER's tables, mostly through helpers from
 * FeeTest. This file adds lookups into the wallet table, a formatter matching the two-decimal
 * amounts the screens show, and small navigators for the 账单记录 menu and the Alipay binding screen.
 * Tests sign in either the worker whose employee id is 1001 or an employee created on the spot,
 * and they compare the screens with balances, drawCash rows and bill rows read straight from the
 * server. Screens started for a result are followed by hand, and their result is handed back with
 * receiveResult.
 */
package com.dorvalix.outsource;

import static com.dorvalix.outsource.Backend.SERVER;
import static com.dorvalix.outsource.Backend.idleUntil;
import static com.dorvalix.outsource.FeeTest.click;
import static com.dorvalix.outsource.FeeTest.count;
import static com.dorvalix.outsource.FeeTest.follow;
import static com.dorvalix.outsource.FeeTest.newest;
import static com.dorvalix.outsource.FeeTest.open;
import static com.dorvalix.outsource.FeeTest.row;
import static com.dorvalix.outsource.FeeTest.sent;
import static com.dorvalix.outsource.FeeTest.signInWorker;
import static com.dorvalix.outsource.FeeTest.text;
import static com.dorvalix.outsource.FeeTest.texts;
import static com.dorvalix.outsource.FeeTest.toast;
import static com.dorvalix.outsource.FeeTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.dorvalix.outsource.mvp.model.PayWay;
import com.dorvalix.outsource.mvp.view.activity.withdraw.IsBindWithDrawAct;
import com.dorvalix.outsource.mvp.view.activity.withdraw.MineWalletAct;
import com.dorvalix.outsource.mvp.view.activity.withdraw.ToBindAct;
import com.dorvalix.outsource.mvp.view.activity.withdraw.TransactionRecordAct;
import com.dorvalix.outsource.mvp.view.activity.withdraw.WithDrawDepositAct;
import com.dorvalix.outsource.mvp.view.activity.withdraw.WithDrawRecordAct;
import com.dorvalix.outsource.mvp.view.activity.withdraw.WithDrawRecordDetailAct;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Objects;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The wallet, withdrawals and the bound accounts against the server stand-in. */
public class WalletTest extends AppTest {

    /**
     * Scans the server's wallet table for this employee's row, or gives null when the employee has
     * none; the tests put values into the returned row to change what the server reports.
     * Objects.equals with the boxed int matches only an employee_id stored as an Integer, not a
     * Long.
     */
    private static Map<String, Object> wallet(int employeeId) {
        for (Map<String, Object> row : SERVER.table("wallet")) {
            if (Objects.equals(row.get("employee_id"), employeeId)) {
                return row;
            }
        }
        return null;
    }

    private static double balance(int employeeId) {
        // Throws NullPointerException when the employee has no wallet row; the balance may be
        // stored as any Number.
        return ((Number) wallet(employeeId).get("balance")).doubleValue();
    }

    private static String yuan(double amount) {
        // Always two decimals, at least one integer digit and no grouping: 1234.5 gives 1234.50
        // and 0.7 gives 0.70, rounding HALF_EVEN by default.
        return new DecimalFormat("##0.00").format(amount);
    }

    /** The wallet screen as the Me tab opens it, once the balance has arrived. */
    private static MineWalletAct wallet() {
        MineWalletAct wallet = open(MineWalletAct.class);
        // Waits until the latest dialog, the one shown while the balance loads, is closed;
        // getLatestDialog gives null if no dialog was ever shown, which would throw here.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return wallet;
    }

    /** Opens one of the 账单记录 menu's items. */
    private static void menu(MineWalletAct wallet, int item) {
        click(wallet, R.id.tool_right_text);
        // The title bar's right text opens the menu as a PopupWindow, which the application's
        // shadow records.
        PopupWindow menu = shadowOf(wallet.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        click(menu.getContentView().findViewById(item));
        // Choosing an item must close the menu before the next screen is followed.
        assertFalse(menu.isShowing());
    }

    private static RecyclerView list(android.app.Activity screen, int contentLayout) {
        // The rows live in the RecyclerView that the screen's XRecyclerContentLayout wraps.
        return ((XRecyclerContentLayout) screen.findViewById(contentLayout)).getRecyclerView();
    }

    @Test
    public void walletShowsTheBalanceAndKeepsTheBoundAccounts() {
        signInWorker();
        MineWalletAct wallet = wallet();
        assertEquals("我的钱包", text(wallet, R.id.lt_main_title));
        assertEquals("¥ " + yuan(balance(1001)), text(wallet, R.id.tv_wallet_total_money));
        Context app = ApplicationProvider.getApplicationContext();
        // Loading the wallet stores the Alipay and WeChat bound states in config as 1 or 0; the
        // default -1 makes a missing key fail. This worker has Alipay bound and WeChat not.
        assertEquals(1, app.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("alipay", -1));
        assertEquals(0, app.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("wechat", -1));
    }

    @Test
    public void withdrawalToAlipayLowersTheBalanceAndIsRecorded() {
        signInWorker();
        // Read from the server before the screen opens, so screen and server can be compared
        // afterwards.
        double before = balance(1001);
        MineWalletAct wallet = wallet();
        click(wallet, R.id.btn_tixian);
        WithDrawDepositAct withdraw = follow(wallet, WithDrawDepositAct.class);
        assertEquals("当前账户余额" + yuan(before) + "元，", text(withdraw, R.id.tv_remain_sum));

        // This click fills the amount field with the whole balance in the same two-decimal form.
        click(withdraw, R.id.tv_all_with_draw);
        assertEquals(yuan(before), text(withdraw, R.id.et_with_draw_num));
        click(withdraw, R.id.all_zhifubao_pay);
        assertTrue(withdraw.findViewById(R.id.iv_zhifubao_check).isSelected());
        // The amount is then replaced, so only part of the balance is withdrawn.
        type(withdraw, R.id.et_with_draw_num, "25.5");
        click(withdraw, R.id.btn_tixian);
        // The success panel appears only after the server has accepted the request, so it is
        // polled.
        idleUntil(() -> withdraw.findViewById(R.id.all_with_draw_success).getVisibility() == View.VISIBLE);

        assertEquals("提现申请已提交，请等待审核", toast());
        assertEquals(View.GONE, withdraw.findViewById(R.id.all_with_draw).getVisibility());
        // The 0.001 delta absorbs floating-point error in the subtraction.
        assertEquals(before - 25.5, balance(1001), 0.001);
        Map<String, Object> record = newest("drawCash", 1001);
        assertEquals("支付宝", record.get("pay_way"));
        // The boxed 25.5 equals only a Double, so this also checks the type the server stored.
        assertEquals(25.5, record.get("cash"));
        assertEquals("审核中", record.get("status"));
        Map<String, Object> bill = newest("bill", 1001);
        assertEquals("提现", bill.get("bill_type"));
        // The bill row records the withdrawal as a negative change of the same amount.
        assertEquals(-25.5, bill.get("money_change"));
        click(withdraw, R.id.btn_tixian_complete);
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void theWholeBalanceIsWithdrawnWhenItsFloatLiesBelowItsCents() {
        signInNewEmployee();
        // The new employee's id, read from the config preferences, where 0 means none is stored.
        int id = signedInId();
        // Opening the wallet once creates the new employee's wallet row, which the next two lines
        // edit; without it wallet(id) would be null.
        wallet();
        // 0.7 cannot be held exactly as a double; the stored value lies slightly below 0.70, yet
        // the whole-balance click must still give 0.70 and the withdrawal must leave zero.
        wallet(id).put("balance", 0.7);
        // An Alipay account is set directly, so the Alipay withdrawal needs no binding first.
        wallet(id).put("alipay", "zhaoliu@example.com");
        // Reopened so the screen shows the edited balance.
        MineWalletAct wallet = wallet();
        click(wallet, R.id.btn_tixian);
        WithDrawDepositAct withdraw = follow(wallet, WithDrawDepositAct.class);
        click(withdraw, R.id.tv_all_with_draw);
        assertEquals("0.70", text(withdraw, R.id.et_with_draw_num));
        click(withdraw, R.id.all_zhifubao_pay);
        click(withdraw, R.id.btn_tixian);
        idleUntil(() -> withdraw.findViewById(R.id.all_with_draw_success).getVisibility() == View.VISIBLE);
        assertEquals("提现申请已提交，请等待审核", toast());
        assertEquals(0.0, balance(id), 0.001);
    }

    @Test
    public void withdrawalRefusesAnEmptyZeroOrTooLargeAmountAndOffersToBindWeChat() {
        signInWorker();
        MineWalletAct wallet = wallet();
        click(wallet, R.id.btn_tixian);
        WithDrawDepositAct withdraw = follow(wallet, WithDrawDepositAct.class);
        // The count of addDrawCash requests sent so far, so the end can check that none of the
        // refused attempts reached the server.
        long before = sent("addDrawCash");

        // Clicked while the amount field is still empty.
        click(withdraw, R.id.btn_tixian);
        assertEquals("提现金额不能为空或零，请重新输入", toast());
        type(withdraw, R.id.et_with_draw_num, "0");
        click(withdraw, R.id.btn_tixian);
        assertEquals("提现金额不能为空或零，请重新输入", toast());
        // One yuan more than the balance, formatted like the screen's amounts.
        type(withdraw, R.id.et_with_draw_num, yuan(balance(1001) + 1));
        click(withdraw, R.id.btn_tixian);
        assertEquals("提现金额不能超过总金额", toast());

        // WeChat is the default way, and the worker has no WeChat account bound.
        type(withdraw, R.id.et_with_draw_num, "10");
        // With no WeChat account bound, the click opens a dialog instead of sending anything.
        click(withdraw, R.id.btn_tixian);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(texts(ask.getWindow().getDecorView()).contains("你还没有绑定微信,"));
        click(ask.findViewById(R.id.submit));
        assertEquals("绑定微信", toast());
        Intent bind = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(ToBindAct.class.getName(), bind.getComponent().getClassName());
        assertEquals(0, bind.getIntExtra("isBind", -1));
        assertEquals(PayWay.WECHAT, bind.getSerializableExtra("payWay"));
        assertEquals("nothing is sent", before, sent("addDrawCash"));
    }

    /** A new employee without any wallet, signed in. */
    private static String signInNewEmployee() {
        // 139 followed by the last eight digits of nanoTime, zero padded: nanoTime 1234567890123
        // gives 67890123 and so 13967890123; floorMod stays non-negative even for a negative
        // nanoTime. A clash with an existing account is unlikely but not ruled out.
        String mobile = "139" + String.format("%08d", Math.floorMod(System.nanoTime(), 100_000_000L));
        SERVER.store().createAccount(mobile, "pass1234", "赵六");
        signIn(mobile, "pass1234");
        return mobile;
    }

    private static int signedInId() {
        return ApplicationProvider.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE)
                .getInt("employee_id", 0);
    }

    private static ToBindAct tapAlipay(IsBindWithDrawAct accounts) {
        click(accounts, R.id.all_alipay_bind);
        // The binding screen is started for a result with request code 101, and it is built by
        // hand from the recorded intent.
        ShadowActivity.IntentForResult next = shadowOf(accounts).getNextStartedActivityForResult();
        assertEquals(101, next.requestCode);
        return follow(next.intent, ToBindAct.class);
    }

    /** Fills the account, asks for a code and types the code the SMS brought. */
    private static void fill(ToBindAct bind, String account, String mobile) {
        type(bind, R.id.et_account_num_bind, account);
        type(bind, R.id.et_phone_bind, mobile);
        click(bind, R.id.tv_verification_code_bind);
        // The 60-second countdown shows on the button right after the click, before the server
        // answers.
        assertEquals("(60s)", text(bind, R.id.tv_verification_code_bind));
        // The code exists only once the server has handled the request, so lastCode is polled.
        idleUntil(() -> SERVER.lastCode(mobile, "BIND_ACCOUNT") != null);
        type(bind, R.id.et_verification_code_bind, SERVER.lastCode(mobile, "BIND_ACCOUNT"));
    }

    @Test
    public void alipayAccountIsBoundWithACodeAndThenChanged() {
        String mobile = signInNewEmployee();
        int id = signedInId();
        MineWalletAct wallet = wallet();
        // An employee created on the spot starts with a zero balance.
        assertEquals("¥ 0.00", text(wallet, R.id.tv_wallet_total_money));
        click(wallet, R.id.tv_set_with_draw_account);
        IsBindWithDrawAct accounts = follow(wallet, IsBindWithDrawAct.class);
        // Waits until the accounts screen has loaded the bound states.
        idleUntil(() -> text(accounts, R.id.tv_alipay_bind_state).equals("立即绑定"));

        ToBindAct bind = tapAlipay(accounts);
        assertEquals("绑定支付宝", text(bind, R.id.lt_main_title));
        fill(bind, "zhaoliu@example.com", mobile);
        click(bind, R.id.btn_bind);
        // The button reads 完成 only after the server has confirmed the binding.
        idleUntil(() -> text(bind, R.id.btn_bind).equals("完成"));
        assertEquals("绑定成功", toast());
        assertEquals("绑定成功", text(bind, R.id.tv_bind_state));
        assertEquals("zhaoliu@example.com", wallet(id).get("alipay"));
        // A second click on the same button, which now reads 完成, closes the screen.
        click(bind, R.id.btn_bind);
        assertTrue(bind.isFinishing());
        // Robolectric does not route the result by itself, so the binding screen's result code is
        // delivered to the accounts screen, which then shows 已绑定.
        shadowOf(accounts).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), null);
        idleUntil(() -> text(accounts, R.id.tv_alipay_bind_state).equals("已绑定"));
        assertEquals("立即绑定", text(accounts, R.id.tv_wechart_bind_state));

        // Tapping Alipay now that it is bound opens the change mode, already filled with the bound
        // account.
        ToBindAct change = tapAlipay(accounts);
        assertEquals("修改支付宝绑定", text(change, R.id.lt_main_title));
        assertEquals("zhaoliu@example.com", text(change, R.id.et_account_num_bind));
        fill(change, "zl-2@example.com", mobile);
        click(change, R.id.btn_bind);
        idleUntil(() -> text(change, R.id.btn_bind).equals("完成"));
        assertEquals("修改绑定成功", text(change, R.id.tv_bind_state));
        assertEquals("zl-2@example.com", wallet(id).get("alipay"));
    }

    @Test
    public void bindingRefusesMissingAccountPhoneOrCodeAndAWrongCode() {
        String mobile = signInNewEmployee();
        MineWalletAct wallet = wallet();
        click(wallet, R.id.tv_set_with_draw_account);
        IsBindWithDrawAct accounts = follow(wallet, IsBindWithDrawAct.class);
        idleUntil(() -> text(accounts, R.id.tv_alipay_bind_state).equals("立即绑定"));
        ToBindAct bind = tapAlipay(accounts);

        // The code button checks only the mobile. The bind button checks the account, then whether
        // a mobile is given, then its format, then the code, and each failure stops the checks
        // with a toast.
        click(bind, R.id.tv_verification_code_bind);
        assertEquals("手机号不能为空", toast());
        // Seven digits pass the empty check but fail the format check.
        type(bind, R.id.et_phone_bind, "1380000");
        click(bind, R.id.tv_verification_code_bind);
        assertEquals("手机号格式不正确", toast());
        // Cleared so the next click shows that the account is checked before the mobile.
        type(bind, R.id.et_phone_bind, "");
        click(bind, R.id.btn_bind);
        assertEquals("账号不能为空", toast());
        type(bind, R.id.et_account_num_bind, "zhaoliu@example.com");
        click(bind, R.id.btn_bind);
        assertEquals("手机号不能为空", toast());
        type(bind, R.id.et_phone_bind, "1380000");
        click(bind, R.id.btn_bind);
        assertEquals("手机号格式不正确", toast());
        type(bind, R.id.et_phone_bind, mobile);
        click(bind, R.id.btn_bind);
        assertEquals("验证码不能为空", toast());

        click(bind, R.id.tv_verification_code_bind);
        idleUntil(() -> SERVER.lastCode(mobile, "BIND_ACCOUNT") != null);
        String code = SERVER.lastCode(mobile, "BIND_ACCOUNT");
        // Types a six-digit code that always differs from the issued one: 111111 when the server
        // issued 000000, otherwise 000000.
        type(bind, R.id.et_verification_code_bind, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.btn_bind);
        // The refusal comes from the server, so its toast is polled for.
        idleUntil(() -> "验证码错误".equals(toast()));
        assertEquals("立即绑定", text(bind, R.id.btn_bind));
        // After the refused code, the new employee's wallet row still has no alipay value.
        assertNull(wallet(signedInId()).get("alipay"));
    }

    @Test
    public void withdrawalRecordsListAndOpenTheirDetail() {
        signInWorker();
        MineWalletAct wallet = wallet();
        menu(wallet, R.id.tv_with_draw_record);
        WithDrawRecordAct records = follow(wallet, WithDrawRecordAct.class);
        RecyclerView list = list(records, R.id.with_draw_record_contentLayout);
        // Rows arrive asynchronously, so the list is polled until it holds at least one.
        idleUntil(() -> count(list) > 0);
        assertEquals("提现记录", text(records, R.id.lt_main_title));

        // Rows are found by a text they show, here the first row with the status 已到账.
        View row = row(list, "已到账");
        assertTrue(texts(row).contains("支付宝提现"));
        assertTrue(texts(row).contains("¥ 100.00"));
        click(row);
        WithDrawRecordDetailAct detail = follow(records, WithDrawRecordDetailAct.class);
        assertEquals("支付宝提现", text(detail, R.id.tv_with_draw_detail_type));
        assertEquals("¥ 100.00", text(detail, R.id.tv_with_draw_detail_account));
        assertEquals("提现到支付宝账号 zhangsan@example.com", text(detail, R.id.tv_with_draw_detail_remark));
        assertEquals("已到账", text(detail, R.id.tv_with_draw_detail_status));
        // Only the time of day is checked, so the date part of the format is left open.
        assertTrue(text(detail, R.id.tv_with_draw_detail_time).endsWith("16:20:00"));
    }

    @Test
    public void transactionRecordsListTheBills() {
        signInWorker();
        // Counts the employee's bills before the screen opens; as in wallet(), Objects.equals
        // matches only an Integer id.
        long bills = SERVER.table("bill").stream().filter(b -> Objects.equals(b.get("employee_id"), 1001)).count();
        MineWalletAct wallet = wallet();
        menu(wallet, R.id.tv_deal_record);
        TransactionRecordAct records = follow(wallet, TransactionRecordAct.class);
        RecyclerView list = list(records, R.id.contentLayout);
        idleUntil(() -> count(list) > 0);

        assertEquals("交易记录", text(records, R.id.lt_main_title));
        // The list is expected to show at most 10 rows, so the expected count is the bill count
        // capped at 10.
        assertEquals(Math.min(bills, 10), count(list));
        // Amounts show an explicit sign and two decimals, such as +200.00 for income and -100.00
        // for a withdrawal.
        assertTrue(texts(row(list, "活动奖励")).contains("+200.00"));
        assertTrue(texts(row(list, "内推奖励")).contains("+420.00"));
        assertTrue(texts(row(list, "-100.00")).contains("提现"));
    }
}
