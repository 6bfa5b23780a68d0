/*
 * Converts an HTML string to styled text off the main thread, loading images through the
 * activity's imageGetter, and posts the result to the given handler as what 1.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;

class HtmlParseThread extends Thread {
    final NQ04_ExerciseModeActivity activity;
    private final String html;
    private final Handler handler;
    /**
     * Obtained when the thread object is built and sent once from run.
     */
    Message message = Message.obtain();

    HtmlParseThread(NQ04_ExerciseModeActivity activity, String html, Handler handler) {
        this.activity = activity;
        this.html = html;
        this.handler = handler;
    }

    @Override
    public void run() {
        Spanned spanned = Html.fromHtml(html, activity.imageGetter, null);
        message.what = 1;
        message.obj = spanned;
        handler.sendMessage(message);
    }
}
