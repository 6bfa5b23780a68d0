/*
 * Picks a single-choice option when its button is tapped, passing the button text and answerKey to
 * selectOption. Nothing happens in analysis mode or while the result panel is visible.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.examda.R;

class OptionButtonClickListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;
    private final View view;
    private final long questionId;
    private final String answerKey;

    OptionButtonClickListener(NQ04_ExerciseModeActivity activity, View view, long questionId, String answerKey) {
        this.activity = activity;
        this.view = view;
        this.questionId = questionId;
        this.answerKey = answerKey;
    }

    @Override
    public void onClick(View i) {
        if (!activity.displayAnalyze) {
            Button v = (Button) i;
            long id = 0;
            if (v.getTag() != null) {
                // The button's tag must hold the question id as a decimal string, or parseLong
                // throws. A missing tag gives 0, which matches only a questionId of 0.
                id = Long.parseLong(v.getTag().toString());
            }
            RelativeLayout resultRela = (RelativeLayout) view.findViewById(R.id.nq03_answer_analyze_rl);
            if ((resultRela == null || resultRela.getVisibility() != View.VISIBLE) && v != null && id == questionId) {
                String mtext = v.getText().toString();
                activity.selectOption(questionId, questionId, mtext, answerKey, view);
            }
        }
    }
}
