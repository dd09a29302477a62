/*
 * Wallet screen that reads the stored employee id, asks the presenter PmineWalletAct for the
 * balance, and shows it with two decimals when showBalanceData is called back. getBalanceError
 * only ends the loading states. Pull-to-refresh repeats the same request, and closeLoading clears
 * both the refresh spinner and the wait dialog on either callback. The balance field is set only
 * by a successful response and is what the withdraw button passes on, so it stays 0.0 until one
 * arrives. The Alipay and WeChat bind flags are written to SharedPref as 0 or 1, and the
 * bill-record text opens a popup whose two entries are handled by onClick.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class MineWalletAct extends XActivity<PmineWalletAct> implements IBindInfoV ,View.OnClickListener{

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.nav_back)
    ImageView navBack;

    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.tv_wallet_total_money)
    TextView mTotalMoney;
    @BindView(R.id.tool_right_text)
    TextView rightTextView;
    @BindView(R.id.btn_tixian)
    Button mTiXianButton;

    @BindView(R.id.tv_set_with_draw_account)
    TextView mSetWithDrawAccountTextView;
    /**
     * Read from SharedPref in initData; -1 means no id was stored, and then the first load is
     * skipped.
     */
    private int employee_id;

    /**
     * Pattern ##0.00 always gives two decimals and at least one integer digit, e.g. 1234.5f
     * becomes 1234.50 and 0.5f becomes 0.50.
     */
    private DecimalFormat df;
    /**
     * Wait dialog for the first load only; it stays null when employee_id is -1, which
     * closeLoading checks before closing it.
     */
    private Dialog dialog;


    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, rightTextView);

        mTitle.setText("我的钱包");
        rightTextView.setText("账单记录");
        df = new DecimalFormat("##0.00");
        //初始化id
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        initRefreshLayout();
        // The request and the dialog happen only when an id exists, while the refresh layout is
        // set up in every case; the answer comes back through showBalanceData or getBalanceError.
        if (employee_id != -1){
            getP().getBalanceByEmployeeId(employee_id);
            //显示加载框
            dialog = DialogThridUtils.showWaitDialog(context,"努力加载中...",false,false);
        }
    }

    private void initRefreshLayout() {
        //刷新时漩涡的颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //设置刷新
        swipeRefreshLayout.setOnRefreshListener(() -> refreshDate());
    }

    /**
     * Called by pull-to-refresh; it reissues the request with the stored id and opens no wait
     * dialog, since the spinner already shows loading.
     */
    private void refreshDate() {
        getP().getBalanceByEmployeeId(employee_id);
    }

    @OnClick({R.id.nav_back,R.id.btn_tixian,R.id.tool_right_text,R.id.tv_set_with_draw_account})
    public void onWalletClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tixian:
                // Passes the last balance from a successful response, or 0.0 if none has arrived
                // yet.
                Router.newIntent(context).to(WithDrawDepositAct.class).putFloat("balance",balance).launch();
                break;
            case R.id.tv_set_with_draw_account:
                //绑定信息
                Router.newIntent(context).to(IsBindWithDrawAct.class).launch();
                break;
            case R.id.nav_back:
                finish();
                break;
            case R.id.tool_right_text:
                //更多操作
                showPopwindow();
                break;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    public PmineWalletAct newP() {
        return new PmineWalletAct();
    }

    /**
     * Last balance from a successful response; kept across refreshes and sent to the withdraw
     * screen.
     */
    private float balance = 0.0f;
    /*显示余额并保存支付宝和微信的绑定状态*/
    @Override
    public void showBalanceData(GetBalanceModel model) {
        closeLoading();
        // Only a resultCode of exactly SUCCESS with a non-null result updates anything; otherwise
        // the previous balance and text remain.
        if (model != null && model.getResultCode().equals("SUCCESS")){
            GetBalanceModel.ResultBean result = model.getResult();
            if (result != null){
                //判断有无支付宝和微信 0:没有.1:有
                int  alipay = TextUtils.isEmpty(result.getAlipay())?0:1;
                int wechat = TextUtils.isEmpty(result.getWechat())?0:1;
                //账单金额
                balance = result.getBalance();
                saveBindInfo(alipay,wechat);
                //显示金额
                mTotalMoney.setText("¥ "+df.format(balance));
            }
        }
    }

    private void saveBindInfo(int alipay,int wechat) {
        //操作保存
        SharedPref.getInstance(context).putInt("alipay",alipay);
        SharedPref.getInstance(context).putInt("wechat",wechat);
    }


    @Override
    public void getBalanceError(NetError error) {
        closeLoading();
    }

    /**
     * Serves both the first load (dialog) and refreshes (spinner), so each part is checked before
     * it is closed.
     */
    private void closeLoading() {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
        if (dialog != null)DialogThridUtils.closeDialog(dialog);
    }

    //======================提现记录和交易记录================================
    private PopupWindow pop;
    private void showPopwindow() {
        //提现记录和交易记录
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_menu_pop, null);
        //加载自动布局
        AutoUtils.auto(contentView);
        TextView tv_with_draw_record = (TextView) contentView.findViewById(R.id.tv_with_draw_record);
        TextView tv_deal_record = (TextView) contentView.findViewById(R.id.tv_deal_record);

        tv_with_draw_record.setOnClickListener(this);
        tv_deal_record.setOnClickListener(this);
        // A new PopupWindow is created on every tap and replaces the field, so onClick dismisses
        // only the latest one.
        pop = new PopupWindow(contentView);
        //计算内容大小
        contentView.measure(0,0);
        // The measure(0,0) call above, with unspecified size, gives the popup its natural size;
        // the x offset below needs that measured width before the window is shown.
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the whole activity window to half opacity; the dismiss listener below restores it
        // to 1f.
        setBackgroundAlpha(0.5f);// 设置背景为半透明
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        // x right-aligns the popup with the title text: the text's left screen x plus its width,
        // minus the popup's measured width, minus 20px; y is just below the text. E.g. text at
        // x=900, width 120, popup 300 wide: 900+120-300-20 = 700.
        int location[] = new int[2];
        //获取right
        rightTextView.getLocationOnScreen(location);
        //显示
        pop.showAtLocation(rightTextView, Gravity.NO_GRAVITY, location[0]+rightTextView.getWidth()-contentView.getMeasuredWidth()-20, location[1]+rightTextView.getHeight());

        //设置消失
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);// 恢复背景透明度
            }
        });
    }

    /**
     * Changes the alpha of the activity window through its layout params; 1f is fully opaque and
     * 0.5f is half.
     */
    public void setBackgroundAlpha(float f) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * Listener for the two popup entries, registered in showPopwindow; each entry opens its record
     * screen and then dismisses the popup.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_with_draw_record:
                //提现记录
                Router.newIntent(context).to(WithDrawRecordAct.class).launch();
                //关闭窗口
                if (pop != null)pop.dismiss();
                break;
            case R.id.tv_deal_record:
                //交易记录
                Router.newIntent(context).to(TransactionRecordAct.class).launch();
                //关闭窗口
                if (pop != null)pop.dismiss();
                break;
        }
    }
}
