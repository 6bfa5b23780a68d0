/*
 * Keeps the activity's isSlipBanner flag and its page dots in step with the banner pager that
 * BannerLoadTask builds, and reaches the activity through the task's activity field.
 */
package com.example.examda.module.review.activity;

import android.support.v4.view.ViewPager;

class BannerPageListener implements ViewPager.OnPageChangeListener {

    BannerPageListener(BannerLoadTask bannerloadtask)
    {
        task = bannerloadtask;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
        // Every scroll-state change (dragging, settling or idle) sets the flag to true.
        task.activity.isSlipBanner = true;
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
        R29_CourseHomeActivity r29_coursehomeactivity = task.activity;
        boolean flag;
        if (f == 0.0F)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        // isSlipBanner is true only while the pager rests exactly on a page (offset 0), and false
        // mid-swipe.
        r29_coursehomeactivity.isSlipBanner = flag;
    }

    @Override
    public void onPageSelected(int i)
    {
        task.activity.isSlipBanner = true;
        // Positions run far past the column count because the pager starts at columns * 10000, so
        // the modulo maps them back to a dot: with 3 columns, position 30004 selects dot 1.
        task.activity.selectDot(i % task.activity.bannerAdapter.getColumnCount());
    }

    final BannerLoadTask task;
}
