/*
 * Keeps the tab strip in step with the pager. When a page is selected, the previous tab is
 * deselected and the matching tab selected, the strip scrolls to it, an open dropdown panel
 * closes, the tab refreshes, and activity.tabIndex records the new index.
 */
package com.example.examda.module.review.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.example.examda.R;
import com.example.examda.module.review.model.CourseNode;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final R29_CourseHomeActivity activity;
    private final HorizontalScrollView tabScroll;
    private final ScrollView panel;
    private final ImageView arrow;

    BannerPageChangeListener(R29_CourseHomeActivity activity, HorizontalScrollView tabScroll, ScrollView panel,
                             ImageView hintView) {
        this.activity = activity;
        this.tabScroll = tabScroll;
        this.panel = panel;
        this.arrow = hintView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // ignore event
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ignore event
    }

    @Override
    public void onPageSelected(int position) {
        // Wraps the page into a tab index; with 4 tabs, page 6 maps to tab 2. tabItems must hold
        // at least one item here, since a size of 0 would divide by zero.
        int index = position % activity.tabItems.size();
        // tabIndex still holds the previous tab at this point, so it is deselected before tabIndex
        // is overwritten at the end.
        activity.tabItems.get(activity.tabIndex).setSelected(false);
        activity.tabItems.get(index).setSelected(true);
        // Scrolls so the selected tab sits about two tab widths from the left edge; a left of 500
        // and a width of 100 give scrollX 300.
        this.tabScroll.scrollTo(activity.tabItems.get(index).getMainView().getLeft()
                - activity.tabItems.get(index).getMainView().getWidth() * 2, 0);
        // Closes the dropdown and resets its arrow to the same closed state that
        // ToggleVisibilityListener uses.
        if (this.panel.getVisibility() == View.VISIBLE) {
            this.panel.setVisibility(View.GONE);
            this.arrow.setImageResource(R.drawable.ic_down_arrow);
        }
        activity.tabItems.get(index).refresh();
        activity.tabIndex = index;
    }
}
