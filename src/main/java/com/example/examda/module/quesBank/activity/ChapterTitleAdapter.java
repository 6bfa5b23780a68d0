/*
 * Feeds a popup list in Q07_Record and reads its rows from the owner on each call instead of
 * holding a copy. A non-empty mode lists owner.chapters by class name; an empty mode lists
 * owner.filterItems by each map's "title". One selectedPosition decides every row's styling. The
 * setter only stores the value, so callers such as SelectItemListener must call
 * notifyDataSetChanged themselves.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;

public class ChapterTitleAdapter extends BaseAdapter {

	final Q07_Record		owner;
	Context					context;
	LayoutInflater			inflater;
	private String			mode;
	/**
	 * -1 means nothing is selected, which hides the check mark on every row.
	 */
	private int				selectedPosition	= -1;

	public ChapterTitleAdapter(final Q07_Record owner, Context context, String mode) {
		this.owner = owner;
		this.mode = mode;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public int getCount() {
		if (!mode.equals(""))
			return owner.chapters == null ? 0 : owner.chapters.size();
		return owner.filterItems.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.chapters.get(position);
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		TitleViewHolder holder;
		// A fresh row is inflated and its views cached in a TitleViewHolder tag only when no
		// recycled view is passed in; otherwise the cached holder is reused.
		if (view == null) {
			// inflate
			view = inflater.inflate(R.layout.list_item_chapter_title, null);
			holder = new TitleViewHolder(this);
			holder.title = (TextView) view.findViewById(R.id.tv_cname);

			holder.icon = (ImageView) view.findViewById(R.id.iv_check_mark);
			holder.container = (RelativeLayout) view.findViewById(R.id.item_container);
			view.setTag(holder);
		} else {
			holder = (TitleViewHolder) view.getTag();
		}
		if (!mode.equals(""))
			holder.title.setText(owner.chapters.get(position).getClassName());
		else
			holder.title.setText(owner.filterItems.get(position).get("title").toString());

		// The default text color is applied on every bind so a recycled row does not keep the
		// highlight color from the position it showed before.
		holder.title.setTextColor(context.getResources().getColor(R.color.gray_dark_2));

		if (selectedPosition == -1) {

			holder.icon.setVisibility(View.GONE);
		} else {

			holder.icon.setVisibility(View.VISIBLE);

			// Once any row is selected, every row shows an icon. The selected row gets the accent
			// check mark, a lighter background and the highlight title color; the others get the
			// yellow mark and a grey background.
			if (selectedPosition == position) {
				holder.title.setTextColor(Color.rgb(251, 99, 75));
				holder.container.setBackgroundColor(Color.rgb(250, 250, 250));
				holder.icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checkmark_accent));

			} else {
				holder.title.setTextColor(Color.rgb(51, 51, 51));
				holder.container.setBackgroundColor(Color.rgb(246, 246, 246));
				holder.icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checkmark_yellow));
			}
		}
		return view;
	}

}
