/*
 * Shares through ShareHelper.shareByPlatform with the same title, text, link and image arguments
 * as the other four share options; only the final integer argument, here 1179650, differs.
 */
package com.example.examda.activity;

import android.view.View;

import com.example.examda.wxapi.ShareHelper;

class ShareOptionThreeOnClick implements View.OnClickListener {
    final ShareDialogOnClick owner;

    ShareOptionThreeOnClick(ShareDialogOnClick shareDialogOnClick) {
        this.owner = shareDialogOnClick;
    }

    @Override 
    public void onClick(View v) {
        new ShareHelper().shareByPlatform(this.owner.activity.activity, "我在用示例学园客户端", "我在用示例学园客户端，免费海量试题掌上刷、多年实战名师课堂同步学、考试资讯随手看，示例学园客户端一手全掌握。快来试试吧，下载地址:http://www.app.example/appdownload/", "http://www.app.example/appdownload/", "http://img.app.example/m/img/app/512.android.png", 1179650);
    }
}
