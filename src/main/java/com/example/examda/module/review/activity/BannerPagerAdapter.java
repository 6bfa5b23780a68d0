/*
 * Serves the banner's prebuilt pages to a ViewPager as an endless cycle. A position maps to column
 * position % columns and row (position / columns) % 2, so consecutive cycles alternate between the
 * two rows of views that BannerLoadTask inflated. With 2 columns, positions 1 and 3 would
 * otherwise need the same view at the same time; here they map to row 0 and row 1.
 */
package com.example.examda.module.review.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class BannerPagerAdapter extends PagerAdapter {
    final R29_CourseHomeActivity activity;
    private View pageViews[][];

    public BannerPagerAdapter(R29_CourseHomeActivity r29_coursehomeactivity, View aview[][])
    {
        activity = r29_coursehomeactivity;
        pageViews = aview;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(View view, int i, Object obj)
    {
        // The page view stays while it serves a position next to the current one (the first jump to
        // columns * 10000 re-adds the views of positions 0 and 1 before those are destroyed).
        for (int p = ((ViewPager)view).getCurrentItem() - 1; p <= ((ViewPager)view).getCurrentItem() + 1; p++)
            if (p != i && p >= 0 && pageViews[(p / getColumnCount()) % 2][p % getColumnCount()] == obj)
                return;
        ((ViewPager)view).removeView(pageViews[(i / getColumnCount()) % 2][i % getColumnCount()]);
    }

    public int getColumnCount()
    {
        // Both rows have the same length, so row 0 alone gives the column count.
        return pageViews[0].length;
    }

    // More than one column scrolls endlessly
    @Override
    public int getCount()
    {
        // One column gives a count of 1, a single fixed page.
        return getColumnCount() <= 1 ? getColumnCount() : 0x7fffffff;
    }

    @Override
    public Object instantiateItem(View view, int i)
    {
        Object obj;
        try
        {
            ((ViewPager)view).addView(pageViews[(i / getColumnCount()) % 2][i % getColumnCount()], 0);
            obj = pageViews[(i / getColumnCount()) % 2][i % getColumnCount()];
        }
        catch (Exception exception)
        {
            ((ViewPager)view).removeView(pageViews[(i / getColumnCount()) % 2][i % getColumnCount()]);
            return instantiateItem(view, i);
        }
        return obj;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }
}
