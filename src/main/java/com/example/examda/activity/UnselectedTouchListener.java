package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Touch listener that ClusterClickListener installs on an unmarked cluster. Down and move turn the
 * label white, and up and cancel return it to button_inactive_color, the color that listener set.
 */
class UnselectedTouchListener implements View.OnTouchListener {

    /**
     * The label recolored; the view passed to onTouch is ignored.
     */
    private final TextView textView;
    final ClusterClickListener parent;

    UnselectedTouchListener(ClusterClickListener ClusterClickListener, TextView textview) {
        parent = ClusterClickListener;
        textView = textview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any action besides these four leaves the color unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                textView.setTextColor(parent.activity.getResources().getColor(R.color.white));
                break;
            case MotionEvent.ACTION_UP:
                textView.setTextColor(parent.activity.getResources().getColor(R.color.button_inactive_color));
                break;
            case MotionEvent.ACTION_CANCEL:
                textView.setTextColor(parent.activity.getResources().getColor(R.color.button_inactive_color));
                break;
            case MotionEvent.ACTION_MOVE:
                textView.setTextColor(parent.activity.getResources().getColor(R.color.white));
                break;
        }
        // Returning false keeps the event available to the view, so a tap still reaches its click
        // listener.
        return false;
    }
}
