/*
 * Forwards each tab change in the record screen's radio group to the activity's showTab with the
 * checked button's id, leaving the choice of tab to the activity.
 */
package com.example.examda.module.review.activity;

import android.widget.RadioGroup;

class RecordTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    final R15_MyRecordActivity activity;

    RecordTabChangeListener(R15_MyRecordActivity r15_MyRecordActivity) {
        this.activity = r15_MyRecordActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int checkedId) {
        this.activity.showTab(checkedId);
    }
}
