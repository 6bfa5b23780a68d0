/*
 * Shows a course's chapters as groups and their lessons as children, marking each lesson as queued
 * for download or as saved. setGroups checks every lesson against the download list and the stored
 * details, and stores the results as flags on the LessonItem. getChildView gives marked lessons an
 * icon and no click action. Unmarked lessons get a SectionClickListener that enqueues them on tap.
 * The owning activity's listView and updateConfirmButton, together with the groups list, are
 * shared with the listeners and DownloadTask.
 */
package com.example.examda.module.review.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.example.examda.database.NetSchoolDbHelper;
import com.example.examda.model.ChapterSection;
import com.example.examda.model.LessonItem;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.model.OrderItem;
import com.example.examda.module.down.service.DownloadQueue;
import com.example.examda.module.down.service.DownloadService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CourseExpandableAdapter2 extends BaseExpandableListAdapter
{

    public CourseExpandableAdapter2(R18_DlgTriggerEditActivity r18_dlgtriggereditactivity, Context context1)
    {
        super();
        activity = r18_dlgtriggereditactivity;
        context = context1;
        groups = new ArrayList();
    }

    // True if a queued download has the key built from the given parts
    private boolean containsDownload(List list, String s, String s1, String s2, String s3)
    {
        Iterator iterator = list.iterator();
        boolean flag;
        do
        {
            if(!iterator.hasNext())
                break;
            String s4 = ((DownloadMovieItem)iterator.next()).buildKey();
            // The argument parts are joined with no separator. Parts "1","23" and "12","3"
            // therefore both give the target "123".
            if(!s4.equals((new StringBuilder(String.valueOf(s))).append(s1).append(s2).append(s3).toString()))
                continue;
            flag = true;
            return flag;
        } while(true);
        flag = false;
        return flag;
    }

    // True if a saved item matches the key built from the given parts
    private boolean containsSaved(List list, String s, String s1, String s2, String s3)
    {
        Iterator iterator = list.iterator();
        boolean flag;
        do
        {
            if(!iterator.hasNext())
                break;
            OrderItem orderitem = (OrderItem)iterator.next();
            // The saved item's key is joined from chapter id, teacher name, chapter name and order
            // id. It is compared with the lesson parts in those same positions, again with no
            // separator.
            if(!(new StringBuilder(String.valueOf(orderitem.getChapterId()))).append(orderitem.getTeacherName()).append(orderitem.getChapterName()).append(orderitem.getOrderId()).toString().equals((new StringBuilder(String.valueOf(s))).append(s1).append(s2).append(s3).toString()))
                continue;
            flag = true;
            return flag;
        } while(true);
        flag = false;
        return flag;
    }

    public List getGroups()
    {
        return groups;
    }

    public void setGroups(List list)
    {
        // Keeps the caller's list. The loop below writes its flags into that list's LessonItems.
        groups = list;
        List list1;
        Iterator iterator;
        List list2;
        // Uses the in-memory queue when it holds tasks. If getTasks is null or empty, it starts
        // DownloadService with servicetype 10 and reads the stored download items instead.
        if(DownloadQueue.getInstance().getTasks() != null && DownloadQueue.getInstance().getTasks().size() > 0)
        {
            list1 = DownloadQueue.getInstance().getTasks();
        } else
        {
            Intent intent = new Intent(activity.activity, DownloadService.class);
            intent.putExtra("servicetype", 10);
            activity.startService(intent);
            list1 = NetSchoolDbHelper.getInstance(activity.activity).getAllDownloadItems();
        }
        list2 = NetSchoolDbHelper.getInstance(context).getAllDetails();
        for(iterator = groups.iterator(); iterator.hasNext();)
        {
            ChapterSection chaptersection = (ChapterSection)iterator.next();
            for(Iterator iterator1 = chaptersection.getDetails().iterator(); iterator1.hasNext();)
            {
                LessonItem lessonitem = (LessonItem)iterator1.next();
                // purchased comes from the saved details and downloadable from the download list.
                // Both are keyed by class id, teacher id, chapter id and course id.
                lessonitem.setPurchased(containsSaved(list2, lessonitem.getMyClassId(), lessonitem.getTeacherId(), chaptersection.getId(), lessonitem.getDCourseId()));
                lessonitem.setDownloadable(containsDownload(list1, lessonitem.getMyClassId(), lessonitem.getTeacherId(), chaptersection.getId(), lessonitem.getDCourseId()));
                // Free trial is cleared on every lesson shown here, whatever the other two flags
                // are.
                lessonitem.setFreeTrial(false);
            }
        }
        // All flags are set before the confirm button and the list refresh, so both see the new
        // state.
        activity.updateConfirmButton();
        notifyDataSetChanged();
        // Expands every chapter so all lessons are visible after loading.
        for(int i = 0; i < groups.size(); i++)
            activity.listView.expandGroup(i);
    }

    /**
     * Returns false at the first lesson that has neither flag. Returns true when every lesson is
     * queued or saved, including when there are no groups or lessons.
     */
    public boolean allUnavailable()
    {
        for(Iterator iterator = groups.iterator(); iterator.hasNext();)
        {
            for(Iterator iterator1 = ((ChapterSection)iterator.next()).getDetails().iterator(); iterator1.hasNext();)
            {
                LessonItem lessonitem = (LessonItem)iterator1.next();
                if(!lessonitem.isDownloadable() && !lessonitem.isPurchased())
                    return false;
            }
        }
        return true;
    }

    @Override
    public Object getChild(int i, int j)
    {
        return ((ChapterSection)groups.get(i)).getDetails().get(j);
    }

    @Override
    public long getChildId(int i, int j)
    {
        return j;
    }

    @Override
    public View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup)
    {
        SectionViewHolder vh;
        if(view == null)
        {
            // Inflates with no parent and casts context to Activity, as the other views here do.
            view = ((Activity)context).getLayoutInflater().inflate(0x7f030122, null);
            vh = new SectionViewHolder(this, view);
            view.setTag(vh);
        } else
        {
            vh = (SectionViewHolder)view.getTag();
        }
        LessonItem detail = (LessonItem)((ChapterSection)groups.get(i)).getDetails().get(j);
        // Queued or saved lessons get an icon, a fixed text colour and no click listener.
        // downloadable is checked first, so a lesson with both flags shows the queued icon.
        if(detail.isDownloadable() || detail.isPurchased())
        {
            vh.iconView.setVisibility(View.VISIBLE);
            vh.checkBox.setVisibility(View.GONE);
            if(detail.isDownloadable())
                vh.iconView.setImageResource(0x7f02010f);
            else
                vh.iconView.setImageResource(0x7f020110);
            vh.titleText.setTextColor(activity.getResources().getColor(0x7f050019));
            vh.rowView.setOnClickListener(null);
        } else
        {
            // INVISIBLE, unlike GONE, keeps the icon's space in the row layout.
            vh.iconView.setVisibility(View.INVISIBLE);
            vh.checkBox.setVisibility(View.GONE);
            vh.titleText.setTextColor(activity.getResources().getColor(0x7f050018));
            // Only unmarked lessons get a listener. It captures the group position so it can read
            // the chapter's name and id.
            vh.rowView.setOnClickListener(new SectionClickListener(this, detail, i));
        }
        // Titles are numbered from one: group 0, child 2 becomes "1.3 " followed by the subject.
        vh.titleText.setText((new StringBuilder(String.valueOf(i + 1))).append(".").append(j + 1).append(" ").append(detail.getSubject()).toString());
        return view;
    }

    @Override
    public int getChildrenCount(int i)
    {
        return ((ChapterSection)groups.get(i)).getDetails().size();
    }

    @Override
    public Object getGroup(int i)
    {
        return groups.get(i);
    }

    @Override
    public int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public long getGroupId(int i)
    {
        return i;
    }

    @Override
    public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup)
    {
        GroupViewHolder3 vh;
        ChapterSection section;
        if(view == null)
        {
            view = ((Activity)context).getLayoutInflater().inflate(0x7f030121, null);
            vh = new GroupViewHolder3(this, view);
            view.setTag(vh);
        } else
        {
            vh = (GroupViewHolder3)view.getTag();
        }
        section = (ChapterSection)groups.get(i);
        // flag is the group's expanded state and picks one of two icons.
        if(flag)
            vh.iconView.setImageResource(0x7f0200e5);
        else
            vh.iconView.setImageResource(0x7f0200df);
        vh.checkBox.setVisibility(View.GONE);
        vh.titleText.setText(section.getChapterName());
        // The listener captures the expanded state as of this bind and toggles the opposite way.
        vh.rowView.setOnClickListener(new GroupToggleListener(this, flag, i));
        return view;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int j)
    {
        return true;
    }

    final R18_DlgTriggerEditActivity activity;
    Context context;
    /**
     * Chapter list, each ChapterSection holding its LessonItems. SectionClickListener reads it
     * directly and DownloadTask reads it through getGroups.
     */
    List groups;
}
