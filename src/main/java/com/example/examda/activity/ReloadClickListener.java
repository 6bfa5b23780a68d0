/*
 * Click listener for the question bank screen that calls the activity's loadData to request the
 * data again.
 */
package com.example.examda.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final E06_QuestionBankActivity activity;
	
	ReloadClickListener(E06_QuestionBankActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}
}
