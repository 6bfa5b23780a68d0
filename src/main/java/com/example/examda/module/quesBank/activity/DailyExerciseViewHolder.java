/*
 * Holds the title, subtitle, progress text and clickable container of one daily exercise row, so
 * recycled rows skip view lookups.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

class DailyExerciseViewHolder
{
	TextView title;
	TextView subtitle;
	TextView progress;
	LinearLayout container;
	final DailyExerciseAdapter owner;

	DailyExerciseViewHolder(DailyExerciseAdapter dailyExerciseAdapter)
	{
		this.owner = dailyExerciseAdapter;
	}
}
