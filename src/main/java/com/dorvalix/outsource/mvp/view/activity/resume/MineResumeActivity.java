/*
 * Shows the signed-in user's resume. The user's name and photo come from the employee JSON cached
 * in shared preferences; the resume itself comes from the presenter. onResume and pull-to-refresh
 * both ask the presenter whether a resume exists, and showResumeIsExistSuccess handles the answer.
 * An answer of "0" hides the detail sections and shows a creation prompt. An answer of "1" shows
 * the sections and calls refresh(), and showResumeDetail then fills the text views and three
 * experience lists. The callbacks store is_exist and mResume, which decide where later taps
 * navigate, and the existence check uses the employee id that getData parsed from the cache.
 */
package com.dorvalix.outsource.mvp.view.activity.resume;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.dorvalix.outsource.R;
import com.dorvalix.outsource.adapter.ResumeEducationExperienceAdapter;
import com.dorvalix.outsource.adapter.ResumeProjectExperienceAdapter;
import com.dorvalix.outsource.adapter.ResumeWorkExperienceAdapter;
import com.dorvalix.outsource.mvp.model.ChecKMyResumeExistModel;
import com.dorvalix.outsource.mvp.model.EduExperience;
import com.dorvalix.outsource.mvp.model.Employee;
import com.dorvalix.outsource.mvp.model.ProjectExperience;
import com.dorvalix.outsource.mvp.model.Resume;
import com.dorvalix.outsource.mvp.model.ResumeResult;
import com.dorvalix.outsource.mvp.model.WorkExperience;
import com.dorvalix.outsource.mvp.present.PMineResumeActivity;
import com.dorvalix.outsource.mvp.view.activity.WebAct;
import com.dorvalix.outsource.util.AppUtils;
import com.dorvalix.outsource.util.DialogThridUtils;
import com.dorvalix.outsource.util.GsonUtils;
import com.dorvalix.outsource.util.StringUtil;
import com.dorvalix.outsource.util.TimeUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.Date;
import java.util.List;

/**
 * 我的简历
 */
public class MineResumeActivity extends XActivity<PMineResumeActivity> {
    @BindView(R.id.iv_edit)
    ImageView mEditImageView;
    @BindView(R.id.iv_user_icon)
    ImageView mUserIconImageView;
    @BindView(R.id.tv_name)
    TextView mNameTextView;
    @BindView(R.id.tv_user_age)
    TextView mUserAgeTextView;
    @BindView(R.id.tv_user_education)
    TextView mUserEducationTextView;
    @BindView(R.id.tv_my_special)
    TextView mMySpecialTextView;
    @BindView(R.id.tv_work_life)
    TextView mWorkLifeTextView;
    @BindView(R.id.tv_hunting_status)
    TextView mHuntingStatusTextView;
    @BindView(R.id.tv_expected_position)
    TextView mExpectedPositionTextView;
    @BindView(R.id.tv_expected_salary)
    TextView mExpectedSalaryTextView;
    @BindView(R.id.tv_work_city)
    TextView mWorkCityTextView;
    @BindView(R.id.tv_hope_industry)
    TextView mHopeIndustryTextView;
    @BindView(R.id.recycler_work_experience)
    XRecyclerView mWorkExperienceRecycler;
    @BindView(R.id.recycler_object_experience)
    XRecyclerView mObjectExperienceRecycler;
    @BindView(R.id.recycler_education_experience)
    XRecyclerView mEducationExperienceRecycler;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_info_detail)
    LinearLayout mInfoDetailLinearLayout;
    @BindView(R.id.ll_resime_detail)
    LinearLayout mResumeDetailLinearLayout;
    @BindView(R.id.lt_main_title)
    TextView mTitleTextView;
    @BindView(R.id.nav_back)
    ImageView mNavBack;
    @BindView(R.id.tool_right_text)
    TextView mRightText;

    private ResumeWorkExperienceAdapter workExperienceAdapter;//工作经验
    private ResumeProjectExperienceAdapter projectExperienceAdapter;//项目经验
    private ResumeEducationExperienceAdapter eduExperienceAdapter;//教育经验
    private Dialog waitDialog;
    /**
     * Holds "0" until the existence callback overwrites it with the server's answer. onViewClicked
     * reads it: "0" opens resume creation, "1" opens the strength editor, and any other value does
     * nothing.
     */
    private String is_exist = "0";//是否存在简历
    /**
     * Stays null until a detail request succeeds with a resume. While it is null, the edit taps
     * show a toast instead of navigating, because every edit screen is handed this object as the
     * "resume" extra.
     */
    private Resume mResume;//简历
    /**
     * Parsed from the cached JSON in getData; its id is sent with every existence and detail
     * request.
     */
    private Employee employee;//用户

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView runs first so the detail sections start hidden; only an existence answer of "1"
        // makes them visible again.
        initView();
        getData();
    }

    private void initView() {
        getvDelegate().visible(true, mNavBack);
        getvDelegate().visible(true, mRightText);
        // The edit icon and both detail layouts stay gone until showResumeIsExistSuccess receives
        // "1", so no half-filled resume is ever shown.
        getvDelegate().gone(true, mEditImageView);
        getvDelegate().gone(true, mInfoDetailLinearLayout);
        getvDelegate().gone(true, mResumeDetailLinearLayout);
        mTitleTextView.setText("我的简历");
        mRightText.setText("预览");
        initSwipeRefresh();
        initRecyclerView();
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        // All three lists get the same fixed-size vertical layout.
        setLayoutManager(mWorkExperienceRecycler);
        setLayoutManager(mObjectExperienceRecycler);
        setLayoutManager(mEducationExperienceRecycler);

        // Each getter creates its adapter on the first call. setData later gets the same instances
        // back, so these recyclers never need their adapter reset.
        mWorkExperienceRecycler.setAdapter(getWorkExperienceAdapter());
        mObjectExperienceRecycler.setAdapter(getProjectExperienceAdapter());
        mEducationExperienceRecycler.setAdapter(getEduExperienceAdapter());
    }


    /**
     * 首先  获取用户数据
     */
    private void getData() {
        // The JSON is parsed only when the cache holds it; otherwise employee keeps whatever value
        // it already had.
        if (SharedPref.getInstance(context).getString("employeeJson", null) != null) {
            employee = GsonUtils.parserJsonToArrayBean(
                    SharedPref.getInstance(context).getString("employeeJson", null),
                    Employee.class);
            String photoUrl = employee.getEmployee_pic();
            mNameTextView.setText(employee.getEmployee_name());//用户名称
            if (photoUrl != null) {
                // Backslashes become forward slashes before loading, e.g. "pic\\a.jpg" turns into
                // "pic/a.jpg".
                photoUrl = photoUrl.replace("\\", "/");
                if (photoUrl != null) {
                    setUserPhoto(photoUrl);//用户照片
                }
            }
        }
    }

    /**
     * 重写onResume方法
     * 1.获取用户信息
     * 2.请求是否存在简历信息接口--返回结果1-存在   0-不存在
     * 3.获取简历数据 -- 展示数据
     * 获取简历详情，重新刷新界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        String content = "努力加载中...";
        waitDialog = DialogThridUtils.showWaitDialog(context, content, false, true);
        // Rereading the cache here lets a name or photo changed on another screen appear when the
        // user comes back.
        getData();
        PMineResumeActivity presenter = getP();
        // This runs on every return to the screen, so edits made in the child pages show up here.
        // The wait dialog opened above is closed by the existence callbacks for any outcome other
        // than an answer of "1", or by a detail result or a detail error. When the answer is "1" it
        // stays open until the detail request returns.
        presenter.checkMyResumeExist(employee.getEmployee_id());


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the cached user data is reloaded here; onResume follows a new intent in the
        // activity lifecycle and repeats the existence check.
        getData();
    }

    //初始化下拉刷新
    private void initSwipeRefresh() {
        //设置颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh restarts from the existence check, not the detail request, so a
            // resume created elsewhere switches the layout. The spinner is stopped by the same
            // callbacks that close the wait dialog.
            getP().checkMyResumeExist(employee.getEmployee_id());//是否存在简历
        });
    }

    //刷新
    private void refresh() {
        PMineResumeActivity presenter = getP();
        // Only reached from showResumeIsExistSuccess after an answer of "1"; its result arrives in
        // showResumeDetail or showResumeDetailError.
        presenter.checkResumeDetial(employee.getEmployee_id());
    }

    //设置用户头像
    private void setUserPhoto(String photoUrl) {
        if (photoUrl != null){
            // The user_img drawable is shown while the photo loads and also if loading fails.
            Glide.with(this)
                    .asBitmap()
                    .load(photoUrl)
                    .error(R.drawable.user_img)
                    .placeholder(R.drawable.user_img)
                    .centerCrop()
                    .into(new BitmapImageViewTarget(mUserIconImageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // setResource is overridden so the center-cropped bitmap is wrapped in
                            // a circular drawable, which makes the avatar round instead of square.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(MineResumeActivity.this.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mUserIconImageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }


    @Override
    public PMineResumeActivity newP() {
        return new PMineResumeActivity();
    }

    //获取WorkExperienceAdapter
    private ResumeWorkExperienceAdapter getWorkExperienceAdapter() {
        // On later calls, such as from setData, the existing adapter is notified before being
        // returned. setData then sets its new list on that same adapter.
        if (workExperienceAdapter == null) {
            workExperienceAdapter = new ResumeWorkExperienceAdapter(context);
        } else {
            workExperienceAdapter.notifyDataSetChanged();
        }
        return workExperienceAdapter;
    }

    //获取ProjectExperienceAdapter
    private ResumeProjectExperienceAdapter getProjectExperienceAdapter() {
        if (projectExperienceAdapter == null) {
            projectExperienceAdapter = new ResumeProjectExperienceAdapter(context);
        } else {
            projectExperienceAdapter.notifyDataSetChanged();
        }
        return projectExperienceAdapter;
    }

    //获取EduExperienceAdapter
    private ResumeEducationExperienceAdapter getEduExperienceAdapter() {
        if (eduExperienceAdapter == null) {
            eduExperienceAdapter = new ResumeEducationExperienceAdapter(context);
        } else {
            eduExperienceAdapter.notifyDataSetChanged();
        }
        return eduExperienceAdapter;
    }

    //来设置LayoutManager
    public void setLayoutManager(XRecyclerView recyclerView) {
        // The recyclers are marked fixed-size and given a vertical layout manager from the
        // XRecyclerView helper.
        recyclerView.setHasFixedSize(true);//固定item的大小
        recyclerView.verticalLayoutManager(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_resume;
    }

    @OnClick({R.id.ll_my_special, R.id.tv_add_work_experience, R.id.nav_back, R.id.tool_right_text,
            R.id.rl_edit_user_info, R.id.rl_expected_job, R.id.rl_hunting_job_status, R.id.tv_add_education_experience,
            R.id.tv_add_object_experience})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //编辑我的优势
            case R.id.ll_my_special:
                //防止暴力点击
                if (AppUtils.isFastClick()) {
                    //判断用户是否有简历如果有就编辑：在ChecKMyResumeExist接口里有回调
                    switch (is_exist) {
                        case "0":
                            Router.newIntent(context)
                                    .to(ResumePersonalInfoActivity.class)
                                    .putInt("type", 0)
                                    .launch();
                            break;
                        case "1":
                            // return instead of break, so a resume that has not loaded yet only
                            // produces the refresh hint.
                            if (null == mResume) {
                                getvDelegate().toastShort("数据获取失败，请刷新界面");
                                return;
                            }
                            Router.newIntent(context)
                                    .to(ResumeMyStrengthActivity.class)
                                    .putInt("type", 1)
                                    .putSerializable("resume", mResume)
                                    .launch();
                            break;
                        default:
                            break;
                    }
                }
                break;
            //返回
            case R.id.nav_back:
                finish();
                break;
            //基本信息编辑
            case R.id.rl_edit_user_info:
                // Basic-info editing reuses ResumePersonalInfoActivity with type 1 plus the loaded
                // resume; the creation path above uses type 0 with no resume.
                if (null == mResume) {
                    getvDelegate().toastShort("数据获取失败，请刷新界面");
                    return;
                }
                Router.newIntent(context)
                        .to(ResumePersonalInfoActivity.class)
                        .putInt("type", 1)
                        .putSerializable("resume", mResume)
                        .launch();
                break;
            //求职意向   求职状态编辑
            case R.id.rl_expected_job:
            // Both the expected-job row and the job-status row open the same screen with the same
            // extras.
            case R.id.rl_hunting_job_status:
                if (null == mResume) {
                    getvDelegate().toastShort("数据获取失败，请刷新界面");
                    return;
                }
                Router.newIntent(context)
                        .to(ResumeExpectedJobActivity.class)
                        .putInt("type", 1)
                        .putSerializable("resume", mResume)
                        .launch();
                break;
            //预览简历
            case R.id.tool_right_text:
                if (AppUtils.isFastClick()) {
                    // Preview needs a loaded resume and a non-blank preview URL. Failing either
                    // check shows the same "create a resume first" toast.
                    if (null != mResume) {
                        String pre_url = mResume.getPreview_url();
                        if (StringUtil.isNotEmpty(pre_url, true)) {
                            WebAct.launch(context, pre_url, "我的简历", true);
                        } else {
                            getvDelegate().toastShort("请先创建简历");
                        }
                    } else {
                        getvDelegate().toastShort("请先创建简历");
                    }
                }
                break;
            //工作经验添加
            case R.id.tv_add_work_experience:
                // The three add buttons open their editors with type 2 and pass no resume. They do
                // not check is_exist or mResume.
                Router.newIntent(context).putInt("type", 2).to(ResumeWorkHistoryActivity.class).launch();
                break;
            //项目经验添加
            case R.id.tv_add_object_experience:
                Router.newIntent(context).putInt("type", 2).to(ResumeProjectExperienceActivity.class).launch();

                break;
            //教育经历添加
            case R.id.tv_add_education_experience:
                Router.newIntent(context).putInt("type", 2).to(ResumeEducationInfoActivity.class).launch();
                break;
            default:
                break;
        }
    }

    //获取简历详情--错误
    public void showResumeDetailError(NetError error) {
        // On failure only the loading indicators are stopped; the fields and mResume keep whatever
        // they showed before.
        DialogThridUtils.closeDialog(waitDialog);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //获取简历详情--成功
    public void showResumeDetail(ResumeResult result) {
        DialogThridUtils.closeDialog(waitDialog);
        mSwipeRefreshLayout.setRefreshing(false);
        // A result code other than "SUCCESS" leaves the screen as it is. A success without a
        // resume shows the server message and keeps the previous mResume.
        if (result != null && result.getResultCode().equals("SUCCESS")) {
            ResumeResult.ResultBean bean = result.getResultBean();
            if (bean != null && bean.getResume() != null) {
                mResume = bean.getResume();
                setData(mResume);
            } else {
                getvDelegate().toastShort(result.getMessage());
            }
        }
    }

    private void setData(Resume resume) {
        String name = resume.getEmp_name();
        // A blank resume name keeps the name already shown from the cached employee data.
        if (StringUtil.isNotEmpty(name, true)) {
            mNameTextView.setText(name);//姓名
        }

        // Date.getYear() returns the year minus 1900. Both sides of each subtraction below carry
        // the same offset, so the differences come out in plain calendar years.
        int year = new Date().getYear();//获取年份


        //工作年限
        String work = resume.getWork_time();
        if (StringUtil.isNotEmpty(work, true)) {
            Date workTime = TimeUtil.yearMothToDate(work);//格式转换 把String转为Date
            if (workTime != null) {
                // Months are ignored, so this counts calendar years crossed, e.g. current 124
                // minus start 116 gives 8, shown as "8年". A difference of 10 or more shows
                // "10年以上".
                int workLife = year - workTime.getYear();//计算工作年份 10年以上
                if (workLife < 10) {
                    mWorkLifeTextView.setText(workLife + "年");
                } else {
                    mWorkLifeTextView.setText("10年以上");
                }
            }
        }
        //计算年龄
        String birthday = resume.getBirthday();
        if (StringUtil.isNotEmpty(birthday, true)) {
            Date birDate = TimeUtil.yearMothToDate(birthday);
            if (birDate != null) {
                // Age uses the same year-only subtraction, so it can be one higher than full years
                // before the birthday month.
                int age = year - birDate.getYear();
                mUserAgeTextView.setText("·" + age + "岁·");
            }
        }
        //学历
        String education = resume.getEdu_max();
        // Each optional text field below falls back to "暂无" when it is blank, so values from an
        // earlier resume do not linger.
        if (StringUtil.isNotEmpty(education, true)) {
            mUserEducationTextView.setText(education);
        } else {
            mUserEducationTextView.setText("暂无");
        }
        //特长--优势
        String str = resume.getAdvantage();
        if (StringUtil.isNotEmpty(str, true)) {
            mMySpecialTextView.setText(str);
        } else {
            // A blank advantage is replaced by a prompt inviting the user to fill it in.
            mMySpecialTextView.setText("您还没有填写个人优势，请点击填写");
        }
        //求职状态
        String workStatus = resume.getWork_status_str();
        if (StringUtil.isNotEmpty(workStatus, true)) {
            mHuntingStatusTextView.setText(workStatus);
        } else {
            mHuntingStatusTextView.setText("暂无");
        }
        //期望职位
        String hope = resume.getHope_position();
        if (StringUtil.isNotEmpty(hope, true)) {
            mExpectedPositionTextView.setText(hope);
        } else {
            mExpectedPositionTextView.setText("暂无");
        }
        //期望薪资
        String expected = resume.getExpected_salary();
        if (StringUtil.isNotEmpty(expected, true)) {
            mExpectedSalaryTextView.setText(expected);
        } else {
            mExpectedSalaryTextView.setText("暂无");
        }

        //期望城市
        String working_city = resume.getWorking_city();
        if (StringUtil.isNotEmpty(working_city, true)) {
            mWorkCityTextView.setText(working_city);
        } else {
            mWorkCityTextView.setText("暂无");
        }
        //期望工作行业
        String hope_industry = resume.getHope_industry();
        if (StringUtil.isNotEmpty(hope_industry, true)) {
            mHopeIndustryTextView.setText(hope_industry);
        } else {
            mHopeIndustryTextView.setText("暂无");
        }
        //工作经验--可以多个所以获取List
        List<WorkExperience> workList = resume.getWorkExperienceList();
        // A null or empty list only hides the recycler; the adapter keeps its old rows, so they
        // would reappear if the recycler became visible again.
        if (workList != null && workList.size() > 0) {
            mWorkExperienceRecycler.setVisibility(View.VISIBLE);
            getWorkExperienceAdapter().setData(workList);

        } else {
            mWorkExperienceRecycler.setVisibility(View.GONE);

        }
        //教育经历
        List<EduExperience> educationList = resume.getEduExperienceList();
        // Education is handled before projects, but each list is independent, so the order does
        // not matter.
        if (educationList != null && educationList.size() > 0) {
            mEducationExperienceRecycler.setVisibility(View.VISIBLE);
            getEduExperienceAdapter().setData(educationList);

        } else {
            mEducationExperienceRecycler.setVisibility(View.GONE);
        }
        //项目经验
        List<ProjectExperience> projectList = resume.getProjectExperienceList();
        if (projectList != null && projectList.size() > 0) {
            mObjectExperienceRecycler.setVisibility(View.VISIBLE);
            getProjectExperienceAdapter().setData(projectList);

        } else {
            mObjectExperienceRecycler.setVisibility(View.GONE);
        }

    }

    //判断是否有简历--成功--
    public void showResumeIsExistSuccess(ChecKMyResumeExistModel result) {
        // This runs for both onResume and pull-to-refresh, and decides whether a detail request
        // follows.
        if (result != null && result.getResultCode().equals("SUCCESS")) {
            ChecKMyResumeExistModel.ResultBean bean = result.getResult();
            if (bean != null) {
                //获取是否存在简历--0-无    1-有
                is_exist = bean.getIs_exist();
                //判断是否存在简历  没有就创建,在创建页面刷新
                switch (is_exist) {
                    // With no resume, all detail sections are hidden, and the advantage text
                    // becomes the create-a-resume prompt.
                    case "0"://不存在  status
                        DialogThridUtils.closeDialog(waitDialog);
                        mSwipeRefreshLayout.setRefreshing(false);
                        getvDelegate().gone(true, mEditImageView);
                        getvDelegate().gone(true, mInfoDetailLinearLayout);
                        getvDelegate().gone(true, mResumeDetailLinearLayout);
                        mMySpecialTextView.setText("您好，您现在还没有创建简历信息，点击这里开始创建一份简历。");
                        break;
                    case "1":// 存在 status
                        // With a resume, the sections are made visible before the detail request,
                        // and setData fills them when the result arrives.
                        getvDelegate().visible(true, mEditImageView);
                        getvDelegate().visible(true, mInfoDetailLinearLayout);
                        getvDelegate().visible(true, mResumeDetailLinearLayout);
                        //获取简历详情
                        refresh();
                        // Returning here skips the cleanup below, so the wait dialog and the
                        // spinner stay up until the detail callback.
                        return;
                    default:
                        break;
                }
            }
        }
        // Reached after "0", after an unknown answer, after a result code other than "SUCCESS", or
        // when the result bean is null, so the indicators always stop in these cases.
        DialogThridUtils.closeDialog(waitDialog);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //判断是否有简历--错误
    public void showIsExistError(NetError error) {
        // A failed existence check leaves is_exist and the layout as they were; it only stops the
        // loading indicators.
        DialogThridUtils.closeDialog(waitDialog);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
