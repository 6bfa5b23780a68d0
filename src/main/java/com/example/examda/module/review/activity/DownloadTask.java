/*
 * Runs the bulk download that StartDownloadClickListener starts. createMessage walks each chapter
 * and lesson in the activity's adapter, builds a DownloadMovieItem for each lesson with neither
 * the downloadable nor the purchased flag, and hands the batch to DownloadService. Success and
 * error both end in onProgress, which opens the cache screen and finishes the current activity.
 * onFinish dismisses the dialog that onStart stored.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.model.ChapterSection;
import com.example.examda.model.CourseDetail2;
import com.example.examda.model.LessonItem;
import com.example.examda.model.TeacherInfo;
import com.example.examda.module.down.activity.D04_CachePublicActivity;
import com.example.examda.module.down.model.DownloadMovieItem;
import com.example.examda.module.down.service.DownloadService;
import com.example.examda.view.dialog.LoadingDialog;
import com.bravoza.library.methods.networking.MessageHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class DownloadTask extends MessageHandler
{

    DownloadTask(StartDownloadClickListener startdownloadclicklistener, CourseDetail2 coursedetail2_1, TeacherInfo teacherinfo)
    {
        super();
        parent = startdownloadclicklistener;
        course = coursedetail2_1;
        user = teacherinfo;
    }

    // Queues every lesson that is neither downloaded nor already queued
    @Override
    public Message createMessage()
    {
        List list = new ArrayList();
        ChapterSection chaptersection;
        LessonItem lessonitem;
        for(Iterator iterator = parent.activity.adapter.getGroups().iterator(); iterator.hasNext();)
        {
            chaptersection = (ChapterSection)iterator.next();
            Iterator iterator1 = chaptersection.getDetails().iterator();
            while(iterator1.hasNext()) 
            {
                lessonitem = (LessonItem)iterator1.next();
                // The class name and year come from the CourseDetail2, and the teacher name from
                // the TeacherInfo captured at click time. The other fields come from the lesson
                // and its chapter.
                if(!lessonitem.isDownloadable() && !lessonitem.isPurchased())
                    list.add(new DownloadMovieItem(lessonitem.getDCourseId(), lessonitem.getSubject(), chaptersection.getChapterName(), chaptersection.getId(), lessonitem.getMyClassId(), course.getMyClassName(), lessonitem.getTeacherId(), user.getTeacherName(), course.getYearTh(), lessonitem.getOrders(), Integer.valueOf(4), lessonitem.getFreelistenUrl()));
            }
        }

        // The batch is handed over even when it is empty, which happens when every lesson is
        // already marked.
        DownloadService.enqueue(parent.activity.activity, list);
        // The returned Message carries no data, and none of the callbacks below reads it.
        return new Message();
    }

    @Override
    public void handleSuccess(Message message)
    {
        // Both outcomes converge: handleSuccess delegates to handleError, which delegates to
        // onProgress.
        handleError(message);
    }

    @Override
    public void handleError(Message message)
    {
        onProgress(message);
    }

    @Override
    public void onStart()
    {
        // Each call stores a new LoadingDialog; onFinish dismisses whichever one is held.
        parent.activity.progressDialog = new LoadingDialog(parent.activity.activity, 0x7f0600b8, false);
    }

    @Override
    public void onProgress(Message message)
    {
        parent.activity.startActivity(new Intent(parent.activity.activity, D04_CachePublicActivity.class));
        // finish() after starting the cache screen takes this screen off the back stack.
        parent.activity.finish();
    }

    @Override
    public void onFinish()
    {
        // Depends on onStart having stored a dialog in progressDialog.
        parent.activity.progressDialog.dismiss();
    }

    final StartDownloadClickListener parent;
    private final CourseDetail2 course;
    private final TeacherInfo user;
}
