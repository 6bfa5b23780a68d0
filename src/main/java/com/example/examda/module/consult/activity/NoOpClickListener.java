/*
 * Has an empty click body. ExamDateConfirmListener passes it as the button action of its
 * please-select dialog.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final ExamDateConfirmListener owner;

	NoOpClickListener(ExamDateConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
