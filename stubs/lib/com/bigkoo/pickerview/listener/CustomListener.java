/** Stand-in for the Android-PickerView library's CustomListener (not served here). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    /** Called once with the inflated custom layout so the caller can wire its buttons. */
    void customLayout(View v);
}
