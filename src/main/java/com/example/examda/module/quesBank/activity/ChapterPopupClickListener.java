/*
 * Opens the selection popup from the chapter button only when the activity already holds a
 * non-empty chapter list. It builds the popup through showPopup, then anchors it below the tab
 * group; with no data a tap does nothing.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ChapterPopupClickListener implements View.OnClickListener {
    final Q02_ChapterPractice practice;

    ChapterPopupClickListener(Q02_ChapterPractice q02_ChapterPractice) {
        this.practice = q02_ChapterPractice;
    }

    @Override
    public void onClick(View v) {
        if (this.practice.chapters != null && this.practice.chapters.size() > 0) {
            this.practice.showPopup(this.practice.chapterButton);
            this.practice.popupWindow.showAsDropDown(this.practice.tabGroup);
        }
    }
}
