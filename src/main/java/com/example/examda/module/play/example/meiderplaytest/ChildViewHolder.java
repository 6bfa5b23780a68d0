/*
 * Caches the icon, container and title views of one inflated chapter row, so EpisodeListAdapter
 * can reuse them through the row's tag.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChildViewHolder {
	final EpisodeListAdapter adapter;
	ImageView icon;
	RelativeLayout container;
	TextView title;

	ChildViewHolder(EpisodeListAdapter episodelistadapter) {
		adapter = episodelistadapter;
	}
}
