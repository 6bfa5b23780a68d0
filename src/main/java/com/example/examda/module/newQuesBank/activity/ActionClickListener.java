package com.example.examda.module.newQuesBank.activity;

import android.view.View;

/**
 * Returns to the list the exercise came from when clicked, with no confirmation.
 */
class ActionClickListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;

    ActionClickListener(NQ04_ExerciseModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View i) {
        activity.backToSource();
    }
}
