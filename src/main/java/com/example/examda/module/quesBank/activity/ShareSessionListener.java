/*
 * Passes the study report to ShareHelper for one of the five menu targets. It sends the title, a
 * random shareUrls entry, a report link with the user id and class id, and the share image URL.
 * The last integer is the only value that differs from the sibling listeners.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.module.quesBank.model.StudyStatistics;
import com.example.examda.wxapi.ShareHelper;

class ShareSessionListener implements View.OnClickListener {
    final ShareClickListener2 parent;
    private final String title;
    private final String[] shareUrls;
    private final StudyStatistics info;

    ShareSessionListener(ShareClickListener2 shareClickListener2, String str, String[] strArr, StudyStatistics studyStatistics) {
        this.parent = shareClickListener2;
        this.title = str;
        this.shareUrls = strArr;
        this.info = studyStatistics;
    }

    @Override
    public void onClick(View v) {
        // The entry comes from a 0 to 9 draw taken modulo the length. With one entry it is always
        // chosen; with zero entries the remainder throws ArithmeticException.
        new ShareHelper().shareByPlatform(this.parent.shareActivity.activity, this.title, this.shareUrls[((int) (Math.random() * 10.0d)) % this.shareUrls.length], "http://m.examsite.example/tiku/Exam/ShareReport?userid=" + this.info.getUserId() + "&classid=" + this.info.getClassId(), this.parent.shareActivity.getShareImageUrl(this.info), 1179649);
    }
}
