/*
 * Opens the video player for a tapped lesson. It rebuilds the selected teacher's whole chapter
 * tree as PlayItem groups, one group per chapter with one child per lesson. It sends that list
 * under "data" and the tapped lesson's course id under "id".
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

class CourseItemClickListener implements View.OnClickListener {

    private final LessonItem item;

    final CourseCategoryAdapter adapter;

    CourseItemClickListener(CourseCategoryAdapter adapter, LessonItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        List<PlayItem> items = new ArrayList<PlayItem>();
        CourseDetail2 course = adapter.activity.getSelectedCourse();
        TeacherInfo teacher = adapter.activity.getSelectedChapter();
        for (int j = 0; j < teacher.getChapters().size(); j++) {
            ChapterSection group = (ChapterSection) teacher.getChapters().get(j);
            // The last argument is 2 when the intent's "free" extra is 1. Otherwise it is 1 if the
            // course's getDownTf() is positive and 2 if not, for example free 0 with downTf 3
            // gives 1. A missing "free" key reads as 0. The chapter index j is passed as a string.
            PlayItem getItem = new PlayItem(group.getId(), group.getChapterName(), j + "", adapter.activity.getIntent().getExtras().getInt("free") == 1 ? 2 : course.getDownTf() > 0 ? 1 : 2);
            for (LessonItem child : (List<LessonItem>) group.getDetails()) {
                getItem.addChild(new PlayItem(child.getDCourseId(), child.getSubject(),
                        child.getOrders(), child.getMyClassId(),
                        course.getMyClassName(), child.getTeacherId(),
                        teacher.getTeacherName(), course.getYearTh(),
                        child.getFreelistenUrl(), adapter.activity.getIntent().getExtras().getInt("free") == 1 ? 2 : course.getDownTf() > 0 ? 1 : 2));
            }
            items.add(getItem);
        }
        Intent intent = new Intent(adapter.activity.activity, P01_SurfaceViewPlayVideo.class);
        intent.putExtra("data", (Serializable) items);
        intent.putExtra("id", item.getDCourseId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.activity.startActivity(intent);
    }

}
