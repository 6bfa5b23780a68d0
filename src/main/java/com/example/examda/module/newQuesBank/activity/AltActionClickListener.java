package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Continues the exercise when clicked; nothing is submitted.
 */
class AltActionClickListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;

    AltActionClickListener(NQ04_ExerciseModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View i) {
        activity.continueExercise();
    }
}
