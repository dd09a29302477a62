/*
 * Shows whether a WeChat account and an Alipay account are bound for withdrawals for the employee
 * id stored in shared preferences, and lets the user open ToBindAct to bind either one. initData
 * reads employee_id and, when one is stored, asks the PmineWalletAct presenter for the balance
 * record and shows a wait dialog. Pull-to-refresh, and a result of 100 from ToBindAct, send the
 * same request again. The presenter answers through showBalanceData or getBalanceError, and both
 * first call closeLoading. A successful answer turns each account string into a 0/1 flag, updates
 * the two status labels and saves the flags.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class IsBindWithDrawAct extends XActivity<PmineWalletAct> implements IBindInfoV{


    @BindView(R.id.nav_back)
    ImageView navBack;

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
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 1 when the server returned a non-empty account string for that way and 0 otherwise. The flag
     * is passed to ToBindAct as isBind and written to shared preferences.
     */
    private  int alipay;
    private  int wechat;
    /**
     * -1 is the default when no employee_id is stored. In that case initData sends no request.
     */
    private int employee_id;
    /**
     * These are the account strings from the last successful response, passed to ToBindAct as
     * accountNum. They are null until a response arrives.
     */
    private String alipayNum;
    private String wechatNum;
    /**
     * The dialog is created only by initData. Refreshes rely on the SwipeRefreshLayout spinner
     * instead.
     */
    private Dialog dialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true,navBack);
        mTitle.setText("设置");
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        //初始化refreshLayout
        initRefreshLayout();
        if(employee_id!=-1){
            getP().getBalanceByEmployeeId(employee_id);
            // The dialog is shown after the request is issued, and closeLoading in either callback
            // dismisses it.
            dialog = DialogThridUtils.showWaitDialog(context, "努力加载中...", false, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_is_bind_with_draw;
    }

    /**
     * 初始化刷新界面
     */
    private void initRefreshLayout() {
        //设置刷新颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //添加刷新事件
        swipeRefreshLayout.setOnRefreshListener(() -> {
            //刷新数据
            refreshDate();
        });
    }

    /**
     * Reuses the employee_id read in initData without reading the preferences again.
     */
    private void refreshDate() {
        //获取服务器最新的绑定信息
        getP().getBalanceByEmployeeId(employee_id);
    }

    /**
     * Both bind rows launch ToBindAct with request code 101 so that onActivityResult can recognise
     * the reply. Each passes its payment way together with the current flag and account string.
     */
    @OnClick({R.id.nav_back, R.id.all_wechart_bind,R.id.all_alipay_bind})
    public void onBindClick(View v){
        switch(v.getId()){
            case R.id.all_wechart_bind://微信
                Router.newIntent(context).to(ToBindAct.class).requestCode(101).putSerializable("payWay",PayWay.WECHAT).putInt("isBind",wechat)
                        .putString("accountNum",wechatNum)
                        .launch();
                break;
            case R.id.all_alipay_bind://支付宝
                Router.newIntent(context).to(ToBindAct.class).putSerializable("payWay",PayWay.ALIPAY).putInt("isBind",alipay).putString("accountNum",alipayNum)
                        .requestCode(101).launch();
                break;
            case R.id.nav_back://返回
                finish();
                break;
        }
    }


    @Override
    public PmineWalletAct newP() {
        return new PmineWalletAct();
    }

    @Override
    public void getBalanceError(NetError error) {
        closeLoading();
    }


    @Override
    public void showBalanceData(GetBalanceModel model) {
        closeLoading();
        // Any result code other than SUCCESS, or a null result, leaves the labels and the saved
        // flags as they were.
        if(model!=null&&model.getResultCode().equals("SUCCESS")){
            GetBalanceModel.ResultBean result = model.getResult();
            if(result!=null){
                    //结果不为空
                    alipayNum  = result.getAlipay() ;
                    wechatNum = result.getWechat();

                    // For example, an empty or null alipay string gives 0, while a non-empty one
                    // such as "x" gives 1.
                    alipay = TextUtils.isEmpty(alipayNum) ? 0 : 1;
                    wechat = TextUtils.isEmpty(wechatNum) ? 0 : 1;

                initState(alipay,wechat);
               //保存绑定的状态
                    saveBindInfo(alipay,wechat);
            }
        }
    }

    /**
     * Overwrites the alipay and wechat keys in shared preferences with the latest flags on every
     * successful load.
     */
    private void saveBindInfo(int alipay, int wechat) {
        SharedPref.getInstance(context).putInt("alipay", alipay);
        SharedPref.getInstance(context).putInt("wechat", wechat);
    }

    /**
     * Only the values 0 and 1 change a label: 0 shows "立即绑定" in orange and 1 shows "已绑定" in the
     * tv_person colour. Any other value leaves the label unchanged.
     */
    private void initState(int alipay, int wechat) {
        switch(alipay){
            case 0://没有绑定支付宝
                mAlipayBindState.setText("立即绑定");
                mAlipayBindState.setTextColor(context.getResources().getColor(R.color.color_text_orange));
                break;
            case 1://绑定了支付宝
                mAlipayBindState.setText("已绑定");
                mAlipayBindState.setTextColor(context.getResources().getColor(R.color.tv_person));
                break;
        }
        switch(wechat){
            case 0://没有绑定微信
                mWechartBindState.setText("立即绑定");
                mWechartBindState.setTextColor(context.getResources().getColor(R.color.color_text_orange));
                break;
            case 1://绑定了微信
                mWechartBindState.setText("已绑定");
                mWechartBindState.setTextColor(context.getResources().getColor(R.color.tv_person));
                break;
        }


    }

    /**
     * A refresh happens only when request 101 comes back with result 100. A cancel or any other
     * result code leaves the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果是绑定响应的code,则刷新对应view
        if(requestCode==101){
            if(resultCode ==100){
                refreshDate();
            }
        }
    }

    /**
     * Stops the pull-to-refresh spinner if it is running and closes the wait dialog if one was
     * created. The dialog reference is never cleared, so later calls pass the same dialog to
     * closeDialog again.
     */
    private void closeLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (dialog != null) {
            DialogThridUtils.closeDialog(dialog);
        }
    }
}
