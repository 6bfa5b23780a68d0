/*
 * Saves the text typed in the note dialog. It copies the input into the target text view, submits
 * it as the answer for the fixed question id and index, then closes the dialog.
 */
package com.example.examda.module.newQuesBank.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class NoteSaveClickListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;
    private final EditText input;
    private final TextView target;
    private final long questionId;
    private final int index;
    private final Dialog dialog;

    NoteSaveClickListener(NQ04_ExerciseModeActivity activity, EditText input, TextView target, long questionId, int index, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.target = target;
        this.questionId = questionId;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View i) {
        // With no input view nothing is submitted and the dialog stays open.
        if (input != null) {
            String mobile = null;
            if (input.getText() != null) {
                mobile = input.getText().toString();
            }
            if (mobile != null) {
                target.setText(mobile);
            }
            // submitAnswer gets null when the input has no text object, and in that case target
            // keeps its old text.
            activity.submitAnswer(questionId, mobile, index);
            dialog.dismiss();
        }
    }
}
