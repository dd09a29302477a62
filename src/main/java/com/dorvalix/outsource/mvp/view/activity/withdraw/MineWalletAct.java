/*
 * Shows the user's wallet balance and is the entry point for withdrawing, for the record screens
 * and for withdrawal-account settings. When an employee id is stored, `initData` asks the
 * presenter for the balance record. `showBalanceData` saves Alipay and WeChat bound flags to
 * `SharedPref`, keeps the balance and displays it with two decimals. The withdraw button passes
 * that kept balance to `WithDrawDepositAct`. The right-hand toolbar text opens a popup with two
 * record entries, and the window is dimmed while the popup is open.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.dorvalix.outsource.mvp.present.PmineWalletAct;
import com.dorvalix.outsource.mvp.view.IBindInfoV;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;

//我的钱包  界面
public class MineWalletAct extends XActivity<PmineWalletAct> implements IBindInfoV, View.OnClickListener {
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_wallet_total_money)
    TextView mTotalMoney;
    @BindView(R.id.tool_right_text)
    TextView rightTextView;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.btn_tixian)
    Button mTiXianButton;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_set_with_draw_account)
    TextView mSetWithDrawAccountTextView;
    /**
     * Created in `initData`, which must run before `showBalanceData` formats with it.
     */
    private DecimalFormat df;
    private Dialog dialog;
    /**
     * Stays 0 until a successful response, so tapping withdraw before that passes 0.
     */
    private float balance;
    private int employee_id;
    /**
     * A new popup is built on every tap and replaces the old reference; `onClick` dismisses the
     * current one.
     */
    private PopupWindow pop;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, rightTextView);
        mTitle.setText("我的钱包");
        rightTextView.setText("账单记录");
        //小数点后保留两位小数
        df = new DecimalFormat("##0.00");
        //未保存employee_id时为-1，不请求余额
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        initRefreshLayout();
        // No dialog is shown and no request is made without an id, so the balance text keeps its
        // layout value.
        if (employee_id != -1) {
            getP().getBalanceByEmployeeId(employee_id);
            dialog = DialogThridUtils.showWaitDialog(context, "努力加载中...", false, false);
        }
    }

    /**
     * 设置下拉刷新属性
     */
    private void initRefreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // A pull sends the request again without a dialog; `closeLoading` stops the spinner when
        // either callback arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshDate());
    }

    /**
     * 下拉刷新
     */
    private void refreshDate() {
        getP().getBalanceByEmployeeId(employee_id);
    }

    @OnClick({R.id.nav_back, R.id.tool_right_text, R.id.btn_tixian, R.id.tv_set_with_draw_account})
    public void onWalletClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                showPopwindow();
                break;
            case R.id.btn_tixian:
                // Sends the last loaded balance, not a freshly fetched value.
                Router.newIntent(context)
                        .to(WithDrawDepositAct.class)
                        .putFloat("balance", balance)
                        .launch();
                break;
            case R.id.tv_set_with_draw_account:
                // The settings screen fetches its own data rather than receiving any from here.
                Router.newIntent(context).to(IsBindWithDrawAct.class).launch();
                break;
        }
    }

    @Override
    public PmineWalletAct newP() {
        return new PmineWalletAct();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    public void showBalanceData(GetBalanceModel model) {
        closeLoading();
        // A null model or a result code other than "SUCCESS" only closes the indicators.
        if (model == null) {
            return;
        }
        if (model.getResultCode().equals("SUCCESS")) {
            GetBalanceModel.ResultBean result = model.getResult();
            if (result != null) {
                String alipayNum = result.getAlipay();
                String wechatNum = result.getWechat();
                //判断是否有微信或支付宝账号
                int ail = TextUtils.isEmpty(alipayNum) ? 0 : 1;
                int we = TextUtils.isEmpty(wechatNum) ? 0 : 1;
                //钱数设置
                balance = result.getBalance();
                // Writes the "alipay" and "wechat" keys also written by `IsBindWithDrawAct`, so
                // these stored flags reflect whichever screen loaded last.
                saveBindInfo(ail, we);
                mTotalMoney.setText("¥ " + df.format(balance));
            }
        }
    }

    private void saveBindInfo(int alipay, int wechat) {
        SharedPref.getInstance(context).putInt("alipay", alipay);
        SharedPref.getInstance(context).putInt("wechat", wechat);
    }

    @Override
    public void getBalanceError(NetError e) {
        // On error the displayed balance and the `balance` field keep their earlier values.
        closeLoading();
    }

    /**
     * 关闭刷新加载
     */
    private void closeLoading() {
        //刷新
        if (swipeRefreshLayout.isRefreshing()) {
            // The spinner only runs when a pull gesture started the fetch.
            swipeRefreshLayout.setRefreshing(false);
        }
        //加载
        if (dialog != null) {
            // `dialog` is null when no employee id was stored; otherwise the same dialog is passed
            // to `closeDialog` on every callback.
            DialogThridUtils.closeDialog(dialog);
        }
    }

    /**
     * 弹出右上角PopupWindow
     */
    private void showPopwindow() {
        //加载布局
        View popView = LayoutInflater.from(context).inflate(R.layout.item_menu_pop, null);
        //适配屏幕
        AutoUtils.auto(popView);
        //获取控件
        TextView tvWithRecord = (TextView) popView.findViewById(R.id.tv_with_draw_record);
        TextView tvDealRecord = (TextView) popView.findViewById(R.id.tv_deal_record);
        //设置监听
        tvWithRecord.setOnClickListener(this);
        // This activity handles both entries itself in `onClick`, which also dismisses the popup.
        tvDealRecord.setOnClickListener(this);
        //创建弹框,参数为布局
        pop = new PopupWindow(popView);
        //需要先测量，PopupWindow还未弹出时，宽高为0 wrap_content
        popView.measure(0, 0);
        //宽,高
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //半透明
        setBackgroundAlpha(0.5f);
        //设置可聚焦
        pop.setFocusable(true);
        //设置外部可点击
        pop.setOutsideTouchable(true);
        //设置背景
        pop.setBackgroundDrawable(new BitmapDrawable());
        //显示
        //获取右上角控件显示的x,y
        int location[] = new int[2];
        // Screen coordinates of the toolbar text, used because `showAtLocation` with `NO_GRAVITY`
        // takes absolute x and y values.
        rightTextView.getLocationOnScreen(location);
        // The popup's right edge sits 20 px left of the text's right edge, and its top sits at the
        // text's bottom. For example, with text at x 900 and 120 wide and a popup 300 wide, x =
        // 900 + 120 - 300 - 20 = 700.
        pop.showAtLocation(rightTextView, Gravity.NO_GRAVITY, location[0] + rightTextView.getWidth() - popView.getMeasuredWidth() - 20,
                location[1] + rightTextView.getHeight());
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭pop恢复原来的透明度
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window, not of the popup, so 0.5 makes the screen
        // behind the popup semi-transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_with_draw_record:
                // The screen is launched first and the popup dismissed after, which runs the
                // dismiss listener and restores the alpha.
                Router.newIntent(context).to(WithDrawRecordAct.class).launch();
                if (pop != null) {
                    pop.dismiss();
                }
                break;
            case R.id.tv_deal_record:
                Router.newIntent(context).to(TransactionRecordAct.class).launch();
                if (pop != null) {
                    pop.dismiss();
                }
                break;
        }
    }

}
