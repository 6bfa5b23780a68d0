/*
 * Click listener held for the information activity; a click on its view triggers nothing.
 */
package com.example.examda.activity;

import android.view.View;

class InformationEmptyClickListener implements View.OnClickListener {
	final E04_InformationActivity activity;

	InformationEmptyClickListener(E04_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
