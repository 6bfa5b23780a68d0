/*
 * Click handler that closes the chapter exercise activity's popup window; popupWindow must already
 * exist, since it is dismissed with no null check.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class ChapterPopupCancelListener implements android.view.View.OnClickListener {

    final NQ02_ChapterExerciseActivity activity;
    ChapterPopupCancelListener(final NQ02_ChapterExerciseActivity chapterExerciseActivity) {
        super();
        activity = chapterExerciseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }

}
