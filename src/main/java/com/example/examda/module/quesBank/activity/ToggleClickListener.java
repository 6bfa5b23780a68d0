/*
 * Switches the list between normal and edit mode on each click. It flips the activity's modified
 * flag, passes it to the adapter as select mode, and relabels downloadButton to match.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.R;

class ToggleClickListener implements View.OnClickListener {
    final Q24_QuestionLx activity;

    ToggleClickListener(Q24_QuestionLx q24_QuestionLx) {
        this.activity = q24_QuestionLx;
    }

    @Override
    public void onClick(View view) {
        this.activity.modified = !this.activity.modified;
        this.activity.adapter.setSelectMode(this.activity.modified);
        if (this.activity.modified) {
            this.activity.downloadButton.setText(this.activity.getString(R.string.completar));
        } else {
            this.activity.downloadButton.setText(this.activity.getString(R.string.edit));
        }
    }
}
