/*
 * Toggles one chapter group of the activity's categoryList, using the expansion state captured
 * when the group row was bound. An expanded group collapses and a collapsed group expands.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class GroupToggleClickListener implements View.OnClickListener {

    private final boolean expanded;

    private final int groupIndex;

    final CourseCategoryAdapter adapter;

    GroupToggleClickListener(CourseCategoryAdapter adapter, boolean expanded, int groupIndex) {
        this.adapter = adapter;
        this.expanded = expanded;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onClick(View v) {
        if (expanded) {
            adapter.activity.categoryList.collapseGroup(groupIndex);
        } else {
            adapter.activity.categoryList.expandGroup(groupIndex);
        }
    }

}
