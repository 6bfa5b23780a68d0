/*
 * Closes the Q23_QuestionChapterDetails screen it was built with when the view it is attached to
 * is clicked.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class FinishClickListener3 implements View.OnClickListener {
    final Q23_QuestionChapterDetails activity;

    FinishClickListener3(Q23_QuestionChapterDetails q23_QuestionChapterDetails) {
        this.activity = q23_QuestionChapterDetails;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
