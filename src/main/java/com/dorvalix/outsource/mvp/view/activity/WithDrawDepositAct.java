/*
 * Screen for withdrawing the account balance to a WeChat or Alipay account. initData reads the
 * balance from the launching intent and the employee id from shared preferences. The amount
 * field's watcher enables the submit button only while it holds text. On submit, the amount is
 * rounded to two decimals and checked against the balance, and isToBind checks that the chosen
 * account is bound; only then does the presenter get the request and a wait dialog appear. The
 * presenter answers through showAddDrawCashData or addDrawCashError, which both close that dialog;
 * a SUCCESS result swaps the form for the success layout.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.AddDrawCashModel;
import com.dorvalix.outsource.mvp.model.PayWay;
import com.dorvalix.outsource.mvp.present.PWithDrawDepositAct;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.widget.CustomDialog;
import com.dorvalix.outsource.widget.EditTextWatchHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;

public class WithDrawDepositAct extends XActivity<PWithDrawDepositAct> {

    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.et_with_draw_num)
    EditText mWithDrawNum;
    @BindView(R.id.btn_tixian)
    Button mTiXinButton;
    @BindView(R.id.all_with_draw)
    AutoLinearLayout mWithDrawAllayout;
    @BindView(R.id.all_with_draw_success)
    AutoLinearLayout mSuccessAllayout;
    @BindView(R.id.tv_remain_sum)
    TextView mRemainNumTextView;//剩余总金额
    @BindView(R.id.iv_zhifubao_check)
    ImageView mZhiFuBaoCheckImageView;//支付宝选择
    @BindView(R.id.iv_weixin_check)
    ImageView mWeiXinCheckImageView;//微信支付选择
    @BindView(R.id.all_zhifubao_pay)
    AutoLinearLayout mZhiFuBaoPayLLayout;//支付宝提现布局
    @BindView(R.id.all_weixin_pay)
    AutoLinearLayout mWeixinPayLLayout;//微信支付提现布局
    @BindView(R.id.btn_tixian_complete)
    Button mCompleteButton;
    @BindView(R.id.tv_all_with_draw)
    TextView mAllWithDrawTextView;
    /**
     * Taken from the intent extra "balance", 0 when absent; an amount above its two-decimal
     * rounded value is rejected.
     */
    private float balance;
    /**
     * Read from shared preferences, -1 when no id is stored, and sent unchanged with each
     * withdrawal request.
     */
    private int employee_id;
    /**
     * Wait dialog for the request in flight; both presenter callbacks close it.
     */
    private Dialog dialog;
    /**
     * Selected payout channel, WeChat until the user picks another; togglePayStyle mirrors it into
     * the two check icons.
     */
    private PayWay payWay  = PayWay.WECHAT;
    /**
     * Two-decimal pattern used for display and to normalise the typed amount, e.g. 3.456 becomes
     * "3.46".
     */
    private DecimalFormat df;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, mWithDrawAllayout);
        getvDelegate().gone(true, mSuccessAllayout);
        mTitle.setText("余额提现");
        df = new DecimalFormat("##0.00");
        balance = getIntent().getFloatExtra("balance",0);
        mRemainNumTextView.setText("当前账户余额"+df.format(balance)+"元，");
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        // Sets the check icons for the default channel before any tap.
        togglePayStyle(payWay);
        setListener();
    }

    private void setListener() {
        // Starts disabled, so submit cannot be tapped while the amount field is still empty.
        setButtonState(false);
        // The callback runs after each text change and enables submit only when the trimmed text
        // is non-empty.
        new EditTextWatchHelper().setPricePoint(mWithDrawNum, new EditTextWatchHelper.EditTextListener() {
            @Override
            public void onAfterChanger(Editable s) {
                setButtonState(s.toString().trim().length() > 0);
            }
        });
    }

    @OnClick({R.id.btn_tixian, R.id.tv_all_with_draw, R.id.all_weixin_pay, R.id.all_zhifubao_pay, R.id.btn_tixian_complete, R.id.nav_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tixian://提现
                // The typed amount is rounded to two decimals first, so every check below uses the
                // value that is sent, parsed back to Float for the request.
                String withDrawNum = df.format(Double.parseDouble(mWithDrawNum.getText().toString().trim()));
                Float withDrawCash = Float.parseFloat(withDrawNum);
                if(payWay==null){
                    getvDelegate().toastShort("请选择提现方式");
                    break;
                }else if(TextUtils.isEmpty(withDrawNum)||("0.00".equals(withDrawNum))){
                    getvDelegate().toastShort("提现金额不能为空或零，请重新输入");
                    break;
                }else if(Double.parseDouble(withDrawNum)>Double.parseDouble(df.format(balance))){
                    getvDelegate().toastShort("提现金额不能超过总金额");
                    break;
                }else if(payWay!=null&&!isToBind(payWay)){
                    getP().addDrawCash(employee_id,withDrawCash,payWay);
                    dialog = DialogThridUtils.showWaitDialog(context,"努力提交中...",false,true);
                    break;
                }
                break;
            case R.id.tv_all_with_draw://全部提现
                // Fills the field with the formatted balance; the text change then enables submit
                // through the watcher.
                mWithDrawNum.setText(df.format(balance));
                break;
            case R.id.all_weixin_pay://微信支付
                payWay = PayWay.WECHAT;
                togglePayStyle(payWay);
                break;
            case R.id.all_zhifubao_pay://支付宝支付
                payWay = PayWay.ALIPAY;
                togglePayStyle(payWay);
                break;
            case R.id.btn_tixian_complete://完成提现
                finish();
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }

    // Returns true when the withdrawal must not be submitted: the account is not bound (dialog shown) or its state is unknown
    private boolean isToBind(final PayWay payWay) {
        // Per-channel binding flags in shared preferences: 1 lets submission go ahead, 0 prompts
        // binding, -1 means the key is missing.
        int alipay = SharedPref.getInstance(context).getInt("alipay",-1);
        int wechat = SharedPref.getInstance(context).getInt("wechat",-1);
        int value = -1;
        boolean isShow = false;
        // Index 0 reads the Alipay flag and index 1 the WeChat flag; any other index leaves value
        // at -1. A stored value other than -1, 0 or 1 leaves isShow false, so submission goes
        // ahead.
        if(payWay.getIndex()==0){
           value = alipay;
        }else if(payWay.getIndex()==1){
           value = wechat;
        }
        if(value==0){
            showDialog(payWay);
            isShow = true;
        }else if(value==-1){
            isShow = true;
        }else if(value==1){
            isShow = false;
        }
        return isShow;
    }

    /**
     * Confirming opens ToBindAct with isBind 0 and the PayWay as a serializable extra; declining
     * only shows a toast. Nothing resubmits afterwards, so the user must tap submit again.
     */
    private void showDialog(final PayWay payWay) {
        new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    getvDelegate().toastShort("绑定"+payWay.getValue());
                    Router.newIntent(context)
                            .putInt("isBind",0)
                            .putSerializable("payWay",payWay)
                            .to(ToBindAct.class)
                            .launch();
                } else {
                    getvDelegate().toastShort("取消绑定"+payWay.getValue());

                }
            }
        }).setDialogOContent("你还没有绑定"+payWay.getValue()+",")
                .setDialogTContent("是否去绑定"+payWay.getValue()+"？")
                .setdialogTitleStatus(View.GONE)
                .setdialogImgStatus(View.GONE)
                .setSubmitText("是")
                .setCancelText("否")
                .setDialog_Title("提醒")
                .show();
    }

    /**
     * Enabled state and background change together, so the button is gray whenever it ignores
     * taps.
     */
    private void setButtonState(boolean enabled) {
        mTiXinButton.setEnabled(enabled);
        mTiXinButton.setBackgroundResource(enabled ? R.drawable.shape_submit_btn : R.drawable.shape_submit_gray_btn);
    }

    /**
     * Index 0 selects the Alipay icon, 1 the WeChat icon; any other index clears both.
     */
    public void togglePayStyle(PayWay payWay) {
        switch (payWay.getIndex()) {
            case 0: //支付宝
                mWeiXinCheckImageView.setSelected(false);
                mZhiFuBaoCheckImageView.setSelected(true);
                break;
            case 1://微信
                mWeiXinCheckImageView.setSelected(true);
                mZhiFuBaoCheckImageView.setSelected(false);
                break;
            default:
                mWeiXinCheckImageView.setSelected(false);
                mZhiFuBaoCheckImageView.setSelected(false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_deposit;
    }

    @Override
    public PWithDrawDepositAct newP() {
        return new PWithDrawDepositAct();
    }

    /**
     * The server message is toasted whatever the result; only resultCode SUCCESS shows the success
     * layout, whose complete button finishes the activity. A null model only closes the dialog.
     */
    public void showAddDrawCashData(AddDrawCashModel model) {
        closeDialog(dialog);
        if(model!=null){
            getvDelegate().toastShort(model.getMessage());
            if(model.getResultCode().equals("SUCCESS")){
                getvDelegate().gone(true,mWithDrawAllayout);
                getvDelegate().visible(true,mSuccessAllayout);

            }
        }
    }

    /**
     * Leaves the form as it is so the user can submit again.
     */
    public void addDrawCashError(NetError error) {
        closeDialog(dialog);
        getvDelegate().toastShort("网络连接错误");
    }
    /**
     * Skips null, which covers a callback arriving when no wait dialog was ever shown.
     */
    private void closeDialog(Dialog dialog){
        if(dialog!=null){
            DialogThridUtils.closeDialog(dialog);
        }
    }
}
