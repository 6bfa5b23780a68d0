/*
 * When a subject button is checked, selects that tab in the activity and moves the pager to the
 * same index, using the checked id as the page index.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.RadioGroup;

/**
 * 课程监听器
 */
class SubjectCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final NQ12_OfflineSubjectActivity activity;

    SubjectCheckedListener(NQ12_OfflineSubjectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        activity.selectTab(arg1);
        activity.viewPager.setCurrentItem(arg1);
    }
}
