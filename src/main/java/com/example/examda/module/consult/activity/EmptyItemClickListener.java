/*
 * Item click listener for the comments list that does nothing, so taps on rows have no effect; it
 * only keeps the screen reference.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.AdapterView;

class EmptyItemClickListener implements AdapterView.OnItemClickListener
{
	final C05_NewsComments comments;
	
	EmptyItemClickListener(C05_NewsComments comments)
	{
		this.comments = comments;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}
}
