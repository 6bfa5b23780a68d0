/*
 * Click handler that sends any click on its view to the question activity's back handling, the
 * same as pressing the system back key.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
   final Q25_QuestionPGActivity activity;

   BackClickListener(Q25_QuestionPGActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.onBackPressed();
   }

}
