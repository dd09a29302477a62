/*
 * Lets the employee choose up to three resignation reasons from a grid and a last working day,
 * then submits them through the presenter. On start it reads the employee id from shared
 * preferences, plus any earlier last-work date and comma-separated reasons passed in the intent,
 * and asks the presenter for the reason list. showQuitReasonInfo fills the grid and pre-selects
 * the reasons that match the earlier ones. Item clicks toggle each reason's is_enable flag between
 * "0" (unselected) and "1" (selected) and keep mSelectReasonData in step. On submit the selected
 * reason contents are joined with commas and sent with the date; success sets result code 101 and
 * closes the screen.
 */
package com.dorvalix.outsource.mvp.view.activity.resign;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.QuitResonAdapter;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.QuitReason;
import com.dorvalix.outsource.mvp.model.QuitReasonModel;
import com.dorvalix.outsource.mvp.present.PApplyForResignActivity;
import com.dorvalix.outsource.timepickerdemo.DatePickerUtil;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 离职申请
 **/
public class ApplyForResignActivity extends XActivity<PApplyForResignActivity> {

    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitleTextView;
    @BindView(R.id.tool_right_text)
    TextView mRightText;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_resign_reason)
    XRecyclerView mResignReasonRecycler;
    @BindView(R.id.tv_last_work_date)
    TextView mLastWorkDateTextView;
    @BindView(R.id.tv_hiredate)
    TextView mHireDateTextView;
    /**
     * Created lazily by getQuitResonAdapter, so use that method rather than this field.
     */
    private QuitResonAdapter quitResonAdapter;

    /**
     * Date text sent on submit; comes from the intent or from the picker, and stays null until one
     * of them supplies a value, which makes submit ask for a date.
     */
    private String lastWorkDateStr;

    /**
     * Holds -1 when the preference has never been stored.
     */
    private int employeeId;
    /**
     * Reasons currently selected, in the order they were picked; that order is the order of the
     * submitted string, and the click handler keeps it at three or fewer.
     */
    private List<QuitReason> mSelectReasonData;
    /**
     * Kept so that both the success callback and the error callback of the submit request can
     * close it.
     */
    private Dialog mWaitDialog;
    private String lastWorkDate;
    private String reason;

    /**
     * Earlier reasons parsed from the intent; setReasonData reads them once to pre-select items
     * and then empties the list.
     */
    private List<String> reasons = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        // initCommonData must run before initSwipeRefreshLayout, because the first request fired
        // there uses employeeId, and its response pre-selects items from the parsed reasons.
        initTitle();
        initCommonData();
        initSwipeRefreshLayout();
        initRecyclerView();
    }

    private void initCommonData() {
        employeeId = SharedPref.getInstance(context).getInt("employee_id", -1);
        lastWorkDate = getIntent().getStringExtra("lastWorkDate");//最后工作日
        reason = getIntent().getStringExtra("reason");//离职原因
        mSelectReasonData = new ArrayList<>();

        // Only a non-empty date from the intent is shown and kept; otherwise the field stays
        // blank.
        if (StringUtil.isNotEmpty(lastWorkDate, true)) {

            lastWorkDateStr = lastWorkDate;
            mLastWorkDateTextView.setText(lastWorkDateStr);
        }

        if(StringUtil.isNotEmpty(reason,true)){
            // commons-lang split treats adjacent separators as one, so "A,B" and "A,,B" both give
            // the two tokens A and B.
            String[] ss = org.apache.commons.lang3.StringUtils.split(reason, ",");
            reasons.addAll(Arrays.asList(ss));
        }


    }


    private void initTitle() {
        getvDelegate().visible(true, mNavBack);
        mTitleTextView.setText("离职申请");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_for_resign;
    }

    @Override
    public PApplyForResignActivity newP() {
        return new PApplyForResignActivity();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Pull-to-refresh repeats the same request, and the following line fires the first load.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getData());
        getData();
    }

    private void getData() {
        getP().getQuitReasonInfo(employeeId);
    }

    private void initRecyclerView() {
        mResignReasonRecycler.setHasFixedSize(true);
        // Three reason cells per row.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        mResignReasonRecycler.setLayoutManager(manager);
        mResignReasonRecycler.setAdapter(getQuitResonAdapter());
        getQuitResonAdapter().setRecItemClick(itemClick);

    }

    /**
     * Toggles a reason. An item at "0" is added and marked "1" unless three are already chosen, in
     * which case only a toast appears and nothing changes. Any other value removes the item and
     * resets it to "0".
     */
    private RecyclerItemCallback<QuitReason, QuitResonAdapter.ViewHolder> itemClick =
            new RecyclerItemCallback<QuitReason, QuitResonAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, QuitReason model, int state, QuitResonAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, state, holder);
                    if ("0".equals(model.getIs_enable())) {
                        if (mSelectReasonData.size() >= 3) {
                            getvDelegate().toastShort("离职原因最多可选3条");
                        } else {
                            mSelectReasonData.add(model);
                            model.setIs_enable("1");
                            // Redraws only the tapped cell so that its selected look follows the
                            // flag.
                            getQuitResonAdapter().notifyItemChanged(position);
                        }
                    } else {
                        mSelectReasonData.remove(model);
                        model.setIs_enable("0");
                        getQuitResonAdapter().notifyItemChanged(position);
                    }
                }
            };

    @OnClick({R.id.nav_back, R.id.tv_last_work_date, R.id.tv_submit, R.id.tool_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;

            case R.id.tv_last_work_date:
                chooseLastWorkTime();
                break;

            case R.id.tv_submit:
                 /*
                 选择的离职原因格式是拼接的字符串，将每项的reason_content拼成逗号分隔的字符串。
                 */
                if (mSelectReasonData.size() == 0) {
                    getvDelegate().toastShort("请选中离职原因");
                    return;
                }

                if(StringUtils.isEmpty(lastWorkDateStr)){
                    getvDelegate().toastShort("请选择最后工作日");
                    return;
                }
                // Joins in selection order with no trailing comma; for example, picking A then B
                // gives "A,B".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSelectReasonData.size(); i++) {
                    sb.append(mSelectReasonData.get(i).getReasonContent());
                    if (i < mSelectReasonData.size() - 1) {
                        sb.append(",");
                    }
                }
                String reasonStr = sb.toString();
                // The dialog stays up until showAddQuitJob or showAddQuitJobError closes it.
                mWaitDialog = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
                getP().addQuitJob(employeeId, "0", lastWorkDateStr, reasonStr);
        }
    }

    /**
     * Creates the adapter on first use. Every later call also triggers notifyDataSetChanged, so
     * each access from the click handler or setReasonData redraws the whole grid.
     */
    private QuitResonAdapter getQuitResonAdapter() {
        if (quitResonAdapter == null) {
            quitResonAdapter = new QuitResonAdapter(context);

        } else {
            quitResonAdapter.notifyDataSetChanged();
        }
        return quitResonAdapter;
    }

    /**
     * Stops the refresh spinner first so that it stops on every outcome. A null model does nothing
     * else, and a code other than SUCCESS shows the server message.
     */
    public void showQuitReasonInfo(QuitReasonModel quitReasonModel) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (quitReasonModel != null) {
            if ("SUCCESS".equals(quitReasonModel.getResultCode())) {
                QuitReasonModel.ResultBean resultBean = quitReasonModel.getResult();
                if (resultBean != null) {
                    // Cleared before setReasonData rebuilds the selection, so a refresh does not
                    // leave the same reason in the list twice.
                    mSelectReasonData.clear();
                    String hiredate = resultBean.getEntryDate();
                    List<QuitReason> list = resultBean.getQuitReasonList();
                    mHireDateTextView.setText(hiredate);
                    setReasonData(list);
                }
            } else {
                getvDelegate().toastShort(quitReasonModel.getMessage());
            }
        }
    }

    /**
     * Pre-selects items whose reason content exactly matches an earlier reason. For example,
     * earlier reasons "A,C" against a list of A, B and C mark A and C as "1" and add both. The
     * three-item cap is not applied here. Because the earlier reasons are cleared afterwards, only
     * the first load pre-selects.
     */
    private void setReasonData(List<QuitReason> list) {
        if(reasons != null && reasons.size() > 0){
            for(QuitReason item : list){
                String reason_content = item.getReasonContent();
                if(reasons.contains(reason_content)){
                    item.setIs_enable("1");
                    mSelectReasonData.add(item);
                }
            }
        }

        // Emptied so that later refreshes start with no reasons chosen.
        reason = "";//将离职原因清空
        reasons.clear();//将离职原因清空

        getQuitResonAdapter().setData(list);
    }

    /**
     * Also stops the spinner so that a failed refresh does not keep spinning.
     */
    public void showErrorQuitReasonInfo(NetError noxApiException) {
        getvDelegate().toastShort(noxApiException.getMessage());
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void showAddQuitJobError(NetError noxApiException) {
        DialogThridUtils.closeDialog(mWaitDialog);
        getvDelegate().toastShort(noxApiException.getMessage());
    }

    /**
     * ResignRecordActivity launched this screen with request code 100 and closes itself when it
     * receives 101.
     */
    public void showAddQuitJob(CommonResult commonResult) {
        DialogThridUtils.closeDialog(mWaitDialog);
        getvDelegate().toastShort(commonResult.getMessage());
        setResult(101);
        finish();
    }


    /**
     * 选择最后工作日
     */
    private void chooseLastWorkTime() {
        // Offers years from 2018 to the current year; the boolean array and the last argument are
        // passed unchanged to DatePickerUtil.
        DatePickerUtil dateUtil = new DatePickerUtil();
        int startYear = 2018;
        Calendar mC = Calendar.getInstance();
        int mYear = mC.get(Calendar.YEAR);
        dateUtil.showTimeDialog(context, "最后工作日", new boolean[]{true, true, true, false, false, false}, startYear, mYear,false);
        dateUtil.setOnSubmitListener(new DatePickerUtil.OnSubmitListener() {
            @Override
            public void onSubmit(Date date) {
                // Produces a zero-padded year-month-day string joined by hyphens; the fixed locale
                // keeps the digits the same on every device.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                lastWorkDateStr = sf.format(date);
                mLastWorkDateTextView.setText(lastWorkDateStr);
            }

            @Override
            public void onCancle() {

            }
        });
    }
}
