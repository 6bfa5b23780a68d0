/*
 * Keeps tab and pager in step: the checked radio id is used directly as the page index, so button
 * ids must equal their positions 0, 1, 2 and so on.
 */
package com.example.examda.module.consult.activity;

import android.widget.RadioGroup;

class CorePointTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final C14_CorePointActivity owner;

    CorePointTabCheckedListener(C14_CorePointActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.selectTab(checkedId);
        owner.viewPager.setCurrentItem(checkedId);
    }

}
