/*
 * Flips the activity's download mode when the paper list has rows, relabels the toggle button to
 * match, and refreshes the list so every row redraws for the new mode.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.Button;

class AnswerToggleListener implements View.OnClickListener
{
    final NQ07_MockExamActivity activity;
    private final Button toggleButton;
    
    AnswerToggleListener(NQ07_MockExamActivity nq07_mockExamActivity, Button button)
    {
        activity = nq07_mockExamActivity;
        toggleButton = button;
    }

    @Override
    public void onClick(View paramView)
    {
        // A missing or empty list leaves the mode and the button label unchanged.
        if (activity.examAdapter == null || activity.examAdapter.getCount() <= 0)
            return;
        activity.downloadMode = !activity.downloadMode;
        // PaperListAdapter shows status icons only in download mode, and PaperStartClickListener
        // queues a download instead of opening the paper.
        if (activity.downloadMode)
            toggleButton.setText(activity.getString(2131100202));
        else
            toggleButton.setText(activity.getString(2131100175));
        if (activity.examAdapter != null)
            activity.examAdapter.notifyDataSetChanged();
    }
}
