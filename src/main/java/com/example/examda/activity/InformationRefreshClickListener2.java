/*
 * Refresh button handler that reloads the information screen by calling loadData on every click.
 */
package com.example.examda.activity;

import android.view.View;

class InformationRefreshClickListener2 implements View.OnClickListener {
	final E04_InformationActivity activity;
	
	InformationRefreshClickListener2(E04_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}
	
}
