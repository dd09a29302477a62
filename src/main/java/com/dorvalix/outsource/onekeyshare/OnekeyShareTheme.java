package com.dorvalix.outsource.onekeyshare;

/**
 * 一键分享界面的样式
 */
public enum OnekeyShareTheme {
    /**
     * 经典样式: 系统的分享选择列表
     */
    CLASSIC
}
