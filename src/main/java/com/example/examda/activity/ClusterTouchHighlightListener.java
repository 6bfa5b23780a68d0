/*
 * Touch listener for a cluster label in E10_SelectClustersActivity that sets it to white on down,
 * up, cancel and move, so the label looks the same before, during and after a press.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class ClusterTouchHighlightListener implements View.OnTouchListener {

    /**
     * The label recolored; onTouch never reads its view argument.
     */
    private final TextView textView;
    final E10_SelectClustersActivity activity;

    ClusterTouchHighlightListener(E10_SelectClustersActivity activity, TextView textview) {
        this.activity = activity;
        textView = textview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any other action, such as a second pointer, changes nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case MotionEvent.ACTION_UP:
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case MotionEvent.ACTION_CANCEL:
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case MotionEvent.ACTION_MOVE:
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                break;
        }
        // False lets the event reach the view's own click handling.
        return false;
    }
}
