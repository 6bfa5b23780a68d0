/*
 * Opens the activity's edit dialog for one question id. The tapped view is cast to TextView, so
 * this listener must be set on a TextView.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

class QuesNumberClickListener implements View.OnClickListener {
	
	QuesNumberClickListener(NQ09_ExamModeActivity activity,long quesId){
		this.activity = activity;
		this.quesId = quesId;
	}

	@Override
	public void onClick(View v) {
		TextView textView = (TextView) v;
		activity.showEditDialog(textView, quesId);
	}
	final NQ09_ExamModeActivity activity;
	private final long quesId;
}
