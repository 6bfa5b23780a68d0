/*
 * Saves the nickname field when clicked, by starting the screen's network task, whose
 * createMessage sends the same trimmed text.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.Toast;

import com.example.examda.R;

class NicknameSaveClickListener implements View.OnClickListener {

    final O10_ChangeNicknameActivity activity;

    NicknameSaveClickListener(O10_ChangeNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed before the comparison, so " Tom " against a stored "Tom" counts as
        // unchanged. In that case nothing at all happens: no toast and no request.
        if (!activity.nicknameEditText.getText().toString().trim()
                .equals(activity.dataManager.getUser(activity.activity)
                        .getNickName())
                ) {


            // A field of spaces only trims to "" and is stopped here, so the request never carries
            // an empty nickname.
            if (activity.nicknameEditText.getText().toString().trim()
                    .equals("")) {
                // 昵称为空
                Toast.makeText(activity.activity,
                        R.string.msg_nickname_cannot_be_empty,
                        Toast.LENGTH_SHORT).show();
            } else {
                // The request starts only when isUserMissing returns false; otherwise
                // msg_not_logged_in is shown.
                if (activity.dataManager.isUserMissing(activity.activity)) {
                    Toast.makeText(activity.activity,
                            R.string.msg_not_logged_in, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    activity.networkTask.startPolling(1, activity.asyncCallback);
                }
            }
        }
    }

}
