/*
 * Feeds an ExpandableListView with a two-level chapter tree: groups are ChapterNode objects given
 * to setData, and each group's children come from its getChildren list. Group rows show the
 * chapter name, an up or down arrow for the expand state, and a divider; child rows show the
 * chapter name and a title text that depends on the exam count. Tapping a group's name view, or a
 * child's title text or whole row, opens NQ03_ChapterFilterActivity for that node.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ChapterNode;

import java.util.List;

// 章节 adapter
class ChapterExpandableAdapter extends BaseExpandableListAdapter{
    /**
     * Top-level ChapterNode list; it is null until setData, and the count methods report zero
     * while it is null.
     */
    private List groups;
    final NQ02_ChapterExerciseActivity activity;
    /**
     * Used only for the group arrow drawables; both row layouts are inflated through the activity
     * instead.
     */
    private Context context;

    public ChapterExpandableAdapter(NQ02_ChapterExerciseActivity chapterExerciseActivity, Context context1) {
        super();
        activity = chapterExerciseActivity;
        context = context1;
    }

    /**
     * Keeps the given list itself rather than a copy and asks the list view to redraw.
     */
    public void setData(List list) {
        groups  = list;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int i, int j)
    {
        // Returns null when there are no groups, the group is null, or it has no children list.
        if(groups != null && groups.get(i) != null && ((ChapterNode)groups.get(i)).getChildren() != null)
        {
            return (ChapterNode)((ChapterNode)groups.get(i)).getChildren().get(j);
        }
        return null;
    }

    @Override
    public long getChildId(int i, int j)
    {
        // Child ids are only the position within the group, so the same id repeats across groups;
        // hasStableIds returns false to match.
        return j;
    }

    @Override
    public View getChildView(int i, int j, final boolean b, View view, ViewGroup viewgroup)
    {
        HeaderHolder headerHolder = null;
        ChapterNode chapter = null;
        // Recycled rows reuse the HeaderHolder stored in their tag; new rows are inflated from the
        // group-header layout and tagged with a fresh holder.
        if(view == null) {
            LayoutInflater layoutinflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.layout_chapter_group_header, null);
            headerHolder = new HeaderHolder(this, view);
            view.setTag(headerHolder);
        } else {
            headerHolder = (HeaderHolder)view.getTag();
        }
        List list = null;
        if(groups != null && groups.get(i) != null && ((ChapterNode)groups.get(i)).getChildren() != null) {
            list = ((ChapterNode)groups.get(i)).getChildren();
        }
        if(list != null && list.size() > 0) {
            chapter = (ChapterNode)list.get(j);
        }
        if(chapter != null) {
            View view1 = headerHolder.headerView;
            View view2 = headerHolder.divider;
            View view3 = headerHolder.footerView;
            TextView textview = headerHolder.titleView;
            TextView textview1 = headerHolder.countView;
            if(view1 != null) {
                int k;
                // Visibility 4 is INVISIBLE and 8 is GONE: the header strip is hidden but keeps
                // its space on the first child, while the last child hides its divider and drops
                // its footer. Example: with three children, child 0 hides the header, child 2
                // hides the divider and footer, and child 1 shows all three.
                if(j == 0) { k = 4; } else { k = 0;}
                view1.setVisibility(k);
            }
            if(view2 != null) {
                int l;
                if(j == list.size() - 1) { l = 4; } else { l = 0;}
                view2.setVisibility(l);
            }
            if(view3 != null) {
                int i1;
                if(j == list.size() - 1) { i1 = 8; } else { i1 = 0;}
                view3.setVisibility(i1);
            }
            if (textview != null) {
                // The title text depends only on whether the chapter's exam count is zero; the two
                // strings are resource ids given as raw numbers.
                if (chapter.getExamNum() == 0) {
                    textview.setText(activity.getString(2131100064));
                } else {
                    textview.setText(activity.getString(2131100084));
                }
                // The title text and the whole row open the same chapter, each through its own
                // listener instance made on every bind.
                textview.setOnClickListener(new ChapterChildOpenListener(this, chapter));
            }
            if (textview1 != null) {
                textview1.setText(chapter.getChapterName());
            }
            view.setOnClickListener(new ChapterChildOpenListener(this, chapter));
        }
        return view;
    }

    @Override
    public int getChildrenCount(int i)
    {
        if(groups != null && groups.get(i) != null && ((ChapterNode)groups.get(i)).getChildren() != null)
        {
            return ((ChapterNode)groups.get(i)).getChildren().size();
        } else
        {
            return 0;
        }
    }

    @Override
    public Object getGroup(int i)
    {
        ChapterNode chapter = null;
        if(groups != null){ chapter = (ChapterNode)groups.get(i);}
        return chapter;
    }

    @Override
    public int getGroupCount()
    {
        int i = 0;
        if(groups != null) {i = groups.size();}
        return i;
    }

    @Override
    public long getGroupId(int i)
    {
        return (long)i;
    }

    @Override
    public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup)
    {
        ItemHolder holder = null;
        if(view == null) {
            LayoutInflater layoutinflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutinflater.inflate(R.layout.layout_chapter_list_header, null);
            holder = new ItemHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ItemHolder)view.getTag();
        }
        ChapterNode chapter = null;
        if(groups != null) {chapter = (ChapterNode)groups.get(i);}
        if(chapter != null)
        {
            ImageView imageview = holder.iconView;
            TextView textview = holder.nameView;
            TextView textview1 = holder.countView;
            if(textview != null) {
                // Only the name view opens the chapter; taps elsewhere on the group row are left
                // to the list's own expand and collapse.
                textview.setOnClickListener(new ChapterGroupOpenListener(this, chapter));
            }
            if(textview1 != null) {
                textview1.setText(chapter.getChapterName());
            }
            if(imageview != null) {
                Drawable drawable;
                // flag is the group's expand state: expanded shows the up arrow, collapsed the
                // down arrow.
                if(flag) {
                    drawable = context.getResources().getDrawable(R.drawable.icon_ic_chapterexercise_category_arrow_top);
                } else {
                    drawable = context.getResources().getDrawable(R.drawable.icon_ic_chapterexercise_category_arrow_down);
                }
                imageview.setImageDrawable(drawable);
            }
        }
        // The divider shows under the last group and under any expanded group, and is GONE under
        // other collapsed groups; groups.size() is read directly, which holds because no group row
        // is drawn while getGroupCount is zero.
        if(i == groups.size() - 1)
        {
            holder.divider.setVisibility(View.VISIBLE);
        } else
        {
            if(flag)
            {
                holder.divider.setVisibility(View.VISIBLE);

            } else
            {
                View view1 = holder.divider;
                int k = 8;
                view1.setVisibility(k);
            }
        }
        return view;

    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int j)
    {
        // Children report selectable so the list passes child clicks on.
        return true;
    }
}
