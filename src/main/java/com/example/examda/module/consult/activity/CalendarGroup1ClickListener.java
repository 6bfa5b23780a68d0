/*
 * Opens the news details screen for one article row in the first article group of the exam
 * calendar. CalendarRequestCallback attaches this listener to rows whose step is 1, placed in
 * layoutStart. The listener keeps the step list and the two indexes, and looks up the article only
 * when the row is clicked.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.ExamArea;

import java.util.List;

/**
 * 关联文章点击事件
 */
class CalendarGroup1ClickListener implements View.OnClickListener 
{
	final CalendarRequestCallback owner;
	
	private final List<ExamArea> items;
	/**
	 * Index into items, selecting the step entry.
	 */
	private final int groupIndex;
	/**
	 * Index into that step's article list. For example, 2 and 0 mean the first article of the
	 * third step.
	 */
	private final int itemIndex;
	
	CalendarGroup1ClickListener(CalendarRequestCallback parent, List<ExamArea> values, int fatherPos, int sonPos) 
    {
		owner = parent;
		items = values;
		groupIndex = fatherPos;
		itemIndex = sonPos;
	}
	
	@Override
	public void onClick(View v)
    {
		Intent toNews = new Intent(owner.activity.activity, C20_NewsDetails.class);
		// Each extra repeats the same lookup, items[groupIndex].newList[itemIndex] cast to
		// ExamArea, so all four values come from the same article.
		toNews.putExtra("id", ((ExamArea) items.get(groupIndex).getNewList().get(itemIndex)).getId());
		toNews.putExtra("title", ((ExamArea) items.get(groupIndex).getNewList().get(itemIndex)).getTitle());
		toNews.putExtra("summary", ((ExamArea) items.get(groupIndex).getNewList().get(itemIndex)).getSummary());
		toNews.putExtra("picPath", ((ExamArea) items.get(groupIndex).getNewList().get(itemIndex)).getPicPath());
		owner.activity.startActivity(toNews);
	}

}
