/*
 * Hands the study report to ShareHelper with the shared title, a random entry of shareUrls, a link
 * carrying the user id and class id, and the share image URL. Its last integer argument is the
 * only one not shared with the four other share listeners.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.example.examda.module.quesBank.model.StudyStatistics;
import com.example.examda.wxapi.ShareHelper;

class ShareWeiboListener implements View.OnClickListener {
    final ShareClickListener2 parent;
    private final String title;
    private final String[] shareUrls;
    private final StudyStatistics info;

    ShareWeiboListener(ShareClickListener2 shareClickListener2, String str, String[] strArr, StudyStatistics studyStatistics) {
        this.parent = shareClickListener2;
        this.title = str;
        this.shareUrls = strArr;
        this.info = studyStatistics;
    }

    @Override
    public void onClick(View v) {
        // The index is a 0 to 9 draw modulo the length. With two entries each gets five values,
        // and an array longer than ten leaves its later entries unused.
        new ShareHelper().shareByPlatform(this.parent.shareActivity.activity, this.title, this.shareUrls[((int) (Math.random() * 10.0d)) % this.shareUrls.length], "http://m.examsite.example/tiku/Exam/ShareReport?userid=" + this.info.getUserId() + "&classid=" + this.info.getClassId(), this.parent.shareActivity.getShareImageUrl(this.info), 1179652);
    }
}
