/*
 * Retry button handler: restarts the activity's requestManager at its current stage with the
 * handler given at construction, so the failed request is sent again.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

import com.bravoza.library.methods.networking.MessageHandler;

class RetryClickListener implements View.OnClickListener {
   final Q25_QuestionPGActivity activity;
   private final MessageHandler task;

   RetryClickListener(Q25_QuestionPGActivity activity, MessageHandler task) {
      this.activity = activity;
      this.task = task;
   }

   @Override
   public void onClick(View view) {
      this.activity.requestManager.startPolling(this.activity.requestManager.getInterval(), task);
   }
}
