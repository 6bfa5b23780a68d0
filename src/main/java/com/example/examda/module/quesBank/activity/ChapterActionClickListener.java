/*
 * Starts the chapter screen's network task with type 2, handing it the screen's shared callback.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class ChapterActionClickListener
  implements View.OnClickListener
{
  final Q12_ChapterChiose chapter;

  ChapterActionClickListener(Q12_ChapterChiose chapter)
  {
    this.chapter = chapter;
  }

  @Override
  public void onClick(View view)
  {
    this.chapter.networkTask.startPolling(2, this.chapter.callback);
  }
}
