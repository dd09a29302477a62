/*
 * Participants screen for one activity: the activity id from the intent drives a presenter
 * request, and showExerciseDetialsData fills an index sticky list with the returned participants,
 * or toasts the server message when the list is empty. Tapping a participant opens a confirmation
 * dialog with their mobile number. Confirming requests CALL_PHONE and READ_PHONE_STATE through
 * RxPermissions, and once they are granted, toCall starts an ACTION_CALL intent. A denial shows an
 * SVProgressHUD notice, and cancelling shows a toast; both presenter callbacks close the wait
 * dialog opened in getData.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.ittiger.indexlist.IndexStickyView;
import cn.ittiger.indexlist.listener.OnItemClickListener;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ParticipantsAdapter;
import com.dorvalix.outsource.mvp.model.ActivityDetailsModel;
import com.dorvalix.outsource.mvp.present.PParticipansAct;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ParticipansAct extends XActivity<PParticipansAct> implements OnItemClickListener<ActivityDetailsModel.ResultBean> {

    @BindView(R.id.lt_main_title)
    TextView mTitleTextView;

    @BindView(R.id.nav_back)
    ImageView nav_back;
    private ParticipantsAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each successful, non-empty
     * response.
     */
    private ArrayList<ActivityDetailsModel.ResultBean> mGridData = new ArrayList<>();
    //活动id
    private int activity_id;
    private Dialog mDialog;

    @BindView(R.id.indexStickyView)
    IndexStickyView mIndexStickyView;


    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, nav_back);
        //初始化
        activity_id = getIntent().getIntExtra("activity_id", -1);
        mTitleTextView.setText("活动参加人员");
        //初始化提示
        mSVProgressHUD = new SVProgressHUD(context);
        // Without an id (the default of -1) no request is made and the list stays empty.
        if (activity_id != -1) getData();
    }


    private void getData() {
        //加载框初始化
        mDialog = DialogThridUtils.showWaitDialog(this, "正在加载中...", false, true);
        getP().activityDetails(activity_id);
    }


    /**
     * Builds a new adapter over mGridData on each call, sets it on the view, adds the sticky index
     * decoration, and routes item taps to this activity's onItemClick.
     */
    private void initIndexStickView() {
        mAdapter = new ParticipantsAdapter(mGridData, context);
        mIndexStickyView.setAdapter(mAdapter);
        mIndexStickyView.addItemDecoration(new IndexStickyViewDecoration(this));
        //设置点击事件
        mAdapter.setOnItemClickListener(this);
    }


    /**
     * Success callback from the presenter; only a SUCCESS resultCode is handled, and a null or
     * empty result list shows the response message instead of changing the list.
     */
    public void showExerciseDetialsData(ActivityDetailsModel model) {
        DialogThridUtils.closeDialog(mDialog);
        if (model != null && model.getResultCode().equals("SUCCESS")) {
            List<ActivityDetailsModel.ResultBean> result = model.getResult();
            if (result != null && result.size() > 0) {
                //初始化数据
                mGridData.clear();
                mGridData.addAll(result);
                initIndexStickView();
            } else {
                getvDelegate().toastShort(model.getMessage());
            }
        }
    }

    /**
     * Failure callback from the presenter; it only closes the wait dialog, and the list keeps its
     * contents.
     */
    public void showExerciseDetails(NetError error) {
        DialogThridUtils.closeDialog(mDialog);
    }


    private static final int REFRESH_COMPLETE = 0;


    @OnClick({R.id.nav_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_participans;
    }

    @Override
    public PParticipansAct newP() {
        return new PParticipansAct();
    }

    //实现Item的点击事件
    @Override
    public void onItemClick(View view, int position, ActivityDetailsModel.ResultBean object) {
        //点击通讯录回调
        final String phone = object.getActivityEmployee().getMobile();
        // A null number gets a toast and no dialog; an empty string passes this check and opens
        // the dialog, and toCall then does nothing with it.
        if (phone != null) {
            // Confirming leads to the permission request; cancelling only shows a toast.
            new CustomDialog(context, R.style.dialog, R.layout.dialog_custom,
                    new CustomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                //拨打电话
                                getPermissions(phone);
                            } else {
                                getvDelegate().toastShort("取消拨打电话");
                            }
                        }
                    }).setDialogOContent("是否确认拨打电话:").setDialogTContent(phone).setdialogTitleStatus(8)
                    .setSubmitText("确定").setCancelText("取消").setDialog_Title("提醒").
                    setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn))
                    .show();
        } else {
            getvDelegate().toastShort("电话号码为空");
        }
    }

    /**
     * Both permissions are requested together, and the Boolean is true only when all of them are
     * granted.
     */
    @SuppressWarnings("MissingPermission")
    private void getPermissions(final String phone) {
        getRxPermissions().request(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            toCall(phone);
                        } else {
                            mSVProgressHUD.showInfoWithStatus("亲,您已拒绝打电话权限\n" +
                                    "请开启电话权限");
                        }
                    }
                });
    }

    private SVProgressHUD mSVProgressHUD;

    /**
     * Checks CALL_PHONE again and whether the number is empty; if either check fails nothing
     * happens, otherwise it dials the number directly through a tel: URI.
     */
    private void toCall(String phone) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED || TextUtils.isEmpty(phone)) {
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

}
