/*
 * Presenter for the course chapter list that fetches one course's detail for a user and hands the
 * CourseUrlDetailModel to ChapterListActivity.showDetail, or the NetError to showError.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CourseUrlDetailModel;
import com.dorvalix.outsource.mvp.view.activity.course.ChapterListActivity;
import com.dorvalix.outsource.net.Api;

/**
 * 课程框架层
 */

public class PChapterListActivity extends XPresent<ChapterListActivity> {

    //获取课程的具体信息
    public void getCoursesUrl(String courseId, String userId) {
        // courseId and userId are both Strings and are passed unchanged to getCoursesUrl; the
        // chain applies XApi's API and scheduler transformers and bindToLifecycle, and the
        // subscriber declares onNext before onFail, which does not change behaviour.
        Api.getGankService()
                .getCoursesUrl(courseId, userId)
                .compose(XApi.<CourseUrlDetailModel>getApiTransformer())
                .compose(XApi.<CourseUrlDetailModel>getScheduler())
                .compose(getV().<CourseUrlDetailModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<CourseUrlDetailModel>() {
                    @Override
                    public void onNext(CourseUrlDetailModel courseUrlDetailModel) {
                        getV().showDetail(courseUrlDetailModel);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                });
    }
}
