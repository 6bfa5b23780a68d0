package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Finishes the exercise when clicked: the result screen opens.
 */
class AltActionClickListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;

    AltActionClickListener(NQ04_ExerciseModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View i) {
        activity.goToResult();
    }
}
