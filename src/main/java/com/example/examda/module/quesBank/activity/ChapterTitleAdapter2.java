/*
 * Adapter for the Q08_Wrongfolder popup list that reads its rows from the owner on each call. A
 * non-empty mode shows owner.chapters by class name; an empty mode shows owner.groupData by each
 * map's "title". setSelectedPosition stores the one selected index and refreshes the list at once,
 * so ChapterItemClickListener2 needs no extra notify call. Each row's views are cached in a
 * BankItemHolder tag.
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

public class ChapterTitleAdapter2 extends BaseAdapter {

	final Q08_Wrongfolder		owner;
	Context						context;
	LayoutInflater				inflater;
	private String				mode;
	/**
	 * -1 means no row is selected and hides every check mark.
	 */
	private int					selectedPosition	= -1;

	public ChapterTitleAdapter2(final Q08_Wrongfolder owner, Context context, String mode) {
		this.owner = owner;
		this.mode = mode;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null chapters list counts as zero rows, so the list can be bound before chapters load;
		// groupData has no such guard and must be set before the list is shown.
		if (!mode.equals(""))
			return owner.chapters == null ? 0 : owner.chapters.size();
		return owner.groupData.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem follows the same mode split as getCount, so a position always indexes the list
		// that is actually displayed.
		if (!mode.equals(""))
			return owner.chapters.get(position);
		return owner.groupData.get(position);
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		BankItemHolder holder;
		// Rows are recycled: views are looked up with findViewById only when a new row is
		// inflated, and otherwise taken from the tag.
		if (view == null) {
			// inflate
			view = inflater.inflate(R.layout.list_item_chapter_title, null);
			holder = new BankItemHolder(this);
			holder.titleView = (TextView) view.findViewById(R.id.tv_cname);

			holder.iconView = (ImageView) view.findViewById(R.id.iv_check_mark);
			holder.layout = (RelativeLayout) view.findViewById(R.id.item_container);
			view.setTag(holder);
		} else {
			holder = (BankItemHolder) view.getTag();
		}
		if (!mode.equals(""))
			holder.titleView.setText(owner.chapters.get(position).getClassName());
		else
			holder.titleView.setText(owner.groupData.get(position).get("title").toString());

		// Resetting the text color on each bind keeps a reused row from carrying an old highlight
		// into a different position.
		holder.titleView.setTextColor(context.getResources().getColor(R.color.gray_dark_2));

		if (selectedPosition == -1) {

			holder.iconView.setVisibility(View.GONE);
		} else {

			holder.iconView.setVisibility(View.VISIBLE);

			// With a selection present, the chosen row gets the accent check mark, a lighter
			// background and the highlight title color, and every other row gets the yellow mark
			// and a grey background.
			if (selectedPosition == position) {
				holder.titleView.setTextColor(Color.rgb(251, 99, 75));
				holder.layout.setBackgroundColor(Color.rgb(250, 250, 250));
				holder.iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checkmark_accent));

			} else {
				holder.titleView.setTextColor(Color.rgb(51, 51, 51));
				holder.layout.setBackgroundColor(Color.rgb(246, 246, 246));
				holder.iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checkmark_yellow));
			}
		}
		return view;
	}

}
