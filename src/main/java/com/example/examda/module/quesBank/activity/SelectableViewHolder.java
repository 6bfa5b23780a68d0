/*
 * Caches the title view of one selectable row, tagged onto the row so recycled views skip
 * findViewById.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.TextView;

class SelectableViewHolder
{
	TextView title;
	final SelectableListAdapter owner;

	SelectableViewHolder(SelectableListAdapter selectableListAdapter)
	{
		this.owner = selectableListAdapter;
	}
}
