/*
 * Converts an HTML string to styled text on a separate thread, using the screen's image getter,
 * and hands the result to updateHandler as message 1.
 */
package com.example.examda.module.quesBank.activity;

import android.os.Message;
import android.text.Html;
import android.text.Spanned;

class HtmlParseThread extends Thread
{
  Message message;
  final Q13_ModelDo modelDo;
  private final String s;

  HtmlParseThread(Q13_ModelDo modelDo, String html)
  {
    this.modelDo = modelDo;
    this.s = html;
    this.message = Message.obtain();
  }

  @Override
  public void run()
  {
    Spanned spanned = Html.fromHtml(this.s, this.modelDo.screenHelper, null);
    this.message.what = 1;
    this.message.obj = spanned;
    this.modelDo.updateHandler.sendMessage(this.message);
  }
}
