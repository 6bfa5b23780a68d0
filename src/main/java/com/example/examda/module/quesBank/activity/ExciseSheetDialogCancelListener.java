/*
 * Cancel action for the login prompt from ExciseSheetClickListener; its onClick is empty, so the
 * sheet stays as it was.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ExciseSheetDialogCancelListener implements View.OnClickListener {
	final ExciseSheetClickListener clickListener;

	ExciseSheetDialogCancelListener(ExciseSheetClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(View v) {
	}
}
