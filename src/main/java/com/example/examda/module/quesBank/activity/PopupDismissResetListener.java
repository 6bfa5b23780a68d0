/*
 * Runs whenever the popup closes, whatever closed it, and checks -1 on the tab group, which clears
 * its checked button.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.PopupWindow;

class PopupDismissResetListener implements PopupWindow.OnDismissListener {
    final Q02_ChapterPractice practice;

    PopupDismissResetListener(Q02_ChapterPractice q02_ChapterPractice) {
        this.practice = q02_ChapterPractice;
    }

    @Override
    public void onDismiss() {
        this.practice.tabGroup.check(-1);
    }
}
