/*
 * Handles taps on the collection list. In edit mode a tap toggles the article in activity.records,
 * and outside it a tap opens the article's detail screen.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.R;
import com.example.examda.model.NewsItem;

/**
 * In edit mode a tap marks or unmarks the row; otherwise the article opens. The list header is
 * position 0.
 */
class InformationItemClickListener implements AdapterView.OnItemClickListener {
	final C21_InformationCollectionActivity activity;

	InformationItemClickListener(C21_InformationCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Valid positions run from 1 to items.size because of the header. For example, with 5
		// items, position 3 maps to items[2], while positions 0 and 6 are ignored.
		if (position < 1 || position > activity.items.size()) {
			return;
		}
		NewsItem news = (NewsItem) activity.items.get(position - 1);
		// Edit mode is judged by the delete bar's visibility, the same test the adapter uses for
		// its check boxes.
		if (activity.findViewById(R.id.submit).getVisibility() == View.VISIBLE) {
			if (activity.records.contains(news)) {
				activity.records.remove(news);
			} else {
				activity.records.add(news);
			}
			// Redraws so the tapped row's check box shows its new state.
			activity.adapter.notifyDataSetChanged();
		} else {
			Intent intent = new Intent(activity.activity, C20_NewsDetails.class);
			// The detail screen gets the id, title, summary and picture path from the list item.
			intent.putExtra("id", news.getNewsId());
			intent.putExtra("title", news.getTitle());
			intent.putExtra("summary", news.getSummary());
			intent.putExtra("picPath", news.getPicPath());
			activity.startActivity(intent);
		}
	}
}
