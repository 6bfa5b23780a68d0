/*
 * Toggles the given checkbox on touch down rather than on click.
 */
package com.example.examda.module.review.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

class CheckBoxTouchListener2 implements View.OnTouchListener {
    final R02_ApplyActivity activity;
    private final CheckBox checkBox;

    CheckBoxTouchListener2(R02_ApplyActivity r02_applyactivity, CheckBox checkbox)
    {
        activity = r02_applyactivity;
        checkBox = checkbox;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        switch (motionevent.getAction())
        {
        // Action 0 is MotionEvent.ACTION_DOWN; move and up events change nothing.
        case 0:
            checkBox.setChecked(checkBox.isChecked() ^ true);
            break;
        }
        // Returning true consumes every event, so the view's own click and touch handling never
        // runs.
        return true;
    }
}
