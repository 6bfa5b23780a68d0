/*
 * Opens a menu dialog offering five share targets. Each target gets its own listener carrying the
 * same title, share URL array and statistics record. The dialog is built on the share activity's
 * activity field, and its final argument is passed as null. Each target later picks one array
 * entry at random and builds the report link from the record.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.module.quesBank.model.StudyStatistics;
import com.example.examda.view.dialog.MenuDialog;

class ShareClickListener2 implements View.OnClickListener {
    final Q27_AssesShareActivity shareActivity;
    private final String title;
    private final String[] shareUrls;
    private final StudyStatistics info;

    ShareClickListener2(Q27_AssesShareActivity q27_AssesShareActivity, String str, String[] strArr, StudyStatistics studyStatistics) {
        this.shareActivity = q27_AssesShareActivity;
        this.title = str;
        this.shareUrls = strArr;
        this.info = studyStatistics;
    }

    @Override
    public void onClick(View v) {
        MenuDialog.createMenuDialog(this.shareActivity.activity, new ShareSessionListener(this, this.title, this.shareUrls, this.info), new ShareTimelineListener(this, this.title, this.shareUrls, this.info), new ShareFavoriteListener(this, this.title, this.shareUrls, this.info), new ShareWeiboListener(this, this.title, this.shareUrls, this.info), new ShareQzoneListener(this, this.title, this.shareUrls, this.info), null);
    }
}
