/*
 * Lets an employee withdraw part or all of a balance passed in the launching intent to one of two
 * payout methods, then switches to a success panel. initData formats and shows the balance, reads
 * the employee id from shared preferences and wires the amount watcher. onClick checks the typed
 * amount against the balance, asks isToBind whether the chosen method may be used, and only then
 * asks the presenter to submit while a wait dialog is shown. showAddDrawCashData and
 * addDrawCashError handle a reply, and both close that dialog. The balance, the selected payWay
 * and the shared number format are fields that initialization and the click handler both use.
 */
package com.dorvalix.outsource.mvp.view.activity.withdraw;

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
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Uses layout activity_with_draw_deposit; its presenter is the PWithDrawDepositAct created in
 * newP.
 */
public class WithDrawDepositAct extends XActivity<PWithDrawDepositAct> {
    @BindView(R.id.et_with_draw_num)
    EditText mWithDrawNum;
    @BindView(R.id.tv_remain_sum)
    TextView mRemainNumTextView;
    @BindView(R.id.tv_all_with_draw)
    TextView mAllWithDrawTextView;
    @BindView(R.id.all_weixin_pay)
    AutoLinearLayout mWeixinPayLLayout;
    @BindView(R.id.all_zhifubao_pay)
    AutoLinearLayout mZhiFuBaoPayLLayout;
    @BindView(R.id.iv_weixin_check)
    ImageView mWeiXinCheckImageView;
    @BindView(R.id.iv_zhifubao_check)
    ImageView mZhiFuBaoCheckImageView;
    @BindView(R.id.nav_back)
    ImageView navBack;
    @BindView(R.id.lt_main_title)
    TextView mTitle;
    @BindView(R.id.btn_tixian)
    Button mTiXinButton;
    @BindView(R.id.btn_tixian_complete)
    Button mCompleteButton;

    /**
     * Holds the withdrawal form, which is hidden once a submission reports success.
     */
    @BindView(R.id.all_with_draw)
    AutoLinearLayout mWithDrawAllayout;
    /**
     * Success panel, hidden at start and shown by showAddDrawCashData.
     */
    @BindView(R.id.all_with_draw_success)
    AutoLinearLayout mSuccessAllayout;

    /**
     * Wait dialog opened on submit; it stays null until the first submission, so closeDialog
     * checks for null.
     */
    private Dialog dialog;

    /**
     * Balance from the launching intent, or 0 when the extra is absent.
     */
    private float balance;

    /**
     * Set to -1 when no id is stored in preferences.
     */
    private int employee_id;

    /**
     * Starts as WECHAT, so a method is already selected before the user taps either row.
     */
    private PayWay payWay = PayWay.WECHAT;

    /**
     * Two-decimal format with US symbols, so output always uses '.' and Double.parseDouble can
     * read it back on any device locale; the pattern has no grouping, so 1234.5 becomes "1234.50"
     * and 8 becomes "8.00".
     */
    private DecimalFormat df;

    @Override
    public void initData(Bundle bundle) {
        getvDelegate().visible(true, navBack);
        getvDelegate().visible(true, mWithDrawAllayout);
        getvDelegate().gone(true, mSuccessAllayout);
        mTitle.setText("余额提现");
        df = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        balance = getIntent().getFloatExtra("balance", 0f);
        mRemainNumTextView.setText("当前账户余额" + df.format(balance) + "元，");
        employee_id = SharedPref.getInstance(context).getInt("employee_id", -1);
        // Marks the check image of the default method before any click.
        togglePayStyle(payWay);
        setListener();
    }

    /**
     * The submit button starts disabled and is enabled only while the amount field holds non-blank
     * text, so an empty field cannot be submitted.
     */
    private void setListener() {
        setButtonState(false);
        EditTextWatchHelper helper = new EditTextWatchHelper();
        helper.setPricePoint(mWithDrawNum, new EditTextWatchHelper.EditTextListener() {

            @Override
            public void onAfterChanger(Editable s) {
                if (s.toString().trim().length() > 0) {
                    setButtonState(true);
                }else {
                    setButtonState(false);
                }
            }
        });
    }


    /**
     * All six clickable views come here, and the switch on the view id picks the action.
     */
    @OnClick({R.id.tv_all_with_draw, R.id.all_zhifubao_pay, R.id.all_weixin_pay,
            R.id.btn_tixian, R.id.nav_back, R.id.btn_tixian_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_with_draw:
                // Fills the field with the whole balance in the same format the limit check
                // compares against, so the full balance passes that check.
                mWithDrawNum.setText(df.format(balance));
                break;
            case R.id.all_weixin_pay:
                // Each payout row stores the choice and refreshes both check images.
                payWay = PayWay.WECHAT;
                togglePayStyle(payWay);
                break;
            case R.id.all_zhifubao_pay:
                payWay = PayWay.ALIPAY;
                togglePayStyle(payWay);
                break;
            case R.id.nav_back:
                finish();
                break;
            // This button sits on the success panel and only closes the screen.
            case R.id.btn_tixian_complete:
                finish();
                break;
            case R.id.btn_tixian:
                // A non-empty input is rounded to two decimals before the checks, e.g. "12.5"
                // becomes "12.50" and "0.004" becomes "0.00", which is then rejected as zero.
                String inputText = mWithDrawNum.getText().toString().trim();
                String inputNum = TextUtils.isEmpty(inputText) ? "" : df.format(Double.parseDouble(inputText));
                if (payWay == null) {
                    getvDelegate().toastShort("请选择提现方式");
                    return;
                } else if (TextUtils.isEmpty(inputNum) || "0.00".equals(inputNum)) {
                    getvDelegate().toastShort("提现金额不能为空或零，请重新输入");
                    return;
                } else {
                    // The rounded amount is compared with the balance rounded the same way, so only
                    // values within the balance are sent.
                    if (Double.parseDouble(inputNum) > Double.parseDouble(df.format(balance))) {
                        getvDelegate().toastShort("提现金额不能超过总金额");
                        return;
                    } else {
                        // Submits only when isToBind returns false; otherwise the user is either
                        // prompted to bind or nothing further happens.
                        if (!isToBind(payWay)) {
                            // Sends the rounded amount, not the raw text, so input "100.5" is
                            // submitted as 100.50f.
                            getP().addDrawCash(employee_id, Float.parseFloat(inputNum), payWay);
                            // The dialog reference is kept so that the reply handlers can close
                            // it.
                            dialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Returns true when submission must stop. The stored status for the method's index decides:
     * index 0 reads "alipay" and index 1 reads "wechat". A value of 0 shows the bind prompt and
     * stops, -1 (nothing stored, or any other index) stops silently, and any other value lets the
     * withdrawal go ahead.
     */
    private boolean isToBind(PayWay payWay) {
        int zhiBao = SharedPref.getInstance(context).getInt("alipay", -1);
        int weixin = SharedPref.getInstance(context).getInt("wechat", -1);
        int alipayStatus = -1;
        switch (payWay.getIndex()) {
            case 0:
                alipayStatus = zhiBao;
                break;
            case 1:
                alipayStatus = weixin;
                break;
        }
        if (alipayStatus == 0) {
            showDialog(payWay);
            return true;
        }else if (alipayStatus==-1){
            return true;
        }
        return false;
    }

    /**
     * Confirming opens ToBindAct with isBind 0 and the method attached; cancelling only shows a
     * toast. In both cases nothing is submitted, so after binding the user has to tap submit
     * again.
     */
    private void showDialog(final PayWay payWay) {
        CustomDialog customDialog = new CustomDialog(context, R.style.dialog, R.layout.dialog_custom, new CustomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    getvDelegate().toastShort("绑定" + payWay.getValue());
                    Router.newIntent(context).putInt("isBind",0).
                            putSerializable("payWay",payWay).to(ToBindAct.class).launch();
                } else {
                    getvDelegate().toastShort("取消绑定" + payWay.getValue());
                }
            }
        }).setDialogOContent("你还没有绑定"+payWay.getValue()+",").setDialogTContent("是否去绑定"+payWay.getValue()+"？")
                .setdialogTitleStatus(View.GONE).setdialogImgStatus(View.GONE)
                .setSubmitText("是").setCancelText("否").setDialog_Title("提醒");
        customDialog.show();
    }

    /**
     * 设置确定按钮状态
     */
    private void setButtonState(boolean state) {
        // The background changes with the enabled flag, so the button looks disabled whenever it
        // is.
        mTiXinButton.setEnabled(state);
        mTiXinButton.setBackgroundResource(state ? R.drawable.shape_submit_btn :
                R.drawable.shape_submit_gray_btn);
    }

    /**
     * 切换支付方式
     */
    public void togglePayStyle(PayWay mWay) {
        // Index 0 selects the zhifubao check image and index 1 the weixin one; any other index
        // clears both.
        switch (mWay.getIndex()) {
            case 0:
                mWeiXinCheckImageView.setSelected(false);
                mZhiFuBaoCheckImageView.setSelected(true);
                break;
            case 1:
                mWeiXinCheckImageView.setSelected(true);
                mZhiFuBaoCheckImageView.setSelected(false);
                break;
            default:
                mWeiXinCheckImageView.setSelected(false);
                mZhiFuBaoCheckImageView.setSelected(false);
        }
    }

    @Override
    public PWithDrawDepositAct newP() {
        return new PWithDrawDepositAct();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_deposit;
    }

    /**
     * Shows the server message, and only on result code "SUCCESS" swaps the form for the success
     * panel; any other code leaves the form for a retry. A null model only closes the dialog.
     */
    public void showAddDrawCashData(AddDrawCashModel model) {
        closeDialog(dialog);
        if (model != null) {
            getvDelegate().toastShort(model.getMessage());
            if (model.getResultCode().equals("SUCCESS")) {
                getvDelegate().gone(true, mWithDrawAllayout);
                getvDelegate().visible(true, mSuccessAllayout);
            }
        }
    }

    /**
     * Reports a generic network error and leaves the form as it was.
     */
    public void addDrawCashError(NetError e) {
        closeDialog(dialog);
        getvDelegate().toastShort("网络连接错误");
    }

    /**
     * Skips the close when no submission has opened a dialog yet.
     */
    private void closeDialog(Dialog dialog) {
        if (dialog != null) {
            DialogThridUtils.closeDialog(dialog);
        }
    }
}
