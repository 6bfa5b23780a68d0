/*
 * Click listener for the course screen that opens the user login activity, building the Intent
 * from the activity's stored context field.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginClickListener implements View.OnClickListener {
	final E05_CourseActivity activity;

	LoginClickListener(E05_CourseActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(
				new Intent(activity.activity,
				O01_UserLoginActivity.class));
	}
}
