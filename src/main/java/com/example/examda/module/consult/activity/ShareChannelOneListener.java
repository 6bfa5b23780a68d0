/*
 * Shares the special-topic page through ShareHelper with the intent's title, summary and picPath
 * plus linkId, using 1179649 as the final argument. The other channel listeners differ only in
 * that value.
 */
package com.example.examda.module.consult.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class ShareChannelOneListener implements View.OnClickListener {

    final SharePanelClickListener parent;

    ShareChannelOneListener(SharePanelClickListener panelListener) {
        parent = panelListener;
    }

    @Override
    public void onClick(View v) {
        new ShareHelper().shareByPlatform(parent.activity.activity, parent.activity.getIntent().getStringExtra("title"),
                parent.activity.getIntent().getStringExtra("summary"),
                parent.activity.linkId, parent.activity.getIntent().getStringExtra("picPath"),
                1179649);
    }

}
