/*
 * Two-level list for a special topic. Groups come from the sections list and children from each
 * section's getNewsList. Every child row gets a SpecialItemClickListener that shares this
 * adapter's context and readIds, so a tap greys the row and later binds keep it grey.
 */
package com.example.examda.module.consult.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.model.NewsSection;

import java.util.List;

/**
 * Special-topic page: each group is a section of the topic, its children are the section's news
 * (NewsSection.getNewsList). News already read are shown grey; tapping one opens it.
 */
public class SpecialExpandAdapter extends BaseExpandableListAdapter {
	/**
	 * Used to inflate rows, resolve colors and start the detail screen.
	 */
	final Context context;
	/**
	 * Each section's getNewsList must be non-null, or counting and binding children throws.
	 */
	private final List<NewsSection> sections;
	/**
	 * Ids of the news already read (ReadHistoryStore); a tapped news is added to it.
	 */
	@SuppressWarnings("rawtypes")
	final List readIds;

	@SuppressWarnings("rawtypes")
	public SpecialExpandAdapter(Context context, List<NewsSection> sections, List readIds) {
		this.context = context;
		this.sections = sections;
		this.readIds = readIds;
	}

	@Override
	public int getGroupCount() {
		return sections.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Counted live, so changes to a section's list show after the adapter is notified.
		return sections.get(groupPosition).getNewsList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return sections.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return sections.get(groupPosition).getNewsList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching, so the XML layout parameters apply.
			convertView = LayoutInflater.from(context).inflate(R.layout.c18_special_item, parent,
					false);
		}
		((TextView) convertView.findViewById(R.id.c18_special_title)).setText(sections.get(
				groupPosition).getTitle());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.c18_addview_item, parent,
					false);
		}
		NewsSection news = (NewsSection) getChild(groupPosition, childPosition);
		TextView titleView = (TextView) convertView.findViewById(R.id.c18_addview_title);
		titleView.setText(news.getTitle());
		((TextView) convertView.findViewById(R.id.c18_addview_time)).setText(news.getAddDate());
		// Matching uses equals on the raw list, so stored ids must have the same type as getId.
		titleView.setTextColor(context.getResources().getColor(
				ListUtils.contains(readIds, news.getId()) ? R.color.typeface_dark_grey
						: R.color.black));
		// A new listener is set on every bind and holds this row's title view, so it greys the row
		// just tapped.
		convertView.setOnClickListener(new SpecialItemClickListener(this, news, titleView));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children count as selectable, but taps are handled by each row's own click listener.
		return true;
	}
}
