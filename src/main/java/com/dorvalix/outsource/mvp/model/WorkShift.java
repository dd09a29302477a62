/*
 * Read-only serializable shift record with shif_name, a remark, a work duration held as a double,
 * and a list of WorkShiftRel entries that may be null.
 */
package com.dorvalix.outsource.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 班次
 */
public class WorkShift implements Serializable {

    private String shif_name;
    private String remark;
    private double work_duration;
    private List<WorkShiftRel> workShiftRelList;

    public String getShif_name() {
        return shif_name;
    }

    public String getRemark() {
        return remark;
    }

    public double getWork_duration() {
        return work_duration;
    }

    public List<WorkShiftRel> getWorkShiftRelList() {
        return workShiftRelList;
    }
}
