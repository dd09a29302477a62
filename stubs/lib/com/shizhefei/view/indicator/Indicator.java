/** Stand-in for the ViewPagerIndicator library's Indicator (not served here). */
package com.shizhefei.view.indicator;

/**
 * A row of tab views,
 * one per page, that marks the current page and reports taps.
 */
public interface Indicator {

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /** Rebuilds the tabs from the adapter's getCount()/getViewForTab(). */
    void setTabs(IndicatorViewPager.IndicatorPagerAdapter adapter);

    /** Marks the tab at position as selected (View.setSelected) and the others as not. */
    void setCurrentItem(int position);

    void setOnItemSelectListener(OnItemSelectedListener listener);
}
