/*
 * Starts the bulk download when clicked. It wraps the course detail and teacher info captured at
 * construction in a DownloadTask and hands the task to a new Poller with the argument 1.
 */
package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.model.CourseDetail2;
import com.example.examda.model.TeacherInfo;
import com.bravoza.library.methods.networking.Poller;

class StartDownloadClickListener
    implements android.view.View.OnClickListener
{

    StartDownloadClickListener(R18_DlgTriggerEditActivity r18_dlgtriggereditactivity, CourseDetail2 coursedetail2_1, TeacherInfo teacherinfo)
    {
        super();
        activity = r18_dlgtriggereditactivity;
        course = coursedetail2_1;
        user = teacherinfo;
    }

    @Override
    public void onClick(View view)
    {
        // A new Poller is made on every click, so repeated clicks each start their own
        // DownloadTask.
        Poller poller = new Poller();
        DownloadTask downloadtask = new DownloadTask(this, course, user);
        poller.startPolling(1, downloadtask);
    }

    final R18_DlgTriggerEditActivity activity;
    private final CourseDetail2 course;
    private final TeacherInfo user;
}
