/*
 * Opens the switch screen with the activity's current course list as the "data" extra. The cast
 * throws ClassCastException unless the list's runtime type is Serializable, and a null list is
 * passed as a null extra.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ShowSwitchClickListener implements View.OnClickListener
{
	final R04_CourseDetailsActivity activity;
	ShowSwitchClickListener(R04_CourseDetailsActivity activity)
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
