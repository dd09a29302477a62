/*
 * Shows the people taking part in one activity as an indexed list with sticky headers and lets the
 * user phone any of them. The activity id comes from the launching intent. initData starts a load
 * through the presenter while a wait dialog is shown, and the presenter reports back through
 * showExerciseDetialsData or showExerciseDetails, both of which close that dialog. A successful,
 * non-empty result refills mGridData and builds the adapter. Tapping a row asks the user to
 * confirm, then requests the phone permissions, and places the call only when they are granted.
 */
package com.dorvalix.outsource.mvp.view.activity.exercise;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresPermission;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.dorvalix.outsource.widget.IndexStickyViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 参加活动人员列表界面
 */

public class ParticipansAct extends XActivity<PParticipansAct> implements OnItemClickListener<ActivityDetailsModel.ResultBean> {

    @BindView(R.id.nav_back)
    ImageView nav_back;
    @BindView(R.id.lt_main_title)
    TextView mTitleTextView;
    @BindView(R.id.indexStickyView)
    IndexStickyView mIndexStickyView;

    /**
     * Id of the activity whose participants are loaded. It is read once in initData and is -1 when
     * the intent carried no such extra.
     */
    private int activity_id;
    /**
     * Backing list handed to the adapter. It is cleared and refilled on each successful load
     * rather than replaced, so the adapter keeps reading the same list object.
     */
    private ArrayList<ActivityDetailsModel.ResultBean> mGridData = new ArrayList<>();
    private ParticipantsAdapter mAdapter;

    private static final int REFRESH_COMPLETE = 0;
    /**
     * Wait dialog opened by getData and closed by either presenter callback, so any new load path
     * must open and close it the same way.
     */
    private Dialog mDialog;
    private SVProgressHUD svProgressHUD;

    @Override
    public void initData(Bundle savedInstanceState) {
        getvDelegate().visible(true, nav_back);
        // With -1 no request is made, and the screen keeps its title but shows no list.
        activity_id = getIntent().getIntExtra("activity_id", -1);
        mTitleTextView.setText("活动参加人员");
        svProgressHUD = new SVProgressHUD(context);
        if (activity_id != -1) {
            getData();
        }
    }

    private void getData() {
        // The dialog is created before the request so that whichever callback arrives always has a
        // dialog to close.
        mDialog = DialogThridUtils.showWaitDialog(this, "正在加载中...", false, true);
        getP().activityDetails(activity_id);
    }

    //初始化StickyIndexView
    private void initIndexStickView() {
        // The adapter is built only after data arrives, so the view has no adapter until the first
        // non-empty result.
        mAdapter = new ParticipantsAdapter(mGridData, context);
        mIndexStickyView.setAdapter(mAdapter);
        //设置IndexItemDecoration
        mIndexStickyView.addItemDecoration(new IndexStickyViewDecoration(this));
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取活动参加人员返回
     */
    public void showExerciseDetialsData(ActivityDetailsModel model) {
        DialogThridUtils.closeDialog(mDialog);
        // A null model or a non-success code only closes the dialog. A success with a null or
        // empty list shows the server's message as a toast.
        if (model != null && model.getResultCode().equals("SUCCESS")) {
            List<ActivityDetailsModel.ResultBean> result = model.getResult();
            if (result != null && result.size() > 0) {
                mGridData.clear();
                mGridData.addAll(result);
                initIndexStickView();
            } else {
                getvDelegate().toastShort(model.getMessage());
            }
        }
    }

    /**
     * 获取活动参加人员失败回调
     */
    public void showExerciseDetails(NetError e) {
        // A failure only dismisses the wait dialog, and the list keeps whatever it showed before.
        DialogThridUtils.closeDialog(mDialog);
    }

    @OnClick({R.id.nav_back})
    public void onClick(View view) {
        if (view.getId() == R.id.nav_back) {
            finish();
        }
    }

    @Override
    public PParticipansAct newP() {
        return new PParticipansAct();
    }


    @Override
    public void onItemClick(View view, int position, ActivityDetailsModel.ResultBean data) {
        // Only a null number is rejected here. An empty string passes this check and is filtered
        // later in toCall.
        final String phone = data.getActivityEmployee().getMobile();
        if (phone != null) {
            new CustomDialog(context, R.style.dialog, R.layout.dialog_custom,
                    new CustomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Permission is asked for only after the user confirms, so
                                // declining never brings up the system prompt.
                                getPermissions(phone);
                            } else {
                                getvDelegate().toastShort("取消拨打电话");
                            }
                        }
                    })
                    .setDialogOContent("是否确认拨打电话:")
                    .setDialogTContent(phone)
                    .setdialogTitleStatus(View.GONE)
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setDialog_Title("提醒")
                    .setDialog_Drawable(ContextCompat.getDrawable(context, R.drawable.ic_prompt_alert_warn))
                    .show();
        } else {
            getvDelegate().toastShort("电话号码为空");
        }
    }

    /**
     * 获取拨打电话权限
     */
    @SuppressLint("CheckResult")
    private void getPermissions(final String phone) {
        // RxPermissions emits true only when every requested permission is granted, so refusing
        // either one leads to the info message.
        getRxPermissions().request(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        toCall(phone);
                    } else {
                        svProgressHUD.showInfoWithStatus("亲,您已拒绝打电话权限\n请开启电话权限");
                    }
                });

    }

    /**
     * 打电话
     */
    @RequiresPermission(android.Manifest.permission.CALL_PHONE)
    private void toCall(String phone) {
        // The permission is checked again at the point of use, because starting ACTION_CALL
        // without CALL_PHONE throws a SecurityException.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            // For example, phone "12345" becomes the URI tel:12345, which dials directly instead
            // of opening the dialer.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_participans;
    }
}
