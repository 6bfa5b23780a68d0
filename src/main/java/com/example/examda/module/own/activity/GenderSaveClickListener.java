/*
 * Saves the chosen gender when the button is clicked, but only if genderValue differs from the
 * stored user's getShenfen value and a user is present. An unchanged value does nothing, and a
 * missing user shows a toast.
 */
package com.example.examda.module.own.activity;

import android.view.View;
import android.widget.Toast;

import com.example.examda.R;

class GenderSaveClickListener implements android.view.View.OnClickListener {

    final O11_SetGenderActivity activity;

    GenderSaveClickListener(O11_SetGenderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.genderValue != activity.dataManager.getUser(activity.activity).getShenfen()) {

            if (activity.dataManager.isUserMissing(activity.activity)) {

                Toast.makeText(activity.activity, R.string.msg_not_logged_in, Toast.LENGTH_SHORT).show();

            } else {

                activity.networkTask.startPolling(1, activity.asyncCallback);
            }

        }

    }

}
