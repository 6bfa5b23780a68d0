/*
 * Opens the gender editing screen for a result with request code 5, the same number SetGenderTask
 * uses as its result code after a save.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class OpenGenderEditListener implements View.OnClickListener {

    final O09_PersonalCenterActivity activity;

    OpenGenderEditListener(O09_PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity.activity, O11_SetGenderActivity.class);
        activity.startActivityForResult(intent, 5);

    }

}
