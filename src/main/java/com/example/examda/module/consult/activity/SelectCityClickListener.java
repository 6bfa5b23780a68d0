/*
 * Opens E11_SelectCityActivity with the extra type set to 3, for a result under request code 11.
 * That code is how C10_ExamCheck tells this result apart when it arrives.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.activity.E11_SelectCityActivity;

class SelectCityClickListener implements View.OnClickListener {
	final C10_ExamCheck examCheck;

	SelectCityClickListener(C10_ExamCheck examCheck) {
		this.examCheck = examCheck;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(examCheck.activity, E11_SelectCityActivity.class);
		intent.putExtra("type", 3);
		examCheck.startActivityForResult(intent, 11);
	}
}
