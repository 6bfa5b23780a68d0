/*
 * Feeds an expandable list of chapters, where each group is a ChapterSection and its details are
 * LessonItem rows. setGroups swaps in new data and expands every group through the activity's
 * categoryList. Group rows toggle through GroupToggleClickListener, and lesson rows that have a
 * free-listen URL open the player through CourseItemClickListener. Rows are recycled through
 * holder objects stored in each view's tag.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.model.ChapterSection;
import com.example.examda.model.LessonItem;

import java.util.ArrayList;
import java.util.List;

/***
 * 活动-课程-课程目录adapter
 */
class CourseCategoryAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * Raw list of ChapterSection objects. The getters cast every element, so an element of another
	 * type throws ClassCastException.
	 */
	private List groups;

	final R05_CourseCategoriesActivity activity;

	public CourseCategoryAdapter(R05_CourseCategoriesActivity activity, Context context) {
		this.activity = activity;
		// This must be an Activity, because both view getters cast it to reach the layout
		// inflater.
		this.context = context;
		groups = new ArrayList<ChapterSection>();
	}

	public void setGroups(List groups) {
		this.groups = groups;
		// After the notify, every group starts expanded, for example 4 chapters give expandGroup
		// calls for 0 to 3.
		notifyDataSetChanged();
		for (int i = 0; i < groups.size(); i++) {
			activity.categoryList.expandGroup(i);
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		ChapterSection group = (ChapterSection) groups.get(groupPosition);
		return group.getDetails().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {

		ChildViewHolder holder;

		if (convertView == null) {

			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.padepartment_courses_categories_subitem, null);

			holder = new ChildViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		LessonItem child = (LessonItem) ((ChapterSection) groups.get(groupPosition)).getDetails().get(childPosition);

		// A lesson is playable only when its free-listen URL is neither empty nor the literal text
		// "null". A null URL throws NullPointerException on this equals call.
		if (!child.getFreelistenUrl().equals("")&&!child.getFreelistenUrl().equals("null")) {
			holder.icon.setImageResource(R.drawable.icon_video);
			holder.title.setTextColor(activity.getResources().getColor(R.color.negative));
			holder.rootRow.setOnClickListener(new CourseItemClickListener(this, child));
		} else {
			holder.icon.setImageResource(R.drawable.icon_video_disabled);
			holder.title.setTextColor(activity.getResources().getColor(R.color.hint_text_color));
			// The listener is cleared because the row may be a recycled view that still carries a
			// listener from a playable lesson.
			holder.rootRow.setOnClickListener(null);
		}

		// Builds a one-based chapter.lesson label, for example group 1 and child 2 give "2.3 "
		// followed by the subject.
		holder.title.setText(new StringBuilder(String.valueOf(groupPosition + 1)).append(".").append(childPosition + 1).append(" ").append(child.getSubject()).toString());

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ChapterSection group = (ChapterSection) groups.get(groupPosition);
		return group.getDetails().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {

		GroupViewHolder holder;

		if (convertView == null) {

			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.padepartment_courses_categories_item, null);

			holder = new GroupViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

		ChapterSection group = (ChapterSection) groups.get(groupPosition);

		if (isExpanded) {
			holder.icon.setImageResource(R.drawable.bg_arrow_blue);
		} else {
			holder.icon.setImageResource(R.drawable.bg_arrow_default);
		}

		holder.title.setText(group.getChapterName());

		// The new listener captures isExpanded at bind time, and that captured flag decides
		// whether the next tap collapses or expands this group.
		holder.rootRow.setOnClickListener(new GroupToggleClickListener(this, isExpanded, groupPosition));

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
