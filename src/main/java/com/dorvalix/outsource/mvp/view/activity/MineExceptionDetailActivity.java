/*
 * Shows one unhandled attendance exception. initData reads the identifying extras from the intent
 * and employee_id from SharedPref, fills in the type label and date at once, and asks the
 * presenter for the day's records. It asks again on every pull-to-refresh. The presenter answers
 * through the public callbacks: showDateExceptionDetail fills the adapter and stores
 * firstSignTime, showErrorExceptionDetail toasts a failure, and stopRefresh ends the spinner. The
 * appeal button reads sign_date or firstSignTime, so it depends on a response having arrived when
 * sign_date is empty. Every way out of the screen sets RESULT_OK.
 */
package com.dorvalix.outsource.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.SignRecordsExceptionAdapter;
import com.dorvalix.outsource.mvp.model.ExceptionTypeEnum;
import com.dorvalix.outsource.mvp.model.SignListResult;
import com.dorvalix.outsource.mvp.present.PMineExceptionDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常详情 for an exception that nobody has handled yet (UNTREATED): the exception type and day,
 * the sign records of that day with their in-range / on-time marks, and the appeal button that
 * opens the appeal form (MissedPunchAct). A successful appeal closes this screen so the list
 * reloads.
 */
public class MineExceptionDetailActivity extends XActivity<PMineExceptionDetail> {

    @BindView(R.id.nav_back)
    ImageView nav_back_iocn;
    @BindView(R.id.lt_main_title)
    TextView main_title;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_exception_type)
    TextView mExceptionTypeTextView;
    @BindView(R.id.tv_exception_date)
    TextView mExceptionDateTextView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_record)
    TextView mEmptyTextView;

    /**
     * MissedPunchAct is started with request code 101 and answers 1001 after a successful appeal.
     */
    private static final int MISSED_PUNCH_REQUESTCODE = 101;
    private static final int MISSED_PUNCH_RESULTCODE = 1001;

    private SignRecordsExceptionAdapter adapter;
    private int employee_id;
    private String processing_state;
    private int sign_id;
    private String exception_type;
    private String sign_date;
    private int exception_id;
    /**
     * Time of the first sign record of the day, used when the list gives no exception day.
     */
    private String firstSignTime;

    /**
     * initData reads the extras back under these same keys. The caller gets this screen's
     * RESULT_OK under requestCode.
     */
    public static void launch(Activity activity, String processing_state, int sign_id, String exception_type,
                              String sign_date, int exception_id, int requestCode) {
        Router.newIntent(activity)
                .to(MineExceptionDetailActivity.class)
                .putString("processing_state", processing_state)
                .putInt("sign_id", sign_id)
                .putString("exception_type", exception_type)
                .putString("sign_date", sign_date)
                .putInt("exception_id", exception_id)
                .requestCode(requestCode)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_exception_detail;
    }

    @Override
    public PMineExceptionDetail newP() {
        return new PMineExceptionDetail();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        main_title.setText("异常详情");
        getvDelegate().visible(true, nav_back_iocn);

        Intent intent = getIntent();
        processing_state = intent.getStringExtra("processing_state");
        // A missing int extra becomes 0, and that 0 is passed on unchanged to the presenter and to
        // MissedPunchAct.
        sign_id = intent.getIntExtra("sign_id", 0);
        exception_type = intent.getStringExtra("exception_type");
        sign_date = intent.getStringExtra("sign_date");
        exception_id = intent.getIntExtra("exception_id", 0);
        // employee_id comes from the shared preferences, not the intent, and is 0 when nothing is
        // stored.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);

        // This runs before any network data arrives, so the label depends only on the
        // exception_type extra.
        mExceptionTypeTextView.setText(getExceptionTypeText(exception_type));
        mExceptionDateTextView.setText(sign_date == null ? "" : sign_date);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SignRecordsExceptionAdapter(context);
        mRecyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // A pull-to-refresh repeats exactly the initial request. The spinner stays until
        // stopRefresh is called.
        swipeRefreshLayout.setOnRefreshListener(this::fetchDate);
        fetchDate();
    }

    private void fetchDate() {
        // The same five values go to the presenter on every load. None of them changes after
        // initData.
        getP().loadDateCheckExceptionDetails(employee_id, processing_state, sign_id, exception_type, exception_id);
    }

    /**
     * Label of an ExceptionTypeEnum name; an empty or unknown type reads "其它情况".
     */
    private String getExceptionTypeText(String type) {
        // Matching is exact and case-sensitive against the constant names. A null or empty type
        // skips the loop, and a string that matches no name falls through to OTHER_CASES as well.
        if (!TextUtils.isEmpty(type)) {
            for (ExceptionTypeEnum typeEnum : ExceptionTypeEnum.values()) {
                if (typeEnum.name().equals(type)) {
                    return typeEnum.getValue();
                }
            }
        }
        return ExceptionTypeEnum.OTHER_CASES.getValue();
    }

    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Only resultCode "SUCCESS" changes the list. "ERROR" shows a fixed toast, and any other code
     * toasts the server's message. A null response is ignored silently and leaves the previous
     * rows on screen.
     */
    public void showDateExceptionDetail(SignListResult signListResult) {
        if (signListResult == null) {
            return;
        }
        String resultCode = signListResult.getResultCode();
        if ("SUCCESS".equals(resultCode)) {
            List<SignListResult.ResultBean> list = new ArrayList<>();
            if (signListResult.getResult() != null) {
                for (SignListResult.ResultBean bean : signListResult.getResult()) {
                    // The adapter reads each element's sign list before binding, so null rows are
                    // left out.
                    if (bean != null) {
                        list.add(bean);
                    }
                }
            }
            adapter.setData(list);
            // Reset before the scan so a reload that has no sign list does not keep the previous
            // response's time.
            firstSignTime = null;
            // Takes the time from the first row whose sign list is non-null. For example, rows A
            // (no sign list) then B (with one) give B's sign time.
            for (SignListResult.ResultBean bean : list) {
                if (bean.getSignList() != null) {
                    firstSignTime = bean.getSignList().getSign_time();
                    break;
                }
            }
            // Exactly one of the two views is shown: an empty list shows mEmptyTextView and hides
            // the RecyclerView, otherwise it is the reverse.
            getvDelegate().visible(true, list.isEmpty() ? mEmptyTextView : mRecyclerView);
            getvDelegate().gone(true, list.isEmpty() ? mRecyclerView : mEmptyTextView);
        } else if ("ERROR".equals(resultCode)) {
            getvDelegate().toastShort("服务器数据报错");
        } else {
            getvDelegate().toastShort(signListResult.getMessage());
        }
    }

    /**
     * The NetError detail is not shown. Every network failure gets the same toast.
     */
    public void showErrorExceptionDetail(NetError error) {
        getvDelegate().toastShort("获取异常详情失败");
    }

    @OnClick({R.id.nav_back, R.id.tv_appeal})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                // Leaving by the back icon returns the same result as the system back key in
                // onBackPressed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_appeal:
                // The intent's day wins. firstSignTime is used only when sign_date is null or
                // empty, and it is itself null until a response with a sign list has arrived.
                String signTime = !TextUtils.isEmpty(sign_date) ? sign_date : firstSignTime;
                // The readable label is passed, not the enum name, together with an empty third
                // argument and the sign_id from the intent.
                MissedPunchAct.launch(context, getExceptionTypeText(exception_type), signTime, "", sign_id);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful appeal the exception is no longer untreated: back to the list, which
        // reloads on this screen's result.
        if (requestCode == MISSED_PUNCH_REQUESTCODE && resultCode == MISSED_PUNCH_RESULTCODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity so the caller receives it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
