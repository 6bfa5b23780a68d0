/*
 * Opens the nickname editing screen for a result with request code 4, the same number
 * ChangeNicknameTask uses as its result code after a save.
 */
package com.example.examda.module.own.activity;

import android.content.Intent;
import android.view.View;

class OpenNicknameEditListener implements View.OnClickListener {

    final O09_PersonalCenterActivity activity;

    OpenNicknameEditListener(O09_PersonalCenterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity.activity, O10_ChangeNicknameActivity.class);

        activity.startActivityForResult(intent, 4);

    }

}
