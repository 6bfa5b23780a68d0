/*
 * Changes textView's color while it is pressed: text_clicked on ACTION_DOWN (0) or ACTION_MOVE
 * (2), and text_one on ACTION_UP (1) or ACTION_CANCEL (3).
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class ClusterTextHighlightTouchListener implements View.OnTouchListener {
    final E10_SelectClustersActivity activity;
    private final TextView textView;

    ClusterTextHighlightTouchListener(E10_SelectClustersActivity e10_SelectClustersActivity, TextView textView) {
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
                // runs; any other action keeps the current color.
                return false;
            case 1:
            case 3:
                this.textView.setTextColor(this.activity.getResources().getColor(R.color.text_one));
                return false;
            default:
                return false;
        }
    }
}
