/*
 * Opens the video player with a playlist built from the chapters of the course and teacher that
 * R04_CourseDetailsActivity has selected at click time. The nesting matches
 * CoursePlayClickListener, with one parent PlayItem per chapter and its lessons as children. It
 * also passes the clicked lesson's study time as "studyTime". Only the lesson is fixed when the
 * listener is made.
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

class CourseStudyPlayClickListener implements View.OnClickListener {

    final R04_CourseDetailsActivity activity;
    private final LessonItem lesson;

    CourseStudyPlayClickListener(R04_CourseDetailsActivity activity, LessonItem lesson) {
        this.activity = activity;
        this.lesson = lesson;
    }

    @Override
    public void onClick(View view) {

        // Course and teacher are read on each click, so a selection changed after the listener was
        // bound is still used.
        CourseDetail2 course = activity.getSelectedCourse();
        TeacherInfo tc = activity.getSelectedChapter();

        // 选中当前课程对应的所有课
        final List<PlayItem> list = new ArrayList<>();

        for(int i = 0; i < tc.getChapters().size(); i++) {
            ChapterSection cs = (ChapterSection) tc.getChapters().get(i);
            // The chapter index becomes the parent's third value as text, e.g. index 0 gives "0".
            PlayItem parent = new PlayItem(cs.getId(), cs.getChapterName(), String.valueOf(i), 1);

            for(LessonItem ld : (List<LessonItem>) cs.getDetails()) {
                // Each child combines lesson fields with the selected course's class name and year
                // and the teacher's name.
                PlayItem item = new PlayItem(ld.getDCourseId(), ld.getSubject(), ld.getOrders(), ld.getMyClassId(), course.getMyClassName(), ld.getTeacherId(), tc.getTeacherName(), course.getYearTh(), ld.getFreelistenUrl(), 1);

                parent.addChild(item);
            }

            list.add(parent);
        }

        Intent i = new Intent(activity.activity, P01_SurfaceViewPlayVideo.class);
        i.putExtra("data", (Serializable) list);
        i.putExtra("id", lesson.getDCourseId());
        // The extra is what sets this listener apart from CoursePlayClickListener, and it hands
        // the saved study time of the lesson to the player.
        i.putExtra("studyTime", lesson.getStudyTime());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }
}
