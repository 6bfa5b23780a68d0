/*
 * When a filter popup closes, calls the activity's toggleFilter with the popup's index, the same
 * call TabClickListener makes when it opens that popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
    final NQ07_MockExamActivity activity;
    private final int index;
    
    PopupDismissListener(NQ07_MockExamActivity nq07_mockExamActivity, int position)
    {
    	activity = nq07_mockExamActivity;
    	index = position;
    }
    
    @Override
    public void onDismiss()
    {
        if (index == 0)
        {
        	activity.toggleFilter(0);
            return;
        }
        if (index == 1)
        {
        	activity.toggleFilter(1);
            return;
        }
        // Any index other than 0 or 1 is handled as 2.
        activity.toggleFilter(2);
    }
}
