/*
 * Click handler given to the confirm dialog shown when FeedbackSubmitTask gets a "0" reply;
 * tapping it finishes the feedback activity reached through the task.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class FeedbackAlertFinishListener
implements View.OnClickListener
{
  final FeedbackSubmitTask outerTask;

  FeedbackAlertFinishListener(FeedbackSubmitTask task)
  {
    this.outerTask = task;
  }

  @Override
  public void onClick(View view)
  {
    this.outerTask.outerActivity.finish();
  }
}
