/*
 * Toggles one chapter group open or closed when its click area is tapped, using the
 * ExpandableListView held by the activity.
 */
package com.example.examda.module.down.activity;

import android.view.View;

class GroupToggleClickListener implements View.OnClickListener {
	final ExpandableCourseAdapter adapter;
	private final boolean expanded;
	private final int groupPosition;
	GroupToggleClickListener(final ExpandableCourseAdapter adapter,
			final boolean expanded, final int groupPosition) {
		this.adapter = adapter;
		this.expanded = expanded;
		this.groupPosition = groupPosition;
	}
	public void onClick(View view) {
		// The expanded flag is the one captured when the row was last bound, so the click reverses
		// the state that row was drawn with.
		if (expanded) {
			adapter.activity.expandableListView.collapseGroup(groupPosition);
		} else {
			adapter.activity.expandableListView.expandGroup(groupPosition);
		}
	}
}
