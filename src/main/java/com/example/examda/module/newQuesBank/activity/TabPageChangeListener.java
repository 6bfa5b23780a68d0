/*
 * Keeps NQ12's tab bar in step with its pager. Only onPageSelected acts, storing the page index
 * and highlighting that tab; the scroll callbacks are ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;

/**
 * NQ12 页面切换监听器: the subject page in view becomes the selected tab.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final NQ12_OfflineSubjectActivity activity;

    TabPageChangeListener(NQ12_OfflineSubjectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // ShowAnswerClickListener hands the edit mode to the fragment at selectedTabs.
        activity.selectedTabs = position;
        // The index is stored before selectTab runs, so anything that reads selectedTabs from then
        // on sees the new page.
        activity.selectTab(position);
    }
}
