/*
 * Caches one grid cell's title, icon and badge views so InformationAdapter can reuse them without
 * new lookups.
 */
package com.example.examda.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	final InformationAdapter adapter;
	TextView title;
	ImageView icon, badge;
	
	ItemViewHolder(InformationAdapter adapter) {
		this.adapter = adapter;
	}
}
