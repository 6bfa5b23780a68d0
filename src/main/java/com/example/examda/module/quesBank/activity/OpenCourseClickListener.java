/*
 * Opens the course screen, R01_CourseActivity, from the VIP student page's activity when the bound
 * view is tapped.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.review.activity.R01_CourseActivity;

class OpenCourseClickListener implements View.OnClickListener
{
	final Q04_VipStudent student;

	OpenCourseClickListener(Q04_VipStudent paramQ04_VipStudent)
	{
		this.student = paramQ04_VipStudent;
	}

	public void onClick(View paramView)
	{
		Intent intent = new Intent(this.student.activity,
				R01_CourseActivity.class);
		this.student.activity.startActivity(intent);
	}
}
