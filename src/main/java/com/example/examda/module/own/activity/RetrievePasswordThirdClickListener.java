/*
 * Click handler that starts step 3 of the reset flow, running networkTask at interval 3 with the
 * activity's resetCallback.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class RetrievePasswordThirdClickListener
implements View.OnClickListener
{
  final O03_RetrievePasswordActivity outerActivity;

  RetrievePasswordThirdClickListener(O03_RetrievePasswordActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.outerActivity.networkTask.startPolling(3, this.outerActivity.resetCallback);
  }
}
