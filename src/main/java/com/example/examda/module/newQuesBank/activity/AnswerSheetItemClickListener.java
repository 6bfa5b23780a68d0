/*
 * Turns a tap on a grid cell into a RESULT_OK reply carrying the tapped index as "position", then
 * closes the sheet so the caller can jump to that question.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AnswerSheetItemClickListener implements AdapterView.OnItemClickListener {
	final NQ05_AnswerSheetActivity activity;
	
	AnswerSheetItemClickListener(NQ05_AnswerSheetActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	Intent intent = new Intent(activity.activity, NQ04_ExerciseModeActivity.class);
		// The index is zero-based, like the adapter position, and not the one-based number shown
		// in the cell.
		intent.putExtra("position", position);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	 }
}
