/*
 * Enqueues a single lesson for download when its row is tapped, if the lesson has neither the
 * downloadable nor the purchased flag. It builds one DownloadMovieItem from the lesson, its
 * chapter in the adapter's groups, and the activity's current course and teacher info, then hands
 * it to DownloadService. It then marks the lesson downloadable, shows a toast, updates the confirm
 * button and refreshes the list, so the row is redrawn with the queued icon.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.ChapterSection;
import com.example.examda.model.CourseDetail2;
import com.example.examda.model.LessonItem;
import com.example.examda.model.TeacherInfo;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadService;
import com.bravoza.library.methods.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class SectionClickListener
    implements android.view.View.OnClickListener
{

    SectionClickListener(CourseExpandableAdapter2 courseexpandableadapter2, LessonItem lessonitem, int i)
    {
        adapter = courseexpandableadapter2;
        section = lessonitem;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        // The flag is checked at click time, so a second tap before the list redraws does not
        // enqueue the lesson again.
        if(!section.isDownloadable() && !section.isPurchased())
        {
            CourseDetail2 coursedetail2_1 = adapter.activity.findCurrentCourse();
            TeacherInfo teacherinfo = adapter.activity.findCurrentChapter();
            List arraylist = new ArrayList();
            // position is the group position, used to read the chapter's name and id from
            // adapter.groups.
            arraylist.add(new DownloadMovieItem(section.getDCourseId(), section.getSubject(), ((ChapterSection)adapter.groups.get(position)).getChapterName(), ((ChapterSection)adapter.groups.get(position)).getId(), section.getMyClassId(), coursedetail2_1.getMyClassName(), section.getTeacherId(), teacherinfo.getTeacherName(), coursedetail2_1.getYearTh(), section.getOrders(), Integer.valueOf(4), section.getFreelistenUrl()));
            DownloadService.enqueue(adapter.activity.activity, arraylist);
            // Marking the lesson locally keeps getChildView and allUnavailable in step without
            // rereading the queue.
            section.setDownloadable(true);
            ToastUtil.show(adapter.context, 0x7f060230);
            adapter.activity.updateConfirmButton();
            adapter.notifyDataSetChanged();
        }
    }

    final CourseExpandableAdapter2 adapter;
    private final LessonItem section;
    private final int position;
}
