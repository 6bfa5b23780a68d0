/*
 * Keeps the daily practice screen's week and date radio rows in step. When a week button is
 * checked, the date button at the same index is clicked, and every week button's text size is set
 * to 14.
 */
package com.example.examda.module.quesBank.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class DailyRadioCheckListener
  implements RadioGroup.OnCheckedChangeListener
{
    final Q01_DailyPractice practice;
    
    DailyRadioCheckListener(Q01_DailyPractice practice)
    {
    	this.practice=practice;
    }
    
  public void onCheckedChanged(RadioGroup radioGroup, int paramInt)
  {
    // paramInt is the checked button's id but is used here as a child index. The loop runs only
    // when that id matches an existing position, and dateGroup needs a child at that index too.
    if (practice.weekGroup.getChildAt(paramInt) != null)
      for (int i = 0; i < practice.weekGroup.getChildCount(); i++) {
        if (paramInt == i)
        {
          ((RadioButton)practice.weekGroup.getChildAt(i)).setTextSize(14.0F);
          ((RadioButton)practice.dateGroup.getChildAt(i)).performClick();
        }
        else
        {
          ((RadioButton)practice.weekGroup.getChildAt(i)).setTextSize(14.0F);
        }
      }
  }
}
