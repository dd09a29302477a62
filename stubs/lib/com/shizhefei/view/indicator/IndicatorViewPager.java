/** Stand-in for the ViewPagerIndicator library's IndicatorViewPager (not served here). */
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties an
 * Indicator to a ViewPager so that swiping moves the selected tab and tapping a tab turns the page.
 */
public class IndicatorViewPager {

    protected final Indicator indicatorView;
    protected final ViewPager viewPager;
    protected IndicatorPagerAdapter indicatorAdapter;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this(indicator, viewPager, true);
    }

    IndicatorViewPager(Indicator indicator, ViewPager viewPager, boolean indicatorClickable) {
        this.indicatorView = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrentItem(position);
            }
        });
        if (indicatorClickable) {
            indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    IndicatorViewPager.this.viewPager.setCurrentItem(position, true);
                }
            });
        }
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        this.indicatorAdapter = adapter;
        adapter.owners.add(this);
        viewPager.setAdapter(adapter.getPagerAdapter());
        onDataSetChanged();
    }

    /** Called after the adapter's data changed: the tabs are rebuilt. */
    void onDataSetChanged() {
        indicatorView.setTabs(indicatorAdapter);
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    /** Base of the adapters an IndicatorViewPager takes: a tab view and a page per position. */
    public static abstract class IndicatorPagerAdapter {

        final List<IndicatorViewPager> owners = new ArrayList<>();

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        abstract PagerAdapter getPagerAdapter();

        /** Refreshes the pages and the tabs. */
        public void notifyDataSetChanged() {
            getPagerAdapter().notifyDataSetChanged();
            for (IndicatorViewPager owner : owners) {
                owner.onDataSetChanged();
            }
        }
    }

    /** An adapter whose pages are plain views; views of removed pages are handed back as convertView. */
    public static abstract class IndicatorViewPagerAdapter extends IndicatorPagerAdapter {

        private final List<View> recycled = new ArrayList<>();

        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
                View page = getViewForPage(position, convertView, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View page = (View) object;
                container.removeView(page);
                recycled.add(page);
            }

            @Override
            public int getItemPosition(Object object) {
                return IndicatorViewPagerAdapter.this.getItemPosition(object);
            }
        };

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        /** As PagerAdapter.getItemPosition: POSITION_UNCHANGED unless overridden. */
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }
}
