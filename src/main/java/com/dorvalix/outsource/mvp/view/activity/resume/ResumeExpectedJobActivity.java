/*
 * Edits the job-expectation part of a resume (job-hunting status, expected position, industry,
 * city and salary) and uploads it through the presenter. initData reads the mode and an optional
 * Resume from the intent, fills the fields when editing, asks the presenter for the status types
 * and parses province/city/area data on a background thread. Position, industry and salary are
 * edited in ChangeInfoActivity and come back through onActivityResult, status comes from a
 * SelectedDialog, and city comes from a three-level picker that opens only after parsing finishes.
 * The presenter calls back showWorkStatusType* and showUpLoadResume*, which close the matching
 * wait dialog; a successful upload opens MineResumeActivity and closes this screen.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorvalix.outsource.R;
import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.FeeTypeResult;
import com.dorvalix.outsource.mvp.model.JsonBean;
import com.dorvalix.outsource.mvp.model.Resume;
import com.dorvalix.outsource.mvp.present.PResumeExpectedJobActivity;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.widget.SelectedDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历——期望职位
 */
public class ResumeExpectedJobActivity extends XActivity<PResumeExpectedJobActivity> {


    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.lt_main_title)
    TextView mTitleTextView;
    @BindView(R.id.tool_right_text)
    TextView mRightTextView;
    @BindView(R.id.tv_job_hunting_status)
    TextView mJobHuntingStatusTextView;
    @BindView(R.id.tv_expected_position)
    TextView mExpectedPositionTextView;
    @BindView(R.id.tv_expected_industry)
    TextView mExpectedIndustryTextView;
    @BindView(R.id.tv_user_work_city)
    TextView mUserWorkCityTextView;
    @BindView(R.id.tv_user_expected_salary)
    TextView mUserExpectedSalaryTextView;
    @BindView(R.id.tv_job_intension_submit)
    TextView mSubmitTextView;
    @BindView(R.id.rl_expected_industry)
    RelativeLayout rlExpectedIndustry;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Resume passed in the intent extra "resume"; it may be null and is read only to fill the
     * fields when type is 1.
     */
    private Resume mResume;

    /**
     * Mode from the intent extra "type" (default 0): 1 fills the fields from mResume and labels
     * the buttons "保存"; any other value labels them "完成", and the value 0 also makes the first
     * status type the default.
     */
    private int type;
    private int employee_id;
    private Dialog waitDialog;
    /**
     * Server code (EnDes) of the chosen status, while mJobHuntingStatusTextView shows its ChDes
     * label; sumbit refuses to upload while it is blank.
     */
    private String mSelectWorkStatusType;


    private List<FeeTypeResult.ResultBean> mWorkStatusType; //求职状态

    private Dialog mSumbitDialag;
    /**
     * Labels for the status dialog, built in the same order as mWorkStatusType so a dialog
     * position indexes that list directly; null until a non-empty status list arrives.
     */
    private String[] mWorkStatusTypeStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_job_expected;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        // Falls back to 0 when no employee_id has been stored.
        employee_id = SharedPref.getInstance(context).getInt("employee_id", 0);
        mResume = (Resume) getIntent().getSerializableExtra("resume");
        initView();
    }

    private void initView() {
        getvDelegate().visible(true, mNavBack);
        getvDelegate().visible(true, mRightTextView);
        mTitleTextView.setText("求职意向");
        if (type == 1) {
            mSubmitTextView.setText("保存");
            mRightTextView.setText("保存");

            // Each field is set only when the resume holds a non-blank value, so existing text is
            // not overwritten with blanks.
            if (mResume != null) {

                String work_status = mResume.getWork_status();
                String work_status_str = mResume.getWork_status_str();
                // The code is stored only together with its label, so the shown status and the
                // submitted code stay paired.
                if (StringUtil.isNotEmpty(work_status, true)) {
                    mSelectWorkStatusType = work_status;
                    mJobHuntingStatusTextView.setText(work_status_str);//设置求职状态
                }

                //设置期望职位
                String hope_position = mResume.getHope_position();
                if (StringUtil.isNotEmpty(hope_position, true)) {
                    mExpectedPositionTextView.setText(hope_position);
                }

                String hope_industry = mResume.getHope_industry();
                if (StringUtil.isNotEmpty(hope_industry, true)) {
                    mExpectedIndustryTextView.setText(hope_industry);
                } else {
                    mExpectedIndustryTextView.setText("不限");
                }

                String working_city = mResume.getWorking_city();
                if (StringUtil.isNotEmpty(working_city, true)) {
                    mUserWorkCityTextView.setText(working_city);
                } else {
                    mUserWorkCityTextView.setText("不限");
                }

                String expected_salary = mResume.getExpected_salary();
                if (StringUtil.isNotEmpty(expected_salary, true)) {
                    mUserExpectedSalaryTextView.setText(expected_salary);
                } else {
                    mUserExpectedSalaryTextView.setText("不限");

                }
            }

        } else {
            mSubmitTextView.setText("完成");
            mRightTextView.setText("完成");

        }
        initSwipeRefresh();
        // Closed by showWorkStatusType or showWorkStatusTypeError, whichever the presenter calls.
        waitDialog = DialogThridUtils.showWaitDialog(context, "努力加载中...", false, true);
        getP().checkworkStatusType();//获取求职状态种类
        // Parsing runs off the main thread; isLoad tells the city click when the picker data is
        // ready.
        getJsonData();
    }

    private void getJsonData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }


    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // Pull-to-refresh repeats the status request and the city parsing; the spinner is stopped
        // in the status callbacks.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refresh();
        });
    }

    //刷新
    private void refresh() {
        getP().checkworkStatusType();//获取求职状态种类
        getJsonData();

    }

    @Override
    public PResumeExpectedJobActivity newP() {
        return new PResumeExpectedJobActivity();
    }

    @OnClick({R.id.nav_back, R.id.tool_right_text, R.id.rl_job_hunting_status, R.id.rl_expected_position, R.id.rl_expected_industry,
            R.id.rl_user_work_city, R.id.rl_user_expected_salary, R.id.tv_job_intension_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tv_job_intension_submit://保存求职意向
            case R.id.tool_right_text:
                // Both save controls go through the same AppUtils.isFastClick() gate before
                // submitting.
                if (AppUtils.isFastClick()) {
                    sumbit();
                }
                break;
            case R.id.rl_job_hunting_status://点击选择求职状态种类

                wheelView(mWorkStatusTypeStr);
                break;
            case R.id.rl_expected_position://期望职位
                // Request codes 105, 106 and 108 are matched in onActivityResult, which accepts
                // only result code 10.
                ChangeInfoActivity.launch(context, "期望职位", 15, 105);
                break;
            case R.id.rl_expected_industry://期望行业
                ChangeInfoActivity.launch(context, "期望行业", 15, 106);
                break;
            case R.id.rl_user_work_city://期望城市

                // isLoad is set only as the last step of initJsonData, so the three option lists
                // are fully built before the picker reads them.
                if (isLoad) {
                    showPickerView();
                } else {
                    getvDelegate().toastShort("请刷新数据");
                }
                break;
            case R.id.rl_user_expected_salary://期望薪资
                ChangeInfoActivity.launch(context, "期望薪资", 15, 108);
                break;
        }
    }

    /**
     * Builds a new Resume holding only employee_id and the five expectation fields, checking them
     * in screen order; the first blank field shows a toast and stops the upload.
     */
    private void sumbit() {

        Resume resume = new Resume();
        resume.setEmployee_id(employee_id);
        if (StringUtil.isNotEmpty(mSelectWorkStatusType, true)) {
            resume.setWork_status(mSelectWorkStatusType);

        } else {
            getvDelegate().toastShort("请选择求职状态");
            return;
        }


        // Fields are read from the TextViews, so whatever is displayed, including "不限", is what
        // gets sent.
        String expectedPosition = mExpectedPositionTextView.getText().toString();
        if (StringUtil.isNotEmpty(expectedPosition, true)) {
            resume.setHope_position(expectedPosition);
        } else {
            getvDelegate().toastShort("请填写期望职位");
            return;
        }


        String expectedIndustry = mExpectedIndustryTextView.getText().toString();
        if (StringUtil.isNotEmpty(expectedIndustry, true)) {
            resume.setHope_industry(expectedIndustry);
        } else {
            getvDelegate().toastShort("请填写期望行业");
            return;
        }

        String workCity = mUserWorkCityTextView.getText().toString();
        if (StringUtil.isNotEmpty(workCity, true)) {
            resume.setWorking_city(workCity);
        } else {
            getvDelegate().toastShort("请填写工作城市");
            return;
        }


        String expectedSalary = mUserExpectedSalaryTextView.getText().toString();
        if (StringUtil.isNotEmpty(expectedSalary, true)) {
            resume.setExpected_salary(expectedSalary);
        } else {
            getvDelegate().toastShort("请填写期望薪资");
            return;
        }


        // Disabling the button and showing a dialog keeps repeat taps from starting a second
        // upload while this one runs.
        mSubmitTextView.setEnabled(false);
        mSumbitDialag = DialogThridUtils.showWaitDialog(context, "努力提交中...", false, true);
        getP().uploadResume(resume);
    }

    /**
     * 求职状态种类
     *
     * @param feeTypeResult
     */
    public void showWorkStatusType(FeeTypeResult feeTypeResult) {
        // Dialog, button and refresh spinner are reset before the null checks, so a null result
        // still ends the loading state.
        DialogThridUtils.closeDialog(waitDialog);
        mSubmitTextView.setEnabled(true);
        swipeRefreshLayout.setRefreshing(false);

        if (feeTypeResult == null) {
            return;
        }
        mWorkStatusType = feeTypeResult.getResult();
        if (mWorkStatusType == null) {
            return;
        }

        List<String> workStatusTypes = new ArrayList<>();
        // Cleared first so an empty result leaves no stale labels from an earlier load.
        mWorkStatusTypeStr = null;
        for (FeeTypeResult.ResultBean resultBean : mWorkStatusType) {
            workStatusTypes.add(resultBean.getChDes());
        }
        if (workStatusTypes.size() > 0) {
            mWorkStatusTypeStr = workStatusTypes.toArray(new String[workStatusTypes.size()]);
        }

        // In mode 0 the first entry becomes the default, e.g. [{ChDes "A", EnDes "a"}, …] shows
        // "A" and stores "a"; edit mode keeps the status from the resume.
        if (type == 0 && !mWorkStatusType.isEmpty()) {
            mJobHuntingStatusTextView.setText(mWorkStatusType.get(0).getChDes());//设置求职状态
            mSelectWorkStatusType = mWorkStatusType.get(0).getEnDes();
        }

    }

    /**
     * 获取求职种类失败
     *
     * @param error
     */
    public void showWorkStatusTypeError(NetError error) {
        DialogThridUtils.closeDialog(waitDialog);
        swipeRefreshLayout.setRefreshing(false);
        mSubmitTextView.setEnabled(true);

    }


    /**
     * 简历提交失败
     *
     * @param error
     */
    public void showUpLoadResumeError(NetError error) {
        // Only the submit dialog is closed here; the fields keep their values for another try.
        DialogThridUtils.closeDialog(mSumbitDialag);
    }

    /**
     * 简历提交成功
     *
     * @param commonResult
     */
    public void showUpLoadResumeSuccess(CommonResult commonResult) {
        DialogThridUtils.closeDialog(mSumbitDialag);
        // Success requires resultCode "SUCCESS"; any other code shows the server message instead.
        if (commonResult != null && commonResult.getResultCode().equals("SUCCESS")) {
            Router.newIntent(context).to(MineResumeActivity.class).launch();
            finish();
        } else {
            getvDelegate().toastShort(commonResult.getMessage());
        }
    }

    /**
     * 省、市、区三级数据
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names indexed as [province][city], parallel to options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names indexed as [province][city][area]; every city has at least one entry, so all
     * three indexes the picker uses exist.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * volatile because it is written on the parsing thread and read on the main thread.
     */
    private volatile boolean isLoad = false;


    //底部Dialog弹出框
    private void wheelView(String[] strings) {

        // The dialog opens at position 0; the chosen position indexes mWorkStatusType, giving both
        // the code to store and the label to show.
        SelectedDialog.getInstance(this).showView("选择求职状态", strings, 0).setSelectedListener(new SelectedDialog.SelectedListener() {
            @Override
            public void selected(int position, String name) {
                FeeTypeResult.ResultBean resultBean = mWorkStatusType.get(position);
                mSelectWorkStatusType = resultBean.getEnDes();
                mJobHuntingStatusTextView.setText(resultBean.getChDes());
            }
        });

    }



    /**
     * Turns the province JSON into the three parallel lists the picker needs, one city list and
     * one list of area lists per province.
     */
    private void initJsonData() {//解析数据

        String JsonData = GsonUtils.getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = (ArrayList<JsonBean>) GsonUtils.parserJsonToArrayBeans(JsonData, JsonBean.class); //用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Province i adds one entry to options2Items and options3Items, keeping all three lists
        // aligned by province index.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市

                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市


                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }
        // Marks the data ready for showPickerView; it runs after all three lists are filled.
        isLoad = true;//数据加载完成


    }

    /**
     * 展示选择城市
     */
    private void showPickerView() {// 选项选择

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // The three names are joined with no separator, e.g. "P" + "C" + "D" gives "PCD";
                // a city with no areas has the single area "" and gives "PC".
                String pre = options1Items.get(options1).getPickerViewText();
                String city = options2Items.get(options1).get(options2);
                String dis = options3Items.get(options1).get(options2).get(options3);
                String sumCity = pre + city + dis;
                mUserWorkCityTextView.setText(sumCity);

            }
        }).
                setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#b0000000"))
                .setBgColor(Color.BLACK)
                .setTitleBgColor(Color.parseColor("#b0000000"))
                .setTitleColor(Color.WHITE)
                .setCancelColor(Color.parseColor("#ffda53"))
                .setSubmitColor(Color.parseColor("#ffda53"))
                .setTextColorCenter(Color.parseColor("#ffda53"))
                .isRestoreItem(false)
                .build();

        // The three lists must stay aligned by index, as initJsonData builds them, or a selection
        // could index past the end of a nested list.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 105 && resultCode == 10) {//设置期望职位
            String expectPosition = intent.getStringExtra("name");
            if (StringUtil.isNotEmpty(expectPosition, true)) {
                mExpectedPositionTextView.setText(expectPosition);
            }

        } else if (requestCode == 106 && resultCode == 10) {//设置行业
            String expectIndustry = intent.getStringExtra("name");
            if (StringUtil.isNotEmpty(expectIndustry, true)) {
                mExpectedIndustryTextView.setText(expectIndustry);
            }
        } else if (requestCode == 107 && resultCode == 10) {//设置期望城市
            String cityName = intent.getStringExtra("name");
            if (StringUtil.isNotEmpty(cityName, true)) {
                mUserWorkCityTextView.setText(cityName);
            }

        } else if (requestCode == 108 && resultCode == 10) {//设置期望薪资
            String expectSalary = intent.getStringExtra("name");
            if (StringUtil.isNotEmpty(expectSalary, true)) {
                mUserExpectedSalaryTextView.setText(expectSalary);
            }
        }
    }


}
