/*
 * Click handler for the model exam button: it starts the model exam activity with the fragment's
 * current classId under "ClassId". It sets no "type" extra, and that is what sets its intent apart
 * from the typed exam listener's.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenModelExamClickListener implements View.OnClickListener {
   final PracticeOverviewFragment activity;

   OpenModelExamClickListener(PracticeOverviewFragment activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.getActivity(), Q03_ModelExam.class);
      Bundle bundle = new Bundle();
      bundle.putString("ClassId", this.activity.classId);
      intent.putExtras(bundle);
      this.activity.startActivity(intent);
   }
}
