package com.dorvalix.outsource.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/** 自定义图标 */
public class CustomerLogo {
    /** logo图片 */
    public Bitmap logo;
    /** 标签 */
    public String label;
    /** 点击事件 */
    public View.OnClickListener listener;
}
