/*
 * Backs the course-details expandable list, where each group is a CoursePackage and its children
 * come from getChildren. Group and child rows show the name and the good price with a yen sign.
 * When the good price is lower than the old price, they also show a struck-through old price and a
 * discount label. Child rows highlight the course that matches the activity's teacherId and
 * classId and show a sealed or unsealed mark depending on whether a free-listen url exists. A tap
 * goes through ChildItemClickListener2, which changes those ids and calls notifyDataSetChanged.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.R;
import com.example.examda.model.CoursePackage;

import java.util.ArrayList;
import java.util.List;

class CourseChapterAdapter extends BaseExpandableListAdapter {
    final R27_CourseDetailsActivity activity;
    private Context context;
    /**
     * Raw list of CoursePackage groups. It starts empty, so every count is zero before setItems
     * runs.
     */
    private List items;

    public CourseChapterAdapter(R27_CourseDetailsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        items = new ArrayList();
    }

    /**
     * Replaces the groups by reference without copying them, then expands every group so all
     * children show at once.
     */
    public void setItems(List courses) {
        items = courses;
        notifyDataSetChanged();
        // Calls expandGroup once for each index from 0 to size-1 on activity.expandableList.
        for (int i = 0; i < courses.size(); i++) {
            activity.expandableList.expandGroup(i);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((CoursePackage) items.get(groupPosition)).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions within their group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder3 holder;

        // Standard row recycling: a new row is inflated and tagged with a fresh holder, while a
        // reused row returns its stored holder.
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().
                    inflate(R.layout.list_item_qianka_playrecord, null);
            holder = new ChildViewHolder3(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder3) convertView.getTag();
        }

        CoursePackage course = (CoursePackage) (((CoursePackage) this.items.get(groupPosition)).getChildren().get
                (childPosition));
        // The divider is hidden only under the last child of the last group; with 2 groups of 3
        // children, only position (1, 2) hides it.
        if (groupPosition == (this.items.size() - 1)
                && (childPosition == ((CoursePackage) (this.items.get(groupPosition))).getChildren().size() - 1)
                ) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        holder.titleView.setText(course.getMyClassName());

        // setFlags replaces the whole paint flag set with strike-through alone, so anti-aliasing
        // is turned back on right after.
        holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originalPriceView.getPaint().setAntiAlias(true);
        holder.priceView.setText("￥" + course.getGoodPrice());
        // The discount shows only when the good price is strictly lower; 80 against 100 shows both
        // prices, while equal prices hide the old price and the label.
        if (course.getGoodPrice() < course.getOldPrice()) {
            holder.originalPriceView.setText("￥" + course.getOldPrice());
            holder.discountLabel.setVisibility(View.VISIBLE);
            holder.originalPriceView.setVisibility(View.VISIBLE);
        } else {
            holder.discountLabel.setVisibility(View.GONE);
            holder.originalPriceView.setVisibility(View.GONE);
        }

        // The child that matches both current ids is drawn in the highlight color. Every other
        // child gets the primary color, which also resets recycled rows.
        if (activity.teacherId.equals(course.getTeacherId()) && activity.classId.equals(course.getMyClassId())) {
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.highlight));
        } else {
            holder.titleView.setTextColor(activity.getResources().getColor(R.color.primary));
        }

        // No free-listen url gives the sealed mark with popup padding. Any url gives the unsealed
        // mark without padding, which matches the children that ChildItemClickListener2 acts on.
        if (course.getFreelistenUrl().equals("")) {
            int padding = (int) (activity.getResources().getDimension(R.dimen.popup_padding));
            holder.iconView.setPadding(padding, padding, padding, padding);
            holder.iconView.setImageResource(R.drawable.mark_sealed);
        } else {
            holder.iconView.setPadding(0, 0, 0, 0);
            holder.iconView.setImageResource(R.drawable.mark_unsealed);
        }

        // A new listener is created on each bind, so the click always uses this row's current
        // course.
        holder.container.setOnClickListener(new ChildItemClickListener2(this, course));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((CoursePackage) (this.items.get(groupPosition))).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder4 holder;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().
                    inflate(R.layout.list_group_qianka_playrecord, null);
            holder = new GroupViewHolder4(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder4) convertView.getTag();
        }

        CoursePackage courses = (CoursePackage) this.items.get(groupPosition);
        // The first group hides its indicator, and later groups show it.
        if (groupPosition == 0) {
            holder.indicator.setVisibility(View.INVISIBLE);
        } else {
            holder.indicator.setVisibility(View.VISIBLE);
        }

        holder.titleView.setText(courses.getMyClassName());

        holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.originalPriceView.getPaint().setAntiAlias(true);
        holder.priceView.setText("￥" + courses.getGoodPrice());
        // The count line is the group-discount text followed by the price difference; old 300 and
        // good 250 append 50.
        if (courses.getGoodPrice() < courses.getOldPrice()) {
            holder.countView.setText(activity.getString(R.string.quick_course_group_discount) + (courses.getOldPrice()
                    - courses.getGoodPrice()));
            holder.originalPriceView.setText("￥" + courses.getOldPrice());
            holder.discountLabel.setVisibility(View.VISIBLE);
            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.countView.setVisibility(View.VISIBLE);
        } else {
            holder.discountLabel.setVisibility(View.GONE);
            holder.originalPriceView.setVisibility(View.GONE);
            holder.countView.setVisibility(View.GONE);
        }

        // Group rows get a listener that does nothing, so their container takes taps with no
        // effect.
        holder.container.setOnClickListener(new EmptyClickListener2(this));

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
