/** Stand-in for the Android-PickerView library's OnTimeSelectListener (not served here). */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** Called with the date the wheels show when the picker hands back its data. */
    void onTimeSelect(Date date, View v);
}
