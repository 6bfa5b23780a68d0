/*
 * Handles the start button of NQ03_ChapterFilterActivity, ignoring other ids. With no logged-in
 * user it opens the login screen. Otherwise it calls networkTask.startPolling with 2 and an
 * ExerciseStartCallback, which reaches the activity's selections through this listener's activity
 * field.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.R;
import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener implements View.OnClickListener {

	final NQ03_ChapterFilterActivity activity;

	LoginClickListener(NQ03_ChapterFilterActivity ct) {
		activity = ct;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.fine_start_bt:
				if (activity.dataManager.isUserMissing(activity.activity)) {
					Intent intent = new Intent(activity.activity,
							O01_UserLoginActivity.class);

					activity.startActivity(intent);
				} else {
					activity.networkTask.startPolling(2,
							new ExerciseStartCallback(this));
				}
				break;
			default:
				break;
		}
	}
}
