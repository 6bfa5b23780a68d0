/*
 * Adapter over tabNames for the subject popup. Rows show the name before the ampersand and mark
 * the current page in red. When lastIndex is 1, every row but the first shows an icon and makes
 * its title unclickable. Each bind attaches a new SubjectItemClickListener for its position.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;

class SubjectListAdapter extends BaseAdapter {
	final E04_InformationActivity activity;

	SubjectListAdapter(E04_InformationActivity activity) {
		this.activity=activity;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubjectViewHolder holder;
		if (convertView==null) {
			convertView=activity.activity.getLayoutInflater().inflate(
				R.layout.e04_imformation_horiz, null);
			holder=new SubjectViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder=(SubjectViewHolder)convertView.getTag();
		}
		holder.title.setText(((String)activity.tabNames.get(position)).split("&")[0]);
		// Row 0 gets a transparent background and the others get the category drawable. Both
		// branches set it, so a recycled row never keeps the wrong one.
		if (position==0) {
			holder.title.setBackgroundColor(activity.getResources().getColor(
					android.R.color.transparent));
		}else{
			holder.title.setBackgroundResource(R.drawable.ic_categories_background);
		}
		// currentIndex is the pager page, so the red row follows the updates made by
		// RadioCheckedListener.
		if (position==activity.currentIndex) {
			holder.title.setTextColor(activity.getResources().getColor(R.color.red_consult));
		}else{
			holder.title.setTextColor(activity.getResources().getColor(R.color.head_tv));
		}
		if (activity.lastIndex==1 && position!=0) {
			holder.title.setClickable(false);
			holder.icon.setVisibility(View.VISIBLE);
		}else{
			holder.title.setClickable(true);
			holder.icon.setVisibility(View.GONE);
		}
		holder.title.setOnClickListener(new SubjectItemClickListener(this, 
			position));
		return convertView;
	}

	@Override
	public int getCount() {
		return activity.tabNames.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.tabNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
