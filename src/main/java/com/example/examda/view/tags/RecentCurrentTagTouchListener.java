/*
 * Touch listener that renderRecent puts on the marks-row label of the current tag. It recolors the
 * label as a finger presses, moves, lifts or cancels.
 */
package com.example.examda.view.tags;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class RecentCurrentTagTouchListener implements View.OnTouchListener {
    final TagPopup owner;
    private final Activity activity;
    private final TextView textView;

    RecentCurrentTagTouchListener(TagPopup owner, TextView textView, Activity activity) {
        this.owner = owner;
        this.textView = textView;
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // 0 and 2 are ACTION_DOWN and ACTION_MOVE; 1 and 3 are ACTION_UP and ACTION_CANCEL. Other
        // actions change nothing.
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
        // Returning false lets RecentTagClickListener still receive the tap.
        return false;
    }
}
