/*
 * Counts down on the retrieve password screen's final submit button, showing the seconds left and
 * blocking clicks until the timer ends.
 */
package com.example.examda.module.own.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.example.examda.R;

class SendCodeCountDownTimer extends CountDownTimer
{
  final O03_RetrievePasswordActivity outerActivity;

  public SendCodeCountDownTimer(O03_RetrievePasswordActivity activity, long millisInFuture, long countDownInterval)
  {
    super(millisInFuture, countDownInterval);
    this.outerActivity = activity;
  }

  @Override
  public void onFinish()
  {
    Button button = (Button)this.outerActivity.findViewById(R.id.o03_retrieve_password_final_submit);
    button.setText(R.string.again_send);
    button.setClickable(true);
    // onFinish restores the button text and clickability, and re-enables the button through
    // setButtonEnabled.
    this.outerActivity.setButtonEnabled(true);
  }

  @Override
  public void onTick(long millisUntilFinished)
  {
    Button button = (Button)this.outerActivity.findViewById(R.id.o03_retrieve_password_final_submit);
    // Whole seconds come from integer division; for example, 59500 ms shows "59S".
    button.setText(millisUntilFinished / 1000L + "S");
    button.setClickable(false);
    this.outerActivity.setButtonEnabled(false);
  }
}
