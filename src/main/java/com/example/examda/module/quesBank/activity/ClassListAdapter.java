/*
 * Adapts a list of MyClassInfo records for a ListView: each row shows the class name, and its
 * container gets a new ClassItemClickListener for that position. Rows reuse inflated views through
 * a ClassViewHolder stored in the view tag. setItems replaces the list without calling
 * notifyDataSetChanged.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.MyClassInfo;

import java.util.List;

class ClassListAdapter extends BaseAdapter
{
	final Q04_VipStudent student;
	Context context;
	/**
	 * Raw list of MyClassInfo; it stays null until setItems, and getCount reports that as zero
	 * rows.
	 */
	List items;

	public ClassListAdapter(Q04_VipStudent paramQ04_VipStudent,
			Context paramContext)
	{
		this.student = paramQ04_VipStudent;
		this.context = paramContext;
	}

	public void setItems(List paramList)
	{
		this.items = paramList;
	}

	public int getCount()
	{
		return this.items == null ? 0 : this.items.size();
	}

	public Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup viewGroup)
	{
		ClassViewHolder classViewHolder;
		// A null convertView means there is no recycled row, so one is inflated and its views are
		// cached in a holder tag. Later calls then skip findViewById.
		if (paramView == null)
		{
			paramView = LayoutInflater.from(this.context).inflate(
					R.layout.list_item_exam, null);
			classViewHolder = new ClassViewHolder(this);
			classViewHolder.title = ((TextView) paramView
					.findViewById(R.id.text_exam_title));
			classViewHolder.container = ((RelativeLayout) paramView
					.findViewById(R.id.container_exam));
			paramView.setTag(classViewHolder);
		}
		else
		{
			classViewHolder = (ClassViewHolder) paramView.getTag();
		}
		classViewHolder.title
				.setText(((MyClassInfo) this.items.get(paramInt))
						.getMyClassName());
		// A new listener is set on every bind, so a recycled row opens its current position and
		// not the one it was first built for.
		classViewHolder.container
				.setOnClickListener(new ClassItemClickListener(this, paramInt));
		return paramView;
	}
}
