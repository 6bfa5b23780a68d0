/*
 * Sets textView to text_clicked on ACTION_DOWN (0) and ACTION_MOVE (2), and also on ACTION_UP (1)
 * and ACTION_CANCEL (3), so the text keeps that color after release.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class ClusterTextTouchListener implements View.OnTouchListener {
    final E10_SelectClustersActivity activity;
    private final TextView textView;

    ClusterTextTouchListener(E10_SelectClustersActivity e10_SelectClustersActivity, TextView textView) {
        this.activity = e10_SelectClustersActivity;
        this.textView = textView;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
            case 2:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_clicked));
                // Returning false leaves the event unconsumed, so the view's click listener still
                // runs; any other action leaves the color as it is.
                return false;
            case 1:
            case 3:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_clicked));
                return false;
            default:
                return false;
        }
    }
}
