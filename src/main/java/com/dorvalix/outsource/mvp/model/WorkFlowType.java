/*
 * Pairs each workflow kind with a display label and a numeric index, and finds a constant again
 * from either one by scanning values(). Both lookups return null when nothing matches.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * 工作流类型
 */

public enum WorkFlowType {
    LEAVE("加班",0),
    EXCEPTION("异常",1),
    SIGN_LOCATION_APPLY("地址位置申请",2),
    ACTIVITY_APPLY("活动",3),
    POSITION_APPLY("内荐",4),
    REIMBURSE("报销",5),
    COSTOTHER("其他费用申请",6),
    COSTETERTAIN("业务招待费用申请",7),
    COSTTRAVEL("出差费用申请",8),
    COSTACTIVITY("团建活动费用申请",9),
    REIMBURSE_NEW("报销申请",10);
    private String value;
    private int index;


    WorkFlowType(String value, int index) {
        this.value = value;
        this.index = index;
    }


    public String getValue() {
        return value;
    }

    /**
     * Enum constants are single instances for the whole process, so this relabels the constant for
     * every caller and changes what get(String) matches.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Compares each label with a case-sensitive equals, in declaration order. A null or unknown
     * label falls through to null, so callers must null-check the result.
     */
    public static WorkFlowType get(String value){
        for (WorkFlowType timleType : WorkFlowType.values()){
            if (timleType.getValue().equals(value)){
                return timleType;
            }
        }
        return null;
    }

    /**
     * The declared indexes run from 0 to 10 without gaps, so 5 yields REIMBURSE and 11 yields
     * null. Once setIndex creates a duplicate, the first constant in declaration order wins.
     */
    public static WorkFlowType get(int value){
        for (WorkFlowType timleType : WorkFlowType.values()){
            if (timleType.getIndex() == value){
                return timleType;
            }
        }
        return null;
    }
}
