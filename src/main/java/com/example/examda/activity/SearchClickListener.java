/*
 * Click listener for the information screen that opens the C16_Seacher activity with an Intent
 * built from the activity's stored context field.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.consult.activity.C16_Seacher;

class SearchClickListener implements View.OnClickListener {
	final E04_InformationActivity activity;

	SearchClickListener(E04_InformationActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(
				new Intent(activity.activity, C16_Seacher.class));
	}
}
