/*
 * Keeps the tab bar in step with swipes in the daily practice pager. Each time a page is selected,
 * it stores the index in the activity and asks the activity to select the matching tab.
 */
package com.example.examda.module.newQuesBank.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

/**
 * NQ10 页面切换监听器
 */
class PageChangeListener3 implements ViewPager.OnPageChangeListener {
    final NQ10_DailyExerciseActivity activity;

    private final RadioGroup radioGroup;
    private final ImageView indicator;

    PageChangeListener3(NQ10_DailyExerciseActivity activity, RadioGroup radioGroup,
                           ImageView indicator) {
        super();
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int selectIndex) {
        // Stored before the tab is selected because the daily data callback places loaded pages at
        // selectedIndex.
        activity.selectedIndex = selectIndex; // 记录索引
        activity.selectTab(radioGroup, indicator, selectIndex); // 重新选择选项卡
    }
}
