/*
 * Shows whether an Alipay and a WeChat withdrawal account are bound, and lets the user open the
 * binding screen for either one. It asks the presenter for the employee's balance record.
 * `showBalanceData` then turns each account string into a 0/1 flag, updates the two labels and
 * saves the flags to `SharedPref`. Tapping a row launches `ToBindAct` with request code 101. A
 * result of 100 from that screen triggers another fetch. Whether a fetch ends in success or in
 * error, `closeLoading` stops both the pull-to-refresh spinner and the initial wait dialog.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.GetBalanceModel;
import com.dorvalix.outsource.mvp.model.PayWay;
import com.dorvalix.outsource.mvp.present.PmineWalletAct;
import com.dorvalix.outsource.mvp.view.IBindInfoV;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.zhy.autolayout.AutoLinearLayout;

//是否绑定微信和支付宝  界面
public class IsBindWithDrawAct extends XActivity<PmineWalletAct> implements IBindInfoV {
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.all_wechart_bind)
    AutoLinearLayout mWechartBindAllayout;
    @BindView(R.id.all_alipay_bind)
    AutoLinearLayout mAlipayAllayout;
    @BindView(R.id.tv_wechart_bind_state)
    TextView mWechartBindState;
    @BindView(R.id.tv_alipay_bind_state)
    TextView mAlipayBindState;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * `wechat` and `alipay` hold 0 when the matching account string is empty and 1 otherwise. They
     * stay 0, and the account strings stay null, until the first successful response arrives, so a
     * tap before that sends isBind 0.
     */
    private int wechat;
    private int alipay;
    private Dialog dialog;
    private int employee_id;
    private String alipayNum;
    private String wechatNum;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        mTitle.setText("设置");
        // -1 is the fallback when no employee id has been saved, and it marks "no id" for the
        // check below.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        initRefreshLayout();
        // Without a stored id, no request is made and no dialog is shown, so the labels keep their
        // layout text.
        if (employee_id != -1) {
            getP().getBalanceByEmployeeId(employee_id);
            // The dialog is shown after the request is issued; `closeLoading` dismisses it on
            // whichever presenter callback arrives.
            dialog = DialogThridUtils.showWaitDialog(context, "努力加载中...", false, false);
        }
    }

    /**
     * 设置下拉刷新属性
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // A pull-to-refresh sends the same request again but shows no dialog; the spinner is
        // stopped in `closeLoading`.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshDate());
    }

    /**
     * 下拉刷新
     */
    private void refreshDate() {
        // Uses the `employee_id` read in `initData`; the result comes back through
        // `showBalanceData` or `getBalanceError`.
        getP().getBalanceByEmployeeId(employee_id);
    }

    @OnClick({R.id.all_wechart_bind, R.id.all_alipay_bind, R.id.nav_back})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.all_wechart_bind:
                // Both rows use request code 101, the only code `onActivityResult` reacts to. Each
                // passes its own flag and account string so `ToBindAct` knows the current binding.
                Router.newIntent(context).to(ToBindAct.class)
                        .requestCode(101)
                        .putSerializable("payWay", PayWay.WECHAT)
                        .putInt("isBind", wechat)
                        .putString("accountNum", wechatNum)
                        .launch();
                break;
            case R.id.all_alipay_bind:
                Router.newIntent(context).to(ToBindAct.class)
                        .putSerializable("payWay", PayWay.ALIPAY)
                        .putInt("isBind", alipay)
                        .putString("accountNum", alipayNum)
                        .requestCode(101)
                        .launch();
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }

    @Override
    public PmineWalletAct newP() {
        return new PmineWalletAct();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_is_bind_with_draw;
    }

    @Override
    public void getBalanceError(NetError e) {
        // On error only the loading indicators are closed; the labels and saved flags keep their
        // previous values.
        closeLoading();
    }

    @Override
    public void showBalanceData(GetBalanceModel model) {
        closeLoading();
        // A null model still closes the indicators above, but changes nothing else.
        if (model == null) {
            return;
        }
        // Only the result code "SUCCESS" updates state; any other code leaves the labels and flags
        // as they were.
        if (model.getResultCode().equals("SUCCESS")) {
            GetBalanceModel.ResultBean result = model.getResult();
            if (result != null) {
                alipayNum = result.getAlipay();
                wechatNum = result.getWechat();
                // Both null and "" count as unbound. For example, alipay null gives 0, while a
                // non-empty account string gives 1.
                alipay = TextUtils.isEmpty(alipayNum) ? 0 : 1;
                wechat = TextUtils.isEmpty(wechatNum) ? 0 : 1;
                initState(alipay, wechat);
                // Writes the same "alipay" and "wechat" keys that `MineWalletAct` writes, so
                // whichever screen loads last sets the stored flags.
                saveBindInfo(alipay, wechat);
            }
        }
    }

    private void saveBindInfo(int alipay, int wechat) {
        SharedPref.getInstance(context).putInt("alipay", alipay);
        SharedPref.getInstance(context).putInt("wechat", wechat);
    }

    private void initState(int alipay, int wechat) {
        // Only 0 and 1 have cases; `showBalanceData` produces nothing else, and any other value
        // would leave a label unchanged.
        switch (alipay) {
            case 0:
                mAlipayBindState.setText("立即绑定");
                // Unbound shows "立即绑定" in orange; bound shows "已绑定" in the `tv_person` color.
                mAlipayBindState.setTextColor(context.getResources().getColor(R.color.color_text_orange));
                break;
            case 1:
                mAlipayBindState.setText("已绑定");
                mAlipayBindState.setTextColor(context.getResources().getColor(R.color.tv_person));
                break;
        }
        switch (wechat) {
            case 0:
                mWechartBindState.setText("立即绑定");
                mWechartBindState.setTextColor(context.getResources().getColor(R.color.color_text_orange));
                break;
            case 1:
                mWechartBindState.setText("已绑定");
                mWechartBindState.setTextColor(context.getResources().getColor(R.color.tv_person));
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from one of the two launches above with result code 100 triggers a
        // refetch; any other result code leaves the screen as it is.
        if (requestCode == 101 && resultCode == 100) {
            //返回后刷新数据
            refreshDate();
        }
    }

    /**
     * 关闭刷新加载
     */
    private void closeLoading() {
        //刷新
        if (swipeRefreshLayout.isRefreshing()) {
            // The spinner is running only when a pull started the fetch, so this check limits the
            // stop to that case.
            swipeRefreshLayout.setRefreshing(false);
        }
        //加载
        if (dialog != null) {
            // `dialog` stays null when no employee id was stored. Otherwise it keeps the first
            // dialog, and every later callback passes that same dialog to `closeDialog` again.
            DialogThridUtils.closeDialog(dialog);
        }
    }

}
