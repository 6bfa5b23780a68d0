/*
 * Touch listener that renderTags puts on the course-list label of the user's current tag. It
 * recolors the label as a finger presses, moves, lifts or cancels.
 */
package com.example.examda.view.tags;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class CurrentTagTouchListener implements View.OnTouchListener {
    final TagPopup owner;
    private final Activity activity;
    private final TextView textView;

    CurrentTagTouchListener(TagPopup owner, TextView textView, Activity activity) {
        this.owner = owner;
        this.textView = textView;
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // Actions 0 and 2 are ACTION_DOWN and ACTION_MOVE; 1 and 3 are ACTION_UP and
        // ACTION_CANCEL. Any other action leaves the color unchanged.
        switch (event.getAction()) {
            case 0:
            case 2:
                this.textView.setTextColor(this.activity.getResources().getColor(2131034132));
                break;
            case 1:
            case 3:
                this.textView.setTextColor(this.activity.getResources().getColor(2131034132));
                break;
        }
        // Returning false leaves the event unconsumed, so the label's click listener still
        // receives the tap.
        return false;
    }
}
