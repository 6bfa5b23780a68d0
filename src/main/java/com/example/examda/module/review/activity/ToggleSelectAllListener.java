/*
 * Select-all toggle for the comments adapter. When every comment is already selected it clears the
 * selection, and otherwise it selects all, so repeated taps alternate.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class ToggleSelectAllListener implements View.OnClickListener {
    final R17_MyCommentsActivity activity;

    ToggleSelectAllListener(R17_MyCommentsActivity r17_MyCommentsActivity) {
        this.activity = r17_MyCommentsActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.commentsAdapter.isAllSelected()) {
            this.activity.commentsAdapter.selectAll(false);
        } else {
            this.activity.commentsAdapter.selectAll(true);
        }
    }
}
