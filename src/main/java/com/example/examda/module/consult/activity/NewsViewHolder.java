/*
 * Caches the child views of one news row, so NewsListAdapter looks them up once per inflated row
 * rather than on every bind. The casts require the layout's summary view to be a TypesetTextView
 * and the other views to match their declared types, or construction throws ClassCastException.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

class NewsViewHolder {
	final NewsListAdapter adapter;
	
    public ImageView thumbnail;
    public TextView titleView;
    public TypesetTextView summaryView;
    public TextView dateView;
    public ImageView coverImage;
    public TextView labelView;
    
    public NewsViewHolder(NewsListAdapter adapter,View view) {
    	this.adapter = adapter;
        thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
    	titleView = (TextView) view.findViewById(R.id.title);
    	summaryView = (TypesetTextView) view.findViewById(R.id.summary);
    	coverImage = (ImageView) view.findViewById(R.id.cover_mark);
    	dateView = (TextView) view.findViewById(R.id.date);
    	labelView = (TextView) view.findViewById(R.id.label);
    }
}
