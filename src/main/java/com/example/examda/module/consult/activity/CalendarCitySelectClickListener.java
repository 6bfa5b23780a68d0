/*
 * Opens the city selection screen when the calendar header's city control is clicked. It builds
 * the intent from the calendar screen's activity field, adds an integer extra "type" set to 1, and
 * starts it through the calendar screen.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

/**
 * 添加监听头部城市选择事件
 */
class CalendarCitySelectClickListener implements View.OnClickListener 
{
	final C09_ExamCalend activity;
	CalendarCitySelectClickListener(C09_ExamCalend context) {
		activity = context;
	}
	
	@Override
	public void onClick(View v) 
    {
		Intent toCalend = new Intent(activity.activity, E11_SelectCityActivity.class);
		toCalend.putExtra("type", 1);
		activity.startActivity(toCalend);
	}

}
