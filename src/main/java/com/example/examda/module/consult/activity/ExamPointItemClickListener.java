/*
 * When a row in the exam-point type list is tapped, it hands that row's position back to the
 * caller as the result and closes the screen.
 */
package com.example.examda.module.consult.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the picked type's index as "count".
 */
class ExamPointItemClickListener implements AdapterView.OnItemClickListener {
	final C24_ExamPoint_Type activity;

	ExamPointItemClickListener(C24_ExamPoint_Type activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// The position is the row's 0-based index in the list, the same index the adapter uses for
		// items.
		data.putExtra("count", position);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
