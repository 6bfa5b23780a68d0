/*
 * Click handler for the typed exam button: it opens the same model exam activity as the model exam
 * button. Beside the fragment's classId it adds a "type" extra holding the typeExam string
 * resource, which is the only difference between the two intents.
 */
package com.example.examda.module.quesBank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.examda.R;

class OpenTypedExamClickListener implements View.OnClickListener {
   final PracticeOverviewFragment activity;

   OpenTypedExamClickListener(PracticeOverviewFragment activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.getActivity(), Q03_ModelExam.class);
      Bundle bundle = new Bundle();
      bundle.putString("type", this.activity.getString(R.string.typeExam));
      bundle.putString("ClassId", this.activity.classId);
      intent.putExtras(bundle);
      this.activity.startActivity(intent);
   }
}
