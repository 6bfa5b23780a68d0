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
 * The news rows under the banner: the fragment's bannerItems, one row each.
 */
class ConsultListAdapter extends BaseAdapter {
	final ConsultHomeFragment fragment;

	ConsultListAdapter(ConsultHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.bannerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.bannerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_consult_newslist, null);
		}
		NewsSection newsItem = fragment.bannerItems.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(newsItem.getTitle());
		((TextView) convertView.findViewById(R.id.summary)).setText(newsItem.getSummary());
		TextView dateView = (TextView) convertView.findViewById(R.id.date);
		if (newsItem.getAddDate() != null && newsItem.getAddDate().length() >= 10) {
			dateView.setVisibility(View.VISIBLE);
			dateView.setText(newsItem.getAddDate().substring(5, 10));
		} else {
			dateView.setVisibility(View.GONE);
		}
		convertView.findViewById(R.id.label).setVisibility(View.GONE);
		convertView.findViewById(R.id.cover_mark).setVisibility(View.GONE);
		ImageView thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
		if (newsItem.getPicPath() != null && !newsItem.getPicPath().equals("")) {
			thumbnail.setVisibility(View.VISIBLE);
			ImageLoader.getImageLoader().loadImageCache2SD(newsItem.getPicPath(), "",
					"/.233/233/CONSULT", thumbnail, 8421505, R.drawable.placeholder);
		} else {
			thumbnail.setVisibility(View.GONE);
		}
		return convertView;
	}
}
