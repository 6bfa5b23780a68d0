package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Retry reloads with the paper, category and mode saved from the last load.
 */
class RetryClickListener implements View.OnClickListener {
	
	RetryClickListener(NQ09_ExamModeActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.reloadPaper(activity.reloadPaperId,activity.reloadCategoryId,activity.reloadMode);
	}
	final NQ09_ExamModeActivity activity;
}
