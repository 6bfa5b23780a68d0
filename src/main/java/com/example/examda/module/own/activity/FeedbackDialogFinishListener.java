/*
 * Click handler given to the message dialog for any reply other than "0" in FeedbackSubmitTask;
 * tapping it closes the feedback activity reached through the task.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class FeedbackDialogFinishListener
implements View.OnClickListener
{
  final FeedbackSubmitTask outerTask;

  FeedbackDialogFinishListener(FeedbackSubmitTask task)
  {
    this.outerTask = task;
  }

  @Override
  public void onClick(View view)
  {
    this.outerTask.outerActivity.finish();
  }
}
