/*
 * Feeds Q10_VipListPaper's list with one row per PaperItem, showing its date and name. Tapping the
 * row's container opens that paper's details through VipPaperClickListener. Recycled rows are
 * rebound through a VipPaperViewHolder kept in the row's tag.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.PaperItem;

import java.util.List;

class VipPaperListAdapter extends BaseAdapter {

	final Q10_VipListPaper owner;

	List papers;

	public VipPaperListAdapter(Q10_VipListPaper owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
	
	/**
	 * Stores the list reference without calling notifyDataSetChanged, unlike
	 * CollectListAdapter.setItems.
	 */
	public void setPapers(List papers){
		this.papers = papers;
	}
	
	@Override
	public int getCount() {
		return papers != null? papers.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return papers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		final VipPaperViewHolder holder;
		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sk_r_vipk, null);
			holder = new VipPaperViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.vip_content);
			holder.dateView = (TextView) convertView.findViewById(R.id.vip_time);
			holder.container = (LinearLayout) convertView.findViewById(R.id.vip_exercise);
			convertView.setTag(holder);
		} else {
			holder = (VipPaperViewHolder) convertView.getTag();
		}
		// Keeps the first ten characters, so a "yyyy-MM-dd HH:mm:ss" value shows as its yyyy-MM-dd
		// part; a shorter string throws StringIndexOutOfBoundsException.
		holder.dateView.setText(((PaperItem) papers.get(position))
				.getAddDate().substring(0, 10));
		// Eight leading spaces indent the title text.
		holder.titleView.setText("        "
				+ ((PaperItem) papers.get(position)).getPaperName());
		
		holder.container.setOnClickListener(new VipPaperClickListener(this, position));
		
		return convertView;
	}

	/**
	 * Set in the constructor and used by getView to obtain a LayoutInflater.
	 */
	private Context context;

}
