/*
 * Empties the search activity's searchInput field when the clear icon is tapped; nothing else in
 * the activity changes.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class ClearIconClickListener implements View.OnClickListener {
	final C16_Seacher activity;

	ClearIconClickListener(C16_Seacher activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchInput.setText("");
	}
}
