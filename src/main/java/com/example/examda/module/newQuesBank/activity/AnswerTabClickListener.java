/*
 * Opens the activity's note dialog for a fixed question id and index when its answer view is
 * tapped.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.TextView;

class AnswerTabClickListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;
    private final long questionId;
    private final int index;

    AnswerTabClickListener(NQ04_ExerciseModeActivity activity, long questionId, int index) {
        this.activity = activity;
        this.questionId = questionId;
        this.index = index;
    }

    @Override
    public void onClick(View i) {
        // The listener must sit on a TextView; any other view makes this cast throw.
        TextView textView = (TextView) i;
        activity.showNoteDialog(textView, questionId, index);
    }
}
