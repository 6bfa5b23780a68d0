/*
 * Binds activity.results to item_consult_newslist rows. The keyword, the results and the read ids
 * (activity.items) are read from the activity on every call, so a new search shows once the
 * adapter is notified.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.bravoza.library.handler.ImageLoader;

/**
 * Search results with the keyword highlighted in title and summary; read articles are greyed.
 */
class SearchResultAdapter extends BaseAdapter {
	final C19_SeacherDetails activity;

	SearchResultAdapter(C19_SeacherDetails activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.results.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.activity.getLayoutInflater().inflate(R.layout.item_consult_newslist, null);
		}
		NewsSection news = activity.results.get(position);
		TextView titleView = (TextView) convertView.findViewById(R.id.title);
		// The title and the summary both pass through the activity's highlightKeyword using the
		// current activity.keyword.
		titleView.setText(activity.highlightKeyword(news.getTitle(), activity.keyword));
		// activity.items holds the ids of read news. Both branches set a color because recycled
		// rows keep the last one.
		if (activity.items.contains(news.getId())) {
			titleView.setTextColor(activity.getResources().getColor(R.color.font_highlighted_color));
		} else {
			titleView.setTextColor(activity.getResources().getColor(R.color.title_text));
		}
		((TextView) convertView.findViewById(R.id.summary)).setText(activity.highlightKeyword(news.getSummary(), activity.keyword));
		TextView dateView = (TextView) convertView.findViewById(R.id.date);
		// getAddDate must be non-null; the length check guards substring(5, 10), which would throw
		// on a shorter string.
		if (news.getAddDate().length() >= 10) {
			dateView.setVisibility(View.VISIBLE);
			// For a value shaped like yyyy-MM-dd..., characters 5 to 10 give MM-dd.
			dateView.setText(news.getAddDate().substring(5, 10));
		} else {
			dateView.setVisibility(View.GONE);
		}
		// This list never shows the label or the cover mark; both are hidden on every bind,
		// including recycled rows.
		convertView.findViewById(R.id.label).setVisibility(View.GONE);
		convertView.findViewById(R.id.cover_mark).setVisibility(View.GONE);
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
		// An empty picPath hides the thumbnail; picPath must not be null, since equals is called
		// on it.
		if (!news.getPicPath().equals("")) {
			thumbnail.setVisibility(View.VISIBLE);
			// Uses the same cache folder as the banner pictures in ExamImagePagerAdapter.
			ImageLoader.getImageLoader().loadImageCache2SD(news.getPicPath(), "",
					"/.233/233/CONSULT", thumbnail, 8421505, R.drawable.placeholder);
		} else {
			thumbnail.setVisibility(View.GONE);
		}
		return convertView;
	}
}
