/*
 * Starts the video player with a playlist built from one teacher's chapters when the view is
 * clicked. Each chapter becomes a parent PlayItem and each of its lessons a child, in list order.
 * The list is sent as "data" and the clicked lesson's id as "id", which the player can use to find
 * its starting item. The teacher, course and lesson are fixed when the listener is made.
 */
package com.example.examda.module.review.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.model.ChapterSection;
import com.example.examda.model.CourseDetail2;
import com.example.examda.model.LessonItem;
import com.example.examda.model.TeacherInfo;
import com.example.examda.module.play.model.PlayItem;
import com.example.examda.module.play.example.meiderplaytest.P01_SurfaceViewPlayVideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class CoursePlayClickListener implements View.OnClickListener {

    final R04_CourseDetailsActivity activity;
    private final TeacherInfo tc;
    private final CourseDetail2 course;
    private final LessonItem lesson;

    CoursePlayClickListener(R04_CourseDetailsActivity activity, TeacherInfo tc, CourseDetail2 course, LessonItem lesson) {
        this.activity = activity;
        this.tc = tc;
        this.course = course;
        this.lesson = lesson;
    }

    @Override
    public void onClick(View view) {

        // 选中当前课程对应的所有课
        final List<PlayItem> list = new ArrayList<>();

        // tc.getChapters() is a raw list and is read again on each pass; each element must be a
        // ChapterSection or the cast fails.
        for(int i = 0; i < tc.getChapters().size(); i++) {
            ChapterSection cs = (ChapterSection) tc.getChapters().get(i);
            // The parent's third value is the chapter's index as text, e.g. the third chapter gets
            // "2".
            PlayItem parent = new PlayItem(cs.getId(), cs.getChapterName(), String.valueOf(i), 1);

            for(LessonItem ld : (List<LessonItem>) cs.getDetails()) {
                // Each child mixes lesson fields with the course's class name and year and the
                // teacher's name, so every item carries its own display data.
                PlayItem item = new PlayItem(ld.getDCourseId(), ld.getSubject(), ld.getOrders(), ld.getMyClassId(), course.getMyClassName(), ld.getTeacherId(), tc.getTeacherName(), course.getYearTh(), ld.getFreelistenUrl(), 1);

                parent.addChild(item);
            }

            list.add(parent);
        }

        Intent i = new Intent(activity.activity, P01_SurfaceViewPlayVideo.class);
        // The list travels as one Serializable extra, so every PlayItem in it must be serializable
        // too.
        i.putExtra("data", (Serializable) list);
        i.putExtra("id", lesson.getDCourseId());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }
}
