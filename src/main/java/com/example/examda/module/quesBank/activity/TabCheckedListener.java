/*
 * Reacts to a checked tab. It slides the indicator under the tab and resizes it to the tab's
 * measured width, then switches the pager to the same index and records that index as offset.
 * selectedIndex holds the last checked tab's left edge and is the start point of the next slide,
 * so it is updated only after the animation is built.
 */
package com.example.examda.module.quesBank.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
   final Q25_QuestionPGActivity activity;

   TabCheckedListener(Q25_QuestionPGActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(RadioGroup radioGroup, int index) {
      // The value passed in is used as a child position in tabGroup; nothing happens when no child
      // sits at that position.
      if (this.activity.tabGroup.getChildAt(index) != null) {
         // slide the indicator from the previous tab to the checked one
         TranslateAnimation animation = new TranslateAnimation(this.activity.selectedIndex, ((RadioButton)this.activity.tabGroup.getChildAt(index)).getLeft(), 0.0F, 0.0F);
         animation.setInterpolator(new LinearInterpolator());
         animation.setDuration(100L);
         animation.setFillAfter(true);
         // Both specs are UNSPECIFIED with size 0, so the measured width is the button's natural
         // width, which the indicator then takes.
         int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
         int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
         ((RadioButton)this.activity.tabGroup.getChildAt(index)).measure(widthSpec, heightSpec);
         ((RadioButton)this.activity.tabGroup.getChildAt(index)).getMeasuredHeight();
         int measuredWidth = ((RadioButton)this.activity.tabGroup.getChildAt(index)).getMeasuredWidth();
         ViewGroup.LayoutParams layoutParams = this.activity.indicator.getLayoutParams();
         layoutParams.width = measuredWidth;
         this.activity.indicator.setLayoutParams(layoutParams);
         this.activity.indicator.startAnimation(animation);
         this.activity.viewPager.setCurrentItem(index);
         this.activity.offset = index;
         this.activity.selectedIndex = ((RadioButton)this.activity.tabGroup.getChildAt(index)).getLeft();
         // Reads child 1, so the strip scrolls only with at least two tabs. Tabs 0 and 1 target
         // minus the left edge of tab 1; later tabs target their own left edge minus tab 1's. For
         // example, a tab at 300 with tab 1 at 100 scrolls to 200.
         if (this.activity.tabs.size() > 1) {
            this.activity.scrollView.smoothScrollTo((index > 1 ? ((RadioButton)this.activity.tabGroup.getChildAt(index)).getLeft() : 0) - ((RadioButton)this.activity.tabGroup.getChildAt(1)).getLeft(), 0);
         }
      }
   }

}
