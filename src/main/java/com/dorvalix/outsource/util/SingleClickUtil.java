/*
 * Throttles clicks with one shared timestamp: isSingle returns true only if more than five seconds
 * have passed since the previous call.
 */
package com.dorvalix.outsource.util;

/**
 * @description: Todo:重复点击
 */
public class SingleClickUtil {
    private static long lastTime;
    private static final int DEFAULT_TIME = 5 * 1000;//5 秒内视为重复点击

    public static boolean isSingle() {
        long curTime = System.currentTimeMillis();
        // Every call, allowed or not, resets lastTime. Taps at 10000, 13000 and 19000 ms give
        // true, false, true, and because lastTime starts at 0 the first call passes.
        boolean b = (curTime - lastTime) > DEFAULT_TIME;
        lastTime = curTime;
        return b;
    }


}
