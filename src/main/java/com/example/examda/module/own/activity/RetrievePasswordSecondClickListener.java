/*
 * Click handler that starts step 2 of the reset flow, running networkTask at interval 2 with the
 * activity's resetCallback.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class RetrievePasswordSecondClickListener
implements View.OnClickListener
{
  final O03_RetrievePasswordActivity outerActivity;

  RetrievePasswordSecondClickListener(O03_RetrievePasswordActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.outerActivity.networkTask.startPolling(2, this.outerActivity.resetCallback);
  }
}
