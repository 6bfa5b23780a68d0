/*
 * One tick of the progress loop. It queues an empty Message (what 0, so not the retry case) and
 * reposts progressTask after one second while progressRunning is set.
 */
package com.example.examda.module.review.activity;

import android.os.Message;

class ProgressUpdateRunnable implements Runnable {
	final R27_CourseDetailsActivity	activity;

	ProgressUpdateRunnable(R27_CourseDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progressHandler.sendMessage(new Message());
		if (activity.progressRunning)
			activity.progressHandler.postDelayed(activity.progressTask, 1000L);
	}
}
