/*
 * Click listener for the question bank screen whose onClick body is empty, so a tap does nothing.
 */
package com.example.examda.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final E06_QuestionBankActivity activity;

	NoOpClickListener(E06_QuestionBankActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
	}
}
