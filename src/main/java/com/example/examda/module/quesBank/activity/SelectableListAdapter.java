/*
 * Lists ClassNode entries by class name for Q03_ModelExam. It colours one chosen position
 * orange-red and the rest with the app's green colour. The list and the initial selection come
 * from the constructor. setItems swaps the list without notifying, while setSelectedPosition
 * triggers a redraw.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.ClassNode;

import java.util.List;

public class SelectableListAdapter extends BaseAdapter
{
	final Q03_ModelExam exam;

	Context context;
	List items;
	/**
	 * Index of the row to highlight; any value outside 0 to count-1, such as -1, highlights
	 * nothing.
	 */
	int selectedPosition;
	LayoutInflater inflater;

	public SelectableListAdapter(Q03_ModelExam paramQ03_ModelExam,
			Context paramContext, List paramList, int selectedPosition)
	{
		this.exam = paramQ03_ModelExam;
		this.context = paramContext;
		this.items = paramList;
		this.selectedPosition = selectedPosition;
		// The inflater is taken from the context's system service, the same service
		// LayoutInflater.from returns.
		this.inflater = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public void setSelectedPosition(int paramInt)
	{
		this.selectedPosition = paramInt;
		notifyDataSetChanged();
	}

	public void setItems(List paramList)
	{
		this.items = paramList;
	}

	public int getCount()
	{
		return this.items != null ? this.items.size() : 0;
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
		SelectableViewHolder selectableViewHolder;
		if (paramView == null)
		{
			paramView = this.inflater.inflate(
					R.layout.list_item_selectable_text, null);
			selectableViewHolder = new SelectableViewHolder(this);
			selectableViewHolder.title = ((TextView) paramView
					.findViewById(R.id.container_submenu_title));
			paramView.setTag(selectableViewHolder);
		}
		else
		{
			selectableViewHolder = (SelectableViewHolder) paramView
					.getTag();
		}
		selectableViewHolder.title
				.setText(((ClassNode) this.items.get(paramInt)).getClassName());
		// Both branches set a colour because a recycled row keeps its previous one; without the
		// else, a formerly selected row would stay highlighted.
		if (this.selectedPosition == paramInt)
			selectableViewHolder.title
					.setTextColor(Color.rgb(251, 99, 75));
		else
			selectableViewHolder.title.setTextColor(this.context
					.getResources().getColor(R.color.green));
		return paramView;
	}
}
