/*
 * Dispatches clicks on the three header views by id. Each one opens the filter popup with index 0,
 * 1 or 2, anchored at a fixed view of the activity, and then calls toggleFilter with the same
 * index; clicks on any other id are ignored.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

class TabClickListener implements View.OnClickListener
{
    final NQ07_MockExamActivity activity;

    TabClickListener(NQ07_MockExamActivity nq07_mockExamActivity)
    {
        activity = nq07_mockExamActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        View view = activity.findViewById(2131296803);
        switch (paramView.getId())
        {
        default:
            return;
        case 2131296941:
            activity.showFilterPopup(view, 0);
            activity.toggleFilter(0);
            return;
        case 2131296942:
            activity.showFilterPopup(view, 1);
            activity.toggleFilter(1);
            return;
        case 2131296943:
            activity.showFilterPopup(view, 2);
            activity.toggleFilter(2);
        }
    }
}
