package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

/**
 * Touch listener that ClusterClickListener installs on a marked cluster other than the current
 * class mark. Down and move turn the label white, and up and cancel return it to background_body,
 * the color that listener set.
 */
class SelectedTouchListener implements View.OnTouchListener {

    /**
     * The label recolored; onTouch does not use its view argument.
     */
    private final TextView textView;
    final ClusterClickListener parent;

    SelectedTouchListener(ClusterClickListener ClusterClickListener, TextView textview) {
        parent = ClusterClickListener;
        textView = textview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Actions not listed here, such as pointer events, keep the color.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                textView.setTextColor(parent.activity.getResources().getColor(R.color.white));
                break;
            case MotionEvent.ACTION_UP:
                textView.setTextColor(parent.activity.getResources().getColor(R.color.background_body));
                break;
            case MotionEvent.ACTION_CANCEL:
                textView.setTextColor(parent.activity.getResources().getColor(R.color.background_body));
                break;
            case MotionEvent.ACTION_MOVE:
                textView.setTextColor(parent.activity.getResources().getColor(R.color.white));
                break;
        }
        // False leaves the touch unconsumed, so the view's click handling still runs.
        return false;
    }
}
