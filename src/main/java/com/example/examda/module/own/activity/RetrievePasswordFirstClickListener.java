/*
 * Click handler that starts step 1 of the reset flow, running networkTask at interval 1 with the
 * activity's resetCallback.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class RetrievePasswordFirstClickListener
implements View.OnClickListener
{
  final O03_RetrievePasswordActivity outerActivity;

  RetrievePasswordFirstClickListener(O03_RetrievePasswordActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.outerActivity.networkTask.startPolling(1, this.outerActivity.resetCallback);
  }
}
