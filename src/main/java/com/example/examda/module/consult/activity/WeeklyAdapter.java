/*
 * Renders one row per bundle in C12_Weekly.weeklyList. Each bind splits the bundle's news into
 * single items, where getPicNewsTf() is 0, and compose items. Single items are inflated as
 * clickable rows in the holder's container. Compose items are handed to the holder's
 * ExamImageHelper for the pager section. Rows are recycled through a WeeklyViewHolder kept in the
 * view tag, so each bind empties the container and sets every visibility again.
 */
package com.example.examda.module.consult.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.bravoza.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class WeeklyAdapter extends BaseAdapter {
	final C12_Weekly weekly;

	WeeklyAdapter(C12_Weekly weekly) {
		this.weekly = weekly;
	}

	@Override
	public int getCount() {
		// Counts bundles, not individual news items.
		return weekly.weeklyList.size();
	}

	@Override
	public Object getItem(int position) {
		return weekly.weeklyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeeklyViewHolder holder;
		if (convertView == null) {
			convertView = weekly.activity.getLayoutInflater().inflate(R.layout.weekly_item, null);
			holder = new WeeklyViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (WeeklyViewHolder) convertView.getTag();
		}
		List<NewsSection> sections = weekly.weeklyList.get(position).getNewsList();
		List<NewsSection> singleNews = new ArrayList<NewsSection>();
		List<NewsSection> composeNews = new ArrayList<NewsSection>();
		// A bundle with no news hides its row with GONE, but the row still takes a position in
		// getCount.
		if (sections.size() > 0) {
			convertView.setVisibility(View.VISIBLE);
			for (int i = 0; i < sections.size(); i++) {
				// Any picNewsTf other than 0 goes to the compose group.
				if (sections.get(i).getPicNewsTf() == 0) {
					singleNews.add(sections.get(i));
				} else {
					composeNews.add(sections.get(i));
				}
			}
		} else {
			convertView.setVisibility(View.GONE);
		}
		// A recycled row still holds the previous bundle's single-news views, so they are removed
		// before new ones are added.
		holder.container.removeAllViews();
		for (int i = 0; i < singleNews.size(); i++) {
			NewsSection news = singleNews.get(i);
			View view = LayoutInflater.from(weekly.activity).inflate(R.layout.weekly_single_item, null);
			ImageView imgView = (ImageView) view.findViewById(R.id.img);
			TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
			tvTitle.setText(singleNews.get(i).getTitle());
			ImageLoader.getImageLoader().loadImageCache2SD(singleNews.get(i).getPicPath(), singleNews.get(i).getId(), "/.233/233/CONSULT", imgView, 8421505, Integer.valueOf(R.drawable.icon_default_thumbnail));
			view.setOnClickListener(new NewsItemClickListener(this, news));
			holder.container.addView(view);
			// Only the last single item hides its divider line. With three items, the rows at
			// index 0 and 1 keep theirs.
			if (i == singleNews.size() - 1) {
				view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
			}
		}
		// The date label is the bundle's start and end, each formatted by formatMonthDay and
		// joined with "-".
		holder.dateText.setText(weekly.formatMonthDay(weekly.weeklyList.get(position).getStartTime()) + "-"
				+ weekly.formatMonthDay(weekly.weeklyList.get(position).getEndTime()));
		// The compose section is hidden when there are no picture items. Otherwise the helper is
		// set up again with this row's compose list and views.
		if (composeNews.size() <= 0) {
			holder.moreView.setVisibility(View.GONE);
		} else {
			holder.moreView.setVisibility(View.VISIBLE);
			holder.helper.setup(weekly.activity, composeNews, holder.pager,
					holder.indicatorLayout, holder.titleLayout,
					holder.titleText, 1);
		}
		return convertView;
	}
}
