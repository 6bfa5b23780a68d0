/*
 * Caches the title, arrow icon and row container of one filter row, so FilterMenuAdapter can
 * restyle recycled rows without lookups.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FilterViewHolder
{
	TextView title;
	ImageView arrow;
	RelativeLayout container;
	final FilterMenuAdapter owner;

	FilterViewHolder(FilterMenuAdapter filterMenuAdapter)
	{
		this.owner = filterMenuAdapter;
	}
}
