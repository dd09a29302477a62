/*
 * Decodes the résumé detail reply, nesting the Resume inside ResultBean. The payload field is
 * named resultBean, not result as in the sibling wrappers, so it is read through getResultBean.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;

/**
 * 简历详情
 */
public class ResumeResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private ResultBean resultBean;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public static class ResultBean implements Serializable {

        private Resume resume;

        public Resume getResume() {
            return resume;
        }
    }
}
