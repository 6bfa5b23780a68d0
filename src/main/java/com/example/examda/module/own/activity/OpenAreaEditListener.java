/*
 * Opens the area editing screen for a result with request code 6, which matches the result code
 * SetAreaTask sets when the area is saved.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class OpenAreaEditListener implements View.OnClickListener {

    final O09_PersonalCenterActivity activity;

    OpenAreaEditListener(O09_PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity.activity, O12_SetAreaActivity.class);
        activity.startActivityForResult(intent, 6);

    }

}
