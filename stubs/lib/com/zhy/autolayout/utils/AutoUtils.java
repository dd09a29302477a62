/** Stand-in for the AutoLayout library's AutoUtils (not served here). */
package com.zhy.autolayout.utils;

import android.view.View;

/**
 * The layouts of this build are written in dp, which Android already scales to the screen, so
 * there is nothing left to scale.
 */
public class AutoUtils {

    /** Fits a view inflated outside an Auto* container; dp layouts need no change. */
    public static void auto(View view) {
    }

    /** Fits a list item's view; dp layouts need no change. */
    public static void autoSize(View view) {
    }
}
