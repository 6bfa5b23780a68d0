package com.example.examda.module.newQuesBank.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Resizes layout's height by vertical drag, using activity.scale as the previous position.
 */
class TouchListener implements View.OnTouchListener {
    private final RelativeLayout layout;
    final NQ09_ExamModeActivity  activity;

    TouchListener(NQ09_ExamModeActivity paramActivity, RelativeLayout layout) {
        this.activity = paramActivity;
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            activity.scale = event.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            float currentY = event.getRawY();
            // top is how far the finger moved up since the last event, e.g. a scale of 500
            // and a currentY of 480 give 20, and the layout shrinks by 20.
            int top = (int) (activity.scale - currentY);

            // 高度限制在 150 到 800 之间
            if (((top < 0) && (layout.getHeight() > 800))
                    || ((top > 0) && (layout.getHeight() < 150))) {
                // The check uses the current height, so a single move can still overshoot 150 or
                // 800.
                break;
            }
            // New LayoutParams replace the old ones, so any RelativeLayout rules previously set on
            // layout are dropped.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    layout.getWidth(), layout.getHeight() - top);
            layout.setLayoutParams(lp);
            activity.scale = currentY;
            break;
        }
        // Returning true keeps the rest of the gesture on this view.
        return true;
    }

}
