/*
 * Caches a FAQ row's content and summary views so FaqListAdapter can refill a recycled row without
 * new lookups.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

public class FaqItemHolder 
{
	final FaqListAdapter adapter;
	/**
	 * Receives the FAQ item's title.
	 */
	public TypesetTextView contentView;			// 主体内容
	/**
	 * Receives the FAQ item's summary.
	 */
	public TextView subtitleView;					// 摘要
	
	public FaqItemHolder(FaqListAdapter parent, View convertView) 
    {
		adapter = parent;
		
		contentView = (TypesetTextView)convertView.findViewById(R.id.contentView);
		subtitleView = (TextView)convertView.findViewById(R.id.subtitleView);
	}
}
