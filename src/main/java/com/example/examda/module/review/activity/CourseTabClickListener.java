package com.example.examda.module.review.activity;

import android.view.View;

import com.example.examda.R;

/**
 * Maps each of the four course-detail radio buttons to a fixed page of activity.pager.
 * Introduction is page 0, category 1, evaluation 2 and answering 3. Clicks from any other view id
 * fall through the switch and change nothing.
 */
class CourseTabClickListener implements View.OnClickListener {

    final R04_CourseDetailsActivity activity;

    CourseTabClickListener(R04_CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch(view.getId()) {
            case R.id.rbtn_course_introduction: {
                // The page numbers must match the order of activity.tabContainers, which backs the
                // pager.
                activity.pager.setCurrentItem(0);
                break;
            }
            case R.id.rbtn_course_category: {
                activity.pager.setCurrentItem(1);
                break;
            }
            case R.id.rbtn_course_evaluation: {
                activity.pager.setCurrentItem(2);
                break;
            }
            case R.id.rbtn_curriculum_answering: {
                activity.pager.setCurrentItem(3);
                break;
            }
        }
    }
}
