/*
 * Caches one row's TextView so a recycled row skips findViewById.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.TextView;

class ViewHolder
{
	final ChapterPracticeAdapter adapter;

	ViewHolder(ChapterPracticeAdapter adapter)
	{
	    this.adapter = adapter;
	}

	TextView textView;
}
