/*
 * Receives the share broadcasts from PracticeOverviewFragment and shows the activity's share view
 * for "1" and hides it for any other value. The current tab's statistics then override that: if
 * its fragment already holds a loaded bean, the view is shown anyway.
 */
package com.example.examda.module.quesBank.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.examda.module.quesBank.model.StudyStatistics;

class ShareReceiver extends BroadcastReceiver {
   final Q25_QuestionPGActivity activity;

   ShareReceiver(Q25_QuestionPGActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (intent.getStringExtra("share").equals("1")) {
         this.activity.findViewById(0x7f0905bc).setVisibility(View.VISIBLE);
      } else {
         this.activity.findViewById(0x7f0905bc).setVisibility(View.INVISIBLE);
      }
      try {
         // offset is the current tab, which TabCheckedListener keeps up to date.
         StudyStatistics bean = ((PracticeOverviewFragment)this.activity.fragments.get(this.activity.offset)).getExamBean();
         if (bean != null) {
            this.activity.findViewById(0x7f0905bc).setVisibility(View.VISIBLE);
         }
      } catch (Exception exception) {
      }
   }

}
