/*
 * Click handler for the overview fragment's chapter button: it opens the chapter practice activity
 * from the fragment's host activity, with no extras on the intent.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

class OpenChapterClickListener implements View.OnClickListener {
    final PracticeOverviewFragment activity;

    OpenChapterClickListener(PracticeOverviewFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.getActivity(), Q02_ChapterPractice.class));
    }
}
