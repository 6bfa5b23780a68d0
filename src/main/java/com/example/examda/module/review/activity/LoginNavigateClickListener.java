/*
 * Click handler for the login dialog raised by CourseDetailsRequestTask. It reaches the activity
 * through the task and starts the user login screen from it.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.own.activity.O01_UserLoginActivity;

class LoginNavigateClickListener implements View.OnClickListener
{
	final CourseDetailsRequestTask activity;
	LoginNavigateClickListener(CourseDetailsRequestTask activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.activity.startActivity(new Intent(activity.activity.activity,O01_UserLoginActivity.class));
	}
}
