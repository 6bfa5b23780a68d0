/*
 * Answers "0" to a yes-or-no question when tapped, but only while the question is still
 * unanswered. It sets the ic_wrong_blue icon, sets the other icon to ic_right_n when value is "1",
 * updates the answer view, and outside analysis mode submits and stores "0" for the question.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class JudgeNoClickListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;
    private final View view;
    private final ImageView icon;
    private final String value;
    private final ImageView altIcon;
    private final long questionId;

    JudgeNoClickListener(NQ04_ExerciseModeActivity activity, View view, ImageView icon, String value, ImageView altIcon, long questionId) {
        this.activity = activity;
        this.view = view;
        this.icon = icon;
        this.value = value;
        this.altIcon = altIcon;
        this.questionId = questionId;
    }

    @Override
    public void onClick(View i) {
        TextView result = (TextView) view.findViewById(R.id.nq03_answer_user);
        // The question counts as unanswered when the user-answer text view is absent, has null
        // text or shows the no_word string; otherwise the tap does nothing.
        if (result == null || result.getText() == null || result.getText().equals(activity.getString(R.string.no_word))) {
            if (icon != null)
                icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_wrong_blue));

            if (this.value.equals("1") && altIcon != null)
                altIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_right_n));

            activity.updateAnswerView(view, "0", this.value);

            if (!activity.displayAnalyze) {
                activity.submitAnswer(questionId, "0", 4);
                activity.updateQuestionAnswer("0", questionId);
            }
        }
    }
}
