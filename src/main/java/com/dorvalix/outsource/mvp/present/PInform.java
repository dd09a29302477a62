/*
 * Manages the account's push messages for the inform activity: loading them a page at a time,
 * deleting some by id, and marking all as read. Each method issues one request through the API
 * transformer, the scheduler and the activity's lifecycle binding. Each has its own success and
 * error callbacks. The list is not reloaded here after a delete or mark-all-read, so the activity
 * must refresh it if needed.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.CommonResult;
import com.dorvalix.outsource.mvp.model.DeletePushMessageModel;
import com.dorvalix.outsource.mvp.model.PushResult;
import com.dorvalix.outsource.mvp.view.activity.InformAct;
import com.dorvalix.outsource.net.Api;

public class PInform extends XPresent<InformAct>{

	public void loadmyAllPush(int accountId, final int page){
		Api.getGankService()
	   		 .myAllPush(accountId, page)
	   		 .compose(XApi.<PushResult>getApiTransformer())
	   		 .compose(XApi.<PushResult>getScheduler())
	   		 .compose(getV().<PushResult>bindToLifecycle())
	   		 .subscribe(new ApiSubcriber<PushResult>() {

	   		 	 @Override
	   		 	 protected void onFail(NetError e) {
	   		 		 getV().showmyAllPushError(e);
	   		 	 }

				 @Override
				 public void onNext(PushResult result) {
					 getV().showmyAllPush(result, page);

				 }
			 });
		}

	/**
	 * scheduleIds is one String handed to delPushMsg unchanged; this method does not split or
	 * check it.
	 */
	public void delPushMsg(String scheduleIds){
		Api.getGankService()
				.delPushMsg(scheduleIds)
				.compose(XApi.<DeletePushMessageModel>getApiTransformer())
				.compose(XApi.<DeletePushMessageModel>getScheduler())
				.compose(getV().<DeletePushMessageModel>bindToLifecycle())
				.subscribe(new ApiSubcriber<DeletePushMessageModel>() {

					@Override
					protected void onFail(NetError e) {
						getV().showDeleteError(e);
					}

					@Override
					public void onNext(DeletePushMessageModel result) {
						getV().showDeleteSuccess(result);

					}
				});
	}

	/**
	 * Acts on the whole account, so no page or id is needed.
	 */
	public void setAllPushRead(int accountId){
		Api.getGankService()
				.setAllPushRead(accountId)
				.compose(XApi.<CommonResult>getApiTransformer())
				.compose(XApi.<CommonResult>getScheduler())
				.compose(getV().<CommonResult>bindToLifecycle())
				.subscribe(new ApiSubcriber<CommonResult>() {

					@Override
					protected void onFail(NetError e) {
						getV().showAllReadError(e);
					}

					@Override
					public void onNext(CommonResult result) {
						getV().showAllReadSuccess(result);

					}
				});
	}
}
