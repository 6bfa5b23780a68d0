/*
 * Touch listener for a cluster label in E10_SelectClustersActivity that whitens it while pressed
 * or moving and returns it to background_body on release or cancel; it holds the activity directly
 * rather than a ClusterClickListener.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class ClusterTouchSelectedListener implements View.OnTouchListener {

    /**
     * The label that is recolored; the view argument is not used.
     */
    private final TextView textView;
    final E10_SelectClustersActivity activity;

    ClusterTouchSelectedListener(E10_SelectClustersActivity activity, TextView textview) {
        this.activity = activity;
        textView = textview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Other action codes keep the current color.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                break;
            case MotionEvent.ACTION_UP:
                textView.setTextColor(activity.getResources().getColor(R.color.background_body));
                break;
            case MotionEvent.ACTION_CANCEL:
                textView.setTextColor(activity.getResources().getColor(R.color.background_body));
                break;
            case MotionEvent.ACTION_MOVE:
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                break;
        }
        // Not consuming the touch leaves clicks on the view working.
        return false;
    }
}
