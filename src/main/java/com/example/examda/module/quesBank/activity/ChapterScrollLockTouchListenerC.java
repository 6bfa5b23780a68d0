/*
 * Stops move events at the view it is attached to; the stored screen reference is never read.
 */
package com.example.examda.module.quesBank.activity;

import android.view.MotionEvent;
import android.view.View;

class ChapterScrollLockTouchListenerC
  implements View.OnTouchListener
{
  final Q12_ChapterChiose chapter;

  ChapterScrollLockTouchListenerC(Q12_ChapterChiose chapter)
  {
    this.chapter = chapter;
  }

  // Consumes move events only.
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    boolean consumed = true;
    // The default branch sets false and then falls into the empty case 2, so only action 2 keeps
    // true.
    switch (event.getAction())
    {
    default:
      consumed = false;
    case 2:
    }

    return consumed;
  }
}
