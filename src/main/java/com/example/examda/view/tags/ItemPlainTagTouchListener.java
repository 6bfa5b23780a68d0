/*
 * Touch listener that TagItemClickListener installs on a label whose tag is not marked. A press
 * shows the current-tag color; release restores the unmarked color.
 */
package com.example.examda.view.tags;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class ItemPlainTagTouchListener implements View.OnTouchListener {
    final TagItemClickListener owner;
    private final Activity activity;
    private final TextView textView;

    ItemPlainTagTouchListener(TagItemClickListener owner, TextView textView, Activity activity) {
        this.owner = owner;
        this.textView = textView;
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // 0 and 2 are ACTION_DOWN and ACTION_MOVE; 1 and 3 are ACTION_UP and ACTION_CANCEL.
        switch (event.getAction()) {
            case 0:
            case 2:
                this.textView.setTextColor(this.activity.getResources().getColor(2131034132));
                break;
            case 1:
            case 3:
                // This matches the color TagItemClickListener gives an unmarked tag.
                this.textView.setTextColor(this.activity.getResources().getColor(2131034136));
                break;
        }
        // The event is left unconsumed so the click listener runs.
        return false;
    }
}
