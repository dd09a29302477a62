/*
 * Presenter for the approval screen. It loads the detail of an item for an employee and
 * WorkFlowType, submits a decision with status, suggestion and next employee id, and queries the
 * current approval flow for an approval type. Each request goes through the library's API
 * transformer, scheduler and lifecycle binding to WaitForMyApprovalVoAct, and ends in its own pair
 * of view callbacks. The presenter keeps no state, so any refresh after a decision has to be
 * triggered by the view.
 */
package com.dorvalix.outsource.mvp.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubcriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.dorvalix.outsource.mvp.model.ApproListStatusVoResult;
import com.dorvalix.outsource.mvp.model.ApprovalDetailBaseModel;
import com.dorvalix.outsource.mvp.model.ResponseResult;
import com.dorvalix.outsource.mvp.model.WorkFlowType;
import com.dorvalix.outsource.mvp.view.activity.WaitForMyApprovalVoAct;
import com.dorvalix.outsource.net.Api;

public class PWaitForMyApprovalVo extends XPresent<WaitForMyApprovalVoAct> {


    /**
     * 查看
     *
     * @param employee_id
     * @param work_flow_type
     */
    public void loadDateApprovalDetials(int employee_id, final WorkFlowType work_flow_type) {
        // work_flow_type is final so the subscriber can pass it back with the detail, telling the
        // view which workflow type the data belongs to.
        Api.getGankService().approvalDetials(employee_id, work_flow_type)
                .compose(XApi.<ApprovalDetailBaseModel>getApiTransformer())
                .compose(XApi.<ApprovalDetailBaseModel>getScheduler())
                .compose(getV().<ApprovalDetailBaseModel>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApprovalDetailBaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErroApprovalDetial(error);
                    }

                    @Override
                    public void onNext(ApprovalDetailBaseModel approvalDetailBaseModel) {
                        getV().showApprovalDetial(approvalDetailBaseModel, work_flow_type);
                    }
                });
    }


    /**
     * 审批
     *
     * @param base_employee_id
     * @param lim_reim_id
     * @param status
     * @param suggstion
     * @param next_employee_id
     * @param workFlowType
     */
    public void loadDateDoMyApproval(int base_employee_id, int lim_reim_id, String status,
                                     String suggstion, String next_employee_id, WorkFlowType workFlowType) {
        // next_employee_id is a String while base_employee_id is an int; both go to doMyApproval
        // unchanged, along with status and suggstion.
        Api.getGankService().doMyApproval(base_employee_id, lim_reim_id, status, suggstion, next_employee_id, workFlowType)
                .compose(XApi.<ResponseResult>getApiTransformer())
                .compose(XApi.<ResponseResult>getScheduler())
                .compose(getV().<ResponseResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ResponseResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErroDoMyApproval(error);
                    }

                    @Override
                    public void onNext(ResponseResult responseResult) {
                        getV().showDateDoMyApproval(responseResult);
                    }
                });
    }


    /**
     * 查询审核流程
     *
     * @param employee_id
     * @param approval_type
     */
    public void loadcurApproval(int employee_id, String approval_type) {
        // Same curApprovalNew call as the detail presenter; failures go to showErrorApproval and
        // results to showDateApproval.
        Api.getGankService().curApprovalNew(employee_id, approval_type)
                .compose(XApi.<ApproListStatusVoResult>getApiTransformer())
                .compose(XApi.<ApproListStatusVoResult>getScheduler())
                .compose(getV().<ApproListStatusVoResult>bindToLifecycle())
                .subscribe(new ApiSubcriber<ApproListStatusVoResult>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrorApproval(error);
                    }

                    @Override
                    public void onNext(ApproListStatusVoResult approListStatusVoResult) {
                        getV().showDateApproval(approListStatusVoResult);
                    }
                });
    }

}
