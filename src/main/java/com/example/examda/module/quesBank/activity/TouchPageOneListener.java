/*
 * Touch handler on a report page's right icon: any touch event, even a down event, moves the pager
 * smoothly to page 1. Returning false leaves the event to the view's other handling.
 */
package com.example.examda.module.quesBank.activity;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

class TouchPageOneListener implements View.OnTouchListener {
   final PracticeOverviewFragment activity;
   private final ViewPager pager;

   TouchPageOneListener(PracticeOverviewFragment activity, ViewPager pager) {
      this.activity = activity;
      this.pager = pager;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      this.pager.setCurrentItem(1, true);
      return false;
   }

}
