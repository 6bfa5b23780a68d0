/*
 * Returning true marks every touch event on the view as handled, so the view's own touch handling
 * and click listeners do not run.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final R29_CourseHomeActivity activity;

    ConsumeTouchListener(R29_CourseHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
