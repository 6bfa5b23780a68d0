/*
 * Caches the views of one exercise-record row; ExerciseRecordAdapter fills them once when it
 * inflates the row and stores the holder as the row's tag.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.Button;
import android.widget.TextView;

class RecordViewHolder {
	final ExerciseRecordAdapter	adapter;
	Button						typeLabel;
	TextView					titleText;
	Button						actionButton;
	TextView					infoText;
	TextView					stateText;

	RecordViewHolder(ExerciseRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
