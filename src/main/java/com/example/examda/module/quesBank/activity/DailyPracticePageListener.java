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
    if (this.practice.firstScroll)
    {
      this.practice.firstScroll = false;
      this.practice.tabScrollView.post(new ScrollRunnable(this));
    }
  }

  @Override
  public void onPageSelected(int position)
  {
    // Skips a missing group or a position past the last tab. tabLineGroup must have at least as
    // many children as tabGroup.
    if ((this.practice.tabGroup != null) && (this.practice.tabGroup.getChildCount() > position))
    {
      ((RadioButton)this.practice.tabGroup.getChildAt(position)).performClick();
      ((RadioButton)this.practice.tabLineGroup.getChildAt(position)).performClick();
    }
  }
}
