/*
 * Share button handler: it reads the statistics of the overview fragment on the current tab
 * (offset). If they have loaded, it opens the share activity with them under "exambean" and the
 * tab's name under "secname". While the statistics are still null nothing happens.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.view.View;

import com.example.examda.module.quesBank.model.ClassInfo;
import com.example.examda.module.quesBank.model.StudyStatistics;

class ShareClickListener implements View.OnClickListener {
   final Q25_QuestionPGActivity activity;

   ShareClickListener(Q25_QuestionPGActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      try {
         StudyStatistics bean = ((PracticeOverviewFragment)this.activity.fragments.get(this.activity.offset)).getExamBean();
         if (bean != null) {
            Intent intent = new Intent(this.activity.context, Q27_AssesShareActivity.class);
            intent.putExtra("exambean", bean);
            intent.putExtra("secname", ((ClassInfo)this.activity.tabs.get(this.activity.offset)).getClassCname());
            this.activity.startActivity(intent);
         }
      } catch (Exception exception) {
      }
   }

}
