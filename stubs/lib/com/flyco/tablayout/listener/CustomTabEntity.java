/** Stand-in for the FlycoTabLayout library's CustomTabEntity (not served here): one tab's title and icons. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    /** Drawable resource shown while the tab is selected. */
    int getTabSelectedIcon();

    /** Drawable resource shown while the tab is not selected. */
    int getTabUnselectedIcon();
}
