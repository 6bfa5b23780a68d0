/*
 * Background thread that turns an HTML string into a Spanned, resolving img tags through
 * activity.imageGetter, and sends it as a what 1 message to the handler given at construction. The
 * message is obtained when the thread object is created.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;

class HtmlParseThread2 extends Thread {
    private final String        html;
    Message                     message = Message.obtain();
    private final Handler       handler;
    final NQ09_ExamModeActivity activity;
    
    HtmlParseThread2(NQ09_ExamModeActivity activity2, String html, Handler txtHandler) {
        this.activity = activity2;
        this.html = html;
        this.handler = txtHandler;
    }
    
    @Override
    public void run() {
        Spanned spanned = Html.fromHtml(html,
                activity.imageGetter, null);
        message.what = 1;
        message.obj = spanned;
        handler.sendMessage(message);
    }
}
