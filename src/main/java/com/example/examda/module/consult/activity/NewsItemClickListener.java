/*
 * Opens C20_NewsDetails for one single-news row of the weekly list, passing the item's id, title,
 * summary and picture path as extras. The item is fixed when the listener is built, so
 * WeeklyAdapter creates one listener per row it inflates.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.NewsSection;

class NewsItemClickListener implements View.OnClickListener {
	private final NewsSection item;
	final WeeklyAdapter adapter;

	NewsItemClickListener(WeeklyAdapter adapter, NewsSection item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.weekly.activity,
				C20_NewsDetails.class);
		intent.putExtra("id", item.getId());
		intent.putExtra("title", item.getTitle());
		intent.putExtra("summary", item.getSummary());
		intent.putExtra("picPath", item.getPicPath());
		adapter.weekly.startActivity(intent);
	}
}
