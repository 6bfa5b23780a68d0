/*
 * Binds a two-level list of chapter progress records. Each group is a top-level ChapterProgress,
 * and its children come from getChildren, with items cast to ChapterProgress. The data arrives
 * through setChapters after construction. Each bound row wires click listeners that capture its
 * group and child positions and open the chapter screen with that record's chapter id. Rows are
 * recycled through holder objects kept in the view tag. Every visibility and enabled flag is
 * therefore set on both sides of each check, so no state leaks from the row a view last showed.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.model.ChapterProgress;

import java.util.List;

class ChapterExpandableAdapter2 extends BaseExpandableListAdapter {
    /**
     * Null until setChapters runs; getGroupCount reports zero while it is null, so the list asks
     * for no rows before data arrives.
     */
    List<ChapterProgress> chapters;
    final Q02_ChapterPractice practice;
    Context context;

    public ChapterExpandableAdapter2(Q02_ChapterPractice practice, Context context) {
        this.practice = practice;
        this.context = context;
    }

    /**
     * Stores the caller's list by reference and redraws, so the adapter and the caller share one
     * list.
     */
    public void setChapters(List<ChapterProgress> chapters) {
        this.chapters = chapters;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A group without a child list answers with Integer 0 instead of a ChapterProgress;
        // getChildrenCount gives zero for such a group, so the list has no child index to ask for
        // there.
        return this.chapters.get(groupPosition).getChildren() == null ? Integer.valueOf(0) : this.chapters.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds is false, so an id does not follow a chapter
        // when the data changes.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        // Inflation and the view lookups happen only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2130903275, null);
            viewHolder = new ChildViewHolder(this);
            viewHolder.title = (TextView) convertView.findViewById(2131297369);
            viewHolder.lessonLayout = (LinearLayout) convertView.findViewById(2131297365);
            viewHolder.topLine = convertView.findViewById(2131297368);
            viewHolder.midLine = convertView.findViewById(2131297366);
            viewHolder.doneBadge = convertView.findViewById(2131297370);
            viewHolder.todoBadge = convertView.findViewById(2131297371);
            viewHolder.sectionLayout = (LinearLayout) convertView.findViewById(2131297373);
            viewHolder.arrowView = convertView.findViewById(2131297372);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The first child shows the top line and hides the middle one. The last shows the middle
        // line and the arrow and hides the section block. Any other child shows both lines. The
        // first-child test comes first, so a group with a single child is drawn as a first child,
        // without the arrow.
        if (childPosition == 0) {
            viewHolder.midLine.setVisibility(View.GONE);
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.sectionLayout.setVisibility(View.VISIBLE);
            viewHolder.arrowView.setVisibility(View.GONE);
        } else if (isLastChild) {
            viewHolder.midLine.setVisibility(View.VISIBLE);
            viewHolder.topLine.setVisibility(View.GONE);
            viewHolder.arrowView.setVisibility(View.VISIBLE);
            viewHolder.sectionLayout.setVisibility(View.GONE);
        } else {
            viewHolder.sectionLayout.setVisibility(View.VISIBLE);
            viewHolder.midLine.setVisibility(View.VISIBLE);
            viewHolder.topLine.setVisibility(View.VISIBLE);
            viewHolder.arrowView.setVisibility(View.GONE);
        }
        if (((ChapterProgress) this.chapters.get(groupPosition).getChildren().get(childPosition)).getExamNum() == 0) {
            viewHolder.todoBadge.setVisibility(View.VISIBLE);
            viewHolder.doneBadge.setVisibility(View.GONE);
            viewHolder.lessonLayout.setEnabled(false);
        } else {
            viewHolder.todoBadge.setVisibility(View.GONE);
            viewHolder.doneBadge.setVisibility(View.VISIBLE);
            viewHolder.lessonLayout.setEnabled(true);
        }
        // Names longer than 18 characters are cut to their first 18 and given three dots, so a
        // 25-character name shows as 18 characters plus the ellipsis.
        if (((ChapterProgress) this.chapters.get(groupPosition).getChildren().get(childPosition)).getChapterName().length() > 18) {
            viewHolder.title.setText(new StringBuilder(String.valueOf(((ChapterProgress) this.chapters.get(groupPosition).getChildren().get(childPosition)).getChapterName().substring(0, 18))).append("...").toString());
        } else {
            viewHolder.title.setText(((ChapterProgress) this.chapters.get(groupPosition).getChildren().get(childPosition)).getChapterName());
        }
        // Fresh listeners are made on every bind, so a recycled row always opens the chapter now
        // at these positions.
        viewHolder.lessonLayout.setOnClickListener(new ChildLessonClickListener(this, groupPosition, childPosition));
        viewHolder.doneBadge.setOnClickListener(new ChildActionClickListener(this, groupPosition, childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, which keeps the list from calling
        // getChildView for that group.
        return this.chapters.get(groupPosition).getChildren() == null ? 0 : this.chapters.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.chapters.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.chapters == null ? 0 : this.chapters.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(2130903276, null);
            viewHolder = new GroupViewHolder(this);
            viewHolder.title = (TextView) convertView.findViewById(2131296545);
            viewHolder.icon = (ImageView) convertView.findViewById(2131297375);
            viewHolder.clickArea = convertView.findViewById(2131297365);
            viewHolder.hiddenBadge = convertView.findViewById(2131297376);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        if (this.chapters.get(groupPosition).getChapterName().length() > 18) {
            viewHolder.title.setText(new StringBuilder(String.valueOf(this.chapters.get(groupPosition).getChapterName().substring(0, 18))).append("...").toString());
        } else {
            viewHolder.title.setText(this.chapters.get(groupPosition).getChapterName());
        }
        // A group with examNum 0 hides and disables its click area and shows its badge instead, so
        // the group row cannot open that chapter.
        if (this.chapters.get(groupPosition).getExamNum() == 0) {
            viewHolder.hiddenBadge.setVisibility(View.VISIBLE);
            viewHolder.clickArea.setVisibility(View.GONE);
            viewHolder.clickArea.setEnabled(false);
        } else {
            viewHolder.hiddenBadge.setVisibility(View.GONE);
            viewHolder.clickArea.setVisibility(View.VISIBLE);
            viewHolder.clickArea.setEnabled(true);
        }
        // The indicator drawable follows the expanded state passed in by the list on each bind.
        if (isExpanded) {
            viewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837729));
        } else {
            viewHolder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837728));
        }
        viewHolder.clickArea.setOnClickListener(new GroupChapterClickListener(this, groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps are handled only by the listeners set on each row's
        // inner views.
        return false;
    }
}
