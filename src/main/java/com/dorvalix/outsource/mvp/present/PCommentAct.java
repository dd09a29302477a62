/*
 * Submits a daily or weekly report with its summary and attached parts, and passes the server's
 * ResponseResult to showCommentDate or the failure to showCommentError on CommentAct.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.view.activity.exercise.CommentAct;
import com.dorvalix.outsource.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 提交周报日报的功能
 */
public class PCommentAct extends XPresent<CommentAct> {
    /**
     * code, report_type and summary go straight to the comment endpoint, and mlist carries the
     * extra RequestBody parts keyed by name; the caller has to build those parts before calling.
     */
    public void loadDateComment(int code, int report_type, String summary,Map<String, RequestBody> mlist) {
        Api.getGankService().comment(code, report_type, summary,mlist)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().showCommentError(error);
                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        getV().showCommentDate(responseResult);
                    }
                });
    }
}
