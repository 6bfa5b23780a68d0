/*
 * Closes the selection popup on tap without changing any selection; any dismiss listener on the
 * popup still runs.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {
    final Q02_ChapterPractice practice;

    PopupCancelListener(Q02_ChapterPractice q02_ChapterPractice) {
        this.practice = q02_ChapterPractice;
    }

    @Override
    public void onClick(View v) {
        this.practice.popupWindow.dismiss();
    }
}
