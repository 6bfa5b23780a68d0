/*
 * Starts deleting the selected comments. Each tap creates a new Poller with its own
 * DeleteCommentsTask, separate from the activity's networkTask.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.bravoza.library.methods.networking.Poller;

class SubmitCommentsClickListener implements View.OnClickListener {
    final R17_MyCommentsActivity activity;

    SubmitCommentsClickListener(R17_MyCommentsActivity r17_MyCommentsActivity) {
        this.activity = r17_MyCommentsActivity;
    }

    @Override
    public void onClick(View v) {
        new Poller().startPolling(1, new DeleteCommentsTask(this));
    }
}
