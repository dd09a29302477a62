/*
 * Presenter for the activity participants screen: it requests one activity's details by id and
 * passes the model or the NetError to ParticipansAct while the view's lifecycle binding holds.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ActivityDetailsModel;
import com.dorvalix.outsource.mvp.view.activity.exercise.ParticipansAct;
import com.dorvalix.outsource.net.Api;

public class PParticipansAct extends XPresent<ParticipansAct> {
    /**
     * 活动参与人列表
     * @param activityId 活动id
     */
    public void activityDetails(int activityId) {
        // The participant list is read out of the activity detail response rather than a separate
        // list call.
        Api.getGankService().activityDetails(activityId)
                .compose(XApi.<ActivityDetailsModel>getApiTransformer())
                .compose(XApi.<ActivityDetailsModel>getScheduler())
                .compose(this.getV().<ActivityDetailsModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<ActivityDetailsModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Despite its name, showExerciseDetails is the error path and receives the
                        // NetError.
                        getV().showExerciseDetails(error);
                    }

                    @Override
                    public void onNext(ActivityDetailsModel activityDetailsModel) {
                         // Success passes the whole ActivityDetailsModel to the view, which picks
                         // the participants out of it.
                         getV().showExerciseDetialsData(activityDetailsModel);
                    }
                });
    }
}
