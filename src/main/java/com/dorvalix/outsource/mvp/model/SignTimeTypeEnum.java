package com.dorvalix.outsource.mvp.model;

public enum SignTimeTypeEnum {
    AM_SIGN_IN,//上午签到
    AM_SIGN_OUT,//上午签退
    PM_SIGN_IN,//下午签到
    PM_SIGN_OUT,//下午签退
    EM_SIGN_IN,//晚上签到
    EM_SIGN_OUT,//晚上签退
    MORNING_SIGN,//早会
    /**
     * Add new constants after this one so existing ordinal() values stay the same.
     */
    INVALID_CARD    //无效刷卡

}
