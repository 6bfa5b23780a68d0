/*
 * Backs the expandable list on R09_SwitchActivity. The groups are the CourseDetail2 objects from
 * the "data" extra, each labelled by getYearTh() and listing its TeacherInfo children by name.
 * Every header bind expands its own group, so groups are open when drawn. Child rows are coloured
 * to mark the pair that matches R04_CourseDetailsActivity's current ids. A tap on a child goes to
 * ChildItemClickListener, which updates that selection and closes the screen.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

import com.example.examda.model.CourseDetail2;
import com.example.examda.model.TeacherInfo;

class GroupedListAdapter extends BaseExpandableListAdapter {
    final R09_SwitchActivity activity;
    private Context context;
    List groups;

    public GroupedListAdapter(R09_SwitchActivity r09_skjsActivity, Context context) {
        this.activity = r09_skjsActivity;
        this.context = context;
        // The list is read once here, and the "data" extra must be a List of CourseDetail2 because
        // every other method casts its elements.
        this.groups = (List) r09_skjsActivity.getIntent().getSerializableExtra("data");
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((CourseDetail2) this.groups.get(groupPosition)).getTeachers().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so the first child of every group has id 0.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder2 viewHolder = null;
        if (convertView == null) {
            // The context must be an Activity for this cast; getGroupView inflates through the
            // same cast.
            convertView = ((Activity) this.context).getLayoutInflater().inflate(2130903316, null);
            viewHolder = new ChildViewHolder2(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder2) convertView.getTag();
        }

        TeacherInfo info = (TeacherInfo) ((CourseDetail2) this.groups.get(groupPosition)).getTeachers().get(childPosition);
        // A child gets the first colour only when the group year equals getClassId() and the
        // teacher name equals getChapterId(). ChildItemClickListener writes a new selection only
        // when this same test fails.
        if (((CourseDetail2) this.groups.get(groupPosition)).getYearTh().equals(R04_CourseDetailsActivity.getClassId()) && info.getTeacherName().equals(R04_CourseDetailsActivity.getChapterId())) {
            viewHolder.titleView.setTextColor(this.activity.getResources().getColor(2131034132));
        } else {
            viewHolder.titleView.setTextColor(this.activity.getResources().getColor(2131034136));
        }

        viewHolder.titleView.setText(info.getTeacherName());
        // A new listener on each bind carries this group position and teacher, so a recycled row
        // acts on the child it shows now.
        viewHolder.rowView.setOnClickListener(new ChildItemClickListener(this, groupPosition, info));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((CourseDetail2) this.groups.get(groupPosition)).getTeachers().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        GroupViewHolder2 viewHolder = null;
        if (convertView == null) {
            convertView = ((Activity) this.context).getLayoutInflater().inflate(2130903315, null);
            viewHolder = new GroupViewHolder2(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder2) convertView.getTag();
        }

        // Expanding inside getGroupView opens each group as it is drawn, and any group that is
        // redrawn is expanded again.
        this.activity.expandableList.expandGroup(groupPosition);
        CourseDetail2 courseDetail2 = (CourseDetail2) this.groups.get(groupPosition);
        viewHolder.titleView.setText(courseDetail2.getYearTh());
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
