/*
 * Sends the activity's courses to the switch screen as a serializable "data" extra under a
 * new-task flag. If the request task has not stored a list yet, the extra is null.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ShowSwitchWithDataClickListener implements View.OnClickListener
{
	final R04_CourseDetailsActivity activity;
	ShowSwitchWithDataClickListener(R04_CourseDetailsActivity activity)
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
