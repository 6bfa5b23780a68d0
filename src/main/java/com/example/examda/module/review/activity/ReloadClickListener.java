/*
 * Retry action for the information screen: each tap restarts the activity's poller in mode 1
 * through the activity's load callback.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final R11_InformationActivity activity;

    ReloadClickListener(R11_InformationActivity r11_InformationActivity) {
        this.activity = r11_InformationActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.networkTask.startPolling(1, this.activity.loadCallback);
    }
}
