/*
 * Passes 2 to the gender screen's updateGenderIcons when clicked; the other two gender listeners
 * pass 1 and 0.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class SetGenderFemaleListener implements android.view.View.OnClickListener {

    final O11_SetGenderActivity activity;

    SetGenderFemaleListener(O11_SetGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateGenderIcons(2);
    }

}
