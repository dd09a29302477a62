/*
 * Wraps a list of approver-and-status entries. getList and setList read and write the
 * approverAndStatus field, which stays null until set.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 审批人和审批状态
 */

public class ApproListStatusVo implements Serializable{
    private List<ApproverAndStatusVo> approverAndStatus;

    public List<ApproverAndStatusVo> getList() {
        return approverAndStatus;
    }

    public void setList(List<ApproverAndStatusVo> list) {
        this.approverAndStatus = list;
    }
}
