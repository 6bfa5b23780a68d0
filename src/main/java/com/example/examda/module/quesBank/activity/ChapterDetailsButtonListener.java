package com.example.examda.module.quesBank.activity;

import android.view.View;

class ChapterDetailsButtonListener implements View.OnClickListener {
    final Q23_QuestionChapterDetails activity;

    ChapterDetailsButtonListener(Q23_QuestionChapterDetails q23_QuestionChapterDetails) {
        this.activity = q23_QuestionChapterDetails;
    }

    @Override
    public void onClick(View view) {
        // Calls networkTask.startPolling with 1 and messageHandler as they are at click time, so later
        // changes to messageHandler are picked up.
        this.activity.networkTask.startPolling(1, this.activity.messageHandler);
    }
}
