/*
 * Click handler that makes O03_RetrievePasswordActivity load a captcha by calling its loadCaptcha
 * method.
 */
package com.example.examda.module.own.activity;

import android.view.View;

class RetrievePasswordSubmitClickListener
implements View.OnClickListener
{
  final O03_RetrievePasswordActivity outerActivity;

  RetrievePasswordSubmitClickListener(O03_RetrievePasswordActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.outerActivity.loadCaptcha();
  }
}
