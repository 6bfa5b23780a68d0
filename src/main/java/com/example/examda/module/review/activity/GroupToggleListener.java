/*
 * Expands or collapses one chapter group in the activity's list when its header row is clicked.
 * The direction comes from the expanded state captured when the header was bound.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class GroupToggleListener
    implements android.view.View.OnClickListener
{

    GroupToggleListener(CourseExpandableAdapter2 courseexpandableadapter2, boolean flag, int i)
    {
        adapter = courseexpandableadapter2;
        expanded = flag;
        groupPosition = i;
    }

    @Override
    public void onClick(View view)
    {
        // expanded is the state at bind time, so a click asks for the opposite state.
        if(expanded)
            adapter.activity.listView.collapseGroup(groupPosition);
        else
            adapter.activity.listView.expandGroup(groupPosition);
    }

    final CourseExpandableAdapter2 adapter;
    private final boolean expanded;
    private final int groupPosition;
}
