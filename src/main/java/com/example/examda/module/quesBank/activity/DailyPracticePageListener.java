package com.example.examda.module.quesBank.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class DailyPracticePageListener
  implements ViewPager.OnPageChangeListener
{
  final Q01_DailyPractice practice;

  DailyPracticePageListener(Q01_DailyPractice practice)
  {
    this.practice = practice;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    // The flag is cleared first, so only the first scroll callback posts ScrollRunnable.
    if (this.practice.populating)
    {
      this.practice.populating = false;
      this.practice.dateScrollView.post(new ScrollRunnable(this));
    }
  }

  @Override
  public void onPageSelected(int position)
  {
    // Skips a missing group or a position past the last tab. weekGroup must have at least as
    // many children as dateGroup.
    if ((this.practice.dateGroup != null) && (this.practice.dateGroup.getChildCount() > position))
    {
      ((RadioButton)this.practice.dateGroup.getChildAt(position)).performClick();
      ((RadioButton)this.practice.weekGroup.getChildAt(position)).performClick();
    }
  }
}
