/*
 * Sends every click on its view to the owning BaseThreeActivity's back handling.
 */
package com.example.examda.activity;

import android.view.View;

class BaseThreeBackClickListener implements View.OnClickListener {
	final BaseThreeActivity activity;
	
	BaseThreeBackClickListener(BaseThreeActivity activity) {
			this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
