/*
 * One listener per option box of a question, bound to a question id and an option string; each
 * click reads the box's new checked state and either adds the option to, or removes it from, the
 * list kept in the activity's shared selectedMap.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice toggle that keeps activity.selectedMap[questionId] as the list of checked
 * options, and swaps the box's colours to match.
 */
class CheckBoxToggleListener implements View.OnClickListener {
    private final long          questionId;
    private final String        option;
    final NQ09_ExamModeActivity activity;

    CheckBoxToggleListener(NQ09_ExamModeActivity paramActivity, long questionId,
            String option) {
        this.activity = paramActivity;
        this.questionId = questionId;
        this.option = option;
    }

    @Override
    public void onClick(View paramView) {
        CheckBox cb = (CheckBox) paramView;
        // isChecked already shows the state after the toggle when onClick runs.
        if ((cb != null) && (cb.isChecked())) {

            cb.setTextColor(activity.getResources().getColor(android.R.color.white));
            cb.setBackground(activity.getResources().getDrawable(
                    2130837965));
            // The first tick for a question creates its list, and later ticks append to it.
            if (!activity.selectedMap.containsKey(questionId)) {
                List<String> strs = new ArrayList<String>();
                strs.add(option);
                activity.selectedMap.put(questionId, strs);
            } else {
                List<String> list = activity.selectedMap.get(questionId);
                list.add(option);
            }
        } else {
            cb.setTextColor(activity.getResources().getColor(2131034136));

            cb.setBackground(activity.getResources().getDrawable(
                    2130837963));
            // Unticking removes one matching option, and an emptied list stays in the map, so
            // containsKey stays true for that question.
            if (activity.selectedMap.containsKey(questionId)) {
                List<String> list = activity.selectedMap.get(questionId);
                list.remove(option);
            }
        }
    }

}
