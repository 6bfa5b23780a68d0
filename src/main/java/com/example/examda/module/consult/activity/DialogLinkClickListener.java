/*
 * Finishes the dialog without setResult, so the caller gets RESULT_CANCELED, the same as with the
 * cancel button.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

/**
 * The free area around the input panel: a tap there closes the dialog without a result.
 */
class DialogLinkClickListener implements View.OnClickListener {
	final DialogActivity activity;

	DialogLinkClickListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
