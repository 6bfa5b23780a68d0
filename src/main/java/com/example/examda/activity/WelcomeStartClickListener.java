/*
 * Start button handler that calls the welcome activity's openNextScreen on every click.
 */
package com.example.examda.activity;

import android.view.View;

class WelcomeStartClickListener implements View.OnClickListener {
	final E02_WelcomeActivity activity;
	
	WelcomeStartClickListener(E02_WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openNextScreen();
	}
}
