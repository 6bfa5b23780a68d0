/*
 * Forwards a checked change in the daily practice tab group to the activity's selectTab, together
 * with the group and indicator this listener was built with.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.ImageView;
import android.widget.RadioGroup;

/**
 * NQ10 选项卡选中监听器
 */
class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final NQ10_DailyExerciseActivity activity;

    private final RadioGroup radioGroup;
    private final ImageView indicator;

    RadioCheckListener(NQ10_DailyExerciseActivity activity, RadioGroup radioGroup,
                              ImageView indicator) {
        super();
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.indicator = indicator;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Passes the checked view id where PageChangeListener3 passes a page index.
        activity.selectTab(radioGroup, indicator, checkedId); // 选中指定选项卡
    }
}
