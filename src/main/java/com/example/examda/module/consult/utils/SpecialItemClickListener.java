/*
 * Click handler for one child row of SpecialExpandAdapter. It records the news as read in storage
 * and in the adapter's shared readIds, greys that row's title at once, and opens the news detail
 * screen.
 */
package com.example.examda.module.consult.utils;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.example.examda.module.consult.activity.C20_NewsDetails;
import com.example.examda.module.consult.db.ReadHistoryStore;

/**
 * Marks a news of the special page as read, greys its title and opens its detail screen.
 */
class SpecialItemClickListener implements View.OnClickListener {
	private final NewsSection news;
	private final TextView titleView;
	final SpecialExpandAdapter adapter;

	SpecialItemClickListener(SpecialExpandAdapter adapter, NewsSection news, TextView titleView) {
		this.adapter = adapter;
		this.news = news;
		this.titleView = titleView;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// Saved to storage first, so the read mark survives after the screen closes.
		new ReadHistoryStore(adapter.context).addRead(news.getId());
		// Also added to the in-memory list so that later binds of this row stay grey; an id
		// already present is added again.
		adapter.readIds.add(news.getId());
		// The row is recolored directly, without notifying the adapter.
		titleView.setTextColor(adapter.context.getResources().getColor(R.color.typeface_dark_grey));
		Intent intent = new Intent(adapter.context, C20_NewsDetails.class);
		intent.putExtra("id", news.getId());
		intent.putExtra("title", news.getTitle());
		intent.putExtra("summary", news.getSummary());
		intent.putExtra("picPath", news.getPicPath());
		// adapter.context starts the screen, so it must be able to start activities.
		adapter.context.startActivity(intent);
	}
}
