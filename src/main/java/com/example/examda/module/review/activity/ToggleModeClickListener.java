/*
 * Title-bar edit action for the comments screen: each tap flips the activity's editMode and then
 * calls updateEditPanel, so the panel follows the new value.
 */
package com.example.examda.module.review.activity;

import android.view.View;

class ToggleModeClickListener implements View.OnClickListener {
    final CommentsLoadTask parent;

    ToggleModeClickListener(CommentsLoadTask commentsLoadTask) {
        this.parent = commentsLoadTask;
    }

    @Override
    public void onClick(View arg0) {
        this.parent.activity.editMode = !this.parent.activity.editMode;
        this.parent.activity.updateEditPanel();
    }
}
