/*
 * Loads training courses for a tag and gives CourseActivity either the CourseResult through
 * showData or the NetError through showError.
 */
package com.dorvalix.outsource.mvp.present;

import android.content.Context;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CourseResult;
import com.dorvalix.outsource.mvp.view.activity.course.CourseActivity;
import com.dorvalix.outsource.net.Api;

public class PCourseActivity extends XPresent<CourseActivity> {

    public PCourseActivity() {
    }

    /**
     * 获取培训课程的列表
     *
     * @param courseTag 课程标签
     */
    public void getCoursesList(final Context context, String courseTag) {
        // The tag goes to getCourseByTag unchanged. The request runs off the main thread, delivers
        // on it, and is dropped when the activity's lifecycle ends.
        Api.getGankService().getCourseByTag(courseTag)
                .compose(XApi.<CourseResult>getApiTransformer())
                .compose(XApi.<CourseResult>getScheduler())
                .compose(getV().<CourseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<CourseResult>() {
                    @Override
                    public void onNext(CourseResult courseResult) {
                        getV().showData(courseResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                });
    }


}
