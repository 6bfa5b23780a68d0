/*
 * Shows course packages in an ExpandableListView. Each group row is a package with its name and
 * price range, and each child row is one of its child courses. Group views expand their own group
 * while being drawn, so packages appear open. Taps on a child, the group's divider and the group's
 * container go to listeners from this package. Each listener is built with this adapter, and with
 * the child course or package where it takes one.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.example.examda.R;
import com.example.examda.model.CoursePackage;

import java.util.ArrayList;
import java.util.List;

public class CourseExpandableAdapter extends BaseExpandableListAdapter {
    Context context;
    private ExpandableListView listView;
    /**
     * List of CoursePackage groups. It starts empty and is replaced whole by setData, which keeps
     * the passed list object itself.
     */
    private List groups;

    public CourseExpandableAdapter(Context context, ExpandableListView listView) {
        this.context = context;
        this.listView = listView;
        this.groups = new ArrayList();
    }

    /**
     * Every element must be a CoursePackage whose getChildren list also holds CoursePackage items,
     * as the casts below expect.
     */
    public void setData(List courseList) {
        this.groups = courseList;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((CoursePackage) this.groups.get(groupPosition)).getChildren().get(childPosition);
    }

    /**
     * Child ids are their positions within the group, and group ids are their positions in the
     * list.
     */
    @Override
    public long getChildId(int arg0, int arg1) {
        return arg1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View convertView2;
        ReviewViewHolder reviewViewHolder;
        // A recycled row reuses the holder kept in its tag. New rows are inflated and tagged once.
        if (convertView == null) {
            convertView2 = ((Activity) this.context).getLayoutInflater().inflate(R.layout.other_course_item, null);
            reviewViewHolder = new ReviewViewHolder(this, convertView2);
            convertView2.setTag(reviewViewHolder);
        } else {
            convertView2 = convertView;
            reviewViewHolder = (ReviewViewHolder) convertView2.getTag();
        }
        CoursePackage course = (CoursePackage) ((CoursePackage) this.groups.get(groupPosition)).getChildren().get(childPosition);
        // The left view is hidden on the first child and the right view on the last, so a package
        // with one child shows neither.
        if (childPosition == 0) {
            reviewViewHolder.leftView.setVisibility(View.INVISIBLE);
        } else {
            reviewViewHolder.leftView.setVisibility(View.VISIBLE);
        }
        if (childPosition == ((CoursePackage) this.groups.get(groupPosition)).getChildren().size() - 1) {
            reviewViewHolder.rightView.setVisibility(View.INVISIBLE);
        } else {
            reviewViewHolder.rightView.setVisibility(View.VISIBLE);
        }
        reviewViewHolder.titleView.setText(course.getMyClassName());
        // A new listener is bound on every draw so a recycled row's tap refers to the course now
        // shown.
        View.OnClickListener clickListener = new OpenSelectClickListener(this, course);
        reviewViewHolder.rootView.setOnClickListener(clickListener);
        return convertView2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((CoursePackage) this.groups.get(groupPosition)).getChildren().size();
    }

    @Override
    public Object getGroup(int arg0) {
        return this.groups.get(arg0);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int arg0) {
        return arg0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean arg1, View convertView, ViewGroup arg3) {
        View convertView2;
        ItemViewHolder itemViewHolder;
        if (convertView == null) {
            convertView2 = ((Activity) this.context).getLayoutInflater().inflate(R.layout.other_package_item, null);
            itemViewHolder = new ItemViewHolder(this, convertView2);
            convertView2.setTag(itemViewHolder);
        } else {
            convertView2 = convertView;
            itemViewHolder = (ItemViewHolder) convertView2.getTag();
        }
        CoursePackage coursePackage = (CoursePackage) this.groups.get(groupPosition);
        // Expanding on each draw keeps the group open; if the user collapses it, it is expanded
        // again the next time the row is drawn.
        this.listView.expandGroup(groupPosition);
        itemViewHolder.nameView.setText(coursePackage.getBzName());
        // One price is shown when min equals max, otherwise a range: min 100 and max 200 give
        // "￥100-￥200", while min and max of 100 give "￥100".
        itemViewHolder.descView.setText("￥" + coursePackage.getMinPrice() + (coursePackage.getMinPrice() == coursePackage.getMaxPrice() ? "" : "-￥" + coursePackage.getMaxPrice()));
        itemViewHolder.iconView.setVisibility(View.INVISIBLE);
        itemViewHolder.divider.setOnClickListener(new ApplyClickListener(this, coursePackage));
        itemViewHolder.container.setOnClickListener(new EmptyClickListener(this));
        return convertView2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
}
