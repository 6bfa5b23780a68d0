/*
 * Caches the views of one list row so an adapter can fill a recycled row without looking them up
 * again. The constructor finds the title, icon, time, date, countdown, status and button-container
 * views in the given row. It also gives the countdown view an empty-string tag.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;

class ConsultItemHolder 
{
	/**
	 * The adapter that created this holder.
	 */
	final CommentAdapter owner;
	
	public TextView titleView;
	public ImageView iconView;
	public TextView timeView;
	public TextView dateView;
	public TextView countdownView;
	public LinearLayout container;
	public TextView statusView;
	
	public ConsultItemHolder(CommentAdapter parent, View convertView) 
    {
		owner = parent;
		
		titleView = (TextView)convertView.findViewById(R.id.examTitle);
		iconView = (ImageView)convertView.findViewById(R.id.iconSet);
		timeView = (TextView)convertView.findViewById(R.id.timeTextView);
		dateView = (TextView)convertView.findViewById(R.id.dateTextView);
		countdownView = (TextView)convertView.findViewById(R.id.countdownView);
		// The tag starts as an empty string rather than null.
		countdownView.setTag("");
		// The container for the row's buttons.
		container = (LinearLayout)convertView.findViewById(R.id.btnContainer);
		statusView = (TextView)convertView.findViewById(R.id.statusView);
	}
}
