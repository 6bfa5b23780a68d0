/*
 * Finishes the dialog without calling setResult, so the caller receives RESULT_CANCELED and no
 * "edittext" extra.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

/**
 * Closes the dialog without a result.
 */
class DialogCancelClickListener implements View.OnClickListener {
	final DialogActivity activity;

	DialogCancelClickListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
