/*
 * Mirrors a checkbox click into both its look and the activity's shared selectedAnswers map, where
 * each question id holds a list of chosen option keys.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import com.example.examda.R;

/**
 * Unlike OptionToggleListener, this reads the state the checkbox has already toggled to and does
 * not flip it. It keeps selectedAnswers for questionId in step with that state.
 */
class CheckBoxSelectListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;
    private final long questionId;
    private final String optionKey;

    CheckBoxSelectListener(NQ04_ExerciseModeActivity activity, long questionId, String optionKey) {
        this.activity = activity;
        this.questionId = questionId;
        this.optionKey = optionKey;
    }

    @Override
    public void onClick(View i) {
        CheckBox checkBox = (CheckBox) i;
        // A checked box gets white text and the selected background, and its key is appended; the
        // first pick for a question creates a new list.
        if (checkBox != null && checkBox.isChecked()) {
            checkBox.setTextColor(activity.getResources().getColor(android.R.color.white));
            checkBox.setBackground(activity.getResources().getDrawable(R.drawable.bg_item_choose_select));
            if (!(activity.selectedAnswers.containsKey(questionId))) {
                List<String> clineList = new ArrayList<>();
                clineList.add(optionKey);
                activity.selectedAnswers.put(questionId, clineList);
            } else {
                List<String> clineList = activity.selectedAnswers.get(questionId);
                // The map holds the list by reference, so appending to it needs no put.
                clineList.add(optionKey);
            }
        } else {
            // Unchecking restores the default colours and removes one occurrence of the key; a
            // question with no list stays absent from the map.
            checkBox.setTextColor(activity.getResources().getColor(R.color.login_bg_color));
            checkBox.setBackground(activity.getResources().getDrawable(R.drawable.bg_item_choose));
            if (activity.selectedAnswers.containsKey(questionId)) {
                List<String> clineList = activity.selectedAnswers.get(questionId);
                clineList.remove(optionKey);
            }
        }
    }
}
