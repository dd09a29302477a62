/*
 * Shows one push notification's detail and, from the submit button, opens the screen that handles
 * that notification. launch passes push_id and notification_type as extras with request code 100.
 * initData reads them, and fetchMyAllPushDetails asks the presenter for exception details when the
 * type is EXCEPTION, or for ordinary notice details otherwise. The public show methods store a
 * successful result in informActDetailResult or usualInformResult and fill the two text views.
 * informToDetailUI later reads those fields, so most of its branches do nothing until a result has
 * been stored. Leaving by the back arrow or the back key sets result code 200.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.event.PInformMineAct;
import com.dorvalix.outsource.mvp.model.InformActDetailResult;
import com.dorvalix.outsource.mvp.model.InformResultBean;
import com.dorvalix.outsource.mvp.model.NotificationType;
import com.dorvalix.outsource.mvp.model.ResultUnusualBean;
import com.dorvalix.outsource.mvp.view.activity.advice.ReportOnViolationsAct;
import com.dorvalix.outsource.mvp.view.activity.exercise.ExerciseDetailAct;
import com.dorvalix.outsource.mvp.view.activity.fee.ApplyFeeDetailActivity;
import com.dorvalix.outsource.mvp.view.activity.fee.ReimbursementDetailActivity;
import com.dorvalix.outsource.mvp.view.activity.recommend.RecommendHistoryDetailAct;
import com.dorvalix.outsource.mvp.view.activity.resign.ResignRecordActivity;
import com.dorvalix.outsource.mvp.view.activity.withdraw.MineWalletAct;
import com.dorvalix.outsource.net.Api;
import com.zhy.autolayout.AutoLinearLayout;

public class InformMineAct extends XActivity<PInformMineAct> {

    @BindView(R.id.al_inform_detail)
    AutoLinearLayout inform_detail;

    @BindView(R.id.tv_push_time)
    TextView push_time;

    @BindView(R.id.tv_push_Message)
    TextView push_Message;

    @BindView(R.id.lt_main_title)
    TextView main_title;

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;

    /**
     * Result code set on both exits (the nav arrow and the back key) before finishing.
     */
    private int INFORM_DETAIL_RESULTCODE = 200;

    /**
     * Static because the static launch method hands it to the router as the request code.
     */
    private static int INFORM_DETAIL_REQUESTCODE = 100;

    /**
     * Filled only by showDateMyAllPushDetails on a SUCCESS response; toUnusualDetail does nothing
     * while it is null.
     */
    private ResultUnusualBean informActDetailResult;

    /**
     * Filled by showDateUsualInform on a SUCCESS response; every branch of informToDetailUI that
     * forwards a noticeId or URL checks it for null first.
     */
    private InformResultBean.ResultBean usualInformResult;

    //通知ID
    private int push_id;

    //通知类型
    private NotificationType notification_type;

    /**
     * Set by launch() and handed to the router; initData reads the values from the intent extras.
     */
    private static Bundle bundle;

    private String THIS_FILE = "InformMineAct";

    private SVProgressHUD svProgressHUD;

    @Override
    public void initData(Bundle bundle) {
        main_title.setText("通知详情");
        getvDelegate().visible(true, nav_back_iocn);

        // Defaults to 0 when the extra is missing; the id goes to the presenter unchanged.
        push_id = getIntent().getIntExtra("push_id", 0);

        notification_type = (NotificationType) getIntent().getSerializableExtra("notification_type");
        Log.e(THIS_FILE, "notification_type---------" + notification_type);

        // The HUD is created before any fetch because showDateUsualInform and showErrorUsualInform
        // use it.
        svProgressHUD = new SVProgressHUD(context);

        // Without a type the request cannot be chosen, so nothing is loaded and the detail views
        // keep their layout defaults.
        if (notification_type != null) {
            fetchMyAllPushDetails();
        }
    }

    private void fetchMyAllPushDetails() {
        // Comparing name() strings picks the same constant as comparing the enum values. Only
        // EXCEPTION uses the exception-detail request; every other type shares the ordinary notice
        // request.
        if (notification_type.name().equals(NotificationType.EXCEPTION.name())) {
            getP().loadmyAllPushDetails(push_id);
        } else {
            getP().loadusualInformDetail(push_id);
        }
    }

    @Override
    public PInformMineAct newP() {
        return new PInformMineAct();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inform_mine;
    }

    /**
     * Each call replaces the shared static Bundle and attaches it as intent data; push_id and
     * notification_type are added as separate extras that initData reads back.
     */
    public static void launch(Activity activity, int push_id, NotificationType notificationType) {
        bundle = new Bundle();
        Router.newIntent(activity)
                .to(InformMineAct.class)
                .data(bundle)
                .putInt("push_id", push_id)
                .putSerializable("notification_type", notificationType)
                .requestCode(INFORM_DETAIL_REQUESTCODE)
                .launch();
    }

    @OnClick({R.id.nav_back, R.id.al_submit})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                // Same result code as onBackPressed, so both ways out look alike to the caller.
                setResult(INFORM_DETAIL_RESULTCODE);
                finish();
                break;
            case R.id.al_submit:
                informToDetailUI();
                break;
        }
    }

    private void informToDetailUI() {
        // EXCEPTION uses the stored exception detail. NOTIF_WARN and WAITING_FOR_APPROVE open
        // their screens without any loaded data. Every other case waits for usualInformResult, and
        // most of them pass its noticeId.
        switch (notification_type) {
            case EXCEPTION:
                toUnusualDetail();
                break;
            case LEAVE:
                toLeaveDetail();
                break;
            case GO_OUT:
                toGoOutDetail();
                break;
            case OVERTIME:
                toOverTimeDetail();
                break;
            case REIMBURSE:
                toReimburseDetail();
                break;
            case RECOMMEND:
                if (usualInformResult != null) {
                    Router.newIntent(context)
                            .putInt("noticeId", usualInformResult.getNoticeId())
                            .to(RecommendHistoryDetailAct.class)
                            .launch();
                }
                break;
            case EMAIL:
                if (usualInformResult != null) {
                    // tag 2 is sent along with the noticeId. FLAG_ACTIVITY_CLEAR_TOP brings an
                    // existing ReportOnViolationsAct in the task to the front by closing the
                    // activities above it.
                    Router.newIntent(context)
                            .to(ReportOnViolationsAct.class)
                            .putInt("tag", 2)
                            .putInt("noticeId", usualInformResult.getNoticeId())
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .launch();
                }
                break;
            case CASH:
                // The notice is only checked for presence; the wallet screen is opened without any
                // id.
                if (usualInformResult != null) {
                    Router.newIntent(context).to(MineWalletAct.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .launch();
                }
                break;
            case ACTIVITY:
                if (usualInformResult != null) {
                    ExerciseDetailAct.launch(context, usualInformResult.getNoticeId());
                }
                break;
            case AFFICHE:
                if (usualInformResult != null) {
                    // The notice URL is appended to Api.API_IP; a null URL opens nothing.
                    String url = usualInformResult.getUrl();
                    if (url != null) {
                        WebAct.launch(context, Api.API_IP+url, "公告详情", false);
                    }
                }
                break;
            case COSTOTHER:
                // The three cost types share ApplyFeeDetailActivity and differ only in the feeType
                // string sent with the noticeId.
                toApplyFeeDetail("COST_OTHER");
                break;
            case COSTETERTAIN:
                toApplyFeeDetail("COST_ETERTAIN");
                break;
            case COSTTRAVEL:
                toApplyFeeDetail("COST_TRAVEL");
                break;
            case NOTIF_WARN:
                UnusualHandleAct.launch(context);
                break;
            case WAITING_FOR_APPROVE:
                Router.newIntent(context).to(ApprovalForMeAct.class).launch();
                break;
            case QUIT_JOB:
                if (usualInformResult != null) {
                    Router.newIntent(context)
                            .putInt("id", usualInformResult.getNoticeId())
                            .to(ResignRecordActivity.class)
                            .launch();
                }
                break;
        }
    }

    /**
     * Sends the noticeId under the key "id", the same key that toReimburseDetail and the QUIT_JOB
     * branch use.
     */
    private void toApplyFeeDetail(String apply) {
        if (usualInformResult != null) {
            Router.newIntent(context).to(ApplyFeeDetailActivity.class)
                    .putInt("id", usualInformResult.getNoticeId())
                    .putString("feeType", apply)
                    .launch();

        }
    }

    private void toReimburseDetail() {
        if (usualInformResult != null) {
            Router.newIntent(context).to(ReimbursementDetailActivity.class)
                    .putInt("id", usualInformResult.getNoticeId())
                    .launch();
        }
    }

    private void toOverTimeDetail() {
        if (usualInformResult != null) {
            OverTimeDetailAct.launch(context, usualInformResult.getNoticeId());
        }
    }

    private void toGoOutDetail() {
        if (usualInformResult != null) {
            OutGoDetailAct.luanch(context, usualInformResult.getNoticeId());
        }
    }

    private void toLeaveDetail() {
        if (usualInformResult != null) {
            LeaveDetailAct.luanch(context, usualInformResult.getNoticeId());
        }
    }

    private void toUnusualDetail() {
        // Needs the exception detail stored by showDateMyAllPushDetails. Its four fields are
        // forwarded in this order: processing state, sign id, exception type and exception id.
        if (informActDetailResult != null) {
            UnusualHandleDetailAct.launch(context, informActDetailResult.getProcessing_state(),
                    informActDetailResult.getSign_id(), informActDetailResult.getException_type(), informActDetailResult.getException_id());
        }
    }

    @Override
    public void onBackPressed() {
        setResult(INFORM_DETAIL_RESULTCODE);
        finish();
    }

    public void showDateMyAllPushDetails(InformActDetailResult detailResult) {
        // Only a SUCCESS result code stores the detail. Any other code hides the detail block and
        // shows a toast instead.
        if (detailResult.getResultCode().equals("SUCCESS")) {
            informActDetailResult = detailResult.getResult();
            if (informActDetailResult != null) {
                String push_Message = informActDetailResult.getPush_Message();
                // Here push_time receives the notification type's display value, while
                // showDateUsualInform puts the notice title there.
                setPushMessage(notification_type.getValue(), push_Message);
            }
        } else {
            getvDelegate().gone(true, inform_detail);
            getvDelegate().toastShort("通知详情数据异常");
        }
    }


    public void showErrorMyAllPushDetails(NetError error) {

    }

    private void setPushMessage(String notification, String push_Message) {
        push_time.setText(notification);
        this.push_Message.setText(push_Message);
    }

    public void showDateUsualInform(InformResultBean informStatus) {
        if (informStatus.getResultCode().equals("SUCCESS")) {
            usualInformResult = informStatus.getResult();
            if (usualInformResult != null) {
                String push_Message = usualInformResult.getPush_Message();
                setPushMessage(usualInformResult.getNoticeTitle(), push_Message);
            }
        } else {
            getvDelegate().gone(true, inform_detail);
            // The exception path reports failure with a toast, but this path uses the HUD.
            svProgressHUD.showErrorWithStatus("通知详情数据异常");
        }
    }

    public void showErrorUsualInform(NetError error) {
        // Any network error is reported with the same timeout message, and no retry is made.
        svProgressHUD.showInfoWithStatus("数据请求超时");
    }
}
