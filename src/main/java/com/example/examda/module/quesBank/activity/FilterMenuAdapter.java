/*
 * Renders one filter column for Q03_ModelExam, reading the exam's years, areas or subjects lists
 * on every call instead of keeping a copy. setSelectedPosition records the highlighted row and
 * triggers a redraw. Only subject rows decide whether the drill-down arrow is visible, showing it
 * when the node has children.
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
import com.example.examda.model.AreaInfo;
import com.example.examda.model.ClassNode;

/**
 * Filter list backed by the exam's years, areas or class nodes, as chosen by filterType. Any type
 * other than "year" or "are" uses subjects.
 */
public class FilterMenuAdapter extends BaseAdapter
{
	final Q03_ModelExam exam;

	/**
	 * -1 means no row is selected, so every row draws in the unselected colours until
	 * setSelectedPosition is called.
	 */
	private int selectedPosition = -1;
	private String filterType;
	Context context;

	LayoutInflater inflater;

	public FilterMenuAdapter(Q03_ModelExam paramQ03_ModelExam,
			Context paramContext, String paramString)
	{
		this.exam = paramQ03_ModelExam;
		this.context = paramContext;
		this.inflater = LayoutInflater.from(this.context);
		this.filterType = paramString;

	}

	public void setSelectedPosition(int paramInt)
	{
		this.selectedPosition = paramInt;
		notifyDataSetChanged();
	}

	public int getCount()
	{
		// Each branch guards against a null list by returning 0 rows. getItem and getView have no
		// such guard and rely on being asked only for positions below this count.
		int i = 0;
		if (this.filterType.equals("year"))
		{
			if (this.exam.years != null)
				i = this.exam.years.size();
		}
		else if (this.filterType.equals("are"))
		{
			if (this.exam.areas != null)
				i = this.exam.areas.size();
		}
		else if (this.exam.subjects != null)
			i = this.exam.subjects.size();
		return i;
	}

	public Object getItem(int paramInt)
	{
		return this.filterType.equals("year") ? this.exam.years.get(paramInt)
				: this.filterType.equals("are") ? this.exam.areas.get(paramInt)
				: this.exam.subjects.get(paramInt);
	}

	public long getItemId(int paramInt)
	{
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup viewGroup)
	{
		FilterViewHolder filterViewHolder;
		if (paramView == null)
		{
			paramView = this.inflater.inflate(R.layout.list_item_filter_details, null);
			filterViewHolder = new FilterViewHolder(this);
			filterViewHolder.title = ((TextView)paramView.findViewById(R.id.container_submenu_title));
			filterViewHolder.arrow = ((ImageView)paramView.findViewById(R.id.container_submenu_arrow_icon));
			filterViewHolder.container = ((RelativeLayout)paramView.findViewById(R.id.container_single_selectable));
			paramView.setTag(filterViewHolder);
		}
		else
		{
			filterViewHolder = (FilterViewHolder) paramView.getTag();
		}
		if (this.filterType.equals("year")) {
			// Years are turned into text with String.valueOf, so a numeric entry displays in its
			// decimal form.
			filterViewHolder.title.setText(new StringBuilder(String.valueOf(this.exam.years.get(paramInt))).toString());
		}
		else if (this.filterType.equals("are")) {
			filterViewHolder.title.setText(this.exam.areas.get(paramInt).getAreaName());
		} else {
			filterViewHolder.title.setText(this.exam.subjects.get(paramInt).getClassName());
			// Arrow visibility is set only for subjects; year and area rows keep whatever
			// visibility the inflated or recycled view already had.
			if ((this.exam.subjects.get(paramInt).getChildren() != null) && (this.exam.subjects.get(paramInt).getChildren().size() != 0)) {
				filterViewHolder.arrow.setVisibility(View.VISIBLE);
			} else {
				filterViewHolder.arrow.setVisibility(View.GONE);
			}
		}
		filterViewHolder.title.setTextColor(R.color.green);
		// The highlight follows the position, so it stays on the same index if the underlying list
		// changes.
		if (this.selectedPosition == paramInt) {
			// A selected row gets orange-red text, the lighter 250 background and the pink arrow.
			// The else branch restores grey text, the darker 246 background and the grey arrow,
			// which a recycled row needs.
			filterViewHolder.title.setTextColor(Color.rgb(251, 99, 75));
			filterViewHolder.container.setBackgroundColor(Color.rgb(250, 250, 250));
			filterViewHolder.arrow.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.arrow_pink_right));
		} else {
			filterViewHolder.title.setTextColor(Color.rgb(51, 51, 51));
			filterViewHolder.container.setBackgroundColor(Color.rgb(246, 246, 246));
			filterViewHolder.arrow.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.arrow_gray_right));
		}
		return paramView;
	}
}
