/*
 * Binds each NewsSection in the fragment's newsList to a row of item_consult_newslist. getView
 * reuses a recycled row through the NewsViewHolder kept in its tag. It then sets the title,
 * summary, date, label, video mark and thumbnail from that item. Each visibility is set on both
 * paths, because a recycled row still holds the previous item's settings.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.model.NewsSection;
import com.bravoza.library.handler.ImageLoader;

class NewsListAdapter extends BaseAdapter {
	final NewsListFragment owner;
	
	NewsListAdapter(NewsListFragment fragment) {this.owner = fragment;}

	public int getCount() {
		return owner.newsList.size();
	}

	public Object getItem(int position) {
		return owner.newsList.get(position);
	}

	/**
	 * The row position doubles as the id, so ids are not stable across data changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent){
		NewsViewHolder holder=null;
		// A fresh row is inflated and its holder cached in the tag, so later binds of the same row
		// skip the findViewById lookups.
		if(convertView==null){
			convertView = owner.getActivity().getLayoutInflater().inflate(R.layout.item_consult_newslist, null);
			holder = new NewsViewHolder(this,convertView);
			convertView.setTag(holder);
		}else{
			holder = (NewsViewHolder)convertView.getTag();
		}
		
		NewsSection newsItem = (NewsSection)owner.newsList.get(position);
		// The subtitle wins; a null or empty subtitle falls back to the full title.
		holder.titleView.setText(newsItem.getSubTitle());
		if(newsItem.getSubTitle()==null||newsItem.getSubTitle().equals(""))
			holder.titleView.setText(newsItem.getTitle());
		
		holder.summaryView.setText(newsItem.getSummary());
		
		// Shows characters 5 to 9 of addDate, which for "yyyy-MM-dd ..." gives "MM-dd". A
		// non-empty date shorter than ten characters throws.
		if(newsItem.getAddDate()!=null&&!newsItem.getAddDate().equals("")) {
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText(newsItem.getAddDate().substring(5,10));
		} else
			holder.dateView.setVisibility(View.GONE);
		
		// A nonzero topicTf shows the label as "专题"; the hot check below can still override it.
		if(newsItem.getTopicTf()==0)
			holder.labelView.setVisibility(View.GONE);
		else{
	    	holder.labelView.setVisibility(View.VISIBLE);
	    	holder.labelView.setText("专题");
	    }
	    
	    // The hot check runs after the topic check, so it decides the label's final visibility:
	    // hotTf 0 hides the label unless the item is a topic.
	    if(newsItem.getHotTf()==0)
	    	holder.labelView.setVisibility(newsItem.getTopicTf()==0 ? View.GONE : View.VISIBLE);
	    else{
	    	// A nonzero hotTf wins over the topic label: the text becomes "推荐" with red text and a
	    	// red background.
	    	holder.labelView.setText("推荐");
	    	holder.labelView.setTextColor(owner.getActivity().getResources().getColor(R.color.btn_red));
	        holder.labelView.setBackgroundResource(R.drawable.text_view_red_bg);
	    	holder.labelView.setVisibility(View.VISIBLE);
	    }
	    
	    // A nonzero videoTf shows the cover mark over the row.
	    if(newsItem.getVideoTf()==0)
	    	holder.coverImage.setVisibility(View.GONE);
	    else
	    	holder.coverImage.setVisibility(View.VISIBLE);
	    
		// An image is loaded only for a non-empty picPath; otherwise the thumbnail is hidden.
		if(newsItem.getPicPath()!=null && !newsItem.getPicPath().equals("")){
			holder.thumbnail.setVisibility(View.VISIBLE);
			ImageLoader.getImageLoader().loadImageCache2SD(newsItem.getPicPath(), "",
		        "/.233/233/CONSULT", holder.thumbnail, 8421505, R.drawable.placeholder);
		} else
			holder.thumbnail.setVisibility(View.GONE);
		return convertView;
	}
}
