/*
 * Maps the checked radio button on O06_FeedbackActivity to the feedbackType code that
 * FeedbackSubmitTask sends in its submit step.
 */
package com.example.examda.module.own.activity;

import android.widget.RadioGroup;

class FeedbackTypeCheckedListener
implements RadioGroup.OnCheckedChangeListener
{
  final O06_FeedbackActivity outerActivity;

  FeedbackTypeCheckedListener(O06_FeedbackActivity activity)
  {
    this.outerActivity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    // The checks are independent ifs. An id matching none of the four buttons leaves feedbackType
    // unchanged; for example, clearing the group gives checkedId -1.
    if (checkedId == this.outerActivity.typeOneButton.getId())
      this.outerActivity.feedbackType = "8";
    if (checkedId == this.outerActivity.typeTwoButton.getId())
      this.outerActivity.feedbackType = "6";
    if (checkedId == this.outerActivity.typeThreeButton.getId())
      this.outerActivity.feedbackType = "7";
    if (checkedId == this.outerActivity.typeFourButton.getId())
      this.outerActivity.feedbackType = "9";
  }
}
