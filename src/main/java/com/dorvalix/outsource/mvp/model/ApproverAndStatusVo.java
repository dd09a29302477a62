/*
 * One approver's entry: display name, picture, approval status and reply, all kept as the strings
 * the server sends.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 审批人及其审批状态
 */
public class ApproverAndStatusVo implements Serializable {

    private String name;
    private String pic;
    private String approval_status;
    private String reply;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getApproval_status() {
        return approval_status;
    }

    public String getReply() {
        return reply;
    }
}
