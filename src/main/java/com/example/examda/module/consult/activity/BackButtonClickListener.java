/*
 * Click handler that makes any tap on its view call onBackPressed of the C16_Seacher it holds.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
	final C16_Seacher activity;

	BackButtonClickListener(C16_Seacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
