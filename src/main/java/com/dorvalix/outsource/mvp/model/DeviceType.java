/*
 * Device type codes as static boxed Integer fields: iOS is 1, Android is 2.
 */
package com.dorvalix.outsource.mvp.model;

/**
 * description: 设备类型枚举值
 */

public class DeviceType {

    public static Integer IOS = 1;
    public static Integer Android = 2;

}
