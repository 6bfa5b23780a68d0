/*
 * Caches the title text and clickable container of one class-list row, so a recycled row needs no
 * new view lookups.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

class ClassViewHolder
{
	TextView title;
	RelativeLayout container;
	final ClassListAdapter owner;

	ClassViewHolder(ClassListAdapter classListAdapter)
	{
		this.owner = classListAdapter;
	}
}
