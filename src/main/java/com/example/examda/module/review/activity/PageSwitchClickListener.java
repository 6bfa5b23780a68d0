/*
 * Moves the given ViewPager to the page index fixed at construction on each click. ViewPager
 * clamps an out-of-range index into its page range.
 */
package com.example.examda.module.review.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageSwitchClickListener implements View.OnClickListener {
    final R29_CourseHomeActivity activity;
    private final ViewPager pager;
    private final int page;

    PageSwitchClickListener(R29_CourseHomeActivity activity, ViewPager pager, int page) {
        this.activity = activity;
        this.pager = pager;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        this.pager.setCurrentItem(page);
    }
}
