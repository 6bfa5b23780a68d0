/*
 * Touch listener that recolors a stored label in E11_SelectCityActivity while it is pressed: white
 * on down and move, button_inactive_color on up and cancel.
 */
package com.example.examda.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.examda.R;

class CityTouchAltDimListener implements View.OnTouchListener {

    /**
     * The label that changes color; the view passed to onTouch is not used.
     */
    private final TextView textView;
    final E11_SelectCityActivity activity;

    CityTouchAltDimListener(E11_SelectCityActivity e11_selectcityactivity, TextView textview) {
        activity = e11_selectcityactivity;
        textView = textview;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Actions outside these four, such as extra pointers, leave the color as it is.
        switch (event.getAction()) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                break;

            case MotionEvent.ACTION_UP:
                textView.setTextColor(activity.getResources().getColor(R.color.button_inactive_color));
                break;

            case MotionEvent.ACTION_CANCEL:
                textView.setTextColor(activity.getResources().getColor(R.color.button_inactive_color));
                break;

            case MotionEvent.ACTION_MOVE:
                textView.setTextColor(activity.getResources().getColor(R.color.white));
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }

}
