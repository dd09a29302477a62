/*
 * Decodes the monthly attendance reply. Its result is a flat list of MouthSignDailyVo days rather
 * than a nested bean, and the getter returns that same list reference.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 月考勤
 */
public class MouthSignDaliyResult extends BaseModel implements Serializable {

    private String resultCode;
    private String message;
    private List<MouthSignDailyVo> result;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<MouthSignDailyVo> getResult() {
        return result;
    }
}
