/*
 * Sends a tap on its view to the screen's onBackPressed, so the button acts like the system back
 * key.
 */
package com.example.examda.activity;

import android.view.View;

/**
 * Click listener that hands any tap to the activity's back handling.
 */
class BaseActivityBackClickListener implements View.OnClickListener {
	final BaseActivity activity;
	
	BaseActivityBackClickListener(BaseActivity activity) {
			this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
