/*
 * Starts the switch screen with the course list stored by CourseDetailsRequestTask as the "data"
 * extra. The list must be Serializable at runtime for the cast to succeed, and the new-task flag
 * is added before starting.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ShowSwitchCourseClickListener implements View.OnClickListener
{
	final R04_CourseDetailsActivity activity;
	ShowSwitchCourseClickListener(R04_CourseDetailsActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent= new Intent(activity.activity,R09_SwitchActivity.class);
		intent.putExtra("data", (Serializable)activity.courses);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
