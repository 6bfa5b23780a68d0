/*
 * Feeds an expandable list from PlayItem groups, where each child is a chapter PlayItem taken from
 * its group's getChildren list. Group rows and child rows both inflate panel_group_item and keep
 * their views in a holder stored with setTag, so a recycled view skips the findViewById lookups.
 * Child rows read the player's groupIndex and static chapterIndex to pick a background. Each child
 * row also gets an EpisodeClickListener that rewrites those same indices. setGroups swaps in new
 * data and redraws the list.
 */
package com.example.examda.module.play.example.meiderplaytest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.play.model.PlayItem;

import java.util.ArrayList;
import java.util.List;

class EpisodeListAdapter extends BaseExpandableListAdapter {
	/**
	 * Shared player state: rows read its indices when drawn, and the click listeners write them.
	 */
	final P01_SurfaceViewPlayVideo video;
	private Context context;
	/**
	 * Raw list of PlayItem groups; it starts empty, so every count is zero until setGroups is
	 * called.
	 */
	private List groups;

	public EpisodeListAdapter(P01_SurfaceViewPlayVideo p01_surfaceviewplayvideo, Context ctx) {
		super();
		video = p01_surfaceviewplayvideo;
		context = ctx;
		groups = new ArrayList();
	}

	@Override
	public Object getChild(int i, int j) {
		return ((PlayItem) groups.get(i)).getChildren().get(j);
	}

	@Override
	public long getChildId(int i, int j) {
		// Ids are the positions themselves: child j gets id j, and group i gets id i.
		return (long) j;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean flag, View view, ViewGroup viewgroup) {
		ChildViewHolder childviewholder;
		PlayItem chapter;
		chapter = (PlayItem) ((PlayItem) groups.get(groupPosition)).getChildren().get(childPosition);
		// A null view means no recycled row is on offer, so one is inflated and its new holder is
		// stored as the tag; otherwise the holder comes back from the tag.
		if (view == null) {
			view = ((Activity) context).getLayoutInflater().inflate(R.layout.panel_group_item, viewgroup, false);
			childviewholder = new ChildViewHolder(this);
			childviewholder.icon = (ImageView) view.findViewById(R.id.panel_group_item_icon);
			childviewholder.title = (TextView) view.findViewById(R.id.panel_group_item_title);
			view.setTag(childviewholder);
			childviewholder.container = (RelativeLayout) view.findViewById(R.id.panel_group_item_container);
			view.setTag(childviewholder);
		} else {
			childviewholder = (ChildViewHolder) view.getTag();
		}

		final String url = chapter.getUrl();
		// A chapter without a URL is drawn greyed out, and its click listener turns a tap into the
		// no-authority toast.
		if (url == null || url.equals("")) {
			childviewholder.title.setTextColor(Color.parseColor("#bdbdbd"));
			childviewholder.container.setBackgroundResource(2131034178);

		} else {
			childviewholder.title.setTextColor(Color.WHITE);
			// Among playable rows, only the one matching both the player's groupIndex and
			// chapterIndex gets the highlighted background.
			if (video.groupIndex == groupPosition && P01_SurfaceViewPlayVideo.chapterIndex == childPosition)
				childviewholder.container.setBackgroundResource(2131034177);
			else
				childviewholder.container.setBackgroundResource(2131034175);
		}

		childviewholder.title.setText(chapter.getDisplayName());
		childviewholder.icon.setVisibility(View.INVISIBLE);
		// A fresh listener is attached on every bind, so a recycled row always carries the URL and
		// indices of the position it now shows.
		childviewholder.container.setOnClickListener(new EpisodeClickListener(this, url, groupPosition, childPosition));
		return view;
	}

	@Override
	public int getChildrenCount(int i) {
		return ((PlayItem) groups.get(i)).getChildren().size();
	}

	@Override
	public Object getGroup(int i) {
		return groups.get(i);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int i) {
		return (long) i;
	}

	@Override
	public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup) {
		GroupViewHolder groupviewholder;
		PlayItem group;
		group = (PlayItem) groups.get(i);

		if (view == null) {
			view = ((Activity) context).getLayoutInflater().inflate(R.layout.panel_group_item, viewgroup, false);
			groupviewholder = new GroupViewHolder(this);
			groupviewholder.icon = (ImageView) view.findViewById(R.id.panel_group_item_icon);
			groupviewholder.title = (TextView) view.findViewById(R.id.panel_group_item_title);
			view.setTag(groupviewholder);
			groupviewholder.container = (RelativeLayout) view.findViewById(R.id.panel_group_item_container);
			// The group background doesn't depend on position, so it is set once, when the row is
			// inflated.
			groupviewholder.container.setBackgroundResource(2131034176);
			view.setTag(groupviewholder);
		} else {
			groupviewholder = (GroupViewHolder) view.getTag();
		}

		groupviewholder.title.setText(group.getDisplayName());
		// flag is the expanded state and picks the arrow drawable; a collapsed group shows
		// group_right.
		if (flag)
			groupviewholder.icon.setBackgroundResource(2130837601);
		else
			groupviewholder.icon.setBackgroundResource(R.drawable.group_right);
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int i, int j) {
		return true;
	}

	/**
	 * Keeps the caller's list reference rather than copying it, then calls notifyDataSetChanged so
	 * the list redraws from it.
	 */
	public void setGroups(List list) {
		groups = list;
		notifyDataSetChanged();
	}

}
