/*
 * Backs the FAQ list with the FAQ screen's faqList, so every count, item and row reads that shared
 * list directly. getView reuses recycled rows through FaqItemHolder stored in the row's tag.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;

/**
 * 列表适配器
 */
class FaqListAdapter extends BaseAdapter 
{
	final C07_ExamFAQ activity;
	FaqListAdapter(C07_ExamFAQ context) {
		activity = context;
	}
	
	@Override
	public int getCount() {
		return activity.faqList.size();
	}

	@Override
	public Object getItem(int pos) {
		return activity.faqList.get(pos);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change when the list is cleared or reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
    {
		FaqItemHolder holder = null;
		
		// A new row is inflated and tagged with its holder. A recycled row gets its holder back
		// from the tag, so both fields are always overwritten below.
		if(convertView == null) {
			convertView = activity.activity.getLayoutInflater().inflate(R.layout.listview_item_faq, null);
			holder = new FaqItemHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (FaqItemHolder)convertView.getTag();
		}
		
		holder.contentView.setText(activity.faqList.get(position).getTitle());				// 内容
		holder.subtitleView.setText(activity.faqList.get(position).getSummary());		// 摘要
		return convertView;
	}
	
}
