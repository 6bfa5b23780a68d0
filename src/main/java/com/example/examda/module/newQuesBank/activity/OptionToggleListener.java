/*
 * Handles taps on a multiple-choice row. It changes the checkbox state itself and gives the box
 * the selected or default colours and background, but only while the row's result panel is hidden.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import com.example.examda.R;

/**
 * Flips one option of a multiple-choice row by hand and keeps activity.selectedAnswers, keyed by
 * rowId, in step with the new checked state.
 */
class OptionToggleListener implements View.OnClickListener {
    final NQ04_ExerciseModeActivity activity;
    private final View view;
    /**
     * This is the box that gets flipped; it need not be the view that received the click.
     */
    private final CheckBox checkBox;
    private final long rowId;
    private final String answer;

    OptionToggleListener(NQ04_ExerciseModeActivity activity, View view, CheckBox checkBox, long rowId, String answer) {
        this.activity = activity;
        this.view = view;
        this.checkBox = checkBox;
        this.rowId = rowId;
        this.answer = answer;
    }

    @Override
    public void onClick(View i) {
        // The result panel is looked up in the row view passed at construction, not in the clicked
        // view.
        RelativeLayout m = (RelativeLayout) view.findViewById(R.id.nq03_answer_analyze_rl);
        // Options can only be toggled while the result is not shown
        if (!(m != null && m.getVisibility() == View.VISIBLE)) {
            // Unchecking removes one occurrence of answer from the row's list; a row with no list
            // stays absent from the map.
            if (checkBox != null && checkBox.isChecked()) {
                checkBox.setChecked(false);
                checkBox.setTextColor(activity.getResources().getColor(R.color.login_bg_color));
                checkBox.setBackground(activity.getResources().getDrawable(R.drawable.bg_item_choose));
                if (activity.selectedAnswers.containsKey(rowId)) {
                    List<String> clineList = activity.selectedAnswers.get(rowId);
                    clineList.remove(answer);
                }
            } else {
                checkBox.setChecked(true);
                checkBox.setTextColor(activity.getResources().getColor(android.R.color.white));
                checkBox.setBackground(activity.getResources().getDrawable(R.drawable.bg_item_choose_select));
                // Checking creates the row's list on first use and otherwise appends to the stored
                // list, which the map holds by reference.
                if (!(activity.selectedAnswers.containsKey(rowId))) {
                    List<String> clineList = new ArrayList<>();
                    clineList.add(answer);
                    activity.selectedAnswers.put(rowId, clineList);
                } else {
                    List<String> clineList = activity.selectedAnswers.get(rowId);
                    clineList.add(answer);
                }
            }
        }
    }
}
