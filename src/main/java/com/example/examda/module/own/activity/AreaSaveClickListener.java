/*
 * Saves the area field when the confirm button is clicked, by starting the area screen's network
 * task, which builds its request from the same trimmed text. It checks three things in order: the
 * text differs from the stored location, the text is not empty, and a user is present.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.Toast;

import com.example.examda.R;

class AreaSaveClickListener implements android.view.View.OnClickListener {

    final O12_SetAreaActivity activity;

    AreaSaveClickListener(O12_SetAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The text is trimmed before it is compared with getLocation, so an unchanged area does
        // nothing at all and shows no toast. For example, "  Beijing " against a stored "Beijing"
        // counts as unchanged.
        if (!activity.areaEditText.getText().toString().trim()
                .equals(activity.dataManager.getUser(activity.activity)
                        .getLocation())) {


            if (activity.areaEditText.getText().toString().trim()
                    .equals("")) {
                // 地区为空
                Toast.makeText(activity.activity,
                        R.string.msg_area_cannot_be_empty, Toast.LENGTH_SHORT).show();
            } else {

                // The request starts only when isUserMissing returns false; otherwise
                // msg_not_logged_in is shown.
                if (activity.dataManager.isUserMissing(activity.activity)) {

                    Toast.makeText(activity.activity, R.string.msg_not_logged_in, Toast.LENGTH_SHORT).show();

                } else {
                    activity.networkTask.startPolling(1, activity.asyncCallback);
                }

            }

        }
    }

}
