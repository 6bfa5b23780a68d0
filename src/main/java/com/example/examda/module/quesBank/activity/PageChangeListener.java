/*
 * Keeps the tab bar in step with swiping. When a page is selected, the radio button at the same
 * index in the activity's tab group is clicked, which checks that tab. The scroll callbacks are
 * left empty.
 */
package com.example.examda.module.quesBank.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class PageChangeListener implements ViewPager.OnPageChangeListener {
   final Q25_QuestionPGActivity activity;

   PageChangeListener(Q25_QuestionPGActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int index) {
      // The child count check skips pages that have no matching tab, for example index 3 when
      // there are three tabs.
      if (this.activity.tabGroup != null && this.activity.tabGroup.getChildCount() > index) {
         ((RadioButton)this.activity.tabGroup.getChildAt(index)).performClick();
      }
   }
}
