/*
 * Opens the FAQ details screen for a tapped list row, passing the item's title and info URL taken
 * from the FAQ screen's faqList.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 监听列表项点击事件
 */
class FaqItemClickListener implements AdapterView.OnItemClickListener 
{
	final C07_ExamFAQ activity;
	FaqItemClickListener(C07_ExamFAQ context) {
		activity = context;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) 
    {
		Intent toDetails = new Intent(activity.activity, C08_ExamFAQ_Details.class);
		// List positions are offset by one from faqList. Position 3 reads faqList[2], and
		// positions below 1 start nothing.
		if(position >= 1) {
			toDetails.putExtra("title", activity.faqList.get(position - 1).getTitle());
			toDetails.putExtra("url", activity.faqList.get(position - 1).getExamCommonInfoUrl());
			activity.startActivity(toDetails);
		}
	}
};
