/*
 * Binds news rows from the fragment's bannerItems and greys titles whose id is in readIds. Rows
 * are recycled through ConsultViewHolder, so each bind resets the colour, date, picture and
 * three-title block. Each row's tap goes to a ConsultItemClickListener with its position, item and
 * holder.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.bravoza.library.handler.ImageLoader;

/**
 * The news rows under the banner: the fragment's bannerItems, one row each; titles of read articles are greyed.
 */
class ConsultAdapter extends BaseAdapter {
	final ConsultHomeFragment fragment;

	ConsultAdapter(ConsultHomeFragment fragment) {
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
		ConsultViewHolder holder;
		if (convertView == null) {
			convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.c01_fragment_listviewitem, null);
			holder = new ConsultViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ConsultViewHolder) convertView.getTag();
		}
		NewsSection newsItem = fragment.bannerItems.get(position);
		holder.titleView.setText(newsItem.getTitle());
		// readIds is checked on every bind, so a title takes the read colour once the list is
		// redrawn.
		if (fragment.readIds.contains(newsItem.getId())) {
			holder.titleView.setTextColor(fragment.getResources().getColor(R.color.font_highlighted_color));
		} else {
			holder.titleView.setTextColor(fragment.getResources().getColor(R.color.title_text_black));
		}
		holder.summaryView.setText(newsItem.getSummary());
		// Only the characters from index 5 to 9 of addDate are shown. A value shorter than 10
		// characters hides the date instead, which keeps substring(5, 10) from throwing.
		if (newsItem.getAddDate().length() >= 10) {
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText(newsItem.getAddDate().substring(5, 10));
		} else {
			holder.dateView.setVisibility(View.GONE);
		}
		// An empty picPath hides the picture. Otherwise the picture loads through the shared
		// ImageLoader with the placeholder drawable passed in.
		if (!newsItem.getPicPath().equals("")) {
			holder.iconView.setVisibility(View.VISIBLE);
			ImageLoader.getImageLoader().loadImageCache2SD(newsItem.getPicPath(), "",
					"/.233/233/CONSULT", holder.iconView, 8421505, R.drawable.placeholder);
		} else {
			holder.iconView.setVisibility(View.GONE);
		}
		// Row 4 of the "-2" category lists the first three articles; the second and third open on their own.
		int shown = position == 4 && (fragment.requestCode + "").equals("-2") && fragment.bannerItems.size() >= 3
				? View.VISIBLE : View.GONE;
		// The size check guards the get(0), get(1) and get(2) calls below; with fewer than three
		// items the block stays hidden, even on row 4.
		holder.layoutOne.setVisibility(shown);
		holder.layoutTwo.setVisibility(shown);
		holder.layoutThree.setVisibility(shown);
		if (shown == View.VISIBLE) {
			holder.nameOne.setText(fragment.bannerItems.get(0).getTitle());
			holder.nameTwo.setText(fragment.bannerItems.get(1).getTitle());
			holder.nameThree.setText(fragment.bannerItems.get(2).getTitle());
		}
		// These two listeners are set on every row, whether the block is shown or not.
		holder.layoutTwo.setOnClickListener(new FirstNewsItemClickListener(this));
		holder.layoutThree.setOnClickListener(new SecondNewsItemClickListener(this));
		convertView.setOnClickListener(new ConsultItemClickListener(this, position, newsItem, holder));
		return convertView;
	}
}
