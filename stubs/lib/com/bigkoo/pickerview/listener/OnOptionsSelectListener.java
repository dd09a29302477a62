/** Stand-in for the Android-PickerView library's OnOptionsSelectListener (not served here). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The indexes picked in the first, second and third column. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
